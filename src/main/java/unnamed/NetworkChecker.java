/*
 * Reads ConnectivityManager's restrict-background status and reports true only when it is ENABLED.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;

/** Tells whether the system restricts this app's background data (Data Saver). */
public final class NetworkChecker {
    private NetworkChecker() {
    }

    public static boolean isRestricted(Context context) {
        // The status API exists from Android 7.0 (N); older versions and a null context report no
        // restriction.
        if (context == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager != null
                && manager.getRestrictBackgroundStatus() == ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED;
    }
}
