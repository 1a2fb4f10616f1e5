/*
 * Provides a two-step bottom overlay for the drama screens that shows a default web page and then
 * a goods web page, each hosted as a routed fragment. `showOneFragment` must run first, because it
 * stores the activity and close callback that `bind` uses to place the goods fragment and tint the
 * navigation bar. `bind` slides the first panel up. Its button switches to the second panel and
 * starts a three-second countdown that gates the second button. `hide` slides out whichever panel
 * is showing. The tracking calls share the item and source saved by `bind`.
 */
package com.syvetor.drama.innerbuy

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath
import goods.GoodConfigs
import unnamed.DimenResolver
import unnamed.GoodsTrackHelper
import unnamed.StringDecoder

@SuppressLint("")
class DramaCustomer1Dialog @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /**
     * The item and source are set by `bind` and passed to every tracking call, so they stay null
     * until the first `bind`.
     */
    private var currentItem: GoodConfigs.GoodConfig? = null
    /**
     * This runs only when the unlocked second button is tapped, not when `hide` closes the
     * overlay.
     */
    private var onClose: Runnable? = null
    /**
     * This stays null until `showOneFragment` runs, and `bind` then skips the goods fragment and
     * the nav bar colour.
     */
    private var activity: FragmentActivity? = null
    private var source:String? = null

    private val viewOne by lazy { findViewById<View>(R.id.view_one) }
    private val viewOneTitle by lazy { findViewById<TextView>(R.id.view_one_title) }
    private val viewTwoTitle by lazy { findViewById<TextView>(R.id.view_two_title) }
    private val viewOneButton by lazy { findViewById<TextView>(R.id.view_one_button) }
    private val oneVClose by lazy { findViewById<View>(R.id.one_v_close) }
    private val viewTwo by lazy { findViewById<View>(R.id.view_two) }
    private val viewTwoButton by lazy { findViewById<TextView>(R.id.view_two_button) }
    private val twoVClose by lazy { findViewById<View>(R.id.two_v_close) }

    /**
     * This is reset to 3 on each switch to the second panel, giving roughly 3 s (3, 2, 1, then 0)
     * before the second button works.
     */
    private var countdown = 3

    private val countdownHandler by lazy { Handler(Looper.getMainLooper()) }

    // Counts down once per second; the close button only works after it reaches zero
    private fun updateCountdown() {
        if (countdown == 0) {
            viewTwoButton.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            viewTwoButton.alpha = 1f
        } else {
            viewTwoButton.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + countdown +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // Clearing pending posts keeps only one tick chain alive, so a second switch cannot
            // make the count drop twice per second.
            countdownHandler.removeCallbacksAndMessages(null)
            countdownHandler.postDelayed({
                countdown--
                updateCountdown()
            }, 1000)
        }
    }

    init {
        View.inflate(context, R.layout.gz_dialog_drama_customer_1, this)
        // The container takes clicks itself, so taps while it is shown do not fall through to
        // views behind it.
        isClickable = true
        oneVClose.setOnClickListener {
            hide()
        }
        viewOneButton.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        viewOneButton.setOnClickListener {
            viewOne.visibility = View.INVISIBLE
            viewTwo.visibility = View.VISIBLE

            GoodsTrackHelper.trackGoodsAction(currentItem,source)

            countdown = 3
            // The half alpha marks the button as locked until `updateCountdown` restores full
            // alpha at zero.
            viewTwoButton.alpha = 0.5f
            updateCountdown()
        }
        viewTwoButton.setOnClickListener {
            if (countdown == 0) {
                // Closing this way hides the container at once, with no slide and no nav bar
                // colour reset.
                visibility = View.INVISIBLE
                onClose?.run()
                GoodsTrackHelper.trackGoodsExpose(currentItem,source)
            }
        }
        twoVClose.setOnClickListener {
            hide()
        }
        val appName = AppUtils.getAppName()
        viewOneTitle.text = appName + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + appName +
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
        viewTwoTitle.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        viewTwoButton.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // The overlay starts hidden until `bind` shows it.
        visibility = View.INVISIBLE
    }

    fun showOneFragment(activity: FragmentActivity, onClose: Runnable) {
        this.onClose = onClose
        this.activity = activity

        // The `as Fragment` cast throws if the route does not return a fragment.
        val fragment = ARouter.getInstance()
            .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), DramaRouterPath.getDefaultUrl())
            .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
            .navigation() as Fragment
        activity.supportFragmentManager
            .beginTransaction()
            .replace(R.id.view_one_webView, fragment)
            .commitAllowingStateLoss()
    }

    fun bind(item: GoodConfigs.GoodConfig?,source:String) {
        this.currentItem = item
        this.source = source

        // With a null item, the second panel keeps whatever fragment it held before.
        if (item!=null){
            val fragment = ARouter.getInstance()
                .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), DramaRouterPath.getGoodsUrl(item.goodsId))
                .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
                .navigation() as Fragment
            activity?.supportFragmentManager
                ?.beginTransaction()
                ?.replace(R.id.view_two_webView, fragment)
                ?.commitAllowingStateLoss()
        }
        visibility = View.VISIBLE
        // The first panel starts one `gz_dp_400` below its resting place and animates back to 0
        // over 300 ms.
        viewOne.translationY = DimenResolver.getDimen(R.dimen.gz_dp_400).toFloat()
        viewOne.visibility = VISIBLE
        viewTwo.translationY = 0f
        viewTwo.visibility = INVISIBLE
        activity?.let {
            BarUtils.setNavBarColor(it, ContextCompat.getColor(context, R.color.color_ffffff))
        }

        viewOne.animate().cancel()
        // ViewPropertyAnimator keeps its listener across animations. Without this reset, the
        // slide-in would reuse `hide`'s listener and make the overlay invisible when it ends.
        viewOne.animate().setListener(null)
        viewOne.animate()
            .translationY(0f)
            .setDuration(300)
            .start()

        GoodsTrackHelper.trackGoodsClick(currentItem,source)
    }

    /**
     * This returns true when a slide-out has started and false when the overlay is not visible or
     * neither panel is showing.
     */
    fun hide(): Boolean {
        if (visibility == VISIBLE) {
            // The second panel is checked first, so when it is showing it is the one animated out.
            if (viewTwo.visibility == VISIBLE) {
                viewTwo.animate().cancel()
                viewTwo.animate().setListener(null)
                viewTwo.animate()
                    .translationY(viewTwo.height.toFloat())
                    .setDuration(300)
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator?) {
                            super.onAnimationEnd(animation)
                            // The container is hidden only once the slide ends, so the panel stays
                            // visible while it moves.
                            visibility = INVISIBLE

                            activity?.let {
                                // This puts back a black navigation bar, reversing the white
                                // colour set by `bind`.
                                BarUtils.setNavBarColor(it, ContextCompat.getColor(context, R.color.color_000000))
                            }
                        }
                    })
                    .start()
                return true
            }
            if (viewOne.visibility == VISIBLE) {
                viewOne.animate().cancel()
                viewOne.animate().setListener(null)
                viewOne.animate()
                    .translationY(DimenResolver.getDimen(R.dimen.gz_dp_400).toFloat())
                    .setDuration(300)
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator?) {
                            super.onAnimationEnd(animation)
                            visibility = INVISIBLE

                            activity?.let {
                                BarUtils.setNavBarColor(it, ContextCompat.getColor(context, R.color.color_000000))
                            }
                        }
                    })
                    .start()
                return true
            }
        }
        return false
    }

}
