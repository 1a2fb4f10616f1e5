/*
 * Adjusts the status bar's color, text brightness and transparency according to API level, and
 * sizes or offsets views by the status bar height. On Lollipop and later it uses window flags and
 * setStatusBarColor; on KitKat it falls back to SystemBarTint; below KitKat the color methods do
 * nothing. The bar height is cached in a static field shared by all activities. getStatusBarHeight
 * fills it on first use through initStatusBarHeight, and the padding, margin and height helpers
 * all read it. Most methods return early on a null activity.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

public class StatusBarUtils2 {
    /**
     * Cached in pixels across all activities. A value of 0 or less means not yet measured, so each
     * lookup measures again until it gets a positive height.
     */
    private static int statusBarHeight = 0;

    /**
     * 设置状态栏颜色及字体样式
     *
     * @param activity
     * @param darkText  true-暗字（适用于浅色背景），false-亮字（适用于深色背景）
     * @param color     状态栏颜色（API 23 及以上）
     * @param colorPrimaryDark  状态栏颜色（API 23 以下）
     */
    public static void setStatusBarStyle(Activity activity, boolean darkText, int color, int colorPrimaryDark) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        int sdkInt = Build.VERSION.SDK_INT;
        // The translucent flag is cleared and the layout-fullscreen flags are set so content draws
        // under the bar; FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is what lets setStatusBarColor take
        // effect.
        if (sdkInt >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // setSystemUiVisibility replaces all flags here, so any earlier light-status-bar flag
            // is dropped; that is why setLightStatusBar is applied after this call when darkText
            // is set.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // Dark status bar text exists only from M onward. Between Lollipop and M,
            // colorPrimaryDark is used and darkText is ignored.
            if (sdkInt >= Build.VERSION_CODES.M) {
                window.setStatusBarColor(color);
                if (darkText) {
                    setLightStatusBar(activity);
                }
            } else {
                window.setStatusBarColor(colorPrimaryDark);
            }
        } else if (sdkInt >= Build.VERSION_CODES.KITKAT) {
            // KitKat has no setStatusBarColor, so the bar is made translucent and SystemBarTint
            // paints a color behind it; any failure there is silently ignored.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            try {
                SystemBarTint systemBarTint = new SystemBarTint(activity);
                systemBarTint.setStatusBarTintEnabled(true);
                systemBarTint.setSystemBarColor(colorPrimaryDark);
            } catch (Exception ignore) {
            }
        }
    }

    /**
     * 设置亮色状态栏（状态栏字体为深色）
     *
     * @param activity
     */
    public static void setLightStatusBar(Activity activity) {
        if (activity == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            // ORs the light flag into the existing flags and keeps the rest; clearLightStatusBar
            // masks out just that bit.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * 清除亮色状态栏（状态栏字体恢复为浅色）
     *
     * @param activity
     */
    public static void clearLightStatusBar(Activity activity) {
        if (activity == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                    & (~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR));
        }
    }

    /**
     * 判断是否为亮色状态栏
     *
     * @param activity
     */
    public static boolean isLightStatusBar(Activity activity) {
        if (activity == null) {
            return false;
        }
        boolean value = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            // Tests only the light-status-bar bit. Before M this method always returns false.
            value = (decorView.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
                    == View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        return value;
    }

    /**
     * 设置状态栏背景色
     *
     * @param activity
     * @param color    状态栏背景颜色
     */
    public static void setStatusBarColor2(Activity activity, int color) {
        if (activity == null) {
            return;
        }
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= Build.VERSION_CODES.KITKAT) {
            // On Lollipop and later the color is set directly; on KitKat the value goes to
            // SystemBarTint's setSystemBarResource instead.
            if (sdkInt >= Build.VERSION_CODES.LOLLIPOP) {
                activity.getWindow().setStatusBarColor(color);
            } else {
                try {
                    SystemBarTint systemBarTint = new SystemBarTint(activity);
                    systemBarTint.setStatusBarTintEnabled(true);
                    systemBarTint.setSystemBarResource(color);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 透明状态栏
     *
     * @param activity 当前actvity
     */
    public static void setTransparentStatusBar(Activity activity) {
        if (activity == null) {
            return;
        }
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= Build.VERSION_CODES.KITKAT) {
            if (sdkInt >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                // A transparent color combined with the layout-fullscreen flags lets the content
                // show through the bar.
                window.setStatusBarColor(Color.TRANSPARENT);
            } else {
                try {
                    SystemBarTint systemBarTint = new SystemBarTint(activity);
                    // On KitKat this branch only disables the tint and changes no window flags.
                    systemBarTint.setStatusBarTintEnabled(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 初始化状态栏高度
     *
     * @param activity 当前actvity
     */
    public static void initStatusBarHeight(Activity activity) {
        if (activity == null) {
            return;
        }
        // Measures only when nothing is cached yet; the first positive result is kept for all
        // later calls.
        if (statusBarHeight <= 0) {
            Rect frame = new Rect();
            Window window = activity.getWindow();
            window.getDecorView().getWindowVisibleDisplayFrame(frame);
            // The top of the visible display frame matches the status bar height while the bar is
            // shown. It can be 0 before the window is laid out, which is why the resource lookup
            // follows.
            statusBarHeight = frame.top;
            if (statusBarHeight <= 0) {
                Resources res = activity.getResources();
                int resourceId = res.getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // getIdentifier returns 0 when no such resource exists; the height then stays 0,
                // so a later call tries again.
                if (resourceId != 0) {
                    statusBarHeight = res.getDimensionPixelSize(resourceId);
                }
            }
        }
    }

    /**
     * 设置顶部padding值为状态栏高度
     *
     * @param activity 当前actvity
     * @param view     需要设置的view
     */
    public static void setStatusBarPadding(Activity activity, View view) {
        if (activity == null) {
            return;
        }
        try {
            // Only the top padding is replaced, and left, right and bottom are kept, so calling
            // this twice does not stack the padding.
            int statusBarHeight = getStatusBarHeight(activity);
            view.setPadding(view.getPaddingLeft(), statusBarHeight, view.getPaddingRight(), view.getPaddingBottom());
            view.requestLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置view的topMargin为状态栏高度
     *
     * @param activity 当前actvity
     * @param view     需要设置的view
     */
    public static <T extends ViewGroup.MarginLayoutParams> void setStatusBarMargin(Activity activity, View view) {
        if (activity == null) {
            return;
        }
        try {
            int statusBarHeight = getStatusBarHeight(activity);
            //设置topMargin
            T params = (T) view.getLayoutParams();
            params.topMargin = statusBarHeight;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 减少contentView状态栏高度的topMargin
     *
     * @param activity 当前actvity
     */
    public static void subtractStatusBarMargin(Activity activity) {
        if (activity == null) {
            return;
        }
        // Works on the first child of android.R.id.content, which is the root of the layout set
        // through setContentView.
        int statusBarHeight = getStatusBarHeight(activity);
        View view = activity.findViewById(android.R.id.content);
        if (view instanceof ViewGroup) {
            View contentView = ((ViewGroup) view).getChildAt(0);
            if (contentView != null) {
                // Assumes FrameLayout params; any other params type throws a ClassCastException,
                // which is not caught in this method.
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) contentView.getLayoutParams();
                // Example: with a topMargin of 75 and a 63 px bar, the margin becomes 12. With a
                // topMargin of 40, nothing changes.
                if (params != null) {
                    //减少可用高度（topMarin），为防止负数情况，所以写此判断语句
                    if (params.topMargin >= statusBarHeight) {
                        //减少高度
                        params.topMargin -= statusBarHeight;
                        contentView.setLayoutParams(params);
                    }
                }
            }
        }
    }

    /**
     * 设置contentView的topMargin为状态栏高度
     *
     * @param activity 当前actvity
     */
    public static void setContentTopMargin(Activity activity) {
        if (activity == null) {
            return;
        }
        int statusBarHeight = getStatusBarHeight(activity);
        View view = activity.findViewById(android.R.id.content);
        if (view instanceof ViewGroup) {
            View contentView = ((ViewGroup) view).getChildAt(0);
            if (contentView != null) {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) contentView.getLayoutParams();
                // Assigns rather than adds, so repeated calls leave exactly one bar height of
                // margin, which subtractStatusBarMargin can later bring back to 0.
                params.topMargin = statusBarHeight;
                contentView.setLayoutParams(params);
            }
        }
    }

    /**
     * 获取状态栏高度
     *
     * @param activity
     * @return
     */
    public static int getStatusBarHeight(Activity activity) {
        if (statusBarHeight <= 0) {
            // With a null activity, initStatusBarHeight returns at once, so the result is the
            // cached value or 0.
            initStatusBarHeight(activity);
        }
        return statusBarHeight;
    }

    /**
     * 设置view高度为状态栏高度
     *
     * @param activity 当前actvity
     * @param view     需要设置的view
     */
    public static void addStatusBarHeight(Activity activity, View view) {
        // An offset of 0 makes the view exactly as tall as the status bar.
        addStatusBarHeight(activity, view, 0);
    }

    /**
     * 设置view高度为状态栏高度加偏移量
     *
     * @param activity 当前actvity
     * @param view     需要设置的view
     * @param offset   偏移量
     */
    public static void addStatusBarHeight(Activity activity, View view, int offset) {
        if (activity == null) {
            return;
        }
        try {
            int statusBarHeight = getStatusBarHeight(activity);
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // Example: a 63 px bar with an offset of 10 gives a height of 73 px. A null view or
            // null params is caught and printed.
            layoutParams.height = statusBarHeight + offset;
            view.setLayoutParams(layoutParams);
            view.requestLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
