package unnamed;

/**
 * The byte cipher the SDK's payloads go through: {@link #transform} scrambles the bytes with a key stream
 * chosen by the mode and puts the mode in front, {@link #untransform} reads the mode back and restores them.
 */
public final class CipherCore {

    private CipherCore() {
    }

    public static byte[] transform(byte[] data, int mode) {
        if (data == null) {
            return null;
        }
        byte[] out = new byte[data.length + 1];
        out[0] = (byte) mode;
        for (int i = 0; i < data.length; i++) {
            out[i + 1] = (byte) (data[i] ^ keyAt(i, mode));
        }
        return out;
    }

    public static byte[] untransform(byte[] data) {
        if (data == null || data.length == 0) {
            return data;
        }
        int mode = data[0];
        byte[] out = new byte[data.length - 1];
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) (data[i + 1] ^ keyAt(i, mode));
        }
        return out;
    }

    private static int keyAt(int index, int mode) {
        return (index * 31 + mode * 17 + 0x5A) & 0xFF;
    }
}
