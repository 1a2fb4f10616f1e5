package unnamed;

/**
 * Scrambles and restores payload bytes with the SDK's {@link CipherCore}.
 */
public final class ByteTransformer {

    private ByteTransformer() {
    }

    public static byte[] transform(byte[] data, int mode) {
        return CipherCore.transform(data, mode);
    }

    /** Restores bytes scrambled by {@link #transform(byte[], int)}. */
    public static byte[] transform(byte[] data) {
        return CipherCore.untransform(data);
    }
}
