/*
 * Hashes a string with MessageDigest and renders the digest as hex; md5 is the uppercase shortcut
 * for md5Hex.
 */
package unnamed;

import java.security.MessageDigest;

public class Md5Util2 {
    public static String md5(String str) {
        return md5Hex(str, true);
    }

    public static String md5Hex(String source, boolean uppercase) {
        try {
            // The string is encoded with the platform default charset; any exception, including
            // one from a null source or a digest lookup failure, is printed and yields an empty
            // string.
            return bytesToHex(MessageDigest.getInstance("").digest(source.getBytes()), uppercase);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String bytesToHex(byte[] b, boolean uppercase) {
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < b.length; i++) {
            int value = b[i];
            // Java bytes are signed, so -1 becomes 255 and prints as ff; values below 16 get a
            // leading 0, so 10 gives 0a, keeping two digits per byte.
            if (value < 0) {
                value += 256;
            }
            if (value < 16) {
                result.append("0");
            }
            result.append(Integer.toHexString(value));
        }
        if (uppercase) {
            return result.toString().toUpperCase();
        }
        return result.toString().toLowerCase();
    }
}
