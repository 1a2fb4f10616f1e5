/*
 * Overlay that dims everything except a rounded hole over the holder's target and strokes a white
 * border around the hole. The hole is recomputed from window positions on every draw.
 * startAnimation adds an endless pulse of the border's alpha, which stops when the view is hidden
 * or detached.
 */
package com.syvetor.drama.play

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import unnamed.DramaHolder

/**
 * 余额条引导：压暗四周，只留出目标控件（按 DramaHolder 的边距放大）并让边框闪动
 */
class GuideView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private var holder: DramaHolder? = null
    private val holeRect = RectF()
    private val path = Path()
    private val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = MASK_COLOR }
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        // The stroke width is 2dp converted to pixels.
        strokeWidth = 2 * resources.displayMetrics.density
    }
    private var animator: ValueAnimator? = null

    fun bindHolder(holder: DramaHolder) {
        this.holder = holder
        invalidate()
    }

    /**
     * 边框透明度循环闪动
     */
    fun startAnimation() {
        // Cancelling first keeps only one animator driving the border.
        animator?.cancel()
        // The alpha goes from 255 to 60 and back every 1200 ms, and each step invalidates so the
        // border is redrawn.
        animator = ValueAnimator.ofInt(255, 60, 255).apply {
            duration = 1200
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener {
                borderPaint.alpha = it.animatedValue as Int
                invalidate()
            }
            start()
        }
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        // Hiding stops the pulse, and showing the view again does not restart it, so
        // startAnimation must be called again.
        if (visibility != VISIBLE) {
            animator?.cancel()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator?.cancel()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val target = holder?.targetView
        if (target == null || target.width == 0) {
            // Without a laid-out target, the whole view is dimmed with no hole.
            canvas.drawColor(MASK_COLOR)
            return
        }
        val own = IntArray(2)
        val other = IntArray(2)
        getLocationInWindow(own)
        target.getLocationInWindow(other)
        val padding = holder?.padding
        // Subtracting the two window positions gives view-local coordinates.
        val left = (other[0] - own[0]).toFloat()
        val top = (other[1] - own[1]).toFloat()
        // Missing padding entries count as 0, so a padding of [8] widens only the left edge, by 8.
        holeRect.set(
            left - (padding?.getOrNull(0) ?: 0),
            top - (padding?.getOrNull(1) ?: 0),
            left + target.width + (padding?.getOrNull(2) ?: 0),
            top + target.height + (padding?.getOrNull(3) ?: 0)
        )
        // A non-positive radius falls back to half the hole's height, which gives a pill shape: a
        // hole 40px tall gets radius 20.
        val radius = (holder?.radius ?: 0).toFloat().takeIf { it > 0 } ?: holeRect.height() / 2f
        path.reset()
        // With even-odd fill, the hole lies inside the full-view rectangle twice and stays
        // unpainted, so no xfermode or software layer is needed.
        path.fillType = Path.FillType.EVEN_ODD
        path.addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
        path.addRoundRect(holeRect, radius, radius, Path.Direction.CW)
        canvas.drawPath(path, maskPaint)
        canvas.drawRoundRect(holeRect, radius, radius, borderPaint)
    }

    companion object {
        /**
         * As a literal this value is a Long beyond Int's range, so toInt keeps the same ARGB bits.
         */
        private const val MASK_COLOR = 0xB3000000.toInt()
    }
}
