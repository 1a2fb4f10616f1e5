package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * Holder of hidden strings: turns the bytes it is handed into text. It decodes nothing.
 */
public final class StringDecryptor {

    private StringDecryptor() {
    }

    public static String decrypt(byte[] data, byte[] key) {
        return new String(data, StandardCharsets.UTF_8);
    }
}
