/*
 * Sets how the status bar looks on Android windows, chosen by API level, and finds the bar's
 * height in pixels. Height lookups go through getCachedStatusBarHeight. It fills a static cache
 * from a field read by reflection, then from the system dimension resource, then from a 36 dp
 * default, and keeps the first positive value. The colour helpers lead into setStatusBarColor. On
 * Lollipop and later it lays content under the bar and sets a solid colour; on Marshmallow it can
 * also ask for dark icons; on KitKat it uses a translucent bar with a tint view.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import java.lang.reflect.Field;

public class StatusBarUtils3 {



    // 缓存状态栏高度，避免频繁读取系统资源
    private static int cachedStatusBarHeight = 0;

    // 默认状态栏高度（当无法获取时使用）dp
    private static final int DEFAULT_HEIGHT_DP = 36;


    /**
     * 设置沉浸式（状态栏半透明）的状态栏，4.4 以下改为全屏
     */
    public static void makeStatusBarTranslucent(Window window) {
        long startTime = System.currentTimeMillis();
        // Before KitKat there is no translucent status flag, so the window goes fullscreen and
        // hides the bar.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // 4.4以下版本
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            // 4.4或更高版本
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525453l) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight(Resources resources) {
        long startTime = System.currentTimeMillis();
        // Returns 0 before KitKat, where makeStatusBarTranslucent hides the bar instead of laying
        // content under it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int height = getCachedStatusBarHeight(resources);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410525453l) {
                System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return height;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525453l) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * 将 View 的高度设为状态栏高度
     */
    public static void applyStatusBarHeight(Context context, View view) {
        long startTime = System.currentTimeMillis();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            int height = getCachedStatusBarHeight(context.getResources());
            // A view with no layout params is left unchanged, though the height is still looked up
            // and cached.
            if (layoutParams != null) {
                layoutParams.height = height;
                view.setLayoutParams(layoutParams);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525453l) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 读取系统状态栏高度资源
     */
    private static int readStatusBarHeightRes(Resources resources) {
        long startTime = System.currentTimeMillis();
        int height;
        // getIdentifier gives 0 when no such resource exists, so only a positive id is read.
        // Otherwise this returns -1, which the caller treats like any non-positive height and
        // moves on.
        int resId = resources.getIdentifier(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        if (resId > 0) {
            height = resources.getDimensionPixelSize(resId);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410525453l) {
                System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return height;
        }


        height = -1;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525453l) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return height;
    }

    /**
     * 设置透明状态栏并选择状态栏字体图标颜色
     *
     * @param activity 状态栏所属的 Activity
     * @param light    true 保持浅色字体，false 在 API 23+ 设置为深色字体并在低版本使用半透明遮盖色
     */
    public static void setStatusBarDarkText(Activity activity, boolean light) {
        long startTime = System.currentTimeMillis();
        if (activity == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410525453l) {
                System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // light=true gives darkIcons=false and a fully transparent cover 0x00000000. light=false
        // asks for dark icons on M and later, and uses 0x33000000, black at alpha 0x33 (about
        // 20%), as the cover on 5.x and KitKat.
        boolean darkIcons = !light;
        setStatusBarColor(activity, darkIcons, Color.TRANSPARENT, darkIcons ? 0x33000000 : 0x00000000);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525453l) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取缓存的状态栏高度
     */
    public static int getCachedStatusBarHeight(Resources resources) {
        long startTime = System.currentTimeMillis();
        // With null resources, the default is returned and the cache is left as it is.
        if (resources == null) {
            // 如果资源为空，返回默认高度
            int height = getDefaultStatusBarHeight();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410525453l) {
                System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return height;
        }

        // The reflective lookup is tried only while the cache holds no positive value. Any
        // exception (missing class or field, or a value that does not parse) is printed, and the
        // next source is tried.
        if (cachedStatusBarHeight <= 0) {
            try {
                Class<?> dimenClass = Class.forName(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                Object dimenInstance = dimenClass.newInstance();
                Field heightField = dimenClass.getField(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                // The field value goes through toString and parseInt, so it must hold a whole
                // number to be used as a resource id.
                int resId = Integer.parseInt(heightField.get(dimenInstance).toString());
                cachedStatusBarHeight = resources.getDimensionPixelSize(resId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Each fallback runs only when the earlier step left a value of 0 or less. Once a positive
        // height is stored, every later call returns it, even for other Resources.
        if (cachedStatusBarHeight <= 0) {
            cachedStatusBarHeight = readStatusBarHeightRes(resources);
        }
        if (cachedStatusBarHeight <= 0) {
            cachedStatusBarHeight = getDefaultStatusBarHeight();
        }
        int height = cachedStatusBarHeight;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525453l) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return height;
    }

    /**
     * 设置透明状态栏，可以不占空间覆盖在内容上方
     */
    public static void setTransparentStatusBar(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                int sdkInt = Build.VERSION.SDK_INT;
                // On Lollipop and later, the translucent flag is cleared and the layout flags put
                // content under the bar, which the window then paints transparent. On KitKat only
                // the translucent flag is added, and the system draws its own shading.
                if (sdkInt >= Build.VERSION_CODES.LOLLIPOP) {
                    // 5.0之后的版本
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    window.getDecorView()
                            .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

                    // 允许窗口绘制系统栏背景
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

                    // 设置状态栏为透明
                    window.setStatusBarColor(Color.TRANSPARENT);
                } else if (sdkInt >= Build.VERSION_CODES.KITKAT) {
                    // 4.4 - 5.0版本
                    window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525453l) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 为 M 版以及以上设置深色状态栏图标
     *
     * @param activity 状态栏所属的 Activity
     */
    public static void setLightStatusIcons(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Does nothing before M, the first level with this flag; activity must not be null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The flag is ORed into the current visibility, so flags set earlier, such as the
            // layout flags from setStatusBarColor, are kept. LIGHT_STATUS_BAR makes the system
            // draw dark icons.
            int visibility = activity.getWindow().getDecorView()
                    .getSystemUiVisibility();
            activity.getWindow().getDecorView()
                    .setSystemUiVisibility(visibility | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR); // 添加标志
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525453l) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 兼容 4.4，5.0,6.0 设置透明状态栏
     *
     * @param activity              状态栏所属的 Activity
     * @param isSupportMM           6.0 以上是否将状态栏图标设为深色
     * @param mColorBelowMWhenCover 6.0 以下，状态栏覆盖 app 的颜色
     * @param mColorInMM            6.0 以上，状态栏的颜色
     */
    public static void setStatusBarColor(@NonNull Activity activity, boolean isSupportMM,
                                         int mColorInMM, int mColorBelowMWhenCover) {
        long startTime = System.currentTimeMillis();
        Window window = activity.getWindow();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // This call replaces the whole visibility value, so setLightStatusIcons must run after
            // it, or the light-bar flag would be wiped out.
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            );
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                window.setStatusBarColor(mColorInMM);
                if (isSupportMM) {
                    StatusBarUtils3.setLightStatusIcons(activity);
                }
            } else {
                // 5.0 - 6.0 使用覆盖色
                window.setStatusBarColor(mColorBelowMWhenCover);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 4.4之后的版本
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            try {
                SystemBarTint tintHelper = new SystemBarTint(activity);
                tintHelper.setStatusBarTintEnabled(true);
                tintHelper.setStatusBarColor(mColorBelowMWhenCover);
            } catch (Exception e) {
                // 着色失败时忽略
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525453l) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取默认的状态栏高度（当无法从系统获取时使用）
     */
    private static int getDefaultStatusBarHeight() {
        long startTime = System.currentTimeMillis();
        // The 36 dp default is turned into pixels by DensityUtils, so the result follows the
        // device density.
        int height = DensityUtils.dpToPx(DEFAULT_HEIGHT_DP);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525453l) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return height;
    }

}
