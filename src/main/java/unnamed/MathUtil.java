/*
 * Thin static wrapper around Math.max for two int values.
 */
package unnamed;

/** Small integer helpers. */
public final class MathUtil {
    private MathUtil() {
    }

    public static int max(int a, int b) {
        return Math.max(a, b);
    }
}
