/*
 * Gives an activity a colored window, transparent by default, and a full-screen FrameLayout that
 * holds the subclass layout, with no transitions. initBeforeContentView colors the window and
 * turns off the entering animation. setContentView(int) builds and colors the container and
 * inflates the layout into it. finish turns off the closing animation.
 */
package com.syvetor.basis.base.activity;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.syvetor.basis.R;

/**
 * 透明背景页面：窗口背景取 {@link #activityBackgroundColor()}，
 * 布局 {@link #layoutResID()} 放在背景色为 {@link #backgroundColor()} 的全屏容器 {@link #baseContentMain} 中；
 * 进出场无动画
 */
public abstract class BaseTransparentActivity extends BaseActivity {

    /**
     * 全屏容器（蒙层），可设置点击事件
     */
    protected FrameLayout baseContentMain;

    /**
     * 窗口背景色
     */
    @ColorRes
    protected int activityBackgroundColor() {
        return android.R.color.transparent;
    }

    /**
     * 全屏容器（蒙层）背景色
     */
    @ColorRes
    protected int backgroundColor() {
        return android.R.color.transparent;
    }

    @Override
    protected void initBeforeContentView() {
        getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this, activityBackgroundColor())));
        // Passing zero for both animation resources means this activity appears with no transition
        // animation.
        overridePendingTransition(0, 0);
    }

    @Override
    protected boolean isNeedTranslateBar() {
        return true;
    }

    @Override
    public void setContentView(int layoutResID) {
        baseContentMain = (FrameLayout) LayoutInflater.from(this)
                .inflate(R.layout.basis_activity_transparent, null, false);
        baseContentMain.setBackgroundColor(ContextCompat.getColor(this, backgroundColor()));
        // With attachToRoot true, the layout is added straight into baseContentMain, so its root's
        // layout params are resolved against the FrameLayout.
        LayoutInflater.from(this).inflate(layoutResID, baseContentMain, true);
        super.setContentView(baseContentMain, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }
}
