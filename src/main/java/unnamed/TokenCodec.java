/*
 * Turns the last hex character of the device id into a group number from 0 to 15 and caches it in
 * a static field. containsCheckDigit matches that number against a list of groups. The class also
 * hashes an id to 0–99, formats an id with its group in brackets, and strips that suffix off
 * again.
 */
package unnamed;

import android.text.TextUtils;

/**
 * 设备标识分组：取设备标识末位字符（十六进制）作为用户分组号，供分组配置匹配。
 */
public final class TokenCodec {

    /**
     * Stays null while the device id is empty, so each call looks the id up again and returns -1.
     * A non-hex last character caches -1.
     */
    private static Integer storedCheckDigit;

    private TokenCodec() {
    }

    /**
     * 字符对应的分组号（十六进制数值 0-15），非十六进制字符返回 -1
     */
    public static int charToCheckDigit(char c) {
        return Character.digit(c, 16);
    }

    /**
     * 当前设备的分组号
     */
    public static int getStoredCheckDigit() {
        if (storedCheckDigit == null) {
            String deviceId = DeviceInfoHelper2.getDeviceId(AppUtils3.getApplication());
            if (TextUtils.isEmpty(deviceId)) {
                return -1;
            }
            // An id ending in 'B' is lowered to 'b', which gives 11.
            storedCheckDigit = charToCheckDigit(Character.toLowerCase(deviceId.charAt(deviceId.length() - 1)));
        }
        return storedCheckDigit;
    }

    /**
     * 分组配置（如 "1,3,5"）是否包含当前设备的分组号
     */
    public static boolean containsCheckDigit(String groups) {
        if (TextUtils.isEmpty(groups)) {
            return false;
        }
        String current = String.valueOf(getStoredCheckDigit());
        // Splitting on runs of non-digits means "2, 10;5" yields 2, 10 and 5, so a device in group
        // 10 matches. A group of -1 never matches, because '-' is a separator.
        for (String group : groups.split("\\D+")) {
            if (current.equals(group)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 设备标识的序号：按标识散列到 0-99
     */
    public static int parseSequenceNumber(String deviceId) {
        if (TextUtils.isEmpty(deviceId)) {
            return -1;
        }
        // The remainder is taken before abs, so a hash of -205 gives 5 and results stay within
        // 0–99.
        return Math.abs(deviceId.hashCode() % 100);
    }

    /**
     * 展示用：设备标识及其分组号
     */
    public static String formatToken(String deviceId) {
        if (TextUtils.isEmpty(deviceId)) {
            return "";
        }
        return deviceId + " (" + charToCheckDigit(Character.toLowerCase(deviceId.charAt(deviceId.length() - 1))) + ")";
    }

    /**
     * 由输入得到设备标识：去掉空白，去掉 formatToken 附加的分组号
     */
    public static String generateToken(String input) {
        if (TextUtils.isEmpty(input)) {
            return "";
        }
        String token = input.trim();
        // Cuts at the first " (", so "abc (11)" becomes "abc".
        int groupStart = token.indexOf(" (");
        if (groupStart >= 0) {
            token = token.substring(0, groupStart);
        }
        return token;
    }
}
