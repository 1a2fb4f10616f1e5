package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.lang.reflect.Method;

/**
 * Class which sets the tint of the status bar and/or navigation bar (the "system bars") by adding
 * a tint view for each translucent bar to the window's decor view.
 * <p/>
 * Translucent system bars may be enabled via the theme or the window flags on KitKat (19) or higher.
 */
public class SystemBarTint {
    public static final int SCRIM_COLOR = 0x99000000;
    private static String sSystemProperty;
    private boolean statusBarTintEnabled;
    private View mStatusBarTintView;
    private boolean navBarTintEnabled;
    private final SystemBarConfig mConfig;
    private View mNavBarTintView;
    private boolean mTranslucentStatus;
    private boolean mTranslucentNavigation;

    static {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                Class<?> BuildProp = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Method mGet = BuildProp.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), String.class);
                mGet.setAccessible(true);
                sSystemProperty = (String) mGet.invoke(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } catch (Throwable e) {
                sSystemProperty = null;
            }
        }
    }

    /**
     * Create a new manager for applying styling to system bars.
     * <p/>
     * This creates a new manager with no styling applied.
     *
     * @param activity the target activity
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public SystemBarTint(Activity activity) {
        Window win = activity.getWindow();
        ViewGroup decorViewGroup = (ViewGroup) win.getDecorView();

        // Check the device for translucency.
        if (Build.VERSION.SDK_INT >= 19) {
            int[] attrs = {android.R.attr.windowTranslucentStatus, android.R.attr.windowTranslucentNavigation};
            TypedArray a = activity.obtainStyledAttributes(attrs);

            try {
                mTranslucentStatus = a.getBoolean(0, false);
                mTranslucentNavigation = a.getBoolean(1, false);
            } finally {
                a.recycle();
            }

            WindowManager.LayoutParams winParams = win.getAttributes();
            int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            if ((winParams.flags & bits) != 0) {
                mTranslucentStatus = true;
            }

            bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
            if ((winParams.flags & bits) != 0) {
                mTranslucentNavigation = true;
            }
        }

        mConfig = new SystemBarConfig(activity, mTranslucentStatus, mTranslucentNavigation);
        // no navigation bar, no translucent.
        if (!mConfig.hasNavBar()) {
            mTranslucentNavigation = false;
        }

        if (mTranslucentStatus) {
            addStatusBarTintView(activity, decorViewGroup);
        }

        if (mTranslucentNavigation) {
            addNavBarTintView(activity, decorViewGroup);
        }

    }

    private void addStatusBarTintView(Context context, ViewGroup container) {
        mStatusBarTintView = new View(context);
        FrameLayout.LayoutParams params =
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, mConfig.getStatusBarHeight());
        params.gravity = Gravity.TOP;
        if (mTranslucentNavigation && !mConfig.isNavBarAtBottom()) {
            params.rightMargin = mConfig.getNavBarWidth();
        }
        mStatusBarTintView.setLayoutParams(params);
        mStatusBarTintView.setBackgroundColor(SCRIM_COLOR);
        mStatusBarTintView.setVisibility(View.GONE);
        container.addView(mStatusBarTintView);
    }

    public static String getSystemProperty() {
        return sSystemProperty;
    }

    private void addNavBarTintView(Context context, ViewGroup container) {
        mNavBarTintView = new View(context);
        FrameLayout.LayoutParams params;
        if (mConfig.isNavBarAtBottom()) {
            params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, mConfig.getNavBarHeight());
            params.gravity = Gravity.BOTTOM;
        } else {
            params = new FrameLayout.LayoutParams(mConfig.getNavBarWidth(), FrameLayout.LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.RIGHT;
        }
        mNavBarTintView.setLayoutParams(params);
        mNavBarTintView.setBackgroundColor(SCRIM_COLOR);
        mNavBarTintView.setVisibility(View.GONE);
        container.addView(mNavBarTintView);
    }

    public void setStatusBarBackgroundResource(int resId) {
        if (mTranslucentStatus) {
            mStatusBarTintView.setBackgroundResource(resId);
        }
    }

    /**
     * Apply the specified alpha to the status bar.
     *
     * @param alpha the alpha to apply
     */
    @TargetApi(11)
    public void setStatusBarAlpha(float alpha) {
        if (mTranslucentStatus && Build.VERSION.SDK_INT >= 11) {
            mStatusBarTintView.setAlpha(alpha);
        }
    }

    /**
     * Apply the specified drawable to the system bars.
     *
     * @param drawable the drawable to apply
     */
    public void setSystemBarDrawable(Drawable drawable) {
        setStatusBarDrawable(drawable);
        setNavBarDrawable(drawable);
    }

    /**
     * Apply the specified color to the status bar.
     *
     * @param color color to apply
     */
    public void setStatusBarColor(int color) {
        if (mTranslucentStatus) {
            mStatusBarTintView.setBackgroundColor(color);
        }
    }

    /**
     * Apply the specified alpha to the navigation bar.
     *
     * @param alpha the alpha to apply
     */
    @TargetApi(11)
    public void setNavBarAlpha(float alpha) {
        if (mTranslucentNavigation && Build.VERSION.SDK_INT >= 11) {
            mNavBarTintView.setAlpha(alpha);
        }
    }

    /**
     * Apply the specified alpha to all system bars.
     *
     * @param alpha the alpha to apply
     */
    public void setSystemBarAlpha(float alpha) {
        setStatusBarAlpha(alpha);
        setNavBarAlpha(alpha);
    }

    /**
     * Gets the configuration for the current window. Use this configuration to query the positioning
     * and size of the system bars.
     */
    public SystemBarConfig getConfig() {
        return mConfig;
    }

    /**
     * Apply the specified color to the navigation bar.
     *
     * @param color color to apply
     */
    public void setNavBarColor(int color) {
        if (mTranslucentNavigation) {
            mNavBarTintView.setBackgroundColor(color);
        }
    }

    /**
     * Enable tinting of the status bar.
     *
     * @param enabled enabled or not
     */
    public void setStatusBarTintEnabled(boolean enabled) {
        statusBarTintEnabled = enabled;
        if (mTranslucentStatus) {
            mStatusBarTintView.setVisibility(enabled ? View.VISIBLE : View.GONE);
        }
    }

    public boolean isStatusBarTintEnabled() {
        return statusBarTintEnabled;
    }

    /**
     * Apply the specified drawable to the status bar.
     */
    public void setStatusBarDrawable(Drawable drawable) {
        if (mTranslucentStatus) {
            mStatusBarTintView.setBackgroundDrawable(drawable);
        }
    }

    public void setNavBarBackgroundResource(int resId) {
        if (mTranslucentNavigation) {
            mNavBarTintView.setBackgroundResource(resId);
        }
    }

    /**
     * Apply the specified color to all system bars.
     * @param color color to apply
     */
    public void setSystemBarColor(int color) {
        setStatusBarColor(color);
        setNavBarColor(color);
    }

    public boolean isNavBarTintEnabled() {
        return navBarTintEnabled;
    }

    /**
     * Enable tinting of the navigation bar.
     *
     * @param enabled enabled or not
     */
    public void setNavBarTintEnabled(boolean enabled) {
        navBarTintEnabled = enabled;
        if (mTranslucentNavigation) {
            mNavBarTintView.setVisibility(enabled ? View.VISIBLE : View.GONE);
        }
    }

    public void setSystemBarResource(int resId) {
        setStatusBarBackgroundResource(resId);
        setNavBarBackgroundResource(resId);
    }

    /**
     * Apply the specified drawable to the navigation bar.
     */
    public void setNavBarDrawable(Drawable drawable) {
        if (mTranslucentNavigation) {
            mNavBarTintView.setBackgroundDrawable(drawable);
        }
    }

    /**
     * Class which describes system bar sizing and other characteristics for the current
     * device configuration.
     */
    public static class SystemBarConfig {

        //private members
        private static final String STATUS_BAR_HEIGHT_RES_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
        private static final String NAV_BAR_HEIGHT_RES_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
        private static final String NAV_BAR_HEIGHT_LANDSCAPE_RES_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
        private static final String NAV_BAR_WIDTH_RES_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
        private static final String SHOW_NAV_BAR_RES_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});

        private final int mStatusBarHeight;
        private final int mActionBarHeight;
        private final boolean mHasNavBar;
        private final int mNavBarHeight;
        private final int mNavBarWidth;
        private final boolean mIsPortrait;
        private final float mSmallestWidthDp;
        private final boolean mTranslucentStatus;
        private final boolean mTranslucentNavigation;

        private SystemBarConfig(Activity activity, boolean translucentStatusBar, boolean traslucentNavBar) {
            Resources res = activity.getResources();
            mTranslucentStatus = translucentStatusBar;
            mTranslucentNavigation = traslucentNavBar;
            mIsPortrait = res.getConfiguration().orientation == android.content.res.Configuration.ORIENTATION_PORTRAIT;
            mSmallestWidthDp = computeSmallestWidthDp(activity);
            mStatusBarHeight = readDimension(res, StringDecoder.decode(new byte[]{}, new byte[]{}));
            mActionBarHeight = readActionBarHeight(activity);
            mNavBarHeight = readNavBarHeight(activity);
            mNavBarWidth = readNavBarWidth(activity);
            mHasNavBar = (mNavBarHeight > 0);
        }

        @SuppressLint("NewApi")
        private float computeSmallestWidthDp(Activity activity) {
            DisplayMetrics dm = new DisplayMetrics();
            Display display = activity.getWindowManager().getDefaultDisplay();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                display.getRealMetrics(dm);
            } else {
                display.getMetrics(dm);
            }
            float widthDp = dm.widthPixels / dm.density;
            float heightDp = dm.heightPixels / dm.density;
            return Math.min(widthDp, heightDp);
        }

        /** Read the navigation bar height for the current orientation. */
        @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        private int readNavBarHeight(Context context) {
            Resources res = context.getResources();
            if (Build.VERSION.SDK_INT >= 14 && checkNavBarPresence(context)) {
                return readDimension(res, mIsPortrait ? NAV_BAR_HEIGHT_RES_NAME : NAV_BAR_HEIGHT_LANDSCAPE_RES_NAME);
            } else {
                return 0;
            }
        }

        @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        private int readActionBarHeight(Context context) {
            int result = 0;
            if (Build.VERSION.SDK_INT >= 14) {
                TypedValue tv = new TypedValue();
                context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true);
                result = TypedValue.complexToDimensionPixelSize(tv.data, context.getResources().getDisplayMetrics());
            }
            return result;
        }

        /**
         * Read whether the device has a navigation bar.
         */
        @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        private boolean checkNavBarPresence(Context context) {
            Resources res = context.getResources();
            int resourceId = res.getIdentifier(SHOW_NAV_BAR_RES_NAME, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (resourceId != 0) {
                boolean hasNav = res.getBoolean(resourceId);
                // check override flag (see static block)
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(SystemBarTint.getSystemProperty())) {
                    return false;
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(SystemBarTint.getSystemProperty())) {
                    return true;
                } else {
                    return hasNav;
                }
            } else { // fallback
                return !ViewConfiguration.get(context).hasPermanentMenuKey();
            }
        }

        /** Read the pixel size of the named dimension resource. */
        private int readDimension(Resources res, String resName) {
            int resourceId = res.getIdentifier(resName, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            return resourceId > 0 ? res.getDimensionPixelSize(resourceId) : 0;
        }

        /** Read the navigation bar width. */
        @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        private int readNavBarWidth(Context context) {
            Resources res = context.getResources();
            if (Build.VERSION.SDK_INT >= 14 && checkNavBarPresence(context)) {
                return readDimension(res, NAV_BAR_WIDTH_RES_NAME);
            } else {
                return 0;
            }
        }

        /**
         * Return whether the device has a navigation bar.
         */
        public boolean hasNavBar() {
            return mHasNavBar;
        }

        /**
         * Get the layout inset for any system UI that appears at the top of the screen.
         */
        public int getTopInset(boolean transluscentActionBar) {
            return (mTranslucentStatus ? mStatusBarHeight : 0) + (transluscentActionBar ? mActionBarHeight : 0);
        }

        /**
         * Should a navigation bar appear at the bottom of the screen in the current device configuration?
         * A navigation bar may appear on the right side of the screen in certain configurations.
         */
        public boolean isNavBarAtBottom() {
            return (mSmallestWidthDp >= 600 || mIsPortrait);
        }

        /**
         * Get the width of the navigation bar.
         */
        public int getNavBarWidth() {
            return mNavBarWidth;
        }

        /**
         * Get the height of the navigation bar.
         */
        public int getNavBarHeight() {
            return mNavBarHeight;
        }

        /**
         * Get the height of the status bar.
         */
        public int getStatusBarHeight() {
            return mStatusBarHeight;
        }

        public int getPaddingRight() {
            if (mTranslucentNavigation && !isNavBarAtBottom()) {
                return mNavBarWidth;
            }
            return 0;
        }

        public int getPaddingBottom() {
            if (mTranslucentNavigation && isNavBarAtBottom()) {
                return mNavBarHeight;
            }
            return 0;
        }

        /**
         * Get the height of the action bar.
         */
        public int getActionBarHeight() {
            return mActionBarHeight;
        }

    }

}
