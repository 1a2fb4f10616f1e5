/*
 * Converts text to and from Base64 with a CipherCore step between the charset bytes and the Base64
 * stage. Encoding goes text, bytes, transform in mode 1, Base64. Decoding goes Base64,
 * untransform, string.
 */
package unnamed;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

/**
 * Base64加密类
 */
public class Base64Cipher {
    /**
     * Decodes a fixed input and prints it, printing null if decoding fails.
     */
    public static void main(String[] args) {
        String encoded = StringDecoder.decode(new byte[]{}, new byte[]{});
        System.out.println(decryptFromBase64(encoded));
    }

    /**
     * 加密处理
     */
    public static byte[] encrypt(byte[] data) {
        // Passes mode 1 to transform, while decrypt calls untransform with no mode argument.
        byte[] mode = CipherCore.transform(data, 1);
        return mode;
    }

    /**
     * 解密处理
     */
    public static byte[] decrypt(byte[] data) {
        return CipherCore.untransform(data);
    }

    /**
     * 从Base64字符串解码
     */
    public static String decryptFromBase64(String base64Text) {
        // Stays null when the charset is unsupported; malformed Base64 throws
        // IllegalArgumentException, which is not caught here.
        String result = null;
        try {
            // Base64解码
            byte[] encrypted = Base64.decode(base64Text, Base64.DEFAULT);
            // 解密处理
            encrypted = decrypt(encrypted);
            result = new String(encrypted, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 从字符串加密编码到Base64
     */
    public static String encryptToBase64(String text) {
        String result = null;
        try {
            // 获取字节数组
            byte[] data = text.getBytes(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 加密处理
            data = encrypt(data);
            // DEFAULT inserts line breaks into long output and ends with a newline.
            result = Base64.encodeToString(data, Base64.DEFAULT);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }

}
