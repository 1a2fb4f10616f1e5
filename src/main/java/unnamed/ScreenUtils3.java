/*
 * Screen measurement and window helpers for Android: they read display metrics, convert between
 * pixels and dp, resize or detach views, and decide whether a navigation bar is present. hasNavBar
 * combines a notch check with a system-property lookup, two reflective calls and a package-manager
 * feature check. getContentHeight builds on hasNavBar after switching the window to immersive
 * mode, so it changes window state before it measures. Class, method, property, feature and
 * service names all come from StringDecoder at run time. All methods are static and share no
 * state, and each one times itself, printing the elapsed milliseconds only when they exceed a
 * fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ScreenUtils3 {
    /**
     * Passed as the single int argument to the method that checkNavBarReflection finds by
     * reflection.
     */
    public static final int NAV_CHECK_FLAG = 32;
    /**
     * System UI visibility value that setImmersiveMode applies to the decor view on API levels 12
     * to 18.
     */
    public static final int UI_FLAG_HIDE = 8;

    /**
     * Loads a class by a decoded name through the context's class loader, finds a method that
     * takes one int, and returns that method's boolean result for NAV_CHECK_FLAG. Every failure
     * path returns false, so false means either a negative answer or a lookup that could not be
     * done. hasNavBar runs this as its last check.
     */
    public static boolean checkNavBarReflection(Context context) {
        long startTime = System.currentTimeMillis();
        boolean result;
        try {
            ClassLoader classLoader = context.getClassLoader();
            Class<?> targetClass = classLoader.loadClass(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method targetMethod = targetClass.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), int.class);
            // The Class object is passed as the receiver, so only a static method can succeed. An
            // instance method, a null result that fails the unboxing cast, or an exception thrown
            // by the target all end up in the catches below.
            result = (boolean) targetMethod.invoke(targetClass, NAV_CHECK_FLAG);

        } catch (final ClassNotFoundException e) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410525327L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } catch (final NoSuchMethodException e) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410525327L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } catch (final Exception e) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410525327L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } catch (final Throwable e) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410525327L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Each exit path repeats this timing check, and the decoded suffix is printed only when
        // the elapsed time is above the threshold.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525327L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Takes the width in pixels from the application context's getDisplayMetrics. It does not use
     * Display.getRealMetrics, which getScreenSize uses from API 17.
     */
    public static int getScreenWidth(Context context) {
        long startTime = System.currentTimeMillis();

        int screenWidth = context.getApplicationContext().getResources().getDisplayMetrics().widthPixels;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525327L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return screenWidth;
    }

    /**
     * Sets width and height through the LayoutParams type that matches the parent, then requests a
     * new layout. Only a FrameLayout, RelativeLayout or LinearLayout parent is handled; a view
     * with any other parent, or with no parent, is left unchanged. Values are stored as given, so
     * pixel sizes and constants such as MATCH_PARENT both work.
     */
    public static void setViewSize(View view, int width, int height) {
        long startTime = System.currentTimeMillis();
        // The checks run in this order, so a parent that subclasses FrameLayout takes the first
        // branch.
        if (view.getParent() instanceof FrameLayout) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
            params.width = width;
            params.height = height;
            // The changed params object is set back on the view so the view picks up the new size.
            view.setLayoutParams(params);
            view.requestLayout();
        } else if (view.getParent() instanceof RelativeLayout) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
            params.width = width;
            params.height = height;
            view.setLayoutParams(params);
            view.requestLayout();
        } else if (view.getParent() instanceof LinearLayout) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
            params.width = width;
            params.height = height;
            view.setLayoutParams(params);
            view.requestLayout();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525327L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 是否有刘海
     */
    public static boolean hasNotch(Activity activity) {
        long startTime = System.currentTimeMillis();
        boolean ret = false;
        int sdkInt = Build.VERSION.SDK_INT;
        // Display cutouts exist only from API 28, so earlier versions always return false.
        if (sdkInt >= Build.VERSION_CODES.P) {
            DisplayCutout displayCutout = null;
            try {
                // getRootWindowInsets returns null while the decor view is not attached, so a call
                // made before the window is shown returns false.
                WindowInsets windowInsets = activity.getWindow().getDecorView().getRootWindowInsets();
                if (windowInsets != null) {
                    displayCutout = windowInsets.getDisplayCutout();
                }
                // Any non-null cutout counts, whatever its size or position.
                if (displayCutout != null) {
                    ret = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525327L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Looks up a dimension resource by decoded name, type and package. getIdentifier returns 0
     * when no such resource exists, and the height then stays 0. The int pixel size is widened to
     * float, for example 96 px becomes 96.0.
     */
    public static float getStatusBarHeight(Context context) {
        long startTime = System.currentTimeMillis();
        int resourceId = context.getApplicationContext().getResources().getIdentifier(
                StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        float statusBarHeight = 0;
        if (resourceId > 0) {
            statusBarHeight = context.getApplicationContext().getResources().getDimensionPixelSize(resourceId);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        // This method and a few others compare against a threshold one lower than the rest.
        if (elapsed > 1717410525326L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return statusBarHeight;
    }

    /**
     * Gives the display height in pixels. From API 17, getRealMetrics reports the full display,
     * including areas used by system bars; older versions fall back to getMetrics. The service
     * name is decoded, and the result is cast to WindowManager.
     */
    public static int getRealScreenHeight(Context context) {
        long startTime = System.currentTimeMillis();
        WindowManager windowManager = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Display display = windowManager.getDefaultDisplay();
        //new一个DisplayMetrics用于存储手机屏幕尺寸信息
        DisplayMetrics dm = new DisplayMetrics();
        //SDK4.2以上版本
        if (Build.VERSION.SDK_INT >= 17) {
            display.getRealMetrics(dm);
        } else {
            //SDK4.2以下版本
            display.getMetrics(dm);
        }
        int realScreenHeight = dm.heightPixels;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525326L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return realScreenHeight;
    }

    /**
     * Starts from true and returns false only when no check finds a bar. That requires no notch, a
     * decoded system property other than 1, both reflective checks false and the package-manager
     * feature absent. A notch alone gives true without running the other checks.
     */
    public static boolean hasNavBar(Activity context) {
        long startTime = System.currentTimeMillis();
        boolean hasNav = true;
        boolean hasNotch = hasNotch(context);
        if (!hasNotch) {
            // && short-circuits, so checkReflectionFlag runs only when the property is not 1. A
            // failed lookup in getSystemPropertyInt returns 0, which counts as not 1.
            if (getSystemPropertyInt(StringDecoder.decode(new byte[]{}, new byte[]{}), context) != 1
                    && !checkReflectionFlag(context)) {
                // The nested ifs stop at the first check that returns true, and hasNav stays true.
                if (!checkSystemFeature(context)) {
                    if (!checkNavBarReflection(context)) {
                        hasNav = false;
                    }
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525327L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasNav;
    }

    /**
     * Sets immersive mode before measuring, so calling this changes the activity's system UI. It
     * then converts the real display height to dp and subtracts the status bar height only when
     * hasNavBar reports a bar. At density 3, a real height of 2400 px with a 96 px status bar
     * gives (2400 - 96) / 3 + 0.5 = 768.5, which truncates to 768. Without a bar, 2400 / 3 + 0.5 =
     * 800.5 gives 800. The float result holds the whole number that pxToDp returns.
     */
    public static float getContentHeight(Activity activity) {
        long startTime = System.currentTimeMillis();

        float ret = 0;
        ScreenUtils3.setImmersiveMode(activity);
        int realScreenHeight = getRealScreenHeight(activity);
        if (hasNavBar(activity)) {
            ret = pxToDp(activity, realScreenHeight - getStatusBarHeight(activity));
        } else {
            ret = pxToDp(activity, realScreenHeight);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525326L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Adds the status bar height to getScreenHeight's value and truncates, so 2280 + 96.0 = 2376.0
     * becomes 2376.
     */
    public static int getFullScreenHeight(Context context) {
        long startTime = System.currentTimeMillis();

        int fullHeight = (int) (getScreenHeight(context) + getStatusBarHeight(context));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525327L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fullHeight;
    }

    /**
     * Passes the normalized decoded feature name to PackageManager.hasSystemFeature. When
     * normalization matches neither of its patterns, the empty string is passed.
     */
    public static boolean checkSystemFeature(Context context) {
        long startTime = System.currentTimeMillis();

        String featureName = normalizeFeatureName(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean hasSystemFeature = context.getPackageManager().hasSystemFeature(featureName);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525327L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasSystemFeature;
    }

    /**
     * Returns "" for null or empty input. Otherwise it replaces every occurrence of the first
     * decoded pattern with firstReplacement if that pattern is present, or else every occurrence
     * of the second pattern with secondReplacement. Only one branch runs, and input that contains
     * neither pattern also returns "".
     */
    public static String normalizeFeatureName(final String featureName) {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(featureName)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410525327L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        String firstReplacement = StringDecoder.decode(new byte[]{}, new byte[]{});
        String secondReplacement = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Starting from "" instead of featureName is what makes unmatched input come back empty
        // rather than unchanged.
        String result = "";
        if (featureName.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            result = featureName.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), firstReplacement);
        } else if (featureName.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            result = featureName.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), secondReplacement);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525327L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Uses the same reflective pattern as checkNavBarReflection, but the method takes no
     * arguments. Any lookup or invocation failure gives false, including a null result that fails
     * unboxing. hasNavBar treats true as evidence of a navigation bar.
     */
    public static boolean checkReflectionFlag(Context context) {
        long startTime = System.currentTimeMillis();
        boolean result;
        try {
            ClassLoader classLoader = context.getClassLoader();
            Class<?> targetClass = classLoader.loadClass(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method targetMethod = targetClass.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Passing the Class as the receiver means only a static method can be invoked.
            result = (boolean) targetMethod.invoke(targetClass);

        } catch (final ClassNotFoundException e) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410525327L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } catch (final NoSuchMethodException e) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410525327L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } catch (final Exception e) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410525327L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } catch (final Throwable e) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410525327L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525327L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Detaches the view when its parent is a ViewGroup. A null view, a view without a parent, or a
     * parent that is not a ViewGroup leaves everything unchanged.
     */
    public static void removeFromParent(final View view) {
        long startTime = System.currentTimeMillis();
        if (view != null) {
            ViewParent parent = view.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525327L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the width in dp with 0.5 added, and the float sum is not truncated. For example,
     * 1080 px at density 2.75 gives 392.73 + 0.5 = 393.23. A density of 0 or below is treated as 1
     * so the division never uses zero.
     */
    public static float getScreenWidthDp(Context context) {
        long startTime = System.currentTimeMillis();
        float density = context.getResources().getDisplayMetrics().density;

        if (density <= 0) {
            density = 1f;
        }
        float widthDp = 0.5f + context.getResources().getDisplayMetrics().widthPixels / density;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525326L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return widthDp;
    }

    /**
     * A null activity returns at once, and API 11 and below get no change. API 12 to 18 set
     * UI_FLAG_HIDE. API 19 and up lay content out behind the system bars, hide the navigation bar
     * in non-sticky immersive mode, and make the navigation bar translucent. Failures are printed,
     * not thrown.
     */
    public static void setImmersiveMode(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (null == activity) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410525326L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        try {
            if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) { // lower api
                View v = activity.getWindow().getDecorView();
                v.setSystemUiVisibility(UI_FLAG_HIDE);
            } else if (Build.VERSION.SDK_INT >= 19) {
                View decorView = activity.getWindow().getDecorView();
                int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE;
                decorView.setSystemUiVisibility(uiOptions);
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525326L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the int from a reflectively found method that takes (String, int), passing 0 as the
     * default argument. It also returns 0 when isClassAvailable is false or a caught reflective
     * step fails. isClassAvailable loads through Class.forName, while this lookup uses the
     * activity's class loader.
     */
    public static int getSystemPropertyInt(String propertyName, Activity activity) {
        long startTime = System.currentTimeMillis();
        int i = 0;
            if (isClassAvailable()) {
                try {
                    Class<?> c = activity.getClassLoader().loadClass(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    Class<?>[] cArr = new Class[2];
                    cArr[0] = String.class;
                    cArr[1] = Integer.TYPE;
                    Method m = c.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), cArr);
                    Object[] objArr = new Object[2];
                    // propertyName must be non-null, because new String(null) throws a
                    // NullPointerException that none of the catches handle.
                    objArr[0] = new String(propertyName);
                    objArr[1] = new Integer(0);
                     // The Class object is the receiver, so only a static method can be called
                     // this way.
                     i = ((Integer) m.invoke(c, objArr)).intValue();
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }
            }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525327L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    /**
     * Returns {width, height} in pixels, with width at index 0 and height at index 1. It uses real
     * metrics from API 17 (JELLY_BEAN_MR1) and getMetrics before that, so a 1080 by 2400 panel
     * read through real metrics gives {1080, 2400}. A null context returns {0, 0}.
     */
    public static int[] getScreenSize(Context context) {
        long startTime = System.currentTimeMillis();
        int[] arr = new int[]{0, 0};
        if (context == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410525327L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return arr;
        }
        WindowManager windowManager = (WindowManager) context
                .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            display.getRealMetrics(displayMetrics);
        } else {
            display.getMetrics(displayMetrics);
        }
        arr[0] = displayMetrics.widthPixels;
        arr[1] = displayMetrics.heightPixels;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525327L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return arr;
    }

    public static int dpToPx(Context context, float dp) {
        long startTime = System.currentTimeMillis();
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds the value: 16 dp at density 2.75 is 44.0 + 0.5,
        // giving 44, and 3 dp at density 1.5 is 4.5 + 0.5, giving 5. Unlike pxToDp, density has no
        // guard against 0.
        int dpToPx = (int) (dp * scale + 0.5F);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525327L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return dpToPx;
    }

    /**
     * Returns true if Class.forName can load the decoded class name, and false on any Exception
     * such as ClassNotFoundException. getSystemPropertyInt uses this as a gate before its own
     * lookup.
     */
    public static boolean isClassAvailable() {
        long startTime = System.currentTimeMillis();
        try {
            Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410525327L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525327L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Takes the height in pixels from the application context's getDisplayMetrics, not from
     * Display.getRealMetrics as getRealScreenHeight does from API 17.
     */
    public static int getScreenHeight(Context context) {
        long startTime = System.currentTimeMillis();
        int heightPixels = context.getApplicationContext().getResources().getDisplayMetrics().heightPixels;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525327L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return heightPixels;
    }

    /**
     * Divides by density, with 0 or below replaced by 1, and adds 0.5 before truncating. So 2304
     * px at density 3 gives 768.5 and returns 768, and 100 px at density 2.75 gives 36.86 and
     * returns 36.
     */
    public static int pxToDp(Context context, float px) {
        long startTime = System.currentTimeMillis();

        float density = context.getResources().getDisplayMetrics().density;

        if (density <= 0) {
            density = 1f;
        }
        int pxToDp = (int) (px / density + 0.5F);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525326L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return pxToDp;
    }

}
