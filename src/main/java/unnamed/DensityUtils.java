/*
 * Converts between pixels and density-independent pixels using the system display density, read
 * once when the class loads.
 */
package unnamed;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public class DensityUtils {
    /**
     * Stays 1.0 if system Resources is unavailable, which makes both conversions plain rounding.
     */
    private static float density = 1.0F;

    static {
        Resources resources = Resources.getSystem();
        if (resources != null) {
            DisplayMetrics metrics = resources.getDisplayMetrics();
            density = metrics.density;
        }
    }

    public static int pxToDp(float px) {
        long startTime = System.currentTimeMillis();
        // Adding 0.5 before the int cast rounds non-negative results to the nearest integer: 300px
        // at density 2.75 gives 109.09 + 0.5, cast to 109. Negative results truncate toward zero
        // instead.
        int result = (int) (px / density + 0.5F);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525453L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static int dpToPx(float dp) {
        long startTime = System.currentTimeMillis();
        // The same rounding applies in the other direction: 16dp at density 2.75 gives 44.0 + 0.5,
        // cast to 44.
        int result = (int) (dp * density + 0.5F);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525453L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
