/*
 * Stores timestamps from SystemClock.elapsedRealtime in separate long fields and reports clamped
 * differences between fixed pairs of them. Each record method overwrites one field with the
 * current time, and each difference getter subtracts two fields and returns max(0, difference).
 * The matching record calls must therefore happen in order, and a field never recorded stays 0.
 * The pairs come from the code rather than the names: getPauseDuration subtracts lapBase from
 * pauseMark, and recordLapEnd writes fallbackMark. Every method also prints its own wall-clock
 * time above a fixed threshold without touching the fields.
 */
package unnamed;

import android.os.SystemClock;

public class TimingTracker {
    /**
     * startTime and endTime are the pair behind getTotalDuration; each method's local startTime
     * and endTime shadow them, so field access needs this. or must come before the local is
     * declared.
     */
    private long startTime;
    private long endTime;
    /**
     * pauseTime is measured from baseTime in getPauseLag.
     */
    private long pauseTime;
    /**
     * resumeTime is measured from stopMark in getResumeDelta.
     */
    private long resumeTime;
    /**
     * lapStart and lapEnd feed getLapDuration; lapEnd is written by recordFallbackMark, not by
     * recordLapEnd.
     */
    private long lapStart;
    private long lapEnd;
    /**
     * startMark is the base of getPauseSpan and is returned as is by getStartMark.
     */
    private long startMark;
    /**
     * endMark is measured from stopTime in getResumeDuration.
     */
    private long endMark;
    /**
     * sampleValue is not a timestamp; it holds whatever the caller passes to setSampleValue.
     */
    private long sampleValue;
    private long baseTime;
    private long stopTime;
    /**
     * getLastMark treats a lastMark of 0 as not recorded and returns fallbackMark instead.
     */
    private long lastMark;
    /**
     * pauseMark is measured from lapBase in getPauseDuration.
     */
    private long pauseMark;
    /**
     * resumeMark is measured from pauseBase in getStopDuration.
     */
    private long resumeMark;
    private long pauseBase;
    private long stopMark;
    private long spareMark;
    /**
     * fallbackMark is written by recordLapEnd and used by getPauseSpan and getLastMark when
     * lastMark gives no usable value.
     */
    private long fallbackMark;
    private long lapBase;

