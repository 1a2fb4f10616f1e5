/*
 * Static helpers for screen sizes, unit conversion and device state. Size queries start from
 * readScreenSize or the resource DisplayMetrics. The height methods then subtract bar or notch
 * sizes only when orientation, DeviceInfo2 checks and system settings all agree. The View and
 * Activity entry points ask NotchUtils whether a display cutout exists and pass that answer on to
 * pick a branch. The only shared state is the density read when the class loads and the lazily
 * cached feature result, so callers need no set call order.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Locale;

public class ScreenUtils2 {

    /**
     * Setting names read through Settings.Secure and Settings.Global; each is decoded once when
     * the class loads.
     */
    private static final String defaultKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String secureSettingKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String secureSettingOffKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String globalSettingKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String globalSettingOnKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Read once from the system resources when the class loads, so pxToDp and dpToPxNoContext
     * ignore any later per-context density or configuration change.
     */
    public static final float density = Resources.getSystem().getDisplayMetrics().density;
    /**
     * Stays null until hasCachedFeature first runs, then holds that answer for the rest of the
     * process.
     */
    private static Boolean cachedFeatureResult = null;

    /**
     * Starts from the resource heightPixels and adds the resource bar height only when both the
     * manufacturer check and the global setting pass; otherwise the metrics height is returned as
     * is.
     */
    public static int getScreenHeightWithNavBar(Context activity) {
        int height = getDisplayMetrics(activity).heightPixels;
        if (DeviceInfo2.isManufacturerMatch() && isGlobalSettingOn(activity)) {
            height += getSystemBarHeight(activity);
        }
        return height;
    }

    /**
     * A missing setting reads as the default 0, so an absent key counts as off.
     */
    public static boolean isSecureSettingOff(Context context) {
        return Settings.Secure.getInt(context.getContentResolver(), secureSettingOffKey, 0) == 0;
    }

    public static float getScaledDensity(Context context) {
        return context.getResources().getDisplayMetrics().scaledDensity;
    }

    public static boolean isNotFullScreen(Context context) {
        // Only an Activity has a window to inspect; any other context is reported as not full
        // screen.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN)
                    != WindowManager.LayoutParams.FLAG_FULLSCREEN;
        }
        return true;
    }

    public static boolean isCountryCodeMatch(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        Locale locale;
        // Android N added a locale list, so the first entry is used there; older releases read the
        // single locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = configuration.getLocales().get(0);
        } else {
            locale = configuration.locale;
        }
        String country = locale.getCountry();
        String andttt = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The comparison ignores case, so "us" and "US" match the same decoded code.
        return country.equalsIgnoreCase(andttt);
    }

    public static int getScreenHeight(Context context, boolean includesVirtualBar) {
        int[] dm = getScreenSize(context);
        int verticalResolution = dm[0];
        boolean isLandscape = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        if (!includesVirtualBar) {
            // Element 0 of the size pair is passed on; only the landscape case can change it, and
            // only on the path chosen by includesVirtualBar.
            return isNotchD(context, isLandscape, verticalResolution);
        }
        return isBrandGroup(context, isLandscape, verticalResolution);
    }

    public static boolean isLollipopOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    @SuppressLint("MissingPermission")
    public static boolean isNetworkConnected(Context context) {
        String serviceName = StringDecoder.decode(new byte[]{}, new byte[]{});
        final ConnectivityManager manager = (ConnectivityManager) context.getSystemService(serviceName);
        // Only checks that an active network entry exists; its connection state is not read.
        final NetworkInfo infoAvailable = manager.getActiveNetworkInfo();
        return infoAvailable != null;
    }

    public static int getActivityContentHeight(Activity context) {
        boolean hasDisplayCutout = NotchUtils.hasDisplayCutout(context);
        return getContentHeight(context, hasDisplayCutout);
    }

    public static int spToPx(Context context, int spValue) {
        // Adding 0.5 before the int cast rounds to nearest for positive input, e.g. 14sp at
        // scaledDensity 3.0 gives 42 + 0.5 = 42.5, truncated to 42.
        return (int) (spValue * getScaledDensity(context) + 0.5);
    }

    /**
     * Settings.Global first appeared in API 17, which is why the method is marked for that level.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static boolean isGlobalSettingOff(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), globalSettingKey, 0) == 0;
    }

    /**
     * Uses the class-load density; e.g. 100px at density 2.75 gives 36.36 + 0.5, truncated to 36.
     */
    public static int pxToDp(float pxValue) {
        final float scale = density;
        return (int) (pxValue / scale + 0.5f);
    }

    public static int getNavBarHeight(Context context) {
        // A permanent menu key or a hardware back key means no on-screen bar, so the height is 0.
        if (!isNavBarNeeded(context)) {
            return 0;
        }
        int statusBarHeight = getSystemBarHeight(context);
        // getSystemBarHeight returns -1 only when the resource id is not found; any found size,
        // zero included, is returned directly.
        if (statusBarHeight >= 0) return statusBarHeight;
        int[] size = getScreenSize(context);
        int screenHeight = getScreenHeightWithNavBar(context);
        // Fallback: real screen height minus the metrics height, e.g. 2400 - 2280 = 120.
        return size[1] - screenHeight;
    }

    public static int dpToPxNoContext(int dpValue) {
        final float scale = density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int pxToSp(Context context, int pxValue) {
        return (int) (pxValue / getScaledDensity(context) + 0.5);
    }

    public static boolean isSecureSettingOn(Context context) {
        return Settings.Secure.getInt(context.getContentResolver(), secureSettingKey, 0) != 0;
    }

    public static boolean isFullScreen(Activity activity) {
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN)
                == WindowManager.LayoutParams.FLAG_FULLSCREEN;
    }

    public static boolean isSecureSettingEnabledOnDevice(Context context) {
        // The reflective flag gates everything: if it is false or cannot be read, the result is
        // false whatever the setting says.
        if (!hasHiddenFlag()) {
            return false;
        }

        // Devices outside the brand family count as enabled once the flag is true; only
        // brand-family devices also need the secure setting.
        if (!DeviceInfo2.isBrandFamily()) {
            return true;
        }

        return isSecureSettingOn(context);
    }

    public static boolean hasMenuKey(Context context) {
        // Below API 11 a menu key is assumed; from 14 on the ViewConfiguration answer is used, and
        // API 11 to 13 report false.
        if (Build.VERSION.SDK_INT < 11) {
            return true;
        } else if (Build.VERSION.SDK_INT >= 14) {
            return ViewConfiguration.get(context).hasPermanentMenuKey();
        }

        return false;
    }

    /**
     * Check if the cached result is not null, then returns the cached result.
     * Otherwise, resolves the result, caches it and returns it.
     *
     * @param context the context.
     * @return the result.
     */
    public static final boolean hasCachedFeature(Context context) {
        // First call asks the PackageManager for two system features and stores whether either
        // exists; later calls return the stored Boolean without a lookup.
        if (cachedFeatureResult == null) {

            PackageManager mgr = context.getPackageManager();
            boolean hasFirstFeature = mgr.hasSystemFeature(StringDecoder.decode(new byte[]{}, new byte[]{}));
            boolean hasSecondFeature = mgr.hasSystemFeature(StringDecoder.decode(new byte[]{}, new byte[]{}));
            cachedFeatureResult = hasFirstFeature || hasSecondFeature;
        }
        return cachedFeatureResult;
    }

    public static boolean isExternalStorageStateMatch() {
        // Calling equals on the decoded constant keeps this from throwing if the storage state
        // were null.
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(Environment.getExternalStorageState());
    }

    public static boolean isGlobalSettingOn(Context context) {
        int settingValue = Settings.Global.getInt(context.getContentResolver(), globalSettingOnKey, 0);
        return settingValue != 0;
    }

    public static int getScreenWidth(Context context) {
        return getDisplayMetrics(context).widthPixels;
    }

    private static boolean hasHiddenFlag() {
        try {
            // Loads a class by name, calls its static no-argument factory, then calls a
            // no-argument method on the returned object and unboxes the result as a boolean.
            Class<?> targetClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method factoryMethod = targetClass.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            factoryMethod.setAccessible(true);
            Object instance = factoryMethod.invoke(null);
            Method flagMethod = instance.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            flagMethod.setAccessible(true);
            return (boolean) flagMethod.invoke(instance);
        } catch (final Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    public static int getActionBarHeight(Context context) {
        int result = 0;
        TypedValue tv = new TypedValue();
        // Themes without actionBarSize leave the result at 0.
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            result = TypedValue.complexToDimensionPixelSize(tv.data, context.getResources().getDisplayMetrics());
        }
        return result;
    }

    private static int getSystemBarHeight(Context context) {
        // -1 marks a resource that was not found, which lets getNavBarHeight tell it apart from a
        // real size of 0.
        int statusBarHeight = -1;
        int resourceId = context.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (resourceId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    /**
     * Unlike dpToPxNoContext, this uses the given context's current density, e.g. 10dp at density
     * 3.0 gives 30.5, truncated to 30.
     */
    public static int dpToPxWithContext(Context context, int dpValue) {
        return (int) (dpValue * getDensity(context) + 0.5);
    }

    public static boolean isNavBarNeeded(Context context) {
        boolean hasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
        // Checks the same back-key condition that getNavBarHeight uses to return 0.
        boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
        return !hasMenuKey && !hasBackKey;
    }

    public static boolean isPackageInstalled(final Context context, final String packageName) {
        try {
            PackageManager pckManager = context.getPackageManager();
            // With flags 0 only basic package info is asked for; a missing package throws
            // NameNotFoundException and yields false.
            PackageInfo pckInfo = pckManager.getPackageInfo(packageName, 0);
            if (pckInfo != null) {
                return true;
            }
        } catch (PackageManager.NameNotFoundException e1) {
            return false;
        }
        return false;
    }

    public static int getViewScreenHeight(View view) {
        Context context = view.getContext();
        // Whether the view's window has a display cutout decides the includesVirtualBar branch of
        // getScreenHeight.
        boolean hasDisplayCutout = NotchUtils.hasDisplayCutoutForView(view);
        return getScreenHeight(context, hasDisplayCutout);
    }

    public static int[] getScreenSize(Context context) {
        return readScreenSize(context);
    }

    public static int getActivityScreenHeight(Activity context) {
        boolean hasDisplayCutout = NotchUtils.hasDisplayCutout(context);
        return getScreenHeight(context, hasDisplayCutout);
    }

    public static DisplayMetrics getDisplayMetrics(Context context) {
        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        return dm;
    }

    public static int getBarHeightCompat(Context context) {
        int statusBarHeight = 0;
        // Matching manufacturers read the bar height from a named dimension resource.
        if (DeviceInfo2.isManufacturerMatch()) {
            final Resources res = context.getResources();
            int resourceId = res.getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (resourceId > 0) {
                statusBarHeight = res.getDimensionPixelSize(resourceId);
            }
        } else {
            // Other devices read a resource id from a public field of a reflectively created
            // class; any exception leaves the height at 0.
            try {
                Class<?> c = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Object obj = c.newInstance();
                Field field = c.getField(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The field value is turned into a string and parsed, so both Integer and numeric
                // String fields are accepted.
                int resourceId = Integer.parseInt(field.get(obj).toString());
                if (resourceId > 0) {
                    statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return statusBarHeight;
    }

    /**
     * Returns the screen size (or resolution) including the virtual bar.
     *
     * @param context the context.
     * @return the screen size or resolution.
     */

    private static int[] readScreenSize(Context context) {
        // Element 0 holds the width and element 1 the height.
        final int[] result = new int[2];
        Display display = ((WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{})))
                .getDefaultDisplay();

        DisplayMetrics realDisplayMetrics = new DisplayMetrics();
        // getMetrics values are the fallback if every reflective read below fails.
        display.getMetrics(realDisplayMetrics);
        int realWidth = realDisplayMetrics.widthPixels;
        int realHeight = realDisplayMetrics.heightPixels;
        try {
            // Each reflective read overwrites its value only when it succeeds; if the width call
            // works and the height call throws, the new width is kept with the metrics height.
            realWidth = (Integer) Display.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .invoke(display);
            realHeight = (Integer) Display.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .invoke(display);
        } catch (Exception ignored) {
        }

        // getRealSize exists from API 17; its values then replace the earlier ones, and if the
        // extra reflective call after it throws, the getRealSize values are not kept.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
            try {
                Point size = new Point();
                display.getRealSize(size);
                Display.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Point.class)
                        .invoke(display, size);
                realWidth = size.x;
                realHeight = size.y;
            } catch (Exception ignored) {
            }
        }

        result[0] = realWidth;
        result[1] = realHeight;
        return result;
    }

    public static void setFullScreen(Activity activity) {
        Window window = activity.getWindow();
        // Both flags together let the window extend past the screen decorations and hide the
        // status bar.
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static void clearFullScreen(Activity activity) {
        Window window = activity.getWindow();
        // Removes the same two flags that setFullScreen adds.
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    private static int getContentHeight(Context context, boolean includesVirtualBar) {
        int[] dm = getScreenSize(context);
        // Element 1, the height from readScreenSize, is returned unchanged unless the no-cutout
        // path below reduces it.
        int horizontalResolution = dm[1];
        boolean isPortrait = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        if (!includesVirtualBar) {
            return isNotchD(context, isPortrait, horizontalResolution);
        }
        return horizontalResolution;
    }

    private static int isNotchD(Context context, boolean isLandscape, int verticalResolution) {
        // Portrait, a non-D ROM or Android O and later leave the value unchanged; the bar height
        // is subtracted only when all three checks fail.
        if (!isLandscape) {
            return verticalResolution;
        }

        if (!DeviceInfo2.isRomTypeD()) {
            return verticalResolution;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return verticalResolution;
        }

        // Removes two bar heights, e.g. 1080 - 2 × 63 = 954.
        return verticalResolution - NavBarUtils.getBarHeight(context) * 2;
    }

    private static int isBrandGroup(Context context, boolean isLandscape, int verticalResolution) {
        if (!isLandscape) {
            return verticalResolution;
        }

        if (!DeviceInfo2.isBrandGroup()) {
            return verticalResolution;
        }

        // An unset secure setting counts as off, so no notch height is removed in that case.
        if (isSecureSettingOff(context)) {
            return verticalResolution;
        }

        // Subtracts element 1 of the notch size, e.g. 1080 - 80 = 1000.
        return verticalResolution - NotchUtils.getNotchSize(context)[1];
    }

    public static int pxToDpWithContext(Context context, int pxValue) {
        // Rounded like the other converters, e.g. 45px at density 3.0 gives 15.5, truncated to 15.
        return (int) (pxValue / getDensity(context) + 0.5);
    }

    public static String getLocaleString(Context context) {
        final Configuration configuration = context.getResources().getConfiguration();
        final Locale locale;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = configuration.getLocales().get(0);
        } else {
            locale = configuration.locale;
        }

        // Joins the language and country codes with a decoded separator; the country part may be
        // empty for a locale that has none.
        return locale.getLanguage() + StringDecoder.decode(new byte[]{}, new byte[]{}) + locale.getCountry();
    }

    public static int getViewContentHeight(View view) {
        Context context = view.getContext();
        // Same cutout check as getViewScreenHeight, but the answer picks getContentHeight's branch
        // instead.
        boolean hasDisplayCutout = NotchUtils.hasDisplayCutoutForView(view);
        return getContentHeight(context, hasDisplayCutout);
    }

}
