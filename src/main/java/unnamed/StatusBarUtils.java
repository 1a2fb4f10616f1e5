/*
 * Prepares an Activity window for display cutouts. On API 28 and later, setShortEdgesCutout lets
 * the layout extend into the cutout along the short edges. On API 26 and 27, and only for one
 * brand whose system property matches a decoded value, a Window method found by reflection is
 * called with layout flags. applyNotchCompat runs the cutout step first and then the flag step.
 * The notch height is looked up once through NotchUtils and cached in a static field.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Method;

public class StatusBarUtils {
    /**
     * 1<<8 is 256, 1<<9 is 512 and 1<<10 is 1024, the same bit values as View's
     * SYSTEM_UI_FLAG_LAYOUT_STABLE, HIDE_NAVIGATION and FULLSCREEN.
     */
    public static final int FLAG_LAYOUT_STABLE = 1 << 8;
    public static final int FLAG_LAYOUT_HIDE_NAVIGATION = 1 << 9;
    public static final int FLAG_LAYOUT_FULLSCREEN = 1 << 10;
    /**
     * -1 means the height has not been computed yet. Once set, the value is shared by every
     * activity that calls getNotchHeight.
     */
    private static int notchHeight = -1;

    public static void applyWindowFlags(Window window) {
        applyExtraFlagsToWindow(window);
    }

    public static void applyShortEdgesCutout(Activity act) {
        setShortEdgesCutout(act.getWindow());
    }

    public static void applyExtraFlagsToWindow(Window window) {
        // All three conditions must hold; on any other version or brand this method does nothing.
        if ((Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27) && Build.BRAND.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && getSystemProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            try {
                Method method = Window.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), int.class);
                // 256 | 512 passes 768. Any reflection failure is printed and swallowed, leaving
                // the window unchanged.
                method.invoke(window, FLAG_LAYOUT_STABLE | FLAG_LAYOUT_HIDE_NAVIGATION);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void applyExtraFlags(Activity act) {
        applyExtraFlagsToWindow(act.getWindow());
    }

    public static int getNotchHeight(Activity act) {
        // A null activity returns 0 without filling the cache.
        if (act == null) return 0;
        if (notchHeight == -1) {
            notchHeight = NotchUtils.getNotchHeight(act);
        }
        return notchHeight;
    }

    public static void setShortEdgesCutout(Window window) {
        if (Build.VERSION.SDK_INT >= 28) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            // The changed params only take effect once they are passed back through setAttributes.
            window.setAttributes(params);
        }
    }

    public static boolean hasNotch(Activity act) {
        return NotchUtils.hasNotch(act);
    }

    public static void applyNotchCompat(Activity act) {
        applyShortEdgesCutout(act);
        applyExtraFlags(act);
    }

    /**
     * Looks up a property through a reflectively loaded class, falling back to the default on failure.
     */
    private static String getSystemProperty(String property, String defaultValue) {
        try {
            Class<?> clazz = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method get = clazz.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), String.class, String.class);
            // A null receiver would also work for a static method; any failure falls through to
            // return the caller's default.
            return (String) get.invoke(clazz, property, defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultValue;
    }
}
