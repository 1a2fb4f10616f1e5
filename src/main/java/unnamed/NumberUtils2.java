/*
 * Decimal helpers that route double or String inputs through BigDecimal, so sums, differences,
 * products, quotients and remainders avoid binary rounding error, then round half-up to a
 * requested scale. The String methods return BigDecimal.toString of the scaled result. The double
 * methods first turn each value into BigDecimal via Double.toString and convert back with
 * doubleValue. Further helpers format counts and prices with DecimalFormat and draw random ints
 * from an inclusive range.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class NumberUtils2 {
    private static final int defaultScale = 10;

    /**
     * Multiplies exactly, converts to double and rounds that to i places half-up; e.g. 1.005 × 3 =
     * 3.015, rounded to 2 places gives 3.02.
     */
    public static double multiplyRounded(double d1, double d2, int i) {
        return round(new BigDecimal(Double.toString(d1))
                .multiply(new BigDecimal(Double.toString(d2))).doubleValue(), i);
    }

    public static String formatDouble(double value) {
        return formatDecimal(value);
    }

    /**
     * Rounding mode 4 is HALF_UP. Going through Double.toString keeps 2.345 as "2.345" rather than
     * its binary expansion, so round(2.345, 2) gives 2.35. A negative scale is rejected.
     */
    public static double round(double d, int i) {
        if (i < 0) {
            throw new IllegalArgumentException(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }


        return new BigDecimal(Double.toString(d)).setScale(i, 4).doubleValue();
    }

    public static BigDecimal subtractBigDecimal(String a, String b) {
        return new BigDecimal(a).subtract(new BigDecimal(b));
    }

    /**
     * BigDecimal.remainder takes the sign of the dividend; e.g. ("7.5", "2", 2) gives 1.5, shown
     * as "1.50". A zero divisor throws ArithmeticException.
     */
    public static String remainderScaled(String a, String b, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        BigDecimal bigDecimalA = new BigDecimal(a);
        BigDecimal bigDecimalB = new BigDecimal(b);

        BigDecimal result = bigDecimalA.remainder(bigDecimalB);
        return result.setScale(scale, 4).toString();
    }

    /**
     * Bounds are inclusive, so randomInt(3) can return 0, 1, 2 or 3.
     */
    public static int randomInt(int max) {
        return randomInRange(0, max);
    }

    /**
     * 比较两个数字大小
     */
    public static boolean isGreater(String num1, String num2) {
        return new BigDecimal(num1).compareTo(new BigDecimal(num2)) > 0;
    }

    /**
     * Zero or negative counts return a fixed string, counts below 10000 are printed as they are,
     * and larger counts are divided by 10000, rounded half-up to one decimal and followed by a
     * suffix; e.g. 123456 gives 12.3456, then 12.3 plus the suffix, and 10000 gives "1.0" plus the
     * suffix.
     */
    public static String formatCount(long count) {
        if (count <= 0) {
            return IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
        }

        if (count < 10000) {
            return String.valueOf(count);
        }

        return new BigDecimal(count / 10000d).setScale(1, 4).doubleValue()
                + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
    }

    /**
     * Throws the checked IllegalAccessException on a negative scale, so callers must catch or
     * declare it; e.g. ("5", "1.234", 2) gives 3.766, shown as "3.77".
     */
    public static String subtractScaled(String value1, String value2, int decimalPlaces) throws IllegalAccessException {
        if (decimalPlaces < 0) {
            throw new IllegalAccessException(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }

        BigDecimal bigValue1 = new BigDecimal(value1);
        BigDecimal bigValue2 = new BigDecimal(value2);

        BigDecimal result = bigValue1.subtract(bigValue2);
        return result.setScale(decimalPlaces, 4).toString();

    }


    /**
     * Exact subtraction; 0.3 - 0.1 gives 0.2 instead of the plain double result
     * 0.19999999999999998.
     */
    public static double subtractDouble(double d1, double d2) {
        return new BigDecimal(Double.toString(d1))
                .subtract(new BigDecimal(Double.toString(d2))).doubleValue();
    }

    public static String multiplyScaled(String a, String b, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        BigDecimal bigA = new BigDecimal(a);
        BigDecimal bigB = new BigDecimal(b);

        BigDecimal result = bigA.multiply(bigB);
        return result.setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * Same checked-exception contract as subtractScaled; e.g. ("1.005", "2", 2) gives 3.005, shown
     * as "3.01".
     */
    public static String addScaled(String value1, String value2, int decimalPlaces) throws IllegalAccessException {
        if (decimalPlaces < 0) {
            throw new IllegalAccessException(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }

        BigDecimal bigValue1 = new BigDecimal(value1);
        BigDecimal bigValue2 = new BigDecimal(value2);
        BigDecimal result = bigValue1.add(bigValue2);
        return result.setScale(decimalPlaces, 4).toString();
    }

    /**
     * Delegates with a fixed scale of 10 places.
     */
    public static double divideDefault(double dividend, double divisor) {
        return divideDoubleScaled(dividend, divisor, 10);
    }

    public static double multiplyDouble(double d1, double d2) {
        return new BigDecimal(Double.toString(d1))
                .multiply(new BigDecimal(Double.toString(d2))).doubleValue();
    }

    /**
     * The sum is exact, but it is turned into a double before DecimalFormat applies its pattern.
     */
    public static String addAndFormat(String count, String addCount) {
        BigDecimal bigDecimalCount = new BigDecimal(count);
        BigDecimal bigDecimalAddCount = new BigDecimal(addCount);

        BigDecimal result = bigDecimalCount.add(bigDecimalAddCount);

        DecimalFormat decimalFormat = new DecimalFormat(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        return decimalFormat.format(result.doubleValue());
    }

    public static String scale(String value, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        BigDecimal bigValue = new BigDecimal(value);

        return bigValue.setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * Math.random() is in [0, 1), so for (1, 6) the product lies in [0, 6), plus 1 gives [1, 7),
     * and truncation yields 1 to 6 inclusive. Equal bounds return early.
     */
    public static int randomInRange(int minimum, int maximum) {
        if (maximum == minimum) {
            return maximum;
        }
        return (int) (Math.random() * (maximum - minimum + 1) + minimum);
    }

    /**
     * Text that does not parse is returned unchanged; a null price makes parseDouble throw
     * NullPointerException, which is not caught here.
     */
    public static String formatNumber(String price) {
        try {
            DecimalFormat twoDecimalNumber = new DecimalFormat(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            return twoDecimalNumber.format(Double.parseDouble(price));
        } catch (NumberFormatException e) {
            return price;
        }
    }


    /**
     * A zero divisor throws ArithmeticException; e.g. ("2", "3", 2) gives "0.67" and ("1", "3", 4)
     * gives "0.3333".
     */
    public static String divideScaled(String dividend, String divisor, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        BigDecimal bigDividend = new BigDecimal(dividend);
        BigDecimal bigDivisor = new BigDecimal(divisor);

        return bigDividend.divide(bigDivisor, scale, RoundingMode.HALF_UP).toString();
    }

    public static BigDecimal multiplyBigDecimal(String a, String b) {
        return new BigDecimal(a).multiply(new BigDecimal(b));
    }

    public static BigDecimal addBigDecimal(String a, String b) {
        return new BigDecimal(a).add(new BigDecimal(b));
    }


    /**
     * 默认保留10位小数
     */
    public static String divideDefaultScale(String a, String b) {
        return divideScaled(a, b, 10);
    }

    /**
     * Exact addition; 0.1 + 0.2 gives 0.3 rather than 0.30000000000000004.
     */
    public static double addDouble(double d1, double d2) {
        return new BigDecimal(Double.toString(d1))
                .add(new BigDecimal(Double.toString(d2))).doubleValue();
    }

    /**
     * Works on the given BigDecimals directly, with no String parsing, and returns the scaled
     * BigDecimal rather than text.
     */
    public static BigDecimal remainderBigDecimal(BigDecimal a, BigDecimal b, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return a.remainder(b).setScale(scale, 4);
    }

    /**
     * A zero divisor throws ArithmeticException instead of producing Infinity as plain double
     * division would.
     */
    public static double divideDoubleScaled(double dividend, double divisor, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        BigDecimal bigDividend = new BigDecimal(Double.toString(dividend));
        BigDecimal bigDivisor = new BigDecimal(Double.toString(divisor));
        return bigDividend.divide(bigDivisor, scale, RoundingMode.HALF_UP).doubleValue();
    }

    public static String formatDecimal(double price) {
        DecimalFormat twoDecimalNumber = new DecimalFormat(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        return twoDecimalNumber.format(price);
    }

}
