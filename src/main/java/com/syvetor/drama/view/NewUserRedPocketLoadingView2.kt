/*
 * Inflates a loading overlay into this view, stops taps from reaching views beneath it, sets its
 * description text, and starts its Lottie animation when playLoadingAnimation is called. Both
 * child views are looked up lazily under rootView, so they can only be read after init has
 * assigned it.
 */
package com.syvetor.drama.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.drama.R
import kotlin.jvm.JvmOverloads
import unnamed.StringDecoder

class NewUserRedPocketLoadingView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleRes) {

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    private val lottieViewLazy = lazy {
        rootView.findViewById<LottieAnimationView>(R.id.lottie_animation_view)
    }
    private val tvDescLazy = lazy {
        rootView.findViewById<TextView>(R.id.tv_desc)
    }

    /**
     * Inflating with attachToRoot true returns the parent, so this holds the view itself, and both
     * lazy lookups search beneath it.
     */
    private lateinit var rootView: View

    private val activity: Activity?
        get() {
            // When the context is not itself an Activity, ActivityUtils is asked to resolve one
            // from it.
            val activity = if (context is Activity) context as Activity else null
            return activity ?: ActivityUtils.getActivityByContext(context)
        }

    private val tvDesc by tvDescLazy
    private val lottieView by lottieViewLazy

    var callback: ((Boolean) -> Unit)? = null

    init {
        rootView =
            LayoutInflater.from(context).inflate(R.layout.gz_drama_new_user_red_pocket_loading2, this, true)
        // Swallow clicks on the overlay
        rootView.setOnClickListener { }
        // The safe call skips setting the text if the layout has no tv_desc.
        tvDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * 播放动画
     */
    fun playLoadingAnimation() {
        lottieView?.playAnimation()
    }

}
