package unnamed;

import android.app.Application;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * dp/px conversion and screen size, from the display metrics taken at start-up
 * ({@link #initDisplay}); before that the system metrics are used.
 */
public final class DisplayUtil {

    private static DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();

    private DisplayUtil() {
    }

    public static void initDisplay(Application application) {
        metrics = application.getResources().getDisplayMetrics();
    }

    public static float dp2px(float dp) {
        return dp * metrics.density;
    }

    public static int dpToPx(float dp) {
        return (int) (dp * metrics.density + 0.5f);
    }

    public static int px2dp(int px) {
        return (int) (px / metrics.density + 0.5f);
    }

    public static int getScreenHeight() {
        return metrics.heightPixels;
    }
}
