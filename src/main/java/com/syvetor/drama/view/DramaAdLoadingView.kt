/*
 * A full-screen loading overlay that spins a light image and fills a progress bar while it checks
 * whether the current user qualifies, then asks the comparison load center to load two ad sources
 * and open the best one. Attaching to a window starts both animations and, 2000 ms later, starts
 * the ad flow; detaching cancels the animations. The host learns the outcome through
 * resultCallback, with true when an ad shows or for user code 1105, and false on any failure. Only
 * the show and show-failed paths use the finished flag to report once.
 */
package com.syvetor.drama.view

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.drama.R
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil

import unnamed.AdListener
import unnamed.AdResultData
import unnamed.MainThreadPoster
import unnamed.SafeDoubleParser
import unnamed.StringDecoder

/**
 * JvmOverloads generates the one-, two- and three-argument constructors, so the view can be built
 * from code or inflated from XML.
 */
class DramaAdLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleRes) {

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * The light image's last applied rotation, in degrees from 0 up to 360.
     */
    private var angle = 0f

    private lateinit var rootView: View

    /**
     * The progress bar fills linearly over this many milliseconds, while the ad flow starts 2000
     * ms after attach.
     */
    private var progressDuration = 4000L

    /**
     * Both animators are built once on first start and reused after later cancels; they stay null
     * until then.
     */
    private var progressAnimator: ValueAnimator? = null
    private var rotateAnimator: ValueAnimator? = null

    /**
     * These lazy lookups read rootView, so they must not run before init assigns it.
     */
    private val lightImage by lazy {
        rootView.findViewById<ImageView>(R.id.light_iv)
    }

    private val progressBar by lazy {
        rootView.findViewById<ProgressBar>(R.id.progress_bar)
    }

    private val descView by lazy {
        rootView.findViewById<TextView>(R.id.desc_tv)
    }

