package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * Holder of hidden strings: turns the bytes it is handed into text. It decodes nothing.
 */
public final class NullUtil {

    private NullUtil() {
    }

    public static String decode(byte[] data, byte[] key) {
        return new String(data, StandardCharsets.UTF_8);
    }
}
