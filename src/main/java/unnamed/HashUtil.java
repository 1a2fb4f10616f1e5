/*
 * Hex-encodes byte arrays and computes digests of files and strings with MessageDigest, using an
 * algorithm name obtained from the decoder. bytesToHex builds its text from byteToHex, which looks
 * up each half of a byte in HEX_DIGITS; fileHash formats through BigInteger instead. Failures are
 * printed and turned into a null result rather than thrown.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

public class HashUtil {
    private static final String[] HEX_DIGITS = {};

    /**
     * Appends two table entries per byte, in order; an empty array gives an empty string and a
     * null array throws NullPointerException.
     */
    public static String bytesToHex(byte[] bytes) {
        final long __suming_start = System.currentTimeMillis();
        try {
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < bytes.length; i++) {
                sb.append(byteToHex(bytes[i]));
            }
            return sb.toString();
        } finally {
            long __suming_end = System.currentTimeMillis();
            if (__suming_end - __suming_start > 1717410525495L) {
                System.out.println((__suming_end - __suming_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 计算出文件的摘要值
     *
     * @param file 传进来一个文件
     * @return 返回一个String 类型的文件摘要值（十六进制）
     */
    public static String fileHash(File file) {
        final long __suming_start = System.currentTimeMillis();
        try {
            String value = null;
            FileInputStream in = null;
            try {
                in = new FileInputStream(file);
                // Maps the whole file read-only so the digest consumes it without an explicit read
                // loop; the length is taken once from file.length().
                MappedByteBuffer byteBuffer = in.getChannel().map(FileChannel.MapMode.READ_ONLY, 0, file.length());
                MessageDigest digest = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
                digest.update(byteBuffer);
                // Signum 1 keeps the value non-negative, and toString(16) drops leading zeros, so
                // a digest whose first byte is 0x0a prints "a" where bytesToHex would give "0a".
                BigInteger bi = new BigInteger(1, digest.digest());
                value = bi.toString(16);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (null != in) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            return value;
        } finally {
            long __suming_end = System.currentTimeMillis();
            if (__suming_end - __suming_start > 1717410525495L) {
                System.out.println((__suming_end - __suming_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private static String byteToHex(byte b) {
        final long __suming_start = System.currentTimeMillis();
        try {
            // Widens the signed byte and adds 256 to negatives to get 0..255, then splits it into
            // high and low nibble: byte -1 becomes 255, giving indexes 15 and 15.
            int value = b;
            if (value < 0) {
                value += 256;
            }
            int d1 = value / 16;
            int d2 = value % 16;
            return HEX_DIGITS[d1] + HEX_DIGITS[d2];
        } finally {
            long __suming_end = System.currentTimeMillis();
            if (__suming_end - __suming_start > 1717410525495L) {
                System.out.println((__suming_end - __suming_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


    public static String stringMd5(String pwd) {
        final long __suming_start = System.currentTimeMillis();
        try {
            MessageDigest messageDigest;
            String encodeStr = null;
            try {
                // A null pwd makes this copy throw, so null is returned; the bytes use the
                // platform default charset.
                encodeStr = new String(pwd);
                messageDigest = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
                encodeStr = bytesToHex(messageDigest.digest(encodeStr.getBytes()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return encodeStr;
        } finally {
            long __suming_end = System.currentTimeMillis();
            if (__suming_end - __suming_start > 1717410525495L) {
                System.out.println((__suming_end - __suming_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


}
