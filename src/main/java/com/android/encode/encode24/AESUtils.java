/*
 * Encrypts and decrypts byte arrays with AES in CBC mode with PKCS5 padding under one fixed key,
 * framing each result as a 16-byte random IV followed by the cipher text. encrypt returns Base64
 * text of encryptBytes, and decryptBytes reads the IV back from the first 16 bytes, so it only
 * accepts data laid out as encryptBytes writes it.
 */
package com.android.encode.encode24;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES codec of the request layer: AES/CBC/PKCS5Padding with the key held here and a fresh
 * random IV put in front of every cipher text.
 */
public final class AESUtils {

    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final byte[] KEY = "e24.Req-Body.Key".getBytes(StandardCharsets.US_ASCII);
    private static final int IV_LENGTH = 16;
    private static final SecureRandom RANDOM = new SecureRandom();

    private AESUtils() {
    }

    /** Encrypts the text; the result is Base64 text (IV + cipher text). */
    public static String encrypt(String text) {
        if (text == null) {
            return null;
        }
        return Base64.getEncoder().encodeToString(encryptBytes(text.getBytes(StandardCharsets.UTF_8)));
    }

    static byte[] encryptBytes(byte[] plain) {
        try {
            byte[] iv = new byte[IV_LENGTH];
            // A fresh IV on each call makes the same plain text encrypt to different bytes every
            // time.
            RANDOM.nextBytes(iv);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(iv));
            byte[] body = cipher.doFinal(plain);
            // For example, 5 plain bytes pad to one 16-byte block, so the output is 16 IV bytes
            // plus 16 body bytes, 32 in all.
            byte[] out = new byte[IV_LENGTH + body.length];
            System.arraycopy(iv, 0, out, 0, IV_LENGTH);
            System.arraycopy(body, 0, out, IV_LENGTH, body.length);
            return out;
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    static byte[] decryptBytes(byte[] data) throws GeneralSecurityException {
        // Data of 16 bytes or fewer holds no cipher block after the IV, so it is rejected before
        // Cipher sees it.
        if (data.length <= IV_LENGTH) {
            throw new GeneralSecurityException("cipher text too short");
        }
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(data, 0, IV_LENGTH));
        return cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH);
    }
}
