/*
 * Persists counters, a boolean flag and epoch-millisecond timestamps in a PrefsStore, opening a
 * new store under a decoded name on each call, so nothing is cached between calls. Compound
 * methods build on the plain accessors: hasNoCount and decrementCount go through getCount and
 * setCount, getHoursSinceStart through getStartTime, and resetIfNewDay through getLastTimestamp
 * and setDailyFlag, which in turn calls recordLastTime. Every public method times its own body and
 * prints the elapsed milliseconds with a decoded suffix when they exceed slowCallThresholdMillis,
 * so nested calls each run that check.
 */
package unnamed;

import android.content.Context;

import java.text.SimpleDateFormat;

/**
 * Counters, flags and timestamps kept in preferences.
 */
public class FrequencyCapper {

    /**
     * Writes the wall-clock time in milliseconds, read after the store is opened, under its
     * decoded key.
     */
    public static void recordNow(Context context) {
        long start = System.currentTimeMillis();
        PrefsStore prefs = new PrefsStore(context, StringDecoder.decode(new byte[] {}, new byte[] {}));
        prefs.setLong(StringDecoder.decode(new byte[] {}, new byte[] {}), System.currentTimeMillis());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > slowCallThresholdMillis) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * True for counts of 0 or below, so a count driven negative by repeated decrementCount calls
     * still reads as exhausted.
     */
    public static boolean hasNoCount(Context context) {
        long start = System.currentTimeMillis();
        boolean result = getCount(context) <= 0;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > slowCallThresholdMillis) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return result;
    }

    /**
     * Overwrites the stored int with no range check, so negative values are kept as given.
     */
    public static void setCount(Context context, int count) {
        long start = System.currentTimeMillis();
        PrefsStore prefs = new PrefsStore(context, StringDecoder.decode(new byte[] {}, new byte[] {}));
        prefs.setInt(StringDecoder.decode(new byte[] {}, new byte[] {}), count);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > slowCallThresholdMillis) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * Clears the daily flag when the last timestamp is 0 or below, or when it and now format to
     * different strings under the decoded date pattern; equal strings leave the flag untouched.
     */
    public static void resetIfNewDay(Context context) {
        long start = System.currentTimeMillis();
        long last = getLastTimestamp(context);
        if (last <= 0) {
            setDailyFlag(context, false);
        } else {
            // A bad pattern or formatting failure is swallowed, so the flag keeps its current
            // value and only the timing check still runs.
            try {
                SimpleDateFormat fmt = new SimpleDateFormat(StringDecoder.decode(new byte[] {}, new byte[] {}));
                String d1 = fmt.format(last);
                String d2 = fmt.format(System.currentTimeMillis());
                // setDailyFlag also stamps a new time through recordLastTime, so each reset
                // records when it happened.
                if (!d1.equals(d2)) setDailyFlag(context, false);
            } catch (Exception ignored) {
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > slowCallThresholdMillis) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * Math.max clamps a negative stored value to 0, e.g. -5 becomes 0, so callers only see 0 or a
     * positive time.
     */
    public static long getStartTime(Context context) {
        long start = System.currentTimeMillis();
        PrefsStore prefs = new PrefsStore(context, StringDecoder.decode(new byte[] {}, new byte[] {}));
        long stored = prefs.getLong(StringDecoder.decode(new byte[] {}, new byte[] {}));
        long result = Math.max(stored, 0L);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > slowCallThresholdMillis) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return result;
    }

    /**
     * Overwrites any earlier value under its decoded key with the current time.
     */
    public static void touchLastTime(Context context) {
        long start = System.currentTimeMillis();
        PrefsStore prefs = new PrefsStore(context, StringDecoder.decode(new byte[] {}, new byte[] {}));
        prefs.setLong(StringDecoder.decode(new byte[] {}, new byte[] {}), System.currentTimeMillis());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > slowCallThresholdMillis) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * Returns the stored long unclamped, unlike getStartTime, so resetIfNewDay checks for values
     * at or below 0 itself.
     */
    public static long getLastTimestamp(Context context) {
        long start = System.currentTimeMillis();
        PrefsStore prefs = new PrefsStore(context, StringDecoder.decode(new byte[] {}, new byte[] {}));
        long result = prefs.getLong(StringDecoder.decode(new byte[] {}, new byte[] {}));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > slowCallThresholdMillis) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return result;
    }

    /**
     * Whole hours since the start time, truncated toward zero: a 7,200,000 ms gap gives 7200
     * seconds and 2 hours, while 3,599,999 ms gives 0.
     */
    public static int getHoursSinceStart(Context context) {
        long start = System.currentTimeMillis();
        long t = getStartTime(context);
        // No positive start time yields 0 hours directly, without computing a difference.
        if (t <= 0) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > slowCallThresholdMillis) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return 0;
        }
        long diff = System.currentTimeMillis() - t;
        // A start time later than now makes diff negative, giving a result of 0 or below.
        int result = (int) ((diff / 1000) / 3600);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > slowCallThresholdMillis) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return result;
    }

    /**
     * Also run by every setDailyFlag call, so it timestamps each flag change.
     */
    public static void recordLastTime(Context context) {
        long start = System.currentTimeMillis();
        PrefsStore prefs = new PrefsStore(context, StringDecoder.decode(new byte[] {}, new byte[] {}));
        prefs.setLong(StringDecoder.decode(new byte[] {}, new byte[] {}), System.currentTimeMillis());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > slowCallThresholdMillis) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * Returns the raw stored long with no clamping.
     */
    public static long getLastStoredTime(Context context) {
        long start = System.currentTimeMillis();
        PrefsStore prefs = new PrefsStore(context, StringDecoder.decode(new byte[] {}, new byte[] {}));
        long result = prefs.getLong(StringDecoder.decode(new byte[] {}, new byte[] {}));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > slowCallThresholdMillis) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return result;
    }

    /**
     * Writes the flag, then calls recordLastTime; that nested call does its own slow-call check
     * before this method's.
     */
    public static void setDailyFlag(Context context, boolean val) {
        long start = System.currentTimeMillis();
        PrefsStore prefs = new PrefsStore(context, StringDecoder.decode(new byte[] {}, new byte[] {}));
        prefs.setBoolean(StringDecoder.decode(new byte[] {}, new byte[] {}), val);
        recordLastTime(context);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > slowCallThresholdMillis) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * false is the fallback handed to getBooleanOr.
     */
    public static boolean getDailyFlag(Context context) {
        long start = System.currentTimeMillis();
        PrefsStore prefs = new PrefsStore(context, StringDecoder.decode(new byte[] {}, new byte[] {}));
        boolean result = prefs.getBooleanOr(StringDecoder.decode(new byte[] {}, new byte[] {}), false);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > slowCallThresholdMillis) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return result;
    }

    /**
     * When the stored first time is 0 or below, sets sentToday, logs one decoded message and
     * writes the current time; otherwise logs its other decoded message without touching the
     * store.
     */
    public static void reportIfFirst(Context context) {
        long start = System.currentTimeMillis();
        PrefsStore prefs = new PrefsStore(context, StringDecoder.decode(new byte[] {}, new byte[] {}));
        long first = prefs.getLong(StringDecoder.decode(new byte[] {}, new byte[] {}));
        if (first <= 0) {
            // sentToday is static, so it is set for the whole process, not per context.
            sentToday = true;
            String msg = StringDecoder.decode(new byte[] {}, new byte[] {});
            String tag = StringDecoder.decode(new byte[] {}, new byte[] {});
            Logger.infoBlock(tag, msg);
            prefs.setLong(StringDecoder.decode(new byte[] {}, new byte[] {}), System.currentTimeMillis());
        } else {
            String msg = StringDecoder.decode(new byte[] {}, new byte[] {});
            String tag = StringDecoder.decode(new byte[] {}, new byte[] {});
            Logger.infoBlock(tag, msg);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > slowCallThresholdMillis) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * Raw long read with no clamping.
     */
    public static long getStoredLong(Context context) {
        long start = System.currentTimeMillis();
        PrefsStore prefs = new PrefsStore(context, StringDecoder.decode(new byte[] {}, new byte[] {}));
        long result = prefs.getLong(StringDecoder.decode(new byte[] {}, new byte[] {}));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > slowCallThresholdMillis) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return result;
    }

    public static int getIntervalSeconds(Context context) {
        long start = System.currentTimeMillis();
        PrefsStore prefs = new PrefsStore(context, StringDecoder.decode(new byte[] {}, new byte[] {}));
        int sec = prefs.getInt(StringDecoder.decode(new byte[] {}, new byte[] {}));
        // A value of 0 or below becomes 24*3600 = 86,400 seconds, one day; positive values pass
        // through unchanged.
        if (sec <= 0) sec = 24*3600;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > slowCallThresholdMillis) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return sec;
    }

    /**
     * Subtracts one with no floor, so a count of 0 becomes -1; the nested getCount and setCount
     * each run their own timing check.
     */
    public static void decrementCount(Context context) {
        long start = System.currentTimeMillis();
        int c = getCount(context);
        setCount(context, c - 1);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > slowCallThresholdMillis) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * Stores the int as given, with no range check.
     */
    public static void storeCount(Context context, int count) {
        long start = System.currentTimeMillis();
        PrefsStore prefs = new PrefsStore(context, StringDecoder.decode(new byte[] {}, new byte[] {}));
        prefs.setInt(StringDecoder.decode(new byte[] {}, new byte[] {}), count);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > slowCallThresholdMillis) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * Returns the raw stored int; hasNoCount and decrementCount both build on it.
     */
    public static int getCount(Context context) {
        long start = System.currentTimeMillis();
        PrefsStore prefs = new PrefsStore(context, StringDecoder.decode(new byte[] {}, new byte[] {}));
        int result = prefs.getInt(StringDecoder.decode(new byte[] {}, new byte[] {}));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > slowCallThresholdMillis) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return result;
    }

    /**
     * Shared by every timing check in the class; only an elapsed time strictly greater than it
     * prints.
     */
    private static final long slowCallThresholdMillis = 1717410525019L;

    /**
     * Set to true only by reportIfFirst in this class; it is public, so other code may read or
     * reset it.
     */
    public static boolean sentToday;
}
