/*
 * Overlay layer that positions ad containers at window coordinates supplied by the page. A
 * container is first added hidden with addAdContainer, then placed with updateAdLayout and made
 * visible with showAdContainer. Those last two ignore containers that are not children of this
 * layer. Coordinates are converted from window space to this layer's space by subtracting the
 * layer's own window position.
 */
package com.syvetor.basis.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

/**
 * 盖在网页上的信息流广告层：每个广告容器按网页给出的窗口坐标摆放
 */
public class FeedAdContainerView extends FrameLayout {

    /**
     * The 0x99 alpha is 153 of 255, about 60 % opaque black behind a container when needBlur is
     * set.
     */
    private static final int BLUR_COLOR = Color.parseColor("#99000000");

    /**
     * Reused on every updateAdLayout call, so no array is allocated per layout.
     */
    private final int[] ownLocation = new int[2];

    public FeedAdContainerView(Context context) {
        this(context, null);
    }

    public FeedAdContainerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 加入一个广告容器（先隐藏，展示时再显示）
     *
     * @param width 容器宽度(px)，<=0 时与本层同宽
     */
    public void addAdContainer(int width, ViewGroup adContainer) {
        // Re-adding a current child does nothing, so a new width is ignored in that case.
        if (adContainer.getParent() == this) {
            return;
        }
        // A view may have only one parent; removing it from the old one first keeps addView from
        // throwing.
        if (adContainer.getParent() instanceof ViewGroup) {
            ((ViewGroup) adContainer.getParent()).removeView(adContainer);
        }
        // INVISIBLE rather than GONE keeps the container measured and laid out, so it has a size
        // before it is shown.
        adContainer.setVisibility(View.INVISIBLE);
        // A width of 0 or below becomes MATCH_PARENT; for example, 720 gives a 720 px wide
        // container.
        addView(adContainer, new LayoutParams(width > 0 ? width : ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * 把广告容器移到窗口坐标 (left, top)
     *
     * @param overlay  是否盖在其它广告之上
     * @param needBlur 是否给广告容器加半透明暗底
     */
    public void updateAdLayout(ViewGroup adContainer, int left, int top, boolean overlay, boolean needBlur) {
        if (adContainer.getParent() != this) {
            return;
        }
        getLocationInWindow(ownLocation);
        LayoutParams params = (LayoutParams) adContainer.getLayoutParams();
        // Window to local: with this layer at window (0, 200) and a target of (30, 500), the
        // margins become 30 and 300.
        params.leftMargin = left - ownLocation[0];
        params.topMargin = top - ownLocation[1];
        adContainer.setLayoutParams(params);
        // The background is reset to transparent when needBlur is false, undoing an earlier blur.
        adContainer.setBackgroundColor(needBlur ? BLUR_COLOR : Color.TRANSPARENT);
        if (overlay) {
            // bringToFront moves the container to the end of the child list, so it draws above its
            // siblings.
            adContainer.bringToFront();
        }
    }

    /**
     * 显示广告容器
     *
     * @param overlay 是否盖在其它广告之上
     */
    public void showAdContainer(ViewGroup adContainer, boolean overlay) {
        // Unlike the other two methods, this one also accepts a null container and simply returns.
        if (adContainer == null || adContainer.getParent() != this) {
            return;
        }
        adContainer.setVisibility(View.VISIBLE);
        if (overlay) {
            adContainer.bringToFront();
        }
    }
}
