/*
 * Maps a URL or file extension to a MIME type through Android's MimeTypeMap, first cutting the URL
 * down to the text after the last dot of its final path segment.
 */
package unnamed;

import android.text.TextUtils;
import android.webkit.MimeTypeMap;

public class MimeUtils {

    public static String getMimeType(String fileExtension) {
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension);
    }

    public static String getMimeTypeFromUrl(String url) {
        String fileExtension = getFileExtension(url);
        return getMimeType(fileExtension);
    }

    /**
     * Strips fragment, query and path from the url and returns the part after the last dot.
     */
    public static String getFileExtension(String url) {
        // Lower-casing happens before the empty check, so a null url throws NullPointerException
        // instead of returning an empty string.
        url = url.toLowerCase();
        String fileExtension = "";
        if (!TextUtils.isEmpty(url)) {
            // A fragment or query marker at index 0 is kept, since only positions above 0 are cut.
            int begin = url.lastIndexOf('#');
            if (begin > 0) {
                url = url.substring(0, begin);
            }
            begin = url.lastIndexOf('?');
            if (begin > 0) {
                url = url.substring(0, begin);
            }
            begin = url.lastIndexOf('/');
            if (begin >= 0) {
                url = url.substring(begin + 1);
            }
            if (!url.isEmpty()) {
                begin = url.lastIndexOf('.');
                if (begin >= 0) {
                    fileExtension = url.substring(begin + 1);
                }
            }
        }
        return fileExtension;
    }
}
