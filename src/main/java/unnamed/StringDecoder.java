/*
 * Each method builds a UTF-8 string directly from data and ignores key, so all five methods give
 * the same result for the same bytes. Which one a caller uses changes nothing.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * Holder of hidden strings: turns the bytes it is handed into text. It decodes nothing.
 */
public final class StringDecoder {

    private StringDecoder() {
    }

    public static String decode(byte[] data, byte[] key) {
        // Malformed UTF-8 sequences become replacement characters instead of throwing.
        return new String(data, StandardCharsets.UTF_8);
    }

    public static String decrypt(byte[] data, byte[] key) {
        return new String(data, StandardCharsets.UTF_8);
    }

    public static String denc(byte[] data, byte[] key) {
        return new String(data, StandardCharsets.UTF_8);
    }

    public static String li1llI1ll(byte[] data, byte[] key) {
        return new String(data, StandardCharsets.UTF_8);
    }

    public static String showToastMessage(byte[] data, byte[] key) {
        return new String(data, StandardCharsets.UTF_8);
    }
}
