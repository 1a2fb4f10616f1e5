/*
 * Draws a rounded-rectangle outline stroked with a bitmap shader and animates a dash pattern that
 * moves along it. On the first layout, onLayout creates the path and fills it, then computes the
 * outline length and four dash and gap lengths and starts an endlessly repeating ValueAnimator.
 * Each animator update swaps in a DashPathEffect with a new phase and invalidates, so onDraw
 * redraws the path with the dashes shifted. The path and the length are only computed once, so a
 * later size change does not rebuild them, and detaching cancels the animator.
 */
package com.syvetor.drama.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

import com.blankj.utilcode.util.SizeUtils
import com.syvetor.drama.R

import kotlin.jvm.JvmOverloads

import unnamed.DimenResolver
import unnamed.StringDecoder

class KSNewUserTipAnimatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    /**
     * Created and filled once in onLayout; onDraw draws nothing while it is null.
     */
    private var borderPath: Path? = null
    private var animator: ValueAnimator? = null
    private var dashIntervals: FloatArray? = null
    /**
     * Zero means the dash data has not been computed yet, and onLayout uses this as its run-once
     * guard.
     */
    private var pathLength: Float = 0.0f
    private var paint: Paint = Paint()
    private var cornerRadius: Int = DimenResolver.getDimen(R.dimen.gz_dp_20)
    val strokeWidth: Float = SizeUtils.dp2px(6f).toFloat()
    val label: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    init {
        paint.isAntiAlias = true
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidth
        paint.strokeCap = Paint.Cap.ROUND
        paint.strokeJoin = Paint.Join.ROUND
        // CLAMP repeats the bitmap's edge pixels wherever the outline extends past the bitmap.
        paint.shader = BitmapShader(
            BitmapFactory.decodeResource(resources, R.drawable.new_user_tip_color_bg),
            Shader.TileMode.CLAMP,
            Shader.TileMode.CLAMP
        )
    }

    /**
     * Adds nothing unless borderPath was assigned first. Takes height before width and traces
     * counterclockwise on screen: down the left side, along the bottom, up the right side and back
     * along the top, with one -90° arcTo at each corner.
     */
    private fun buildBorderPath(height: Int, width: Int) {
        if (borderPath != null) {
            val boundsText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + left + StringDecoder.decode(
                byteArrayOf(), byteArrayOf()
            ) + top + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + right + StringDecoder.decode(
                byteArrayOf(), byteArrayOf()
            ) + bottom
            // Every coordinate is inset by half the stroke so the whole stroke width stays inside
            // the view bounds.
            val halfWidth = strokeWidth / 2
            val rectF = RectF();
            val editorHeight = height
            val editorWidth = width
            val cornerRadius = cornerRadius

            //左上
            borderPath!!.moveTo(halfWidth, halfWidth + cornerRadius)
            //竖实线
            borderPath!!.lineTo(halfWidth, editorHeight - cornerRadius - halfWidth)

            //左下
            rectF.left = halfWidth
            // The corner oval is a 2r square against the inset bottom-left corner. With height
            // 200, stroke 6 and r 20, top = 200 - 3 - 40 = 157 and bottom = 197.
            rectF.top = editorHeight - strokeWidth / 2 - 2 * cornerRadius
            rectF.right = rectF.left + 2 * cornerRadius
            rectF.bottom = editorHeight - strokeWidth / 2

            // A sweep from 180° to 90° runs from the oval's left point to its bottom point, which
            // matches the direction of travel.
            borderPath!!.arcTo(rectF, 180f, -90f)

            //下实线
            borderPath!!.lineTo(editorWidth - strokeWidth / 2 - cornerRadius, editorHeight - strokeWidth / 2)

            //右下
            rectF.left = editorWidth - strokeWidth / 2 - 2 * cornerRadius
            rectF.top = editorHeight - strokeWidth / 2 - 2 * cornerRadius
            rectF.right = rectF.left + 2 * cornerRadius
            rectF.bottom = editorHeight - strokeWidth / 2


            borderPath!!.arcTo(rectF, 90f, -90f)

            //右边实线
            borderPath!!.lineTo(editorWidth - strokeWidth / 2, halfWidth + cornerRadius)


            //右上
            rectF.left = editorWidth - strokeWidth / 2 - 2 * cornerRadius
            rectF.top = halfWidth
            rectF.right = rectF.left + 2 * cornerRadius
            rectF.bottom = halfWidth + 2 * cornerRadius

            borderPath!!.arcTo(rectF, 0f, -90f)

            //上实线
            borderPath!!.lineTo(strokeWidth / 2 + cornerRadius, strokeWidth / 2)

            //左上
            rectF.left = halfWidth
            rectF.top = halfWidth
            rectF.right = rectF.left + 2 * cornerRadius
            rectF.bottom = rectF.top + 2 * cornerRadius

            // Ends at (halfWidth, halfWidth + cornerRadius), the start point, so the loop closes
            // without close().
            borderPath!!.arcTo(rectF, 270f, -90f)
        }
    }

    /**
     * Built once with a range of 0..pathLength, so pathLength must already be set. Later calls
     * only restart the animator.
     */
    private fun startDashAnimation() {
        if (animator == null) {
            val animator = ValueAnimator.ofFloat(0F, pathLength)
            this.animator = animator
            if (animator != null) {
                animator.duration = 3000
                animator.interpolator = LinearInterpolator()
                animator.repeatCount = ValueAnimator.INFINITE
                animator.repeatMode = ValueAnimator.RESTART
                animator.addUpdateListener { animation ->
                    if (dashIntervals != null) {
                        // 使用分段数组设置虚线效果
                        paint.pathEffect = DashPathEffect(dashIntervals, (animation.getAnimatedValue() as Float))
                        invalidate()
                    }
                }
            }
        }
        animator?.start()
    }


    private fun stopDashAnimation() {
        animator?.cancel()
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopDashAnimation()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        if (borderPath != null && canvas != null) {
            canvas.drawPath(borderPath!!, paint)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (borderPath == null) {
            borderPath = Path()
            buildBorderPath(bottom - top, right - left)
        }

        // Each straight side is the view size minus the stroke and 2r, and the four quarter arcs
        // add up to one full circle of 2πr. For a 300x200 view with stroke 6 and r 20, the sides
        // are 254 and 154, and the length is 2·154 + 2·254 + 125.66 ≈ 941.66.
        if (pathLength == 0F) {
            val height =
                (bottom - top) - strokeWidth - 2 * cornerRadius
            val width =
                (right - left) - strokeWidth - 2 * cornerRadius
            val halfS =
                Math.PI * 2 * cornerRadius
            pathLength = (2 * height + 2 * width + halfS).toFloat()

            val halfHeight = height / 2
            val arcHalfS = halfS / 4
            // Dash and gap lengths built from the straight sides plus a quarter of the corner arcs
            dashIntervals = floatArrayOf(
                (3 * height / 4 + arcHalfS + 3 * width / 4).toFloat(),
                (width / 4 + arcHalfS + halfHeight).toFloat(),
                (halfHeight + arcHalfS + width / 3).toFloat(),
                (2 * width / 3 + arcHalfS + height / 4).toFloat()
            )

            // Runs only inside the pathLength guard, so the animator is started from layout just
            // once.
            startDashAnimation()
        }
    }
}
