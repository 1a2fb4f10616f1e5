/*
 * Sets its height from its measured width and a width-to-height ratio, then lets FrameLayout
 * measure its children at that exact height. setRatio stores a new ratio and requests layout only
 * when the value changes. While the ratio is zero or less, measuring is left to FrameLayout.
 */
package com.talratra.guang.pack.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A frame whose height follows its width: height = width / ratio (ratio = width / height). */
public class RatioLayout extends FrameLayout {
    private double ratio;

    public RatioLayout(Context context) {
        super(context);
    }

    public RatioLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRatio(double ratio) {
        if (this.ratio != ratio) {
            this.ratio = ratio;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (ratio > 0 && width > 0) {
            // Width 300 with ratio 1.5 gives height 200. The cast drops the fraction, so 300 / 1.3
            // ≈ 230.77 becomes 230.
            int height = (int) (width / ratio);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
