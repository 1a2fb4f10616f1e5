package com.talratra.guang.convert;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;

import javax.crypto.Cipher;

/** RSA decryption of server-encrypted config values with the app's private key. */
public final class ConvertR {
    private static final int KEY_BLOCK_BYTES = 256;

    private ConvertR() {
    }

    /**
     * @param encrypted  Base64 of the RSA (PKCS#1 v1.5) cipher text, in blocks of the key size
     * @param privateKey Base64 of the PKCS#8 private key
     * @return the plain text, or null when it cannot be decrypted
     */
    public static String decryptByPrivate(String encrypted, String privateKey) {
        if (encrypted == null || encrypted.isEmpty() || privateKey == null || privateKey.isEmpty()) {
            return null;
        }
        try {
            PrivateKey key = KeyFactory.getInstance("RSA")
                    .generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.NO_WRAP)));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, key);
            byte[] data = Base64.decode(encrypted, Base64.NO_WRAP);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int offset = 0; offset < data.length; offset += KEY_BLOCK_BYTES) {
                int length = Math.min(KEY_BLOCK_BYTES, data.length - offset);
                out.write(cipher.doFinal(data, offset, length));
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
