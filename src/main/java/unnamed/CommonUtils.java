/*
 * Static helpers for formatting floats and doubles with a fixed pattern in Locale.CHINESE,
 * counting decimal digits, capping how many digits of an integer are shown, comparing with null in
 * mind, clamping to a range, testing for an empty CharSequence, and closing a Closeable while only
 * printing its IOException.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.io.Closeable;
import java.io.IOException;
import java.util.Locale;

/**
 * 常用工具方法
 */
public class CommonUtils {

    public static String formatFloat(float f) {
        return String.format(Locale.CHINESE, StringDecoder.decode(new byte[]{}, new byte[]{}), f);
    }

    /**
     * 获取该整型有效位数
     * @param value 整数值
     * @return 返回正整数的位数，0及负数则返回0
     */
    public static int digitCount(int value) {
        // 计算 log10(value) + 1
        return value <=0 ? 0 : (int) (Math.log10(value) + 1);
    }

    /**
     * 获取该整型有效位数
     * @param value 整数值
     * @return 返回正整数的位数，0及负数则返回0
     */
    public static int digitCountLong(long value) {
        // 计算 log10(value) + 1
        return value <=0 ? 0 : (int) (Math.log10(value) + 1);
    }


    /**
     * When value has more digits than length, returns length copies of one decoded string followed
     * by another; otherwise returns plain decimal text. Negative values count 0 digits, so -12345
     * always prints as "-12345".
     */
    public static String formatWithLimit(int value, int length) {
        if (digitCount(value) > length) {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 1; i <= length; i++) {
                stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return stringBuilder.toString();
        }
        return String.valueOf(value);
    }

    public static String formatDouble(double d) {
        return String.format(Locale.CHINESE, StringDecoder.decode(new byte[]{}, new byte[]{}), d);
    }

    /**
     * True when both are the same reference or both are null; a null x with a non-null y gives
     * false without calling equals.
     */
    public static boolean equalsSafe(Object x, Object y) {
        return x == y || (x != null && x.equals(y));
    }

    /**
     * Expects min <= max; if min > max, a value below min returns min.
     */
    public static int clampInt(int x, int min, int max) {
        if (x < min) {
            x = min;
        } else if (x > max) {
            x = max;
        }
        return x;
    }

    public static float clampFloat(float x, float min, float max) {
        if (x < min) {
            x = min;
        } else if (x > max) {
            x = max;
        }
        return x;
    }

    public static boolean isEmpty(@Nullable CharSequence str) {
        return str == null || str.length() == 0;
    }

    /**
     * Null is ignored; an IOException is printed rather than rethrown, while runtime exceptions
     * still propagate.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException io) {
                io.printStackTrace();
            }
        }
    }
}
