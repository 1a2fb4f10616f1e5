/*
 * Formats, parses, converts and does arithmetic on dates, given either as Date objects or as
 * strings whose layout is detected among the DateStyle values. Most string entry points call
 * detectStyle to find a style that consumes the whole input, parse with it, apply a Calendar
 * operation, and format the result back. All formatting and parsing go through one
 * SimpleDateFormat per thread. That instance is created non-lenient on the thread's first use and
 * re-targeted with applyPattern on every call. Failures are printed and turned into null, or into
 * sentinel numbers for the numeric readers.
 */
package unnamed;

import android.annotation.SuppressLint;

import com.syvetor.basis.utils.date.DateStyle;
import com.ibalife.ibaboss.utils.date.Week;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 日期工具类，封装常见的格式化、解析与计算方法。
 */
public class DateUtils3 {

    private static final String decodedText = StringDecoder.decode(new byte[]{}, new byte[]{});

    // SimpleDateFormat 非线程安全，每个线程缓存一个实例，创建时加锁
    private static final ThreadLocal<SimpleDateFormat> formatCache = new ThreadLocal();
    /**
     * This lock is held only while a thread creates its own formatter; because each formatter
     * lives in the ThreadLocal, the lock does not guard later use of it.
     */
    private static final Object formatLock = new Object();

    /**
     * 显示日期
     *
     * @param date
     * @return
     */
    public static String formatWithStyle(Date date, DateStyle dateStyle) {

        // A null style returns null instead of formatting, which lets the string converters pass
        // through the null that detectStyle gives for unrecognised input.
        if (dateStyle != null) {
            return formatWithPattern(date, dateStyle.getValue());
        }
        return null;
    }


    public static String convertBetweenStyles(String date, DateStyle fromStyle, DateStyle toStyle) {

        if ((fromStyle != null) && (toStyle != null)) {
            // Conversion means parse then format, so a string that fromStyle's pattern cannot
            // parse ends up as null rather than an exception.
            return convertPattern(date, fromStyle.getValue(), toStyle.getValue());
        }
        return null;
    }


    public static String convertFormatWithStyle(String date, DateStyle dateStyle, String newPattern) {

        if (dateStyle != null) {
            String oldPattern = dateStyle.getValue();
            return convertPattern(date, oldPattern, newPattern);
        }
        return null;
    }


    public static String convertPatternToStyle(String date, String oldPattern, DateStyle newDateStyle) {

        if (newDateStyle != null) {
            return convertPattern(date, oldPattern, newDateStyle.getValue());
        }
        return null;
    }


    /**
     * 将字符串日期转换为指定格式的字符串日期
     *
     * @param date
     * @param newPattern
     * @return
     */
    public static String convertToPattern(String date, String newPattern) {
        // The source style is inferred from the string itself; when no style fits,
        // convertFormatWithStyle receives null and returns null.
        DateStyle oldDateStyle = detectStyle(date);
        return convertFormatWithStyle(date, oldDateStyle, newPattern);
    }


    /**
     * 输出年份
     *
     * @param date
     * @return
     */
    public static int getYear(Date date) {
        return getField(date, Calendar.YEAR);
    }


    public static int getYear(String date) {
        return getYear(parseAuto(date));
    }

    /**
     * 输出月份
     *
     * @param date
     * @return
     */
    public static int getMonth(Date date) {
        // Calendar months are zero-based, hence the +1: March gives 2 from Calendar and 3 here. A
        // null date gives 0 from getField and therefore 1 here, not 0.
        return getField(date, Calendar.MONTH) + 1;
    }


    public static int getMonth(String date) {
        return getMonth(parseAuto(date));
    }

    /**
     * 输出天
     *
     * @param date
     * @return
     */
    public static int getDayOfMonth(Date date) {
        return getField(date, Calendar.DAY_OF_MONTH);
    }


    public static int getDayOfMonth(String date) {
        return getDayOfMonth(parseAuto(date));
    }

    /**
     * 获取星期
     *
     * @param date
     * @return
     */
    public static Week getWeek(Date date) {

        // 星期 从1到7 星期日为一个星期的第一天
        Calendar c = Calendar.getInstance();
        // Calendar.setTime reads the date's time, so unlike the getField-based readers this method
        // needs a non-null date.
        c.setTime(date);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday); subtracting one maps it onto 0..6 for
        // the switch. For example, Wednesday is 4 and becomes case 3.
        int week = c.get(Calendar.DAY_OF_WEEK) - 1;
        Week weekEnum = null;