    /**
     * Inflating with attachToRoot true returns this view itself, so the empty click listener makes
     * the overlay consume taps instead of letting them reach views underneath.
     */
    init {
        rootView =
            LayoutInflater.from(context).inflate(R.layout.gz_drama_ad_loading, this, true).apply {
                setOnClickListener {
                    // swallow clicks on the loading overlay
                }
            }
        descView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * Set by the first of onAdShowed or onAdShowFailed so that only one of them reports a result.
     */
    private var finished = false
    /**
     * Uses the context directly when it is an Activity; otherwise ActivityUtils searches the
     * context's wrappers, and the result may still be null.
     */
    private fun getActivity(): Activity? {
        val activity =
            if (context is Activity) context as Activity else null
        return activity ?: ActivityUtils.getActivityByContext(context)
    }

    /**
     * This is read only when a result arrives, so it must be set before the 2000 ms delay after
     * attach runs out.
     */
    var resultCallback: ((Boolean) -> Unit)? = null

    /**
     * With no Activity the ad cannot be shown, so this reports false at once.
     */
    private fun loadAndShowNewUserAd(activity: Activity?) {

        if (activity == null) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            resultCallback?.invoke(false)
            return
        }

        // The user passes only if the withdraw guide result matches one of the ten listed codes;
        // any other result reports false and nothing loads.
        DataCenter.getInstance().getWithdrawGuideTest {
            if (UserUtil.isCode1001(it)
                || UserUtil.isCode1002(it)
                || UserUtil.isCode1107(it)
                || UserUtil.isCode1105(it)
                || UserUtil.isCode1003(it)
                || UserUtil.isCode1004(it)
                || UserUtil.isCode1005(it)
                || UserUtil.isCode5(it)
                || UserUtil.isCode6(it)
                || UserUtil.isCode8(it)

            ) Unit else {
                resultCallback?.invoke(false)
                return@getWithdrawGuideTest
            }


            DataCenter.getInstance().getFastAdConfig { config ->

                val adName1: String
                val adName2: String
                val discount: Double

                // Codes 1002, 1107 and 1003 choose one pair of source names and all other codes
                // choose the other pair; both branches read the discount the same way.
                if (UserUtil.isCode1002(it) || UserUtil.isCode1107(it) || UserUtil.isCode1003(it)) {
                    adName1 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    adName2 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    discount = SafeDoubleParser.parseSegment(config?.rewardVideoEcpmDiscount, 0)
                } else {
                    adName1 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    adName2 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    discount = SafeDoubleParser.parseSegment(config?.rewardVideoEcpmDiscount, 0)
                }
                StringDecoder.decode(byteArrayOf(), byteArrayOf())

                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + discount

                // Code 1105 reports success without loading any ad.
                if (UserUtil.isCode1105(it)) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    resultCallback?.invoke(true)
                    return@getFastAdConfig
                }

                if (adName1.isEmpty() || adName2.isEmpty()) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    resultCallback?.invoke(false)
                    return@getFastAdConfig
                }

                // first source weighted 1.0, second weighted by the configured discount
                val request = ACompareLoadCenter.Request2()
                // LinkedHashMap keeps adName1 ahead of adName2. If the two names are equal, the
                // second score replaces the first. With a discount of 0.8, the weights are 1.0 and
                // 0.8.
                val maps: MutableMap<String, ACompareLoadCenter.Request2.Score> = LinkedHashMap()
                val jlScore = ACompareLoadCenter.Request2.Score()
                jlScore.weight = 1.0
                maps[adName1] = jlScore
                val tuiaScore = ACompareLoadCenter.Request2.Score()
                tuiaScore.weight = discount
                maps[adName2] = tuiaScore
                request.items = maps
                request.activity = activity
                request.listener = object : AdListener() {

                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        // The best loaded source is opened first, and then the request is removed
                        // from the center.
                        ACompareLoadCenter.getInstance().openBest(request)
                        ACompareLoadCenter.getInstance().removeRequest(request)
                    }

                    override fun onAdClosed() {
                        super.onAdClosed()
                    }

                    // A load failure reports false without checking or setting finished.
                    override fun onAdFailed(message: String?) {
                        super.onAdFailed(message)
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + message
                        resultCallback?.invoke(false)
                    }

                    // Stopping the animators leaves the bar and the light at whatever values they
                    // had reached when the ad appeared.
                    override fun onAdShowed() {
                        super.onAdShowed()
                        cancelAnimators()

                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        if (!finished) {
                            finished = true
                            resultCallback?.invoke(true)
                        }
                    }

                    override fun onAdShowFailed(ad: AdResultData?) {
                        super.onAdShowFailed(ad)
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ad?.message
                        if (!finished) {
                            finished = true
                            resultCallback?.invoke(false)
                        }
                    }
                }
                ACompareLoadCenter.getInstance().startLoad(request)
            }
        }
    }

    private fun startRotation() {
        if (rotateAnimator == null) {
            // Runs from 0 to 1 over 2000 ms and repeats forever, so the light makes one full turn
            // every two seconds.
            rotateAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
                interpolator = LinearInterpolator()
                addUpdateListener(this@DramaAdLoadingView::updateRotation)
                duration = 2000L
                repeatCount = ValueAnimator.INFINITE
            }
        }
        rotateAnimator?.start()
    }

    private fun startProgressAnimation() {
        if (progressAnimator == null) {
            // Runs only once, with no repeat, so if no ad has shown by 4000 ms the bar stays at
            // 100.
            progressAnimator = ValueAnimator.ofInt(0, 100).apply {
                interpolator = LinearInterpolator()
                addUpdateListener(this@DramaAdLoadingView::updateProgress)
                duration = progressDuration
            }
        }
        progressAnimator?.start()
    }

    private fun startAnimations() {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        startRotation()
        startProgressAnimation()
    }

    /**
     * Cancel stops the animators where they are; a later start begins again from the first value.
     */
    private fun cancelAnimators() {
        progressAnimator?.cancel()
        rotateAnimator?.cancel()
    }

    private fun updateProgress(animation: ValueAnimator) {
        progressBar?.let {
            val progress = animation.animatedValue as Int
            // A linear integer animator gives the same value on several frames in a row, so the
            // bar is written only when the value changes.
            if (progress != it.progress) {
                it.progress = progress
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + progressBar?.progress + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + progress
            }
        }
    }

    private fun updateRotation(animation: ValueAnimator) {
        // For example, an animated value of 0.25 gives 90 degrees.
        angle = (animation.animatedValue as Float) * 360
        if (lightImage?.rotation != angle) {
            lightImage?.rotation = angle
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + lightImage?.rotation + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + angle
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startAnimations()
        // The animations start right away, and the ad flow starts 2000 ms later on the main
        // thread. Each attach posts another run.
        MainThreadPoster.postDelayed({ loadAndShowNewUserAd(getActivity()) }, 2000)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Detaching stops only the animators; the next attach restarts them from the start.
        cancelAnimators()
    }

}
