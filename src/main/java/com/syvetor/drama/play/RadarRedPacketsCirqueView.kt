/*
 * Drives a radar sweep image that spins continuously. start() runs an infinite cycle animator of
 * second seconds that only calls onRepeat at each cycle boundary, and it also starts a separate
 * rotation animator that turns the view six times per cycle. pause, resume and destory act on both
 * animators together, and the isDestory flag silences callbacks after teardown.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.syvetor.drama.R

/**
 * 雷达扫描
 */
class RadarRedPacketsCirqueView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    private var animator: ValueAnimator? = null
    private var onlyRotation: ValueAnimator? = null
    private var sweepAngle = 0F
    /**
     * Set by destory so that listener callbacks arriving after cancel do nothing.
     */
    private var isDestory = false

    private fun startScanMode(second: Int) {
        onlyRotation?.cancel()
        // Resets the angle so each scan begins from zero.
        rotation = 0F
        visibility = VISIBLE
        ValueAnimator.ofFloat(0F, 360F).apply {
            addUpdateListener {
                sweepAngle = it.animatedFraction * 360F
                rotation = sweepAngle
            }
            interpolator = LinearInterpolator()
            // second * 1000 is Int division by 6L, so second = 6 gives 1000 ms per turn and second
            // = 1 gives 166 ms.
            val duration = second * 1000 / 6L  //六次旋转
            setRepeatCount(ValueAnimator.INFINITE)
            setDuration(duration)
            start()
        }.apply {
            onlyRotation = this
        }
    }

    init {
        scaleType = ImageView.ScaleType.FIT_XY
        setImageResource(R.drawable.radar_red_packets_cirque_view_ani)
    }

    fun addCircle() {
        animator?.apply {
            // Adds one to the repeat count and restarts the cycle animator from its beginning.
            repeatCount += 1
            start()
        }
    }

    /**
     * 销毁
     */
    fun destory() {
        onlyRotation?.cancel()
        animator?.cancel()
        isDestory = true
    }

    fun pause() {
        onlyRotation?.pause()
        animator?.pause()
    }

    fun resume() {
        onlyRotation?.resume()
        animator?.resume()

    }

    /**
     * @param second 多少秒一圈
     */
    fun start(second: Int, totalCircle: Int, onRepeat: () -> Unit) {
        ValueAnimator.ofFloat(0F, 360F).apply {
            interpolator = LinearInterpolator()
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    super.onAnimationEnd(animation)
                    // cancel in destory also delivers this end callback, so the flag check comes
                    // first.
                    if (isDestory) return
                }

                override fun onAnimationRepeat(animation: Animator?) {
                    super.onAnimationRepeat(animation)
                    if (isDestory) return
                    onRepeat()
                }
            })
            repeatCount = ValueAnimator.INFINITE
            // This resolves to the view, since ValueAnimator has no visibility property.
            visibility = VISIBLE
            setDuration(second * 1000L).start()
        }.apply {
            animator = this
        }
        //执行单次旋转模式，时间 正好和上面的6次旋转时间一样
        startScanMode(second)
    }

    fun subCircle() {
        animator?.apply {
            repeatCount -= 1
            // Keeps the repeat count from going below zero.
            if (repeatCount < 0) repeatCount = 0
        }
    }

}
