/*
 * Formats a time span as days, hours, minutes and seconds, each count followed by a unit string
 * from StringDecoder.
 */
package unnamed;

import java.util.Date;

public class TimeDiffFormatter {

    private TimeDiffFormatter() {
        // 防止子类实例化
    }

    public static String formatDateDiff(Date before, Date after) {
        long diffMillis = after.getTime() - before.getTime();
        return formatDuration(diffMillis);
    }

    /**
     * Takes off whole units from the largest down. For example, 90,061,000 ms gives 1 day, 1 hour,
     * 1 minute and 1 second. Leftover milliseconds are dropped, and a negative span gives negative
     * parts.
     */
    public static String formatDuration(long millis) {
        long days = millis / (24 * 60 * 60 * 1000);
        millis -= days * (24 * 60 * 60 * 1000);
        long hours = millis / (60 * 60 * 1000);
        millis -= hours * (60 * 60 * 1000);
        long minutes = millis / (60 * 1000);
        millis -= minutes * (60 * 1000);
        long seconds = millis / 1000;

        return days + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                hours + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                minutes + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                seconds + StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
