/*
 * Orders two doubles so that a strictly larger first argument yields -1, which puts larger values
 * first when the result is used to sort.
 */
package unnamed;

/**
 * double类型比较
 */
public class DoubleComparator {

    /**
     * double类型比较：较大时返回 -1，否则返回 1
     */
    public int compare2(double value1, double value2) {
        long currentTimeMillis = System.currentTimeMillis();
        // Equal inputs return 1, the same as a smaller first value. This includes 0.0 against
        // -0.0, since == treats them as equal.
        if (value1 == value2) {
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1717410524768L) {
                System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return 1;
        }
        // NaN fails both == and >, so compare2(NaN, 1.0) gives 1, while compare2(3.0, 2.0) gives
        // -1.
        int i = value1 > value2 ? -1 : 1;
        long currentTimeMillis3 = System.currentTimeMillis();
        if (currentTimeMillis3 - currentTimeMillis > 1717410524768L) {
            System.out.println(currentTimeMillis3 - currentTimeMillis + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return i;
    }

}
