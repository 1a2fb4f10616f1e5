/*
 * Inflates a layout holding a light image and a Lottie view into this FrameLayout and runs looping
 * animations on both. startLightAnimation slides the image diagonally across its own size and
 * plays a Lottie asset chosen by the user's guide status. stopLightAnimation halts both. The slide
 * animation and the Lottie setup are created on the first start and reused after that.
 */
package com.syvetor.drama.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.syvetor.drama.R
import com.syvetor.drama.util.UserUtil

import kotlin.Lazy
import kotlin.jvm.JvmOverloads

import unnamed.StringDecoder

class LightAnimatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private var slideAnimation: Animation? = null
    private var contentView:View?

    init {
        // Inflating with this as the root attaches the layout here and returns this FrameLayout
        // itself.
        contentView = LayoutInflater.from(context).inflate(R.layout.gz_drama_light_animator_view,this)
    }

    /**
     * The lookup waits until first use, after init has inflated the layout, and the result is
     * cached even when it is null.
     */
    private val lightImageLazy: Lazy<ImageView?> = lazy { contentView?.findViewById(R.id.light_iv) }

    private fun getLightImageView(): ImageView? {
        return lightImageLazy.value
    }

    private var lottieView: LottieAnimationView? = null

    fun stopLightAnimation() {
        getLightImageView()?.clearAnimation()
        lottieView?.cancelAnimation()
    }
    fun startLightAnimation() {
        if (slideAnimation == null) {
            // Moves from -1 to 1 times the view's own width and height, so the image crosses from
            // fully above-left to fully below-right every 3 s.
            slideAnimation = TranslateAnimation(
                Animation.RELATIVE_TO_SELF,
                -1.0f,
                Animation.RELATIVE_TO_SELF,
                1.0f,
                Animation.RELATIVE_TO_SELF,
                -1.0f,
                Animation.RELATIVE_TO_SELF,
                1.0f
            )
            slideAnimation!!.duration = 3000
            slideAnimation!!.repeatCount = Animation.INFINITE
            slideAnimation!!.repeatMode = Animation.RESTART
        }
        getLightImageView()?.startAnimation(slideAnimation)


        // The Lottie view is looked up and configured only once. If the lookup returns null, it is
        // tried again on the next start.
        if (lottieView == null) {
            lottieView = contentView?.findViewById<LottieAnimationView>(R.id.lottie_animation_view)
            lottieView?.let {
                // A guide status of 1 picks the first asset, and any other value picks the second.
                if (UserUtil.getGuideStatus() == 1) {
                    it.setAnimation(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                } else {
                    it.setAnimation(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
                it.repeatCount = LottieDrawable.INFINITE
                it.repeatMode = LottieDrawable.RESTART
            }
        }
        lottieView?.playAnimation()
    }
}