    public void recordStartMark() {
        long startTime = System.currentTimeMillis();
        startMark = SystemClock.elapsedRealtime();
        long endTime = System.currentTimeMillis();
        // The threshold is compared with wall-clock milliseconds from System.currentTimeMillis,
        // not with the elapsedRealtime values stored in the fields; printing is the block's only
        // effect.
        long threshold = 1717410525479L;
        long elapsed = endTime - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void recordPauseMark() {
        long startTime = System.currentTimeMillis();
        pauseMark = SystemClock.elapsedRealtime();
        long endTime = System.currentTimeMillis();
        long threshold = 1717410525479L;
        long elapsed = endTime - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getTotalDuration() {
        long startTime = System.currentTimeMillis();
        // this.startTime and this.endTime name the fields because the locals of the same names
        // hold the method's own timing. Example: recordStartTime at 1000 and recordEndTime at 1500
        // give 500; if recordEndTime was never called, 0 - 1000 clamps to 0.
        long result = Math.max(0, this.endTime - this.startTime);
        long endTime = System.currentTimeMillis();
        long threshold = 1717410525479L;
        long elapsed = endTime - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void recordStartTime() {
        long startTime = System.currentTimeMillis();
        // this. is required because the local startTime declared above shadows the field.
        this.startTime = SystemClock.elapsedRealtime();
        long endTime = System.currentTimeMillis();
        long threshold = 1717410525479L;
        long elapsed = endTime - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void recordPauseTime() {
        long startTime = System.currentTimeMillis();
        pauseTime = SystemClock.elapsedRealtime();
        long endTime = System.currentTimeMillis();
        long threshold = 1717410525479L;
        long elapsed = endTime - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void recordLapBase() {
        long startTime = System.currentTimeMillis();
        lapBase = SystemClock.elapsedRealtime();
        long endTime = System.currentTimeMillis();
        long threshold = 1717410525479L;
        long elapsed = endTime - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void recordStopMark() {
        long startTime = System.currentTimeMillis();
        stopMark = SystemClock.elapsedRealtime();
        long endTime = System.currentTimeMillis();
        long threshold = 1717410525479L;
        long elapsed = endTime - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void recordResumeMark() {
        long startTime = System.currentTimeMillis();
        resumeMark = SystemClock.elapsedRealtime();
        long endTime = System.currentTimeMillis();
        long threshold = 1717410525479L;
        long elapsed = endTime - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getPauseDuration() {
        long startTime = System.currentTimeMillis();
        // Example: recordLapBase at 200 and then recordPauseMark at 350 give 150; calling them in
        // the other order makes the difference negative, which is clamped to 0.
        long result = Math.max(0, pauseMark - lapBase);
        long endTime = System.currentTimeMillis();
        long threshold = 1717410525479L;
        long elapsed = endTime - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public long getStopDuration() {
        long startTime = System.currentTimeMillis();
        // Subtracts pauseBase, written by recordPauseBase, from resumeMark, written by
        // recordResumeMark.
        long result = Math.max(0, resumeMark - pauseBase);
        long endTime = System.currentTimeMillis();
        long threshold = 1717410525479L;
        long elapsed = endTime - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void recordEndTime() {
        long startTime = System.currentTimeMillis();
        // Without this., endTime here still means the field, because the local endTime is declared
        // only on the next line; moving that declaration above this line would make the assignment
        // hit the local and leave the field unchanged.
        endTime = SystemClock.elapsedRealtime();
        long endTime = System.currentTimeMillis();
        long threshold = 1717410525479L;
        long elapsed = endTime - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void recordResumeTime() {
        long startTime = System.currentTimeMillis();
        resumeTime = SystemClock.elapsedRealtime();
        long endTime = System.currentTimeMillis();
        long threshold = 1717410525479L;
        long elapsed = endTime - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stored as given with no clamping, so getSampleValue returns it unchanged, negatives
     * included.
     */
    public void setSampleValue(long value) {
        long startTime = System.currentTimeMillis();
        this.sampleValue = value;
        long endTime = System.currentTimeMillis();
        long threshold = 1717410525479L;
        long elapsed = endTime - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void recordEndMark() {
        long startTime = System.currentTimeMillis();
        endMark = SystemClock.elapsedRealtime();
        long endTime = System.currentTimeMillis();
        long threshold = 1717410525479L;
        long elapsed = endTime - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getStartMark() {
        long startTime = System.currentTimeMillis();
        long result = startMark;
        long endTime = System.currentTimeMillis();
        long threshold = 1717410525480L;
        long elapsed = endTime - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public long getLapDuration() {
        long startTime = System.currentTimeMillis();
        // lapEnd comes from recordFallbackMark; for example, recordLapStart at 1000 and
        // recordFallbackMark at 1300 give 300.
        long result = Math.max(0, lapEnd - lapStart);
        long endTime = System.currentTimeMillis();
        long threshold = 1717410525479L;
        long elapsed = endTime - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void recordLapEnd() {
        long startTime = System.currentTimeMillis();
        // Writes fallbackMark, the value getPauseSpan and getLastMark fall back to, not lapEnd.
        fallbackMark = SystemClock.elapsedRealtime();
        long endTime = System.currentTimeMillis();
        long threshold = 1717410525479L;
        long elapsed = endTime - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getResumeDuration() {
        long startTime = System.currentTimeMillis();
        // endMark from recordEndMark minus stopTime from recordStopTime; for example, 900 and 600
        // give 300.
        long result = Math.max(0, endMark - stopTime);
        long endTime = System.currentTimeMillis();
        long threshold = 1717410525479L;
        long elapsed = endTime - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void recordBaseTime() {
        long startTime = System.currentTimeMillis();
        baseTime = SystemClock.elapsedRealtime();
        long endTime = System.currentTimeMillis();
        long threshold = 1717410525479L;
        long elapsed = endTime - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void recordLastMark() {
        long startTime = System.currentTimeMillis();
        lastMark = SystemClock.elapsedRealtime();
        long endTime = System.currentTimeMillis();
        long threshold = 1717410525479L;
        long elapsed = endTime - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void recordLapStart() {
        long startTime = System.currentTimeMillis();
        lapStart = SystemClock.elapsedRealtime();
        long endTime = System.currentTimeMillis();
        long threshold = 1717410525479L;
        long elapsed = endTime - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getResumeDelta() {
        long startTime = System.currentTimeMillis();
        // resumeTime from recordResumeTime minus stopMark from recordStopMark, clamped at 0.
        long result = Math.max(0, resumeTime - stopMark);
        long endTime = System.currentTimeMillis();
        long threshold = 1717410525479L;
        long elapsed = endTime - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void recordStopTime() {
        long startTime = System.currentTimeMillis();
        stopTime = SystemClock.elapsedRealtime();
        long endTime = System.currentTimeMillis();
        long threshold = 1717410525479L;
        long elapsed = endTime - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getPauseSpan() {
        long startTime = System.currentTimeMillis();
        // Example: startMark 100 and lastMark 250 give 150; with lastMark unset, tmp is -100, so
        // the result is fallbackMark - 100, which gives 300 for a fallbackMark of 400 and clamps
        // to 0 if fallbackMark is also unset.
        long tmp = lastMark - startMark;
        // When lastMark is not after startMark, measure up to fallbackMark instead
        long result = Math.max(0, tmp <= 0 ? fallbackMark - startMark : tmp);
        long endTime = System.currentTimeMillis();
        long threshold = 1717410525479L;
        long elapsed = endTime - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public long getSampleValue() {
        long startTime = System.currentTimeMillis();
        long result = sampleValue;
        long endTime = System.currentTimeMillis();
        long threshold = 1717410525480L;
        long elapsed = endTime - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public long getLastMark() {
        long startTime = System.currentTimeMillis();
        // 0 is the default for a field that was never recorded, so it selects the fallback.
        if (lastMark != 0) {
            long endTime = System.currentTimeMillis();
            long threshold = 1717410525480L;
            long elapsed = endTime - startTime;
            if (elapsed > threshold) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return lastMark;
        }
        long result = fallbackMark;
        long endTime = System.currentTimeMillis();
        long threshold = 1717410525480L;
        long elapsed = endTime - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void recordPauseBase() {
        long startTime = System.currentTimeMillis();
        pauseBase = SystemClock.elapsedRealtime();
        long endTime = System.currentTimeMillis();
        long threshold = 1717410525479L;
        long elapsed = endTime - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getPauseLag() {
        long startTime = System.currentTimeMillis();
        // pauseTime from recordPauseTime minus baseTime from recordBaseTime; before either is
        // recorded both fields are 0 and the result is 0.
        long result = Math.max(0, pauseTime - baseTime);
        long endTime = System.currentTimeMillis();
        long threshold = 1717410525479L;
        long elapsed = endTime - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void recordFallbackMark() {
        long startTime = System.currentTimeMillis();
        // Writes lapEnd, the end point for getLapDuration, not fallbackMark.
        lapEnd = SystemClock.elapsedRealtime();
        long endTime = System.currentTimeMillis();
        long threshold = 1717410525479L;
        long elapsed = endTime - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
