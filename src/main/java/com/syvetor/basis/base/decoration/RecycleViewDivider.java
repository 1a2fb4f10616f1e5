/*
 * Draws a solid divider after each visible item of a RecyclerView, along the list's axis.
 * getItemOffsets reserves dividerSize pixels below each item (vertical) or to its right
 * (horizontal). onDraw paints a rectangle into that gap, inset by the parent's padding plus the
 * start and end margins.
 */
package com.syvetor.basis.base.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView 的纯色分割线，可带左右（或上下）边距
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {

    /**
     * Holds RecyclerView.VERTICAL or HORIZONTAL; the constructor rejects any other value.
     */
    private final int orientation;
    private final int dividerSize;
    private final int marginStart;
    private final int marginEnd;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * @param orientation  列表方向 {@link RecyclerView#VERTICAL} 或 {@link RecyclerView#HORIZONTAL}
     * @param dividerSize  分割线粗细(px)
     * @param dividerColor 分割线颜色
     */
    public RecycleViewDivider(Context context, int orientation, int dividerSize, int dividerColor) {
        // The int size is widened to float and both margins are zero, so the divider spans the
        // full padded width or height.
        this(context, orientation, dividerSize, 0f, 0f, dividerColor);
    }

    /**
     * @param marginStart 分割线起始端的留白(px)
     * @param marginEnd   分割线末端的留白(px)
     */
    public RecycleViewDivider(Context context, int orientation, float dividerSize, float marginStart,
                              float marginEnd, int dividerColor) {
        if (orientation != RecyclerView.VERTICAL && orientation != RecyclerView.HORIZONTAL) {
            throw new IllegalArgumentException("orientation must be VERTICAL or HORIZONTAL");
        }
        this.orientation = orientation;
        // Rounds to whole pixels with a floor of 1. For example, 0.4f gives 1 and 2.6f gives 3,
        // and a zero or negative size still reserves and draws one pixel.
        this.dividerSize = Math.max(1, Math.round(dividerSize));
        this.marginStart = Math.round(marginStart);
        this.marginEnd = Math.round(marginEnd);
        paint.setColor(dividerColor);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        if (orientation == RecyclerView.VERTICAL) {
            // Every item gets the gap, the last one included, and onDraw paints every child, so a
            // vertical list also ends with a divider under its last row.
            outRect.set(0, 0, 0, dividerSize);
        } else {
            outRect.set(0, 0, dividerSize, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int childCount = parent.getChildCount();
        if (orientation == RecyclerView.VERTICAL) {
            int left = parent.getPaddingLeft() + marginStart;
            int right = parent.getWidth() - parent.getPaddingRight() - marginEnd;
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // The rectangle starts just past the child's bottom margin. For example, a child
                // ending at y=200 with bottomMargin 8 and size 2 fills y 208 to 210, inside the
                // reserved offset.
                int top = child.getBottom() + params.bottomMargin;
                canvas.drawRect(left, top, right, top + dividerSize, paint);
            }
        } else {
            int top = parent.getPaddingTop() + marginStart;
            int bottom = parent.getHeight() - parent.getPaddingBottom() - marginEnd;
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // Horizontal case: a child ending at x=100 with rightMargin 0 and size 4 fills x
                // 100 to 104, between the top and bottom computed once above the loop.
                int left = child.getRight() + params.rightMargin;
                canvas.drawRect(left, top, left + dividerSize, bottom, paint);
            }
        }
    }
}
