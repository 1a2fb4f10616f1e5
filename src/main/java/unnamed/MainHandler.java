/*
 * Lazily creates one Handler bound to the main looper and offers a null-safe check that an
 * Activity exists and is not finishing.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class MainHandler {
    private static Handler handler;

    public static boolean isActivityAlive(Activity activity) {
        return activity != null && !activity.isFinishing();
    }

    public static Handler getMainHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }

        return handler;
    }
}
