/*
 * Formats messages with String.format and writes them to the Android log under the tag
 * UpdatePluginLog, gated by the public, mutable enabled flag.
 */
package unnamed;

import android.util.Log;

public final class UpdatePluginLog {
    public static boolean enabled = true;
    private static final String TAG = "UpdatePluginLog";

    /**
     * When logging is disabled the formatting is skipped, so mismatched format arguments throw
     * only while logging is enabled.
     */
    public static void logError(Throwable tr, String msg, Object... args) {
        if (enabled) {
            String message = String.format(msg, args);
            Log.e(TAG, message, tr);
        }
    }

    public static void logDebug(String msg, Object... args) {
        if (enabled) {
            String message = String.format(msg, args);
            Log.d(TAG, message);
        }
    }
}
