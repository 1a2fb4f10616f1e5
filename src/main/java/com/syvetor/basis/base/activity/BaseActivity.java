/*
 * Base activity whose onCreate runs the subclass hooks in a fixed order: pre-content setup, the
 * layout from layoutResID, status bar styling, then initView. A layout id of 0 skips both
 * setContentView and initView, leaving the subclass to set its own content, while the status bar
 * is styled either way.
 */
package com.syvetor.basis.base.activity;

import android.os.Build;
import android.os.Bundle;

import androidx.annotation.ColorRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.BarUtils;
import com.syvetor.basis.R;

/**
 * 页面基类：onCreate 中依次调用 {@link #initBeforeContentView()}、设置 {@link #layoutResID()} 布局、
 * 设置状态栏、{@link #initView()}
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBeforeContentView();
        int layoutResID = layoutResID();
        if (layoutResID != 0) {
            setContentView(layoutResID);
        }
        setupStatusBar();
        // initView runs only when a layout was set here, so the views it looks up exist.
        if (layoutResID != 0) {
            initView();
        }
    }

    /**
     * 设置布局之前调用（窗口标志、导航栏等）
     */
    protected void initBeforeContentView() {
    }

    /**
     * 页面布局，0 表示子类自己设置布局
     */
    @LayoutRes
    protected int layoutResID() {
        return 0;
    }

    /**
     * 布局设置后初始化视图
     */
    protected void initView() {
    }

    /**
     * 是否使用透明状态栏（内容延伸到状态栏下）
     */
    protected boolean isNeedTranslateBar() {
        return false;
    }

    /**
     * 状态栏颜色（Android 6.0 以下）
     */
    @ColorRes
    protected int statusBarColor() {
        return R.color.basis_status_bar;
    }

    /**
     * 状态栏颜色（Android 6.0 及以上，可用深色图标）
     */
    @ColorRes
    protected int statusBarMColor() {
        return R.color.basis_status_bar_m;
    }

    private void setupStatusBar() {
        if (isNeedTranslateBar()) {
            BarUtils.transparentStatusBar(this);
            return;
        }
        // From API 23 the M colour is used and dark icons may be turned on; older devices get the
        // plain colour only.
        boolean atLeastM = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
        int color = ContextCompat.getColor(this, atLeastM ? statusBarMColor() : statusBarColor());
        BarUtils.setStatusBarColor(this, color);
        if (atLeastM) {
            // Dark icons stay on if already on and are switched on for a light colour; this never
            // turns them off.
            BarUtils.setStatusBarLightMode(this, BarUtils.isStatusBarLightMode(this) || isLightColor(color));
        }
    }

    private static boolean isLightColor(int color) {
        int r = (color >> 16) & 0xff;
        int g = (color >> 8) & 0xff;
        int b = color & 0xff;
        // Perceived brightness with weights 0.299, 0.587 and 0.114 scaled by 1000, against a
        // threshold of 186 of 255: white gives 255000 and counts as light, pure red gives 76245
        // and counts as dark.
        return r * 299 + g * 587 + b * 114 >= 186000;
    }
}
