/*
 * Returns text unchanged when it fits in maxLength; otherwise it returns the first maxLength
 * characters plus "...", so ("abcdef", 3) gives "abc...". Null text gives an empty string.
 */
package unnamed;

/**
 * 截断过长的文字，超出部分用省略号代替
 */
public final class TextTruncator {

    private TextTruncator() {
    }

    public static String truncate(String text, int maxLength) {
        if (text == null) {
            return "";
        }
        if (text.length() <= maxLength) {
            return text;
        }
        // A negative maxLength makes substring throw.
        return text.substring(0, maxLength) + "...";
    }
}
