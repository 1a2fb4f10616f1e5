package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * Holder of hidden strings (same shape as {@link StringDecoder}): turns the bytes it is handed into text.
 * It decodes nothing.
 */
public final class SD {

    private SD() {
    }

    public static String decode(byte[] data, byte[] key) {
        return new String(data, StandardCharsets.UTF_8);
    }
}
