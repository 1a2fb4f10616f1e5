/*
 * Plays a scale-and-fade animation on the dialog's content view when it is shown, and another
 * before it closes. onCreate sets the subclass layout and sizes the window to full width and
 * wrapped height at the center. It then takes the content frame's first child as the view to
 * animate and calls init. dismiss starts the exit animation, and only the end of that animation
 * calls callDismiss, which performs the real Dialog dismissal. The dismissing flag stops repeated
 * dismiss calls from restarting the animation.
 */
package com.syvetor.basis.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvetor.basis.R;

/**
 * 带进场/出场动画的弹窗。子类给出布局 {@link #getLayoutResource()}，在 {@link #init()} 中初始化视图；
 * {@link #dismiss()} 先播放出场动画，结束后经 {@link #callDismiss()} 真正关闭。
 */
public abstract class AnimationDialog extends Dialog {

    private static final long ANIMATION_DURATION = 200L;

    private View contentView;
    /**
     * True from the start of an exit animation until callDismiss runs; show also resets it.
     */
    private boolean dismissing;

    public AnimationDialog(@NonNull Context context) {
        this(context, R.style.basis_animation_dialog);
    }

    public AnimationDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * 弹窗的布局资源
     */
    @LayoutRes
    protected abstract int getLayoutResource();

    /**
     * 布局已设置后初始化视图
     */
    protected abstract void init();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResource());
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
        }
        ViewGroup content = findViewById(android.R.id.content);
        // The inflated layout root is the content frame's first child. If it is missing, show
        // skips the entry animation and dismiss closes at once.
        contentView = content != null && content.getChildCount() > 0 ? content.getChildAt(0) : null;
        init();
    }

    @Override
    public void show() {
        super.show();
        // Resetting here lets a dismiss after a fresh show start a new exit animation.
        dismissing = false;
        Animation in = getInAnimation();
        if (contentView != null && in != null) {
            contentView.startAnimation(in);
        }
    }

    @Override
    public void dismiss() {
        // A second call during the exit animation, or a call while the dialog is hidden, does
        // nothing.
        if (dismissing || !isShowing()) {
            return;
        }
        Animation out = getOutAnimation();
        if (contentView == null || out == null) {
            callDismiss();
            return;
        }
        dismissing = true;
        out.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The real dismissal is posted to the view's message queue instead of running
                // inside the animation callback.
                contentView.post(() -> callDismiss());
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        contentView.startAnimation(out);
    }

    /**
     * 不播放出场动画，直接关闭弹窗
     */
    public void dismissNoAnimation() {
        callDismiss();
    }

    /**
     * 出场动画结束后关闭弹窗
     */
    protected void callDismiss() {
        dismissing = false;
        if (isShowing()) {
            super.dismiss();
        }
    }

    /**
     * 进场动画：缩放淡入
     */
    @Nullable
    protected AnimationSet getInAnimation() {
        // The true flag makes both child animations share the set's interpolator. The scale grows
        // from 0.8 to 1 around the view's center while alpha rises from 0 to 1.
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new ScaleAnimation(0.8f, 1f, 0.8f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
        set.addAnimation(new AlphaAnimation(0f, 1f));
        set.setDuration(ANIMATION_DURATION);
        return set;
    }

    /**
     * 出场动画：缩放淡出
     */
    @Nullable
    protected AnimationSet getOutAnimation() {
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new ScaleAnimation(1f, 0.8f, 1f, 0.8f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
        set.addAnimation(new AlphaAnimation(1f, 0f));
        set.setDuration(ANIMATION_DURATION);
        // setFillAfter holds the shrunk, transparent last frame until the window is removed, so
        // the view does not snap back to full size before callDismiss.
        set.setFillAfter(true);
        return set;
    }
}
