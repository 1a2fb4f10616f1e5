/*
 * Encrypts and decrypts strings with javax.crypto, taking the transformation, key algorithm, key
 * and IV as caller-supplied strings and exchanging ciphertext as Base64 text. getInstance hands
 * out one shared instance that holds no state, so every call is independent of the others. The two
 * directions fail differently: encrypt lets cipher errors reach the caller, while decrypt catches
 * them, reports the failure through the SdkConfig2 module when one is registered, and returns
 * null.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;


public class AesCipher2 {

    /**
     * Created on the first getInstance call and returned on every later one; nothing resets it.
     */
    private static AesCipher2 instance;

    private AesCipher2() {

    }

    public static AesCipher2 getInstance() {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            instance = new AesCipher2();
        }
        AesCipher2 result = instance;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525500L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Null or empty input returns an empty string before the key or IV is read, so only in that
     * case may they be null. Key and IV become bytes through the platform default charset, so
     * their byte lengths, not their character counts, must fit the chosen algorithm and mode.
     */
    public String encrypt(String value, String key, String iv, String transform, String algorithm)
            throws Exception {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(value)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410525500L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        Cipher cipher = Cipher.getInstance(transform);
        byte[] raw = key.getBytes();
        SecretKeySpec skeySpec = new SecretKeySpec(raw, algorithm);
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, new IvParameterSpec(iv.getBytes()));
        String charsetName = StandardCharsets.UTF_8.name();
        byte[] encrypted = cipher.doFinal(value.getBytes(charsetName));
        // NO_WRAP keeps the Base64 on one line; for example, 16 cipher bytes become 24 characters
        // ending in two padding signs.
        String result = new String(Base64.encode(encrypted, Base64.NO_WRAP), charsetName).trim();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525500L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Reverses encrypt when given the same key, IV, transformation and algorithm. Empty input
     * gives an empty string, while any failure, such as bad Base64, a wrong key or bad padding,
     * gives null.
     */
    public String decrypt(String value, String key, String iv, String transform, String algorithm) throws Exception {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(value)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410525500L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        String decrypted;
        try {
            byte[] raw = key.getBytes(StringDecoder.decode(new byte[]{}, new byte[]{}));
            SecretKeySpec skeySpec = new SecretKeySpec(raw, algorithm);
            Cipher cipher = Cipher.getInstance(transform);
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, new IvParameterSpec(iv.getBytes()));
            // Flag 0 is Base64.DEFAULT, which reads the single-line text that encrypt produces.
            byte[] original2 = cipher.doFinal(Base64.decode(value, 0));
            decrypted = new String(original2, StandardCharsets.UTF_8.name());
        } catch (Exception e) {
            SdkConfig2 sdkConfig = ModuleManager.getModule(SdkConfig2.class);
            if (sdkConfig != null) {
                // A JSON error while building the report is ignored, so the method still ends by
                // returning null.
                try {
                    JSONObject data = new JSONObject();
                    String msg = e.getMessage();
                    data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), msg);
                    data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
                    sdkConfig.reportEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
                } catch (JSONException ex) {
                }
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410525500L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525500L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return decrypted;
    }

}
