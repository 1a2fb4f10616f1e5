/*
 * Immutable holder of a count, a ratio and a timeout in milliseconds, all fixed at construction.
 * Each getter returns its field and prints the elapsed time only when that exceeds a fixed
 * threshold.
 */
package unnamed;

public class ValueSnapshot {
    private final int count;
    private final double ratio;
    private final long timeoutMillis;

    /**
     * No value is checked, so zero, negative or NaN arguments are stored exactly as given.
     */
    public ValueSnapshot(final int count, final double ratio, final long timeoutMillis) {
        this.count = count;
        this.ratio = ratio;
        this.timeoutMillis = timeoutMillis;
    }

    public double getRatio() {
        long startTime = System.currentTimeMillis();
        try {
            return ratio;
        } finally {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1717410525001L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public long getTimeoutMillis() {
        long startTime = System.currentTimeMillis();
        try {
            return timeoutMillis;
        } finally {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1717410525001L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public int getCount() {
        long startTime = System.currentTimeMillis();
        try {
            return count;
        } finally {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1717410525001L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
