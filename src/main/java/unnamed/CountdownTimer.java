/*
 * Counts elapsed time up to a target duration, driven by a Handler that posts tick messages to
 * itself. start posts an immediate tick. Each tick adds the time since lastTickTime to elapsed,
 * then either calls onFinish once the target is reached or calls onTick and schedules the next
 * tick. pause and halt remove pending ticks, and reset clears the count. All state is guarded by
 * the timer's own monitor, which the handler also takes.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

public abstract class CountdownTimer {

    /**
     * Target duration in milliseconds; once elapsed reaches it, ticks stop and onFinish runs.
     */
    private final long millisInFuture;
    private final long countDownInterval;

    private long elapsed = 0;
    /**
     * SystemClock.elapsedRealtime at the last tick, start or pause; each tick adds the gap since
     * this value to elapsed.
     */
    private long lastTickTime;
    /**
     * Set by halt so that a tick already being delivered returns without changing any state.
     */
    private boolean stopped;

    private static final int MSG_TICK = 1;

    public CountdownTimer(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    public synchronized CountdownTimer start() {
        long startMillis = System.currentTimeMillis();
        stopped = false;

        // If the count already reached the target, for example when start is called again without
        // reset, onFinish fires at once and no tick is posted.
        if (millisInFuture <= elapsed) {
            onFinish(elapsed);
            long took = System.currentTimeMillis() - startMillis;
            if (took > 1717410524774L) {
                System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        // Resetting the base here keeps paused time out of elapsed; the first tick then adds only
        // its delivery delay.
        lastTickTime = SystemClock.elapsedRealtime();
        handler.sendMessage(handler.obtainMessage(MSG_TICK));
        long took = System.currentTimeMillis() - startMillis;
        if (took > 1717410524774L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    public final synchronized long getElapsedTime() {
        long startMillis = System.currentTimeMillis();
        // only a running timer (a tick pending) adds the time since its last tick
        long elapsedTime = elapsed + (handler.hasMessages(MSG_TICK) ? SystemClock.elapsedRealtime() - lastTickTime : 0);
        long took = System.currentTimeMillis() - startMillis;
        if (took > 1717410524774L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return elapsedTime;
    }

    public synchronized void halt() {
        long startMillis = System.currentTimeMillis();
        stopped = true;
        handler.removeMessages(MSG_TICK);
        long took = System.currentTimeMillis() - startMillis;
        if (took > 1717410524774L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public synchronized CountdownTimer pause() {
        long startMillis = System.currentTimeMillis();
        handler.removeMessages(MSG_TICK);
        // Folds the running span into elapsed and reports it through onTick, so the caller sees
        // the paused value.
        long lastStartTime = lastTickTime;
        lastTickTime = SystemClock.elapsedRealtime();
        long elapsedTime = lastTickTime - lastStartTime;
        elapsed += elapsedTime;
        onTick(elapsed);
        long took = System.currentTimeMillis() - startMillis;
        if (took > 1717410524774L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    public synchronized void reset() {
        long startMillis = System.currentTimeMillis();
        elapsed = 0;
        stopped = false;
        long took = System.currentTimeMillis() - startMillis;
        if (took > 1717410524774L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public abstract void onTick(long elapsedTime);

    public abstract void onFinish(long elapsedTime);

    /**
     * The no-argument Handler constructor binds to the Looper of the thread that constructs the
     * timer, so that thread must have one.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            long startMillis = System.currentTimeMillis();
            synchronized (CountdownTimer.this) {
                try {
                    if (stopped) {
                        return;
                    }
                    long lastStartTime = lastTickTime;
                    lastTickTime = SystemClock.elapsedRealtime();
                    long elapsedTime = lastTickTime - lastStartTime;
                    elapsed += elapsedTime;

                    if (millisInFuture <= elapsed) {
                        onFinish(elapsed);
                    } else {
                        onTick(elapsed);
                        long delay = millisInFuture - elapsed;

                        // With an interval of 1000, elapsed of 2300 and the tick handled at once,
                        // the delay is 1000 - 0 - 300 = 700, so the next tick lands on 3000. When
                        // at most one interval remains, for example 600, the delay is that
                        // remainder, so the finish is exact.
                        if (delay > countDownInterval) {
                            // align the next tick to the interval boundary
                            delay = lastTickTime + countDownInterval - SystemClock.elapsedRealtime() - elapsed % countDownInterval;
                        }

                        // Slow handling can give a negative delay; for example -200 becomes 800,
                        // which moves the tick to the next boundary instead of firing late.
                        while (delay < 0) {
                            delay += countDownInterval;
                        }
                        sendMessageDelayed(obtainMessage(MSG_TICK), delay);
                    }
                } finally {
                    long took = System.currentTimeMillis() - startMillis;
                    if (took > 1717410524774L) {
                        System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }
        }
    };

}
