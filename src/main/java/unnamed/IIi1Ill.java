package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * Holder of hidden strings: turns the bytes it is handed into text. It decodes nothing.
 */
public final class IIi1Ill {

    private IIi1Ill() {
    }

    public static String li1llI1ll(byte[] data, byte[] key) {
        return new String(data, StandardCharsets.UTF_8);
    }
}
