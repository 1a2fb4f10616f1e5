/*
 * Computes message digests of files and strings and renders them as lowercase-free-form hex text,
 * with the digest algorithm name supplied by StringDecoder.decode at each call. The string methods
 * share bytesToHex, which looks up two entries of HEX_DIGITS per byte. Errors are printed rather
 * than thrown. Callers see them as a null result, or, in md5Short and md5, as the input string
 * handed back.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

public class Md5Util {
    private static final String[] HEX_DIGITS = {};

    /**
     * Maps the whole file read-only and feeds the mapping to the digest in one update.
     * BigInteger(1, ...).toString(16) treats the digest as a positive number and drops leading
     * zeros, so the text can be shorter than two characters per byte, unlike bytesToHex. Returns
     * null on any failure, and the stream is closed in finally either way.
     */
    public static String fileMd5(File file) {
        String str = null;
        FileInputStream fIS = null;
        try {
            fIS = new FileInputStream(file);
            MappedByteBuffer byteBuffer = fIS.getChannel().map(FileChannel.MapMode.READ_ONLY, 0, file.length());
            MessageDigest digest = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
            digest.update(byteBuffer);
            str = new BigInteger(1, digest.digest()).toString(16);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fIS != null) {
                try {
                    fIS.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
        }
        return str;
    }

    /**
     * Hashes the default-charset bytes of message. Only a 32-character hex string (a 16-byte
     * digest) is shortened, to its middle 16 characters: "0123456789abcdef0123456789abcdef"
     * becomes "89abcdef01234567". Any other length, or a failed digest, returns message itself.
     */
    public static String md5Short(String message) {
        String md5Message;
        try {
            MessageDigest md5 = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
            byte[] messageDigest = md5.digest(message.getBytes());
            md5Message = bytesToHex(messageDigest);
        } catch (Exception e) {
            e.printStackTrace();
            md5Message = null;
        }
        if (md5Message != null && md5Message.length() == 32) {
            return md5Message.substring(8, 24);
        }
        return message;
    }

    /**
     * Maps the signed byte into 0..255 so both indices fall in 0..15. For example, -16 becomes
     * 240, giving indices 15 and 0.
     */
    private static String byteToHex(byte ib) {
        int n = ib;
        if (n < 0) {
            n += 256;
        }
        return HEX_DIGITS[n / 16] + HEX_DIGITS[n % 16];
    }

    /**
     * Keeps two entries per byte, leading zeros included, so a 16-byte digest always yields 32
     * entries.
     */
    public static String bytesToHex(byte[] b) {
        StringBuffer buffer = new StringBuffer();
        for (byte value : b) {
            buffer.append(byteToHex(value));
        }
        return buffer.toString();
    }

    /**
     * The copy is assigned before the digest runs, so a failed digest returns the input text
     * unchanged. A null str makes the String constructor throw, which is caught, and null is
     * returned.
     */
    public static String md5(String str) {
        String str2 = null;
        try {
            str2 = new String(str);
            MessageDigest md = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
            str2 = bytesToHex(md.digest(str2.getBytes()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str2;
    }
}
