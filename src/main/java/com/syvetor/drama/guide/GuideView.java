/*
 * A full-screen dim overlay drawn on a software layer, with a rounded hole cut over
 * DramaHolder.targetView. The hole is recomputed from screen positions on every draw and every
 * finger lift, so it follows a target that moves. The overlay starts hidden until show() is
 * called.
 */
package com.syvetor.drama.guide;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import unnamed.DramaHolder;
import unnamed.ResultCallback;

/**
 * 新手引导遮罩：整屏压暗，只留出目标View的位置。
 * 点目标区域会点开目标并回调 false；点遮罩其他地方回调 true（遮罩点击，可被设为不关闭引导）。
 */
public class GuideView extends View {

    /**
     * Fills the whole view with black at roughly 70% opacity.
     */
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * CLEAR erases the mask pixels under the hole instead of painting over them.
     */
    private final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF holeRect = new RectF();
    /**
     * A reused buffer for getLocationOnScreen; it holds the target's position first, then this
     * view's.
     */
    private final int[] location = new int[2];

    private DramaHolder dramaHolder;
    private ResultCallback<Boolean> clickCallback;

    public GuideView(Context context) {
        this(context, null);
    }

    public GuideView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // A software layer gives the view its own bitmap, so CLEAR removes only the mask and the
        // content underneath shows through the hole.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        maskPaint.setColor(Color.parseColor("#B3000000"));
        holePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        setVisibility(GONE);
        // Being clickable makes the overlay take taps instead of letting them reach the views
        // below.
        setClickable(true);
    }

    public void setClickCallback(ResultCallback<Boolean> clickCallback) {
        this.clickCallback = clickCallback;
    }

    public void setDramaHolder(DramaHolder dramaHolder) {
        this.dramaHolder = dramaHolder;
    }

    public void show() {
        setVisibility(VISIBLE);
        invalidate();
    }

    /** 目标View相对本View的区域，加上留白 */
    private boolean updateHoleRect() {
        // Returns false, which leaves no hole, when there is no holder, no target, or the target
        // has not been laid out yet.
        if (dramaHolder == null || dramaHolder.targetView == null || dramaHolder.targetView.getWidth() <= 0) {
            return false;
        }
        View target = dramaHolder.targetView;
        target.getLocationOnScreen(location);
        int left = location[0];
        int top = location[1];
        getLocationOnScreen(location);
        // Subtracting the two screen positions gives view-local coordinates: a target at (100,
        // 300) under an overlay at (0, 80) gives a hole starting at (100, 220).
        left -= location[0];
        top -= location[1];
        holeRect.set(left, top, left + target.getWidth(), top + target.getHeight());
        int[] padding = dramaHolder.padding;
        // Padding is read as left, top, right, bottom, and it is applied only when there are
        // exactly four entries.
        if (padding != null && padding.length == 4) {
            holeRect.set(holeRect.left - padding[0], holeRect.top - padding[1],
                    holeRect.right + padding[2], holeRect.bottom + padding[3]);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The mask is drawn first, and then the hole is cleared out of it.
        canvas.drawRect(0, 0, getWidth(), getHeight(), maskPaint);
        if (updateHoleRect()) {
            float radius = dramaHolder.radius;
            canvas.drawRoundRect(holeRect, radius, radius, holePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // When there is no valid hole, a tap always counts as outside the target.
            boolean onTarget = updateHoleRect() && holeRect.contains(event.getX(), event.getY());
            if (onTarget) {
                dramaHolder.targetView.performClick();
            }
            if (clickCallback != null) {
                // true means the mask was tapped; false means the target was tapped and clicked.
                clickCallback.onResult(!onTarget);
            }
        }
        // Returning true for every action keeps the whole gesture, including ACTION_UP, coming to
        // this view.
        return true;
    }
}