        switch (week) {
            case 0:
                weekEnum = Week.SUNDAY;
                break;
            case 1:
                weekEnum = Week.MONDAY;
                break;
            case 2:
                weekEnum = Week.TUESDAY;
                break;
            case 3:
                weekEnum = Week.WEDNESDAY;
                break;
            case 4:
                weekEnum = Week.THURSDAY;
                break;
            case 5:
                weekEnum = Week.FRIDAY;
                break;
            case 6:
                weekEnum = Week.SATURDAY;
                break;
            default:
                break;
        }

        return weekEnum;
    }


    public static Week getWeek(String date) {
        DateStyle dateStyle = detectStyle(date);
        // The style is checked here because getWeek(Date) cannot accept the null that
        // parseWithStyle would return for an unknown style.
        if (dateStyle != null) {
            return getWeek(parseWithStyle(date, dateStyle));
        }
        return null;
    }

    /**
     * 输出日期上的小时
     *
     * @param date
     * @return
     */
    public static int getHourOfDay(Date date) {
        return getField(date, Calendar.HOUR_OF_DAY);
    }


    public static int getHourOfDay(String date) {
        return getHourOfDay(parseAuto(date));
    }

    /**
     * 输出日期上的分钟
     *
     * @param date
     * @return
     */
    public static int getMinute(Date date) {
        return getField(date, Calendar.MINUTE);
    }


    public static int getMinute(String date) {
        return getMinute(parseAuto(date));
    }

    /**
     * 输出日期上的秒数
     *
     * @param date
     * @return
     */
    public static int getSecond(Date date) {
        return getField(date, Calendar.SECOND);
    }


    public static int getSecond(String date) {
        return getSecond(parseAuto(date));
    }


    public static Date parseWithStyle(String date, DateStyle dateStyle) {

        if (dateStyle != null) {
            return parseDate(date, dateStyle.getValue());
        }
        return null;
    }


    /**
     * 获得日期之间的天数
     *
     * @param fDate1
     * @return
     */
    public static int daysBetween(Date fDate1, Date fDate2) {
        // Both dates are cut down to the day by formatting as year-month-day and parsing back, so
        // the time of day is dropped before the subtraction.
        String dfd1 = formatWithStyle(fDate1, DateStyle.YYYY_MM_DD);
        String dfd2 = formatWithStyle(fDate2, DateStyle.YYYY_MM_DD);
        Date date1 = parseWithStyle(dfd1, DateStyle.YYYY_MM_DD);
        Date date2 = parseWithStyle(dfd2, DateStyle.YYYY_MM_DD);

        if (date1 != null && date2 != null) {
            // Rounding instead of truncating absorbs an hour gained or lost at a daylight-saving
            // change: a 23-hour gap of 82,800,000 ms gives 0.958, which rounds to 1 day. The
            // absolute value makes the argument order irrelevant.
            return (int) Math.round(Math.abs(date1.getTime() - date2.getTime()) / 86400000.0);
        } else {
            // -1 means that either date was null or did not survive the round trip through the
            // YYYY_MM_DD style.
            return -1;
        }
    }

    /**
     * 增加日期的年份
     *
     * @param date
     * @param offset
     * @return
     */
    public static Date addYears(Date date, int offset) {
        return addField(date, Calendar.YEAR, offset);
    }

    /**
     * 在现有的日期上加月份
     *
     * @param date
     * @param offset
     * @return
     */
    public static Date addMonths(Date date, int offset) {
        return addField(date, Calendar.MONTH, offset);
    }

    /**
     * 在现有的日期上加天数
     *
     * @param date
     * @param offset
     * @return
     */
    public static Date addDays(Date date, int offset) {
        return addField(date, Calendar.DAY_OF_MONTH, offset);
    }

    /**
     * 在现有的日期上加小时
     *
     * @param date
     * @param offset
     * @return
     */
    public static Date addHours(Date date, int offset) {
        return addField(date, Calendar.HOUR_OF_DAY, offset);
    }

    /**
     * 在现有的日期上加分钟
     *
     * @param date
     * @param offset
     * @return
     */
    public static Date addMinutes(Date date, int offset) {
        return addField(date, Calendar.MINUTE, offset);
    }

    /**
     * 在现有的日期上加秒数.
     *
     * @param date
     * @param offset
     * @return
     */
    public static Date addSeconds(Date date, int offset) {
        return addField(date, Calendar.SECOND, offset);
    }

    private static Date addField(Date date, int dateField, int offset) {

        Date result = null;
        // A null date stays null and no Calendar work is done.
        if (date != null) {
            Calendar c = Calendar.getInstance();
            c.setTime(date);
            // Calendar.add carries into larger fields and clamps the day, so adding 1 month to 31
            // January gives the last day of February.
            c.add(dateField, offset);
            result = c.getTime();
        }
        return result;
    }

    // 读取日期上的指定字段，日期为空时返回 0
    private static int getField(Date date, int dateField) {
        Calendar c = Calendar.getInstance();
        int result = 0;
        if (date != null) {
            c.setTime(date);
            result = c.get(dateField);
        }
        return result;
    }

    public static String addYearsToString(String date, int offset) {
        return addFieldToString(date, Calendar.YEAR, offset);
    }


    public static String addMonthsToString(String date, int offset) {
        return addFieldToString(date, Calendar.MONTH, offset);
    }


    public static String addDaysToString(String date, int offset) {
        return addFieldToString(date, Calendar.DAY_OF_MONTH, offset);
    }


    public static String addHoursToString(String date, int offset) {
        return addFieldToString(date, Calendar.HOUR_OF_DAY, offset);
    }


    public static String addMinutesToString(String date, int offset) {
        return addFieldToString(date, Calendar.MINUTE, offset);
    }


    public static String addSecondsToString(String date, int offset) {
        return addFieldToString(date, Calendar.SECOND, offset);
    }


    private static String addFieldToString(String date, int dateField, int offset) {
        // The detected style is reused to format the result, so the output keeps the input's
        // layout; a YYYY_MM_DD string plus 1 day comes back in YYYY_MM_DD. Input that matches no
        // style flows through every step as null and returns null.
        DateStyle dateStyle = detectStyle(date);
        Date myDate = parseWithStyle(date, dateStyle);
        myDate = addField(myDate, dateField, offset);
        String result = formatWithStyle(myDate, dateStyle);
        return result;
    }

    /**
     * 由给出的日期开始，计算相距某个特定日期的天数
     *
     * @param date
     * @param destDate
     * @return
     */
    public static int daysBetween(String date, String destDate) {
        // Each string is parsed with its own detected style, so the two arguments may use
        // different layouts.
        return daysBetween(parseAuto(date), parseAuto(destDate));
    }

    public static String convertStyle(String date, DateStyle dateStyle) {

        DateStyle oldDateStyle = detectStyle(date);
        return convertBetweenStyles(date, oldDateStyle, dateStyle);
    }


    public static String convertPattern(String date, String oldPattern, String newPattern) {

        // parseDate returns null on failure, and formatWithPattern turns a null date into null, so
        // bad input gives null rather than throwing.
        return formatWithPattern(parseDate(date, oldPattern), newPattern);
    }


    public static String formatStringWithStyle(String date, DateStyle newDateStyle) {

        return convertStyle(date, newDateStyle);
    }

    public static String formatAsDate(Date date) {
        return formatWithStyle(date, DateStyle.YYYY_MM_DD);
    }


    public static String formatAsTime(Date date) {
        return formatWithStyle(date, DateStyle.HH_MM_SS);
    }

    public static String normalizeToDate(String date) {
        return convertStyle(date, DateStyle.YYYY_MM_DD);
    }

    public static String normalizeToTime(String date) {
        return convertStyle(date, DateStyle.HH_MM_SS);
    }

    public static String formatWithPattern(Date date, String pattern) {

        String dateString = null;
        if (date != null) {
            try {
                // An invalid pattern throws from getCachedFormat; the exception is caught here and
                // the method returns null.
                dateString = getCachedFormat(pattern).format(date);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return dateString;
    }


    public static Date parseDate(String date, String pattern) {

        if (date != null) {
            try {
                // parse(String) reads from the start of the text and does not require the whole
                // string to be consumed, unlike the ParsePosition check in detectStyle.
                return getCachedFormat(pattern).parse(date);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public static Date parseAuto(String date) {
        DateStyle dateStyle = detectStyle(date);
        return parseWithStyle(date, dateStyle);
    }

    public static DateStyle detectStyle(String date) {
        Map<Long, DateStyle> timesMatchMap = new HashMap<>();
        List<Long> candidateTimes = new ArrayList<>();
        DateStyle myDateStyle = null;
        Date myDate = null;
        for (DateStyle dateStyle : DateStyle.values()) {
            // Styles flagged show-only are never tried as parsing candidates.
            if (dateStyle.isShowOnly()) {
                continue;
            }
            if (date != null) {
                try {
                    ParsePosition pos = new ParsePosition(0);
                    myDate = getCachedFormat(dateStyle.getValue()).parse(date, pos);
                    // A fresh ParsePosition is created for each style, and the index check rejects
                    // partial matches, so a style counts only when its pattern consumes every
                    // character of the input.
                    if (pos.getIndex() != date.length())
                        myDate = null;
                } catch (Exception e) {
                    e.printStackTrace();
                    myDate = null;
                }
            }
            if (myDate != null) {
                candidateTimes.add(myDate.getTime());
                // The map is keyed by the parsed time, so when two styles yield the same instant,
                // the later style in DateStyle order overwrites the earlier one.
                timesMatchMap.put(myDate.getTime(), dateStyle);
            }
        }
        // When several styles parse the input, findClosestDate picks a single time, and the style
        // that produced that time is returned.
        myDate = findClosestDate(candidateTimes);
        if (myDate != null) {
            myDateStyle = timesMatchMap.get(myDate.getTime());
        }
        return myDateStyle;
    }

    // 在候选时间中找出间隔最小的一对，取其中绝对值较大的一个
    private static Date findClosestDate(List<Long> times) {
        // 0 doubles as the nothing-found marker, so a lone candidate at epoch zero is reported as
        // null.
        long baseTime = 0;
        if (times != null && times.size() > 0) {
            if (times.size() > 1) {
                Map<Long, long[]> timeIntervalMap = new HashMap<>();
                List<Long> timeInterval = new ArrayList<>();
                for (int i = 0; i < times.size(); i++) {
                    for (int j = i + 1; j < times.size(); j++) {
                        // Every unordered pair is compared, giving n(n-1)/2 intervals; 3
                        // candidates produce 3 intervals.
                        long interval = Math.abs(times.get(i) - times.get(j));
                        timeInterval.add(interval);
                        long[] pair = {times.get(i), times.get(j)};
                        // Equal intervals overwrite each other in the map, so on a tie the last
                        // pair in loop order is the one looked up.
                        timeIntervalMap.put(interval, pair);
                    }
                }
                long minInterval = -1;
                if (!timeInterval.isEmpty()) {
                    minInterval = timeInterval.get(0);
                    for (int i = 1; i < timeInterval.size(); i++) {
                        if (minInterval > timeInterval.get(i))
                            minInterval = timeInterval.get(i);
                    }
                }
                if (minInterval != -1) {
                    long[] pair = timeIntervalMap.get(minInterval);

                    // From the closest pair, the time with the larger absolute value is kept; for
                    // times 1000 and 1500, 1500 is kept.
                    if (timeInterval.size() > 0)
                        baseTime = (Math.abs(pair[0]) > Math.abs(pair[1]))
                                ? pair[0]
                                : pair[1];
                } else
                    baseTime = 0;
            } else
                baseTime = times.get(0);
        }
        return baseTime != 0 ? new Date(baseTime) : null;
    }

    public static boolean isDate(String date) {
        boolean result = false;
        if (date != null) {
            if (detectStyle(date) != null) {
                result = true;
            }
        }
        return result;
    }

    @SuppressLint("SimpleDateFormat")
    private static SimpleDateFormat getCachedFormat(String pattern) throws RuntimeException {

        ThreadLocal<SimpleDateFormat> tl = formatCache;
        SimpleDateFormat format = tl.get();
        // Only the first call on a thread constructs a formatter; later calls on that thread reuse
        // the same instance.
        if (format == null) {
            synchronized (formatLock) {
                format = new SimpleDateFormat(pattern);
                // Non-lenient parsing rejects out-of-range fields, such as a 13th month, instead
                // of rolling them into the next year.
                format.setLenient(false);
                tl.set(format);
            }
        }
        // applyPattern changes the thread's single instance, so a formatter obtained earlier on
        // the same thread now uses this pattern too.
        format.applyPattern(pattern);
        return format;
    }

    public static long[] toDurationParts(long durationMs) {
        final long day = 86_400_000L;
        final long hour = 3_600_000L;
        final long minute = 60_000L;
        final long second = 1_000L;

        // Each unit is taken from the remainder left by the next larger unit: 90,061,000 ms gives
        // 1 day, 1 hour, 1 minute and 1 second. A negative duration gives negative parts.
        long days = durationMs / day;
        long hours = (durationMs % day) / hour;
        long minutes = (durationMs % hour) / minute;
        long seconds = (durationMs % minute) / second;
        return new long[]{days, hours, minutes, seconds};
    }

    public static int daysDiffMillis(long laterMillis, long earlierMillis) {
        // Integer division truncates toward zero, so a 47-hour difference counts as 1 day and an
        // earlier-than-later pair gives zero or a negative count.
        return (int) ((laterMillis - earlierMillis) / 86_400_000L);
    }

    public static long normalizeMillis(long ts) {
        try {
            java.text.SimpleDateFormat f = getCachedFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Formatting with a decoded pattern and parsing back drops every field that pattern
            // does not carry; on any failure the original timestamp is returned.
            return f.parse(f.format(new java.util.Date(ts))).getTime();
        } catch (Exception e) {
            e.printStackTrace();
            return ts;
        }
    }

    public static long millisToDays(long ms) {
        // Division truncates, so 129,600,000 ms (1.5 days) gives 1.
        return ms / 86_400_000L;
    }
}
