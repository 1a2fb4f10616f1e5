package unnamed;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

/**
 * Checks of the device and the install the app runs in: the vendor groups of {@link DeviceInfo2},
 * risky environments ({@link DeviceUtils#isEnvironmentRisky()}), and brand / device names.
 */
public final class EnvironmentChecker {

    /** Package name the app is published under. */
    private static final String DEFAULT_PACKAGE = "com.syvetor.drama";

    private EnvironmentChecker() {
    }

    /** Vendor group 2: the manufacturer DeviceInfo2 matches (security level 2). */
    public static boolean matchesGroupTwo(Context context) {
        return DeviceInfo2.isManufacturerMatch();
    }

    /** Vendor group 3: the brand group DeviceInfo2 matches (security level 3). */
    public static boolean matchesGroupThree(Context context) {
        return DeviceInfo2.isBrandGroup();
    }

    /** Vendor group 4: the brand family DeviceInfo2 matches. */
    public static boolean matchesGroupFour(Context context) {
        return DeviceInfo2.isBrandFamily();
    }

    /** Vendor group 5: the single brand DeviceInfo2 matches. */
    public static boolean matchesGroupFive(Context context) {
        return DeviceInfo2.isBrandMatch();
    }

    /** Rooted, emulated, hooked or otherwise risky device. */
    public static boolean isRestricted(Context context) {
        return DeviceUtils.isEnvironmentRisky();
    }

    /** Risky device, or one with USB debugging / developer options on. */
    public static boolean isSpecialEnvironment(Context context) {
        return isRestricted(context)
                || (context != null && (DeviceInfoUtils.isAdbEnabled(context) || DeviceInfoUtils.isDevelopmentEnabled(context)));
    }

    /** A regular user: the app runs on an ordinary device. */
    public static boolean queryUserType(Context context) {
        return !isSpecialEnvironment(context);
    }

    /** The app runs under the package it is published as (not a renamed copy). */
    public static boolean isDefaultPackage(Context context) {
        return context != null && DEFAULT_PACKAGE.equals(context.getPackageName());
    }

    public static String resolveBrand() {
        return Build.BRAND == null ? "" : Build.BRAND;
    }

    /** The name the user gave the device, else its model. */
    public static String resolveDeviceName(Context context) {
        String name = null;
        if (context != null) {
            name = Settings.Global.getString(context.getContentResolver(), Settings.Global.DEVICE_NAME);
        }
        return TextUtils.isEmpty(name) ? Build.MODEL : name;
    }
}
