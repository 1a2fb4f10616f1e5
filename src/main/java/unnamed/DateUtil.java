/*
 * Formats and parses dates through SimpleDateFormat instances cached per pattern, each held in a
 * ThreadLocal so every thread gets its own instance. Every format and parse helper gets its
 * formatter from getFormat, which is synchronized around the shared HashMap; the formatter it
 * returns is then used outside the lock on the calling thread only. A null or empty pattern falls
 * back to DEFAULT_PATTERN, and formatting failures become an empty string rather than an
 * exception. The comparison helpers parse a fixed reference text with the default pattern and
 * return false whenever parsing fails.
 */
package unnamed;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class DateUtil {
    public static final String EXTRA_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Used whenever a caller passes a null or empty pattern, and always by formatDefault,
     * formatDateWithLocale, diff and the two comparison helpers.
     */
    public static final String DEFAULT_PATTERN = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 以SimpleDateFormat对象为缓存对象，线程安全
     */
    private static Map<String, ThreadLocal<SimpleDateFormat>> formatCache = new HashMap<String, ThreadLocal<SimpleDateFormat>>();

    /**
     * 将时间戳按照指定格式转换为字符串
     *
     * @param timeStamp 时间
     * @param pattern   格式
     * @return 时间字符串
     */
    public static String formatTimestamp(long timeStamp, String pattern) {
        long startTime = System.currentTimeMillis();

        String pattr = TextUtils.isEmpty(pattern) ? DEFAULT_PATTERN : pattern;
        SimpleDateFormat format = getFormat(pattr, Locale.getDefault());
        String text = "";
        // getFormat returns null when the pattern cannot be compiled, for example one containing
        // an unquoted letter that SimpleDateFormat rejects; the caller then gets an empty string.
        if (format == null) {

            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1717410525108L)
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

            return "";

        }
        try {
            // DateFormat.format(Object) accepts a Number as epoch milliseconds, so timeStamp is
            // boxed to Long and formatted as that instant; an IllegalArgumentException leaves text
            // empty.
            text = format.format(timeStamp);
        } catch (IllegalArgumentException ex) {
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717410525108L)
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return text;
    }

    /**
     * 将日期按照指定格式转换为字符串
     *
     * @param date    日期
     * @param pattern 格式
     * @return 日期字符串
     */
    public static String formatDate(Date date, String pattern) {
        long startTime = System.currentTimeMillis();

        // Passes the default locale, but if this pattern's cache entry was first created with
        // another locale, that earlier locale is used; see getFormat.
        String text = formatDateWithPattern(date, pattern, Locale.getDefault());

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717410525108L)
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return text;
    }

    /**
     * 获得SimpleDateFormate对象
     *
     * @param pattern 日期格式
     * @param locale  语言环境，为null时使用默认语言环境
     * @return 返回线程安全的SimpleDateFormate
     */
    private static synchronized SimpleDateFormat getFormat(final String pattern, final Locale locale) {
        long startTime = System.currentTimeMillis();

        // Lookup is by pattern alone. The locale given on the call that first creates an entry is
        // captured by its initialValue and used for every later call with that pattern, whatever
        // locale they pass. Each thread still builds its own SimpleDateFormat lazily on its first
        // get.
        ThreadLocal<SimpleDateFormat> formatThreadLocal = formatCache.get(pattern);
        if (formatThreadLocal == null) {
            formatThreadLocal = new ThreadLocal<SimpleDateFormat>() {
                @Override
                public SimpleDateFormat initialValue() {
                    long startTime = System.currentTimeMillis();

                    SimpleDateFormat temp = createFormat();

                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1717410525108L)
                        System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

                    return temp;
                }

                public SimpleDateFormat createFormat() {
                    long startTime = System.currentTimeMillis();

                    SimpleDateFormat format = null;
                    // An invalid pattern throws IllegalArgumentException, which is swallowed so
                    // this returns null instead of propagating. A null locale means
                    // Locale.getDefault().
                    try {
                        format =
                                locale == null ? new SimpleDateFormat(pattern, Locale.getDefault())
                                        : new SimpleDateFormat(pattern, locale);
                    } catch (Exception e) {
                    }

                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1717410525108L)
                        System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

                    return format;
                }
            };
            // The new entry is stored only if the calling thread could build a formatter. An
            // invalid pattern is therefore never cached, and is retried, returning null again, on
            // every call.
            if (formatThreadLocal.get() != null) {
                formatCache.put(pattern, formatThreadLocal);
            }
        }
        // For a just-created entry this returns the instance already built by the check above; for
        // a cached entry it builds this thread's instance on first use.
        SimpleDateFormat temp = formatThreadLocal.get();

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717410525108L)
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return temp;
    }

    /**
     * 将日期按照默认格式转换为字符串
     *
     * @param date   日期
     * @param locale 语言环境
     * @return 日期字符串
     */
    public static String formatDateWithLocale(Date date, Locale locale) {
        long startTime = System.currentTimeMillis();

        // A null locale ends up as Locale.getDefault() inside createFormat, unless the default
        // pattern is already cached with some other locale.
        String temp = formatDateWithPattern(date, DEFAULT_PATTERN, locale);

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717410525108L)
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return temp;
    }

    /**
     * 将日期按照指定格式转换为字符串，格式为空时使用默认格式
     *
     * @param date    日期
     * @param pattern 格式
     * @param locale  语言环境
     * @return 日期字符串
     */
    public static String formatDateWithPattern(Date date, String pattern, Locale locale) {
        long startTime = System.currentTimeMillis();

        String p = TextUtils.isEmpty(pattern) ? DEFAULT_PATTERN : pattern;
        String text = "";
        SimpleDateFormat format = DateUtil.getFormat(p, locale);
        if (format == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1717410525108L)
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

            return "";
        }
        try {
            // An IllegalArgumentException from formatting is swallowed, so the caller gets the
            // empty string set above.
            text = format.format(date);
        } catch (IllegalArgumentException ex) {
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717410525108L)
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return text;
    }

    /**
     * 判断是否在指定时间之后
     *
     * @param date 时间
     * @return true：date在指定时间之后
     */
    public static boolean isAfterReference(Date date) {
        long startTime = System.currentTimeMillis();

        boolean boo;
        try {
            // Only a ParseException is handled, and it yields false. Equal instants also yield
            // false, because Date.after is a strict comparison.
            boo = date.after(getFormat(DEFAULT_PATTERN, Locale.getDefault()).parse(StringDecoder.decode(new byte[]{}, new byte[]{})));
        } catch (ParseException e) {

            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1717410525108L)
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

            return false;
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717410525108L)
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return boo;
    }

    /**
     * 按照默认格式转化时间
     */
    public static String formatDefault(Date date) {
        long startTime = System.currentTimeMillis();

        String temp = formatDate(date, DEFAULT_PATTERN);

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717410525108L)
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return temp;
    }

    /**
     * Whole days from the earlier to the later of two dates written in the default pattern;
     * 0 when either cannot be read.
     */
    public static long diff(String first, String second) {
        try {
            SimpleDateFormat format = getFormat(DEFAULT_PATTERN, Locale.getDefault());
            Date a = format.parse(first);
            Date b = format.parse(second);
            if (a == null || b == null) {
                return 0;
            }
            // Elapsed milliseconds are divided by 86,400,000 with integer division, so partial
            // days are dropped: 2 days 23 hours gives 2. Argument order does not matter because of
            // Math.abs.
            return Math.abs(a.getTime() - b.getTime()) / (24L * 60 * 60 * 1000);
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * 判断指定时间是否晚于参考时间
     */
    public static boolean isParsedBefore(long time) {
        long startTime = System.currentTimeMillis();

        Date date ;
        try {
            // Parses the same kind of fixed reference text with the default pattern; a
            // ParseException or a null result makes the method return false.
            date = getFormat(DEFAULT_PATTERN, Locale.getDefault()).parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (date == null) {
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1717410525108L)
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

                return false;
            }
            // A strict comparison against epoch milliseconds: a time equal to the reference
            // instant returns false, and one millisecond later returns true.
            boolean before = date.getTime() < time;

            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1717410525108L)
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

            return before;
        } catch (ParseException e) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1717410525108L)
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

            return false;
        }
    }
}
