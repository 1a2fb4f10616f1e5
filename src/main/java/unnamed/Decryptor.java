/*
 * Passes the encrypted text and key straight to ConvertR.decryptByPrivate and returns its result
 * unchanged; the timing branch only prints.
 */
package unnamed;

import com.talratra.guang.convert.ConvertR;

public final class Decryptor {
    public static String decrypt(String encrypted, String key) {
        long startTime = System.currentTimeMillis();
        String decrypted = ConvertR.decryptByPrivate(encrypted, key);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410530758L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return decrypted;
    }
}
