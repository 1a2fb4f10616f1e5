/*
 * Wraps individual StatusBarUtils3 calls in identical timing code. Each method records
 * System.currentTimeMillis() before and after delegating, then prints the elapsed milliseconds
 * followed by a decoded suffix to standard output, but only when the duration exceeds a fixed
 * threshold. Arguments are passed through unchanged and height results are returned as received,
 * so callers get the same behavior as calling StatusBarUtils3 directly apart from the optional
 * print.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

/** 对 StatusBarUtils3 调用计时的包装，耗时超过阈值时打印耗时 */
public class StatusBarTimer {

    /**
     * Delegates to applyStatusBarHeight. If that call throws, the exception propagates and nothing
     * is timed or printed.
     */
    public static void setViewBackgroundTimed(Context context, View statusBarView) {
        long startTime = System.currentTimeMillis();
        StatusBarUtils3.applyStatusBarHeight(context, statusBarView);
        long duration = System.currentTimeMillis() - startTime;
        // Wall-clock time is used, so a system clock change during the call can make the duration
        // negative or inflated. The comparison is strict, so a duration exactly equal to the
        // threshold prints nothing.
        if (duration > 1717410525024L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static int getStatusBarHeight(Resources resources) {
        long startTime = System.currentTimeMillis();
        // Returns the result of getCachedStatusBarHeight unchanged; the timing does not alter it.
        int height = StatusBarUtils3.getCachedStatusBarHeight(resources);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717410525024L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return height;
    }

    public static void setStatusBarDarkTimed(Activity activity, boolean darkText) {
        long startTime = System.currentTimeMillis();
        StatusBarUtils3.setStatusBarDarkText(activity, darkText);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717410525024L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the value of StatusBarUtils3.getStatusBarHeight, not the getCachedStatusBarHeight
     * used by the method above.
     */
    public static int getNavigationBarHeight(Resources resources) {
        long startTime = System.currentTimeMillis();
        int height = StatusBarUtils3.getStatusBarHeight(resources);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717410525024L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return height;
    }

    public static void setWindowFlagsCompat(Window window) {
        long startTime = System.currentTimeMillis();
        StatusBarUtils3.makeStatusBarTranslucent(window);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717410525024L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes enabled, param1 and param2 straight to setStatusBarColor in the same order.
     */
    public static void setWindowFlagsTimed(@NonNull Activity activity, boolean enabled, int param1, int param2) {
        long startTime = System.currentTimeMillis();
        StatusBarUtils3.setStatusBarColor(activity, enabled, param1, param2);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717410525024L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void setStatusBarColorTimed(Activity activity) {
        long startTime = System.currentTimeMillis();
        StatusBarUtils3.setTransparentStatusBar(activity);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717410525024L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void setImmersiveModeTimed(Activity activity) {
        long startTime = System.currentTimeMillis();
        StatusBarUtils3.setLightStatusIcons(activity);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717410525024L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
