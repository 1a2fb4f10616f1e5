/*
 * Static number helpers: formatting with decoded format strings, scaling a byte count to a larger
 * unit, checking for digits, finding an array maximum and rounding to one decimal place. Each
 * method except subtractBigDecimal follows the same timing pattern. It reads
 * System.currentTimeMillis before and after its work and prints the elapsed milliseconds with
 * decoded text when they pass a fixed threshold. No state is shared between calls, so the methods
 * can be called in any order.
 */
package unnamed;

import java.math.BigDecimal;

public class NumberUtils {

    /**
     * Форматирует число по строке формата.
     *
     * @param value Число для форматирования.
     * @return Отформатированная строка.
     */
    public static String formatDouble(double value) {
        // Start of the timing pattern repeated in every method below; the timing never changes the
        // returned value.
        long startTime = System.currentTimeMillis();
        // The format pattern comes from StringDecoder.decode, and String.format applies the
        // default locale, so the decimal separator can vary by machine.
        String result = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        long endTime = System.currentTimeMillis();

        // The message is printed only when elapsed time exceeds this constant; otherwise the
        // method stays silent.
        if (endTime - startTime > 1717410525021L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Форматирует размер файла в удобочитаемый вид с указанной точностью.
     *
     * @param size  Размер файла в байтах.
     * @param scale Количество знаков после запятой.
     * @return Отформатированная строка.
     */
    public static String formatSize(double size, int scale) {
        long startTime = System.currentTimeMillis();
        // The size is divided by 1024 one level at a time, and the first level whose next division
        // would drop below 1 is the one returned.
        double sizeInKB = size / 1024;
        if (sizeInKB < 1) {
            // Below 1024 bytes the raw double is concatenated without rounding, so scale is
            // ignored; 512 yields "512.0" followed by the decoded suffix.
            String result = size + StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis();

            if (endTime - startTime > 1717410525021L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        double sizeInMB = sizeInKB / 1024;
        if (sizeInMB < 1) {
            // Double.toString gives the shortest decimal form before rounding, so 1536 bytes with
            // scale 2 gives sizeInKB 1.5 and the text "1.50".
            String result = new BigDecimal(Double.toString(sizeInKB)).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis();

            if (endTime - startTime > 1717410525021L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        double sizeInGB = sizeInMB / 1024;
        if (sizeInGB < 1) {
            String result = new BigDecimal(Double.toString(sizeInMB)).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis();

            if (endTime - startTime > 1717410525021L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        double sizeInTB = sizeInGB / 1024;
        if (sizeInTB < 1) {
            String result = new BigDecimal(Double.toString(sizeInGB)).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis();

            if (endTime - startTime > 1717410525021L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        // Every size of at least 1024 in the previous unit ends here, since no larger unit
        // follows. Unlike the branches above, this uses the exact binary value of the double.
        String result = new BigDecimal(sizeInTB).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTime = System.currentTimeMillis();

        if (endTime - startTime > 1717410525021L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Проверяет, состоит ли строка только из цифр.
     *
     * @param str Строка для проверки.
     * @return true, если все символы строки являются цифрами, иначе false.
     */
    public static boolean isNumeric(String str) {
        long startTime = System.currentTimeMillis();
        // A null string is reported as non-numeric rather than throwing.
        if (str == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1717410525021L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // An empty string never enters the loop and returns true. Character.isDigit accepts any
        // Unicode decimal digit, not only ASCII 0 to 9.
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isDigit(str.charAt(i))) {
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1717410525021L) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717410525021L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Форматирует число по строке формата.
     *
     * @param number Число для форматирования.
     * @return Отформатированная строка.
     */
    public static String formatDecimal(double number) {
        long startTime = System.currentTimeMillis();
        // Same shape as formatDouble; only the decoded pattern decides what this returns.
        String result = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), number);
        long endTime = System.currentTimeMillis();

        if (endTime - startTime > 1717410525021L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Форматирует число по строке формата.
     *
     * @param number Число для форматирования.
     * @return Отформатированная строка.
     */
    public static String formatFloat(double number) {
        long startTime = System.currentTimeMillis();
        // Same shape as formatDouble and formatDecimal.
        String result = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), number);
        long endTime = System.currentTimeMillis();

        if (endTime - startTime > 1717410525021L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Находит максимальное значение в массиве.
     *
     * @param array Массив чисел.
     * @return Максимальное значение.
     */
    public static int findMax(int[] array) {
        long startTime = System.currentTimeMillis();
        // Seeding with the first element keeps all-negative arrays correct. An empty array throws
        // ArrayIndexOutOfBoundsException here, and a null array throws NullPointerException.
        int max = array[0];
        for (int num : array) {
            if (num > max) {
                max = num;
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717410525021L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return max;
    }

    /**
     * Округляет число до одного знака после запятой.
     *
     * @param value Число для округления.
     * @return Округленное число.
     */
    public static double roundToOneDecimal(double value) {
        long startTime = System.currentTimeMillis();
        // new BigDecimal(double) keeps the exact binary value. 0.15 is stored slightly below 0.15,
        // so it rounds to 0.1. HALF_UP rounds ties away from zero, so the exactly stored -0.25
        // becomes -0.3.
        double result = new BigDecimal(value).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
        long endTime = System.currentTimeMillis();

        if (endTime - startTime > 1717410525021L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /** {@code a - b} as a BigDecimal (the form some callers use; see {@link NumberUtils2#subtractBigDecimal}). */
    public static java.math.BigDecimal subtractBigDecimal(String a, String b) {
        // Delegates directly to NumberUtils2 with no timing, so its behaviour on null or malformed
        // strings is whatever that method does.
        return NumberUtils2.subtractBigDecimal(a, b);
    }
}
