/*
 * Finds the display cutout for a context or view by walking the context chain to its Activity and
 * reading the root window insets of the decor view. The boolean checks and the size readers all go
 * through the same private cutoutOf lookups, so every answer is empty, false or 0 below Android 9,
 * when no Activity is found, or when the view has no root insets yet.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

import java.util.List;

/** Reads the display cutout (notch) of the screen, from Android 9 on. */
public final class NotchUtils {
    private NotchUtils() {
    }

    private static Activity findActivity(Context context) {
        // Unwraps ContextWrapper layers until an Activity appears; an application context or a
        // plain Context ends with null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private static DisplayCutout cutoutOf(View view) {
        if (view == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return null;
        }
        WindowInsets insets = view.getRootWindowInsets();
        return insets == null ? null : insets.getDisplayCutout();
    }

    private static DisplayCutout cutoutOf(Context context) {
        Activity activity = findActivity(context);
        if (activity == null || activity.getWindow() == null) {
            return null;
        }
        return cutoutOf(activity.getWindow().getDecorView());
    }

    public static boolean hasDisplayCutout(Context context) {
        return cutoutOf(context) != null;
    }

    public static boolean hasDisplayCutoutForView(View view) {
        return cutoutOf(view) != null;
    }

    public static boolean hasNotch(Activity activity) {
        return hasDisplayCutout(activity);
    }

    /** Width and height of the cutout, {0, 0} when there is none. */
    public static int[] getNotchSize(Context context) {
        int[] size = new int[]{0, 0};
        DisplayCutout cutout = cutoutOf(context);
        if (cutout != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            List<Rect> rects = cutout.getBoundingRects();
            // Each bounding rect is measured separately and the widest and tallest values are
            // kept, so cutouts of 80x40 and 120x30 give {120, 40}.
            for (Rect rect : rects) {
                size[0] = Math.max(size[0], rect.width());
                size[1] = Math.max(size[1], rect.height());
            }
        }
        return size;
    }

    public static int getNotchHeight(Activity activity) {
        DisplayCutout cutout = cutoutOf(activity);
        if (cutout != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // The top safe inset, not a bounding rect, is used as the height.
            return cutout.getSafeInsetTop();
        }
        return 0;
    }
}
