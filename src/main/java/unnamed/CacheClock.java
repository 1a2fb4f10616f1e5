package unnamed;

import java.util.Calendar;

/**
 * The app's clock: local time corrected by the server time stamp last received, plus day checks on it.
 */
public final class CacheClock {
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    private static volatile long offsetMillis;

    private CacheClock() {
    }

    /** Takes the server's current time (millis) and keeps its difference to the local clock. */
    public static void setTimeStamp(long serverTimeMillis) {
        if (serverTimeMillis > 0) {
            offsetMillis = serverTimeMillis - System.currentTimeMillis();
        }
    }

    public static long now() {
        return System.currentTimeMillis() + offsetMillis;
    }

    public static boolean isSameDay(long time1, long time2) {
        Calendar c1 = Calendar.getInstance();
        c1.setTimeInMillis(time1);
        Calendar c2 = Calendar.getInstance();
        c2.setTimeInMillis(time2);
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }

    /** Whether the two times lie less than a day apart. */
    public static boolean isWithinPeriod(long time1, long time2) {
        return Math.abs(time1 - time2) < DAY_MILLIS;
    }
}
