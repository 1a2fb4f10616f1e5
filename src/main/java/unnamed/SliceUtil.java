/*
 * Cuts out the text between a decoded opening marker and a decoded closing marker. When the first
 * closing marker does not lie after the content start, it falls back to the last closing marker,
 * then to the rest of the string. It returns null when no opening marker exists.
 */
package unnamed;

public class SliceUtil {

    public static String betweenMarkers(String value) {
        int start = value.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (start != -1) {
            // Searches from index 0, not from start, so a closing marker placed before the opening
            // one is found first and handled by the fallbacks below.
            int end = value.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (end != -1) {
                // Content begins right after the 6-character opening marker
                int i = start + 6;
                if (i < end) {
                    return value.substring(i, end);
                }
                int lastEnd = value.lastIndexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (lastEnd != -1 && i < lastEnd) {
                    return value.substring(i, lastEnd);
                }
            }
            return value.substring(start + 6);
        }
        return null;
    }
}
