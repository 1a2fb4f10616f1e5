/*
 * Static helpers that convert between strings, epoch seconds and Date, plus a null-tolerant
 * comparison. Each parser and formatter builds a fresh SimpleDateFormat per call, so no formatter
 * instance is shared between threads. Parse failures are reported by returning null, not by
 * throwing.
 */
package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils4 {
    private static final String DATE_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * @param value 时间
     * @return 解析得到的Date，失败返回null
     * @Description 将字符串时间转换成Date
     */
    public static Date parseDateTime(String value) {
        SimpleDateFormat df = new SimpleDateFormat(DATE_PATTERN);
        try {
            return df.parse(value);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * @param value 时间，秒级时间戳或GMT格式
     * @return 解析得到的Date，失败返回null
     * @Description 将字符串时间转换成Date
     */
    public static Date parseDateFlexible(String value) {
        // Any value without the GMT marker is treated as epoch seconds. For example "1700000000"
        // becomes new Date(1700000000000L), and a non-numeric value makes Long.valueOf throw,
        // which returns null. The value must be non-null, because indexOf runs outside the try.
        if (value.indexOf("GMT") < 0) {
            try {
                long i = Long.valueOf(value);
                return new Date(i * 1000);
            } catch (Exception e) {
                return null;
            }
        } else {
            // Locale.US lets English day and month abbreviations parse on devices whose default
            // locale uses other names. The value is trimmed first so surrounding whitespace does
            // not fail the parse.
            SimpleDateFormat df = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
            try {
                return df.parse(value.trim());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * 将秒级时间戳转换成Date
     */
    public static Date fromEpochSeconds(Long time) {
        Date date = null;
        try {
            // A null time fails when it is unboxed; that exception is caught here, so a null input
            // returns null.
            date = new Date(time * 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * 获取当前的日期时间 yyyy-MM-dd HH:mm:ss
     */
    public static String formatNow() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DATE_PATTERN);
        return simpleDateFormat.format(new Date());
    }

    /**
     * 判断时间是否大于某个时间
     *
     * @param date   指定时间
     * @param target 目标时间
     */
    public static boolean isAfter(Date date, Date target) {
        if (date == null || target == null) {
            return false;
        }
        // Equal instants give diff 0 and return false, so the check is strictly after. Either
        // argument being null also gives false.
        long diff = date.getTime() - target.getTime();
        if (diff > 0) {
            return true;
        } else {
            return false;
        }
    }


}
