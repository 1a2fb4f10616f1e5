/*
 * Draws a filled disc with a ring that sweeps clockwise from the top, driven by a ValueAnimator
 * that startSweep creates. Each animation frame stores the swept angle and invalidates the view,
 * and onDraw paints the disc and then the arc up to that angle. onLayout must run before the first
 * draw, because it sets the centre, radius and arc bounds that the disc, the arc and the lazily
 * built gradient paint read. Each completed repeat reports success and the final end reports
 * failure, unless cancelSweep has set the cancelled flag first.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.syvetor.drama.R
import unnamed.DimenResolver
import unnamed.StringDecoder

class DoubleItRedEnvelopeCirqueView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Ring thickness in pixels, used both as the arc stroke width and as the inset of arcBounds.
     */
    private val strokeWidth = DimenResolver.resolve(R.dimen.gz_dp_3)
    private var radius = 0f
    private var centerX = 0f
    private var centerY = 0f
    private val gradientColors = intArrayOf()
    /**
     * Current arc length in degrees, from 0 to 360, written by the animator and read by onDraw.
     */
    private var sweepAngle = 0f

    private val circlePaint by lazy {
        Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }

    /**
     * Built on first draw, so the sweep gradient is centred on the values from the layout pass
     * before it. The -90 degree rotation moves the gradient's start from 3 o'clock to 12 o'clock,
     * in line with the arc's start.
     */
    private val arcPaint by lazy {
        Paint().apply {
            isAntiAlias = true
            strokeWidth = this@DoubleItRedEnvelopeCirqueView.strokeWidth.toFloat()
            strokeCap = Paint.Cap.ROUND
            style = Paint.Style.STROKE
            color = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            val shader = SweepGradient(centerX, centerY, gradientColors, null)
            val matrix = Matrix()
            matrix.setRotate(-90f, centerX, centerY)
            shader.setLocalMatrix(matrix)
            this.shader = shader
        }
    }
    private var arcBounds: RectF? = null

    /**
     * duration is in seconds per pass and count is the number of extra passes. For example,
     * duration 5 and count 2 give three 5000 ms passes, with success after the first two and
     * failed when the third ends.
     */
    fun startSweep(duration: Int, count: Int, success: () -> Unit, failed: () -> Unit) {
        animator = ValueAnimator.ofFloat(0f, 360f).apply {
            addUpdateListener {
                sweepAngle = it.animatedFraction * 360f
                invalidate()
            }
            interpolator = LinearInterpolator()
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    super.onAnimationEnd(animation)
                    // Cancelling also fires onAnimationEnd, so this check keeps cancelSweep from
                    // reporting failure.
                    if (cancelled) {
                        return
                    }
                    failed.invoke()
                }

                override fun onAnimationRepeat(animation: Animator?) {
                    super.onAnimationRepeat(animation)
                    if (cancelled) {
                        return
                    }
                    success.invoke()
                }
            })
            var sweepDuration = duration * 1000L
            // A negative count plays a single short pass without repeating
            if (count < 0) {
                // repeatCount keeps its default of zero here, so one 300 ms pass runs and then
                // failed fires.
                sweepDuration = 300L
            } else {
                repeatCount = count
            }
            this.duration = sweepDuration
            start()
        }
    }

    fun pauseSweep() {
        animator?.pause()
    }

    /**
     * Each added repeat gives one more success callback before the final failed; before startSweep
     * it does nothing.
     */
    fun addOneRepeat() {
        animator?.run {
            repeatCount++
        }
    }

    fun playSweep() {
        animator?.start()
    }

    fun resumeSweep() {
        animator?.resume()
    }

    fun removeOneRepeat() {
        animator?.run {
            // Floored at zero so the count never turns negative, which would match INFINITE (-1).
            repeatCount = (repeatCount - 1).coerceAtLeast(0)
        }
    }

    fun cancelSweep() {
        cancelled = true
        animator?.cancel()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas ?: return
        canvas.drawCircle(centerX, centerY, radius, circlePaint)
        arcBounds?.let {
            // Starts at -90 degrees, the top, and grows clockwise by sweepAngle.
            canvas.drawArc(it, -90f, sweepAngle, false, arcPaint)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        centerX = width / 2f
        centerY = height / 2f
        // Radius comes from the width only, so a view that is not square still draws a circle
        // sized to its width.
        radius = width / 2f
        // Insetting by half the stroke keeps the whole ring stroke inside the view edges.
        arcBounds = RectF(
            strokeWidth / 2f,
            strokeWidth / 2f,
            width - strokeWidth / 2f,
            height - strokeWidth / 2f
        )
    }

    private var cancelled = false
    private var animator: ValueAnimator? = null
}
