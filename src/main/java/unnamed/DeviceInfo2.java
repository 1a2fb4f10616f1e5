/*
 * Classifies the running device from build fields and two system properties, and also checks the
 * overlay permission and whether the screen is large. The static initializer lowercases
 * Build.BRAND. Through getSystemProperty it then fills romTypeProp and romVersionProp once, taking
 * values from a properties file under the system root below Android O and from a reflected static
 * getter otherwise. The public predicates only compare these cached values or Build fields against
 * fixed strings from IIi1Ill.li1llI1ll, so their results do not change after class load. Both
 * version checks also require isBoardOrVersionMatch, and the screen size is computed on the first
 * isLargeScreenCached call and then reused.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Binder;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Method;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressWarnings("All")
@SuppressLint("PrivateApi")
public class DeviceInfo2 {

    private static final String romFlagA = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
    private static final String romFlagB = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
    private static final String romFlagC = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
    /**
     * Marker strings matched with contains() by isVersionMatch, isModelMarker, isModelMatch and
     * isBrandMarker.
     */
    private static final String versionMarker = IIi1Ill.li1llI1ll(new byte[]{},
            new byte[]{});
    private static final String modelMarker = IIi1Ill.li1llI1ll(new byte[]{},
            new byte[]{});
    private static final String modelMarker2 = IIi1Ill.li1llI1ll(new byte[]{},
            new byte[]{});
    private static final String brandMarker = IIi1Ill.li1llI1ll(new byte[]{},
            new byte[]{});

    // 特殊机型 board 黑名单
    private static final String[] boardBlacklist = {};

    /**
     * Lowercased values, set once by the static initializer. They stay null if the lookup fails;
     * isRomType* and hasRomType then report no match, while isVersionSupported treats null as
     * supported.
     */
    private static String romTypeProp;
    private static String romVersionProp;
    /**
     * Lowercased once, so every brand contains() check ignores the case of Build.BRAND.
     */
    private static final String brand;

    // Judging the big screen
    private static boolean resolved = false;
    /**
     * Holds a real answer only after resolved is true.
     */
    private static boolean cachedLargeScreen = false;

    static {
        // Assigned first and outside any try, because the final field must be set on every path
        // through the initializer.
        brand = Build.BRAND.toLowerCase();
        Properties properties = new Properties();
        // From Android O on, nothing is loaded into properties, so getSystemProperty always falls
        // through to the reflected getter.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            FileInputStream fileInputStream = null;
            try {
                File file = new File(Environment.getRootDirectory(), IIi1Ill.li1llI1ll(new byte[]{},
                        new byte[]{}));
                fileInputStream = new FileInputStream(file);
                properties.load(fileInputStream);
            } catch (Exception e) {
                // A read failure is logged and not rethrown, so class loading continues and
                // lookups fall back to reflection.
                ErrorLogger.logError(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), e,
                        IIi1Ill.li1llI1ll(new byte[]{},
                        new byte[]{}));
            } finally {
                CommonUtils.closeQuietly(fileInputStream);
            }
        }
        try {
            // Looks up a static method that takes one String. getSystemProperty invokes it with a
            // null receiver. If this lookup throws, neither property is assigned and both stay
            // null.
            Method hide = Class.forName(IIi1Ill.li1llI1ll(new byte[]{80, 94, 82, 64, 87, 80, 93, 27, 94,
                    75, 31, 99, 79, 65, 76, 92, 84, 101, 67, 87, 65, 85, 68, 70, 81, 92, 74},
                    new byte[]{})).
                    getDeclaredMethod(IIi1Ill.li1llI1ll(new byte[]{},
                    new byte[]{}), String.class);

            romTypeProp = getSystemProperty(properties, hide,
                    IIi1Ill.li1llI1ll(new byte[]{67, 95, 24, 95, 81, 76, 80, 27, 68, 81, 31, 70, 83, 64,
                    75, 80, 86, 91, 31, 86, 80, 93, 83}, new byte[]{}));
            romVersionProp = getSystemProperty(properties, hide,
                    IIi1Ill.li1llI1ll(new byte[]{67, 95, 24, 80, 77, 80, 85, 81, 31, 92, 88, 67, 70, 94,
                    89, 64, 23, 92, 85}, new byte[]{}));
        } catch (Exception e) {
            ErrorLogger.logError(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), e,
                    IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean isRomTypeA() {
        // Calling equals on the constant makes a null romTypeProp give false rather than throw;
        // the other isRomType* methods rely on the same order.
        return IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}).equals(romTypeProp);
    }

    public static boolean hasRomType() {
        // True for any non-empty value, whichever ROM type it is.
        return !TextUtils.isEmpty(romTypeProp);
    }

    public static boolean isManufacturerMatch() {
        // Exact equality on the lowercased manufacturer, unlike the substring tests used on brand.
        return Build.MANUFACTURER.toLowerCase().equals(IIi1Ill.li1llI1ll(new byte[]{},
                new byte[]{}));
    }

    public static boolean isBrandMatch() {
        return brand.contains(IIi1Ill.li1llI1ll(new byte[]{},
                new byte[]{}));
    }

    public static boolean isRomTypeB() {
        return IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}).equals(romTypeProp);
    }

    public static boolean isRomTypeC() {
        return IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}).equals(romTypeProp);
    }

    public static boolean isVersionMatch() {
        // The emptiness guard keeps contains() from being called on a null value.
        return !TextUtils.isEmpty(romVersionProp) && romVersionProp.contains(versionMarker);
    }

    public static boolean isRomTypeD() {
        return IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}).equals(romTypeProp);
    }

    public static boolean isBrandMarker() {
        return brand.contains(brandMarker);
    }

    public static boolean isModelMarker() {
        // Build.MODEL is null-checked before lowercasing. A null model counts as no match.
        if (Build.MODEL != null) {
            return Build.MODEL.toLowerCase().contains(modelMarker);
        }
        return false;
    }

    public static boolean isRomTypeE() {
        return IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}).equals(romTypeProp);
    }

    public static boolean isBrandFamily() {
        // True if either of two substrings occurs in the lowercased brand.
        return brand.contains(IIi1Ill.li1llI1ll(new byte[]{},
                new byte[]{})) || brand.contains(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
    }

    public static boolean isBrandGroup() {
        return brand.contains(IIi1Ill.li1llI1ll(new byte[]{},
                new byte[]{})) || brand.contains(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
    }

    public static boolean isBoardOrVersionMatch() {
        // Shared gate that both isVersionBelowEight and isVersionSupported require in addition to
        // their own parsed result.
        return isBoardIn(boardBlacklist) || isVersionMatch();
    }
    /**
     * Reads a property from the loaded build.prop, falling back to the reflected getter.
     *
     * @param properties Properties
     * @return the lowercased value, or null
     */
    @Nullable
    private static String getSystemProperty(Properties properties, Method getProp, String key) {
        // A value from the loaded file wins. Reflection is tried only when the key is absent
        // there.
        String property = properties.getProperty(key);
        if (property == null) {
            try {
                // Static invocation, so the receiver is null. Any reflective failure is swallowed
                // and leaves property null.
                property = (String) getProp.invoke(null, key);
            } catch (Exception ignored) {
            }
        }
        if (property != null) {
            // Lowercased here so callers compare against one case.
            property = property.toLowerCase();
        }
        return property;
    }

    /**
     * judge whether it is a large screen
     */
    private static boolean isLargeScreen(Context context) {
        // Masks out the size bits of screenLayout. LARGE and XLARGE pass because the size
        // constants increase from small to xlarge.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static boolean isModelMatch() {
        String model = Build.MODEL;
        return model != null && model.toLowerCase().contains(modelMarker2);
    }

    public static boolean isVersionBelowEight() {
        boolean isTrue = false;
        if (romVersionProp != null && !romVersionProp.equals("")) {
            // Only the first match inside romVersionProp is used, and only its first split field
            // is compared.
            Pattern pattern = Pattern.compile(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            Matcher matcher = pattern.matcher(romVersionProp);
            if (matcher.find()) {
                String result = matcher.group();
                if (result != null && !result.equals("")) {
                    String[] versionArray = result.split(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                    if (versionArray.length >= 1) {
                        // For example, a first field of 7 makes isTrue true, and a first field of
                        // 8 leaves it false.
                        if (Integer.parseInt(versionArray[0]) < 8) {
                            isTrue = true;
                        }
                    }
                }
            }
        }
        // A low version alone is not enough; the board-or-version gate must also hold.
        return isBoardOrVersionMatch() && isTrue;
    }

    public static boolean isVersionSupported() {
        boolean isTrue = false;
        // A missing version is treated as supported.
        if (romVersionProp == null || romVersionProp.equals("")) {
            isTrue = true;
        } else {
            Pattern pattern = Pattern.compile(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            Matcher matcher = pattern.matcher(romVersionProp);
            if (matcher.find()) {
                String result = matcher.group();
                if (result != null && !result.equals("")) {
                    String[] versionArray = result.split(IIi1Ill.li1llI1ll(new byte[]{},
                            new byte[]{}));
                    // Three fields are compared in order against 5, 2 and 4. For example, 6,0,0
                    // passes, 5,3,0 passes and 5,2,4 passes, but 5,2,3 and 4,9,9 fail.
                    if (versionArray.length == 3) {
                        int hiVersion = Integer.parseInt(versionArray[0]);
                        if (hiVersion >= 5) {
                            if (hiVersion != 5) {
                                isTrue = true;
                            } else {
                                int heVersion = Integer.parseInt(versionArray[1]);
                                if (heVersion >= 2) {
                                    if (heVersion != 2) {
                                        isTrue = true;
                                    } else {
                                        int osVersion = Integer.parseInt(versionArray[2]);
                                        if (osVersion >= 4) {
                                            isTrue = true;
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // A match that does not split into exactly three fields counts as
                        // supported. So does a null or empty group, or no match at all.
                        isTrue = true;
                    }
                } else {
                    isTrue = true;
                }
            } else {
                isTrue = true;
            }
        }
        // Supported still requires isBoardOrVersionMatch.
        return isBoardOrVersionMatch() && isTrue;
    }

    /**
     * 设备板子 board 是否在给定黑名单中（区分大小写精确匹配）。
     */
    private static boolean isBoardIn(String[] boards) {
        String board = Build.BOARD;
        if (board == null) return false;
        for (String b : boards) {
            if (board.equals(b)) return true;
        }
        return false;
    }

    // 判断是否是大屏（结果缓存）
    public static boolean isLargeScreenCached(Context context) {
        // The first caller's context decides the result. Later calls ignore their context
        // argument.
        if (resolved) {
            return cachedLargeScreen;
        }
        boolean result = isLargeScreen(context);
        cachedLargeScreen = result;
        resolved = true;
        return result;
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private static boolean checkAppOp(Context context, int op) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Gets the AppOpsManager through a service name returned by IIi1Ill.li1llI1ll.
            AppOpsManager manager = (AppOpsManager) context.getSystemService(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            try {
                Class appOpsClass = manager.getClass();
                // Reflectively resolves a method taking (int op, int uid, String package). Any
                // reflective error is printed, and the method then returns false.
                Method checkAppOp = appOpsClass.getDeclaredMethod(IIi1Ill.li1llI1ll(new byte[]{},
                        new byte[]{}), int.class, int.class,
                        String.class);
                // Outside a binder transaction, Binder.getCallingUid returns this process's own
                // uid. Only MODE_ALLOWED counts as granted.
                return (Integer) checkAppOp.invoke(manager, op, Binder.getCallingUid(),
                        context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    // 判断是否含有悬浮框权限
    public static boolean hasOverlayPermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Passes op code 24 to checkAppOp; any failure there reads as not granted.
            return checkAppOp(context, 24);
        } else {
            boolean result = false;
            try {
                // Below KitKat, the answer comes from testing one bit of ApplicationInfo.flags. An
                // exception leaves the result false.
                result = (context.getApplicationInfo().flags & 0x8000000) ==
                        0x8000000;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }

    }

}
