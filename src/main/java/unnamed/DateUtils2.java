/*
 * Static helpers that turn epoch milliseconds and Date objects into text and back, and that
 * compare two instants by calendar day, by whole days elapsed or by a day bucket that shifts at
 * 16:00 UTC. Every formatting or parsing method builds a fresh SimpleDateFormat from a pattern
 * returned by StringDecoder.showToastMessage and uses it once. The methods share no mutable state,
 * and none needs another to be called first.
 */
package unnamed;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class DateUtils2 {

    /**
     * One day is 86,400,000 ms and one hour is 3,600,000 ms; both are used in UTC arithmetic, with
     * no time zone applied.
     */
    private static final long DAY_MILLIS = TimeUnit.DAYS.toMillis(1);
    private static final long HOUR_MILLIS = TimeUnit.HOURS.toMillis(1);

    public static String currentDateTime() {
        Date date = new Date();
        // SimpleDateFormat is not thread-safe, so each call here and below makes its own instance
        // instead of sharing a static one.
        SimpleDateFormat formatter = new SimpleDateFormat(StringDecoder.showToastMessage(new byte[]{}, new byte[]{}));
        return formatter.format(date);
    }

    /**
     * Both instants are moved to local midnight in the default time zone before subtracting, so
     * only the calendar dates count: Monday 23:00 to Tuesday 01:00 gives 1. Argument order does
     * not matter because of Math.abs.
     */
    public static long daysBetweenCalendar(long start, long end) {
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTime(new Date(start));
        startCalendar.set(Calendar.HOUR_OF_DAY, 0);
        startCalendar.set(Calendar.MINUTE, 0);
        startCalendar.set(Calendar.SECOND, 0);
        startCalendar.set(Calendar.MILLISECOND, 0);

        Calendar endCalendar = Calendar.getInstance();
        endCalendar.setTime(new Date(end));
        endCalendar.set(Calendar.HOUR_OF_DAY, 0);
        endCalendar.set(Calendar.MINUTE, 0);
        endCalendar.set(Calendar.SECOND, 0);
        endCalendar.set(Calendar.MILLISECOND, 0);

        // rounded, as a daylight-saving change makes a day an hour shorter or longer
        return Math.abs(Math.round((endCalendar.getTime().getTime() - startCalendar.getTime().getTime()) / (double) DAY_MILLIS));
    }

    public static String formatTimestamp(long millis) {
        SimpleDateFormat formatter = new SimpleDateFormat(StringDecoder.showToastMessage(new byte[]{}, new byte[]{}));
        return formatter.format(new Date(millis));
    }

    public static String formatDate(Date date) {
        SimpleDateFormat formatter = new SimpleDateFormat(StringDecoder.showToastMessage(new byte[]{}, new byte[]{}));
        return formatter.format(date);
    }

    public static String formatDateTime(Date date) {
        SimpleDateFormat formatter = new SimpleDateFormat(StringDecoder.showToastMessage(new byte[]{}, new byte[]{}));
        return formatter.format(date);
    }

    public static Date parseDate(String dateString) {
        SimpleDateFormat formatter = new SimpleDateFormat(StringDecoder.showToastMessage(new byte[]{}, new byte[]{}));
        // The ParsePosition overload returns null instead of throwing when the text doesn't match;
        // it parses from index 0 and ignores any trailing text.
        return formatter.parse(dateString, new ParsePosition(0));
    }

    public static int daysBetween(Date startDate, Date endDate) {
        // Signed and truncated toward zero, with the time of day kept: 47 hours gives 1, and minus
        // 47 hours gives -1. 86,400,000 fits in an int.
        return (int) ((endDate.getTime() - startDate.getTime()) / (1000 * 60 * 60 * 24));
    }

    public static long parseDateTime(String dateTimeString) {
        SimpleDateFormat formatter = new SimpleDateFormat(StringDecoder.showToastMessage(new byte[]{}, new byte[]{}));
        // If the text doesn't match, parse returns null and the getTime call throws
        // NullPointerException.
        return formatter.parse(dateTimeString, new ParsePosition(0)).getTime();
    }

    public static String nowDateTime() {
        Date date = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat(StringDecoder.showToastMessage(new byte[]{}, new byte[]{}));
        return formatter.format(date);
    }

    public static String serverDateTime() {
        SimpleDateFormat formatter = new SimpleDateFormat(StringDecoder.showToastMessage(new byte[]{}, new byte[]{}));
        // DateFormat.format(Object) accepts a Number as epoch milliseconds, so the Long from Clock
        // is formatted without building a Date.
        return formatter.format(Long.valueOf(Clock.getInstance().currentTimeMillis()));
    }

    // Times from hour 16 (UTC) onward count toward the following day's bucket.
    public static boolean isSameHalfDayBucket(long timestamp1, long timestamp2) {
        // Integer division floors each timestamp to 00:00 UTC of its day, for non-negative input.
        long day1Start = (timestamp1 / DAY_MILLIS) * DAY_MILLIS;
        long day2Start = (timestamp2 / DAY_MILLIS) * DAY_MILLIS;

        boolean firstHalf1 = (timestamp1 % DAY_MILLIS) / HOUR_MILLIS < 16;
        boolean firstHalf2 = (timestamp2 % DAY_MILLIS) / HOUR_MILLIS < 16;

        // Example: 17:00 UTC on day D lands in bucket D+1, as does 03:00 UTC on day D+1, so those
        // two return true.
        long bucket1 = firstHalf1 ? day1Start : day1Start + DAY_MILLIS;
        long bucket2 = firstHalf2 ? day2Start : day2Start + DAY_MILLIS;

        return bucket1 == bucket2;
    }

    public static String formatMillis(long millis) {
        SimpleDateFormat formatter = new SimpleDateFormat(StringDecoder.showToastMessage(new byte[]{}, new byte[]{}));
        return formatter.format(new Date(millis));
    }

    public static String minutesPart(long timeMillis) {
        // Removes whole days, then whole hours, leaving minutes within the hour, not zero-padded.
        // For 90,061,000 ms: 3,661,000 after days, 61,000 after hours, so the result is "1".
        // Negative input gives zero or a negative result, because Java's remainder keeps the sign.
        long dayMillis = timeMillis - (timeMillis / 86400000L) * 86400000L;
        long hourMillis = dayMillis - (dayMillis / 3600000L) * 3600000L;
        return "" + (hourMillis / 60000L);
    }

    public static String currentDateTimeText() {
        Date date = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat(StringDecoder.showToastMessage(new byte[]{}, new byte[]{}));
        return formatter.format(date);
    }

    public static boolean isSameDay(long timestamp1, long timestamp2) {
        SimpleDateFormat formatter = new SimpleDateFormat(StringDecoder.showToastMessage(new byte[]{}, new byte[]{}));
        // The long values are formatted through the Number path, so whether two instants count as
        // the same day depends on how fine the pattern is.
        String date1 = formatter.format(timestamp1);
        String date2 = formatter.format(timestamp2);
        return date1.equals(date2);
    }

    public static String serverDateTimeNow() {
        SimpleDateFormat formatter = new SimpleDateFormat(StringDecoder.showToastMessage(new byte[]{}, new byte[]{}));
        return formatter.format(Long.valueOf(Clock.getInstance().currentTimeMillis()));
    }
}
