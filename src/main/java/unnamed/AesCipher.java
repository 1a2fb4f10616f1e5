/*
 * Encrypts and decrypts strings with a block cipher whose key algorithm and transformation names
 * come from StringDecoder, using a text key and text IV. Both public methods first force key and
 * IV to 16 characters through padKey, then build the key spec, cipher and IV spec the same way. A
 * value encrypted here therefore decrypts with the same key and IV strings. Ciphertext travels as
 * Base64 text and plaintext as UTF-8.
 */
package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {
    public static String decrypt(String strToDec, String key, String iv) throws Exception {
        iv = padKey(iv);
        SecretKey secKey;
        byte[] _key = padKey(key).getBytes();
        secKey = new SecretKeySpec(_key, StringDecoder.decode(new byte[]{},new byte[]{}));
        Cipher cipher = Cipher.getInstance(StringDecoder.decode(new byte[]{},new byte[]{}));
        cipher.init(Cipher.DECRYPT_MODE, secKey, new IvParameterSpec(iv.getBytes()));
        byte[] decryptedBytes = cipher.doFinal(Base64.decode(strToDec, Base64.DEFAULT));
        return new String(decryptedBytes, StandardCharsets.UTF_8);
    }

    public static String encrypt(String strForEnc, String key, String iv) throws Exception {
        iv = padKey(iv);
        SecretKey secKey;
        byte[] _key = padKey(key).getBytes();
        secKey = new SecretKeySpec(_key, StringDecoder.decode(new byte[]{},new byte[]{}));

        Cipher cipher = Cipher.getInstance(StringDecoder.decode(new byte[]{},new byte[]{}));
        cipher.init(Cipher.ENCRYPT_MODE, secKey, new IvParameterSpec(iv.getBytes()));
        byte[] encryptedVal = cipher.doFinal(strForEnc.getBytes(StandardCharsets.UTF_8));
        // NO_WRAP keeps the Base64 output on one line, which decrypt's Base64.decode reads back
        // unchanged.
        return new String(Base64.encode(encryptedVal, Base64.NO_WRAP), StandardCharsets.UTF_8).trim();
    }

    // 不足16位时在前面补齐，超过16位时截断
    private static String padKey(String key) {
        // A negative padSize counts the missing characters: a 3-character key gives -13, so 13
        // filler copies go in front of it, while a 20-character key keeps only its first 16.
        int padSize = key.length() - 16;
        if (padSize < 0) {
            StringBuilder keyBuilder = new StringBuilder("");
            for (int i = 0; i < -padSize; i++) {
                keyBuilder.append(StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            keyBuilder.append(key);
            key = keyBuilder.toString();
        } else if (padSize > 0) {
            key = key.substring(0, 16);
        }
        return key;
    }

}
