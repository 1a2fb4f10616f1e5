/*
 * Looks up the framework's navigation_bar_height dimension by name and returns it in pixels, or 0
 * when the resource id is not found.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;

/** Height of the system navigation bar. */
public final class NavBarUtils {
    private NavBarUtils() {
    }

    @SuppressLint("DiscouragedApi")
    public static int getBarHeight(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
