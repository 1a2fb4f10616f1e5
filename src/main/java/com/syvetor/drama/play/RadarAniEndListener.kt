/*
 * Starts work when its animation starts by handing the stored coordinates and two actions to the
 * callback, which decides which action runs and when. The first action stops the radar sequence
 * and animates the big red packet from its end translation back to its start translation. The
 * second action shows the radar red packet and empties the animation container.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.graphics.Color
import android.view.View
import android.view.animation.AccelerateInterpolator
import unnamed.StringDecoder

class RadarAniEndListener(
    private val callback: (coords: IntArray, onShow: () -> Unit, onHide: () -> Unit) -> Unit,
    private val ints: IntArray,
    private val radarView: RadarRedPacketsView,
    private val ivRedPocketTempAniEndTranslationX: Float,
    private val ivRedPocketTempAniStartTranslationX: Float,
    private val ivRedPocketTempAniEndTranslationY: Float,
    private val ivRedPocketTempAniStartTranslationY: Float,
    private val showRadarRedPacket: () -> Unit
) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator?) {
        super.onAnimationStart(animation)
        // The first lambda fills the onShow slot and the second fills onHide, matching the order
        // of the callback's parameters.
        callback.invoke(ints, {
            // The background is recolored only if the sequence animation is still running at this
            // point. The cancel below runs either way.
            radarView.sequenceAnimatorSet?.takeIf { it.isRunning }?.let {
                radarView.flAni.setBackgroundColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            }
            radarView.sequenceAnimatorSet?.cancel()
            // Hides the lottie and light layers and shows the big packet image, so the return
            // movement can be seen.
            radarView.lottieView?.visibility = View.INVISIBLE
            radarView.lightImage?.visibility = View.INVISIBLE
            radarView.bigPocketImage?.visibility = View.VISIBLE
            // Cancels any earlier radar set before this new set replaces it in radarAnimatorSet.
            radarView.radarAnimatorSet?.cancel()
            // Moves the red packet from its end position back to its start position
            val set = AnimatorSet()
            // X and Y run together for 500 ms with accelerating timing, and each writes its value
            // straight into bigPocketImage. For example, going from 120f to 0f gives 90f at the
            // halfway point, because progress is squared.
            val translationX: ValueAnimator = ValueAnimator.ofFloat(
                ivRedPocketTempAniEndTranslationX,
                ivRedPocketTempAniStartTranslationX
            ).apply {
                interpolator = AccelerateInterpolator()
                duration = 500
                addUpdateListener { valueAnimator: ValueAnimator ->
                    radarView.bigPocketImage?.translationX = valueAnimator.animatedValue as Float
                }
            }
            val translationY: ValueAnimator = ValueAnimator.ofFloat(
                ivRedPocketTempAniEndTranslationY,
                ivRedPocketTempAniStartTranslationY
            ).apply {
                interpolator = AccelerateInterpolator()
                duration = 500
                addUpdateListener { valueAnimator: ValueAnimator ->
                    radarView.bigPocketImage?.translationY = valueAnimator.animatedValue as Float
                }
            }
            set.playTogether(translationX, translationY)
            set.addListener(RadarAniSetListener(radarView, showRadarRedPacket))
            set.start()
            // Stored here so that the next onShow, which cancels radarAnimatorSet first, can stop
            // this set.
            radarView.radarAnimatorSet = set
        }, {
            // onHide shows the packet without the return animation, recolors the container and
            // removes all of its child views.
            showRadarRedPacket.invoke()
            radarView.flAni.setBackgroundColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            radarView.flAni.removeAllViews()
        })
    }
}
