package unnamed;

/** Small float helpers. */
public final class MathHelper {
    private MathHelper() {
    }

    /** Keeps value within [min, max]. */
    public static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }
}
