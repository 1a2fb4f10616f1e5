/*
 * Writes debug messages to Logcat under a fixed tag, with a variant that logs only when a flag is
 * set.
 */
package unnamed;

import android.util.Log;

public class WebViewLog {

    private static final String TAG = "CacheWebView";

    public static void logIf(String msg, boolean debugEnabled) {
        if (debugEnabled) {
            log(msg);
        }
    }

    public static void log(String msg) {
        Log.d(TAG, msg);
    }
}
