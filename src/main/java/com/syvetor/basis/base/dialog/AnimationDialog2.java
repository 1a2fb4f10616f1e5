/*
 * Fills the window with a subclass layout and runs three groups of empty hooks: view setup right
 * after the layout is set in onCreate, shown hooks after show by way of a post, and closing hooks
 * before the window is removed. Each group has several hooks called in a fixed order, so a
 * subclass can override whichever one it uses. The dismissing flag stays set from the first
 * closing hook until callDismiss runs. This lets a subclass override callDismiss and delay the
 * real close.
 */
package com.syvetor.basis.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

/**
 * 弹窗基类（动画由主题的窗口动画给出）。
 * <p>
 * 子类给出布局（{@link #getLayoutId()} 或 {@link #layoutId()}），在视图初始化回调中查找视图；
 * 显示并完成布局后回调显示后的钩子，关闭前回调关闭钩子（此时视图仍在，可读取位置），
 * 最后经 {@link #callDismiss()} 真正关闭（子类可推迟到自己的回调里再调用 super）。
 */
public abstract class AnimationDialog2 extends Dialog {

    private boolean dismissing;

    public AnimationDialog2(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * 弹窗布局，默认取 {@link #layoutId()}
     */
    @LayoutRes
    protected int getLayoutId() {
        return layoutId();
    }

    /**
     * 弹窗布局
     */
    @LayoutRes
    protected int layoutId() {
        return 0;
    }

    /**
     * 设置底部导航栏颜色，窗口创建后调用
     */
    protected void setupNavBarColor() {
    }

    /**
     * 视图初始化（布局已设置）
     */
    protected void initView() {
    }

    /**
     * 视图初始化（布局已设置）
     */
    protected void initViews() {
    }

    /**
     * 视图初始化（布局已设置）
     */
    protected void onInitViews() {
    }

    /**
     * 显示并完成布局后调用
     */
    protected void onPreShow() {
    }

    /**
     * 显示并完成布局后调用
     */
    protected void afterShow() {
    }

    /**
     * 显示并完成布局后调用
     */
    protected void onShown() {
    }

    /**
     * 显示并完成布局后刷新数据
     */
    protected void refreshData() {
    }

    /**
     * 关闭前调用，视图仍在窗口中
     */
    protected void beforeDismiss() {
    }

    /**
     * 关闭前调用，视图仍在窗口中
     */
    protected void onDismiss() {
    }

    /**
     * 关闭前调用，视图仍在窗口中
     */
    protected void onDismissed() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = getLayoutId();
        if (layoutId == 0) {
            // A layout ID of 0 means neither getLayoutId nor layoutId was overridden, so creation
            // fails here instead of showing an empty window.
            throw new IllegalStateException(getClass().getName() + " gives no layout");
        }
        setContentView(layoutId);
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        setupNavBarColor();
        initView();
        initViews();
        onInitViews();
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        View decorView = window == null ? null : window.getDecorView();
        if (decorView == null) {
            dispatchShown();
        } else {
            // Posting to the decor view delays the hooks until after show returns, on the main
            // thread's queue. Without a decor view they run at once.
            decorView.post(this::dispatchShown);
        }
    }

    private void dispatchShown() {
        // If the dialog was dismissed before the posted runnable ran, none of the shown hooks run.
        if (!isShowing()) {
            return;
        }
        onPreShow();
        afterShow();
        onShown();
        refreshData();
    }

    @Override
    public void dismiss() {
        if (!isShowing()) {
            // When the dialog is hidden, the call goes straight to Dialog.dismiss and skips the
            // closing hooks.
            super.dismiss();
            return;
        }
        // A nested call from a hook, or one made while an overriding callDismiss is delaying the
        // real close, returns at once, so the hooks run once per close.
        if (dismissing) {
            return;
        }
        dismissing = true;
        beforeDismiss();
        onDismiss();
        onDismissed();
        callDismiss();
    }

    /**
     * 关闭钩子执行后真正关闭弹窗
     */
    protected void callDismiss() {
        // Clearing the flag first lets a later show and dismiss run the closing hooks again.
        dismissing = false;
        super.dismiss();
    }
}
