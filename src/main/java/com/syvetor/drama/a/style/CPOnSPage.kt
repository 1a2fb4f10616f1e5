/*
 * Shows a single ad from `AdLoader2` inside a transparent, dimmed activity and relays the ad's
 * events to a listener that the caller supplies. The companion's `start` variants store that
 * listener in a static field, then launch the activity with the position id and option extras.
 * `initView` reads those extras, sizes the container and loads the ad. Its callbacks forward
 * events to the stored listener, and every close path finishes the page and records the close with
 * `SensorsEventTracker`. Positions listed in `MembershipTips.tipList` skip the activity:
 * `launchDirect` loads them with the caller's context, and `LaunchListener` only relays their
 * events.
 */
package com.syvetor.drama.a.style

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.syvetor.basis.base.activity.BaseTransparentActivity
import com.syvetor.drama.R
import com.syvetor.drama.util.UserGroupTestManager

import unnamed.AdListener
import unnamed.AdLoader2
import unnamed.AdRequest
import unnamed.AdResultData
import unnamed.SensorsEventTracker
import unnamed.StatusBarUtils
import unnamed.StringDecoder
import unnamed.MembershipTips

class CPOnSPage : BaseTransparentActivity() {
    /**
     * 视频播放完成后置为 true，用于忽略随后的一次关闭回调
     */
    private var callOnVideoFinish: Boolean = false
    private var callCloseTrack: Boolean = false
    /**
     * Resolved on first access, so it must not be touched before the content view is set;
     * `initView` hides it until the video finishes.
     */
    private val ivClose: View by lazy { findViewById<View>(R.id.iv_close) }
    override fun initBeforeContentView() {
        super.initBeforeContentView()
        StatusBarUtils.applyNotchCompat(this)
        BarUtils.setNavBarColor(
            this,
            ContextCompat.getColor(this, R.color.color_000000)
        )
    }

    override fun activityBackgroundColor(): Int {
        return R.color.color_00000000
    }

    override fun backgroundColor(): Int {
        return R.color.color_80000000
    }

    override fun layoutResID(): Int {
        return R.layout.gz_cp_on_s_page
    }

    /**
     * The back key cannot dismiss the ad, so the page closes only through the close button, a
     * background tap or an ad callback.
     */
    override fun onBackPressed() {
        //不做处理就可以
    }
    /**
     * Created inside the posted block of `initView`, so it stays null until the container has been
     * laid out.
     */
    private var dramaA: AdLoader2? = null
    override fun initView() {
        val container = findViewById<ViewGroup>(R.id.fl_container)
        ivClose.visibility = View.INVISIBLE
        // Posting defers the sizing until the container has been measured; width and height read
        // before layout would be 0.
        container.post {
            // Cookie holders get the full width, others 77%; e.g. a 1000x2000 container becomes
            // 770x1540 without the cookie and 1000x1540 with it, since `toInt` truncates.
            val width =
                if (UserGroupTestManager.getInstance().hasCookie()) container.width else container.width * 0.77
            val height = container.height * 0.77
            container.layoutParams.width = width.toInt()
            container.layoutParams.height = height.toInt()
            container.requestLayout()

            // A missing extra reads as false, so plain `start` gives a cancelable page that does
            // not auto-close.
            val positionId = intent.getStringExtra(POSITION_ID)
            val cannotCancel = intent.getBooleanExtra(CANNOT_CANCEL, false)
            val autoClose = intent.getBooleanExtra(AUTO_CLOSE, false)
            dramaA = AdLoader2(
                AdRequest().apply {
                    setContext(this@CPOnSPage)
                    setPositionId(positionId)
                    setContainer(container)
                }
            ).apply {
                setListener(object : AdListener() {
                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        // The ad is shown only after it has loaded, and it uses this activity as
                        // its host.
                        dramaA?.showTip(this@CPOnSPage)
                    }

                    override fun onAdClosed() {
                        super.onAdClosed()
                        // A close that arrives after `onVideoFinish` is swallowed once and the
                        // flag is cleared, so the page stays open until the now-visible close
                        // button or the auto-close path ends it.
                        if (callOnVideoFinish) {
                            callOnVideoFinish = false
                            return
                        }
                        callOnVideoFinish = false
                        finish()
                        aListenerAdapter?.onAdClosed()
                        val positionId = dramaA?.adRequest?.positionId
                        SensorsEventTracker.trackAdClose(
                            positionId,
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        )
                    }

                    override fun onAdFailed(s: String?) {
                        super.onAdFailed(s)
                        finish()
                        aListenerAdapter?.onAdFailed(s)
                    }

                    override fun onAdShowed() {
                        super.onAdShowed()
                        // The close listener is installed only once the ad has shown; it finishes
                        // the page, tells the caller and tracks the close with the position id.
                        ivClose.setOnClickListener {
                            finish()
                            aListenerAdapter?.onAdClosed()
                            val positionId = dramaA?.adRequest?.positionId
                            SensorsEventTracker.trackAdClose(
                                positionId,
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            )
                        }
                        // When cancel is allowed, a tap on the dimmed background closes the page
                        // the same way as the close button.
                        if (!cannotCancel) {
                            baseContentMain.setOnClickListener {
                                finish()
                                aListenerAdapter?.onAdClosed()
                                val positionId = dramaA?.adRequest?.positionId
                                SensorsEventTracker.trackAdClose(
                                    positionId,
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                )
                            }
                        }
                        aListenerAdapter?.onAdShowed()
                    }

                    override fun onVideoFinish() {
                        super.onVideoFinish()
                        callOnVideoFinish = true
                        ivClose.visibility = View.VISIBLE // 显示关闭按钮
                        aListenerAdapter?.onVideoFinish()
                        // The auto-close option, set only by `startWithOptions`, ends the page
                        // right after the video finishes, with no need to tap close.
                        if (autoClose) {
                            finish()
                            aListenerAdapter?.onAdClosed()
                            val positionId = dramaA?.adRequest?.positionId
                            SensorsEventTracker.trackAdClose(
                                positionId,
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            )
                        }
                    }

                    override fun onAdShowFailed(ad: AdResultData?) {
                        super.onAdShowFailed(ad)
                        finish()
                        aListenerAdapter?.onAdShowFailed(ad)
                    }
                })
            }

            // The loader is handed to a `DramaListener` before loading starts, so the caller can
            // reach it from inside any callback.
            if (aListenerAdapter is DramaListener) {
                (aListenerAdapter as DramaListener).drama = dramaA
            }

            dramaA?.loadAdDefault()
        }
    }

    /**
     * Open base class that callers can extend in place of `AdListener`.
     */
    open class Listener : AdListener()

    /**
     * Listener variant that receives the active `AdLoader2` in `drama` from both the activity path
     * and the direct path.
     */
    open class DramaListener : Listener() {
        var drama: AdLoader2? = null
    }

    companion object {
        /**
         * Static and shared by every launch; each `start` variant overwrites it, and the running
         * page reports to whatever value it holds when a callback fires.
         */
        private var aListenerAdapter: AdListener? = null
        private val POSITION_ID = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private val CANNOT_CANCEL = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private val AUTO_CLOSE = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        fun start(
            context: Context,
            positionId: String,
            listener: AdListener? = null
        ) {
            // Positions in this list never open the activity; they load directly with the caller's
            // context.
            if (MembershipTips.tipList.contains(positionId)) {
                launchDirect(context, positionId, listener)
                return
            }
            // Must be set before `startActivity`, because the new page reads this field from its
            // ad callbacks.
            aListenerAdapter = listener
            val intent = Intent(context, CPOnSPage::class.java)
            intent.putExtra(POSITION_ID, positionId)
            intent.putExtra(CANNOT_CANCEL, false)
            context.startActivity(intent)
            // Turns off the opening animation on the calling activity; it does nothing when the
            // context is not an activity.
            ActivityUtils.getActivityByContext(context)?.overridePendingTransition(0, 0)
        }

        fun startWithOptions(
            context: Context,
            positionId: String,
            listener: AdListener?
        ) {
            if (MembershipTips.tipList.contains(positionId)) {
                launchDirect(context, positionId, listener)
                return
            }
            aListenerAdapter = listener
            val intent = Intent(context, CPOnSPage::class.java)
            intent.putExtra(POSITION_ID, positionId)
            intent.putExtra(CANNOT_CANCEL, false)
            intent.putExtra(AUTO_CLOSE, true)
            context.startActivity(intent)
            ActivityUtils.getActivityByContext(context)?.overridePendingTransition(0, 0)
        }

        fun startAutoClose(
            context: Context,
            positionId: String,
            listener: AdListener?
        ) {
            if (MembershipTips.tipList.contains(positionId)) {
                launchDirect(context, positionId, listener)
                return
            }
            aListenerAdapter = listener
            val intent = Intent(context, CPOnSPage::class.java)
            intent.putExtra(POSITION_ID, positionId)
            // This variant only forbids the background-tap close and leaves `AUTO_CLOSE` unset.
            intent.putExtra(CANNOT_CANCEL, true)
            context.startActivity(intent)
            ActivityUtils.getActivityByContext(context)?.overridePendingTransition(0, 0)
        }

        private fun launchDirect(
            context: Context,
            positionId: String,
            listener: AdListener?
        ) {
            // No container is set here, and the direct path finishes no page and tracks no close;
            // it only forwards events.
            AdLoader2(
                AdRequest().apply {
                    setContext(context)
                    setPositionId(positionId)
                }
            ).apply {
                setListener(LaunchListener(listener, this))
                if (listener is DramaListener) {
                    (listener as DramaListener).drama = this
                }
                loadAdDefault()
            }
        }

        /**
         * Shows the ad once it loads, on the activity held by its request, and passes every other
         * event straight to the wrapped listener, which may be null.
         */
        private class LaunchListener(
            private val listener: AdListener?,
            private val launchDrama: AdLoader2?
        ) :
            AdListener() {

            override fun onAdLoaded() {
                super.onAdLoaded()
                launchDrama?.showTip(launchDrama.adRequest?.activity)
            }

            override fun onAdShowed() {
                super.onAdShowed()
                listener?.onAdShowed()
            }

            override fun onVideoFinish() {
                super.onVideoFinish()
                listener?.onVideoFinish()
            }

            override fun onAdClosed() {
                super.onAdClosed()
                listener?.onAdClosed()
            }

            override fun onAdFailed(error: String?) {
                super.onAdFailed(error)
                listener?.onAdFailed(error)
            }

            override fun onAdShowFailed(result: AdResultData?) {
                super.onAdShowFailed(result)
                listener?.onAdShowFailed(result)
            }
        }

        /**
         * `show`, `showAd`, `showPage` and `openPage` are aliases that all go through `start` and
         * its membership check.
         */
        fun show(context: Context, positionId: String, listener: AdListener? = null) = start(context, positionId, listener)

        fun showAd(context: Context, positionId: String, listener: AdListener?) = start(context, positionId, listener)

        fun showPage(context: Context, positionId: String, listener: AdListener?) = start(context, positionId, listener)

        fun openPage(context: Context, positionId: String) = start(context, positionId, null)

        /**
         * `preload` and `preloadAd` both call `showInFrame`, which calls `showAd` directly instead
         * of `loadAdDefault`.
         */
        fun preload(context: Context, positionId: String) = showInFrame(context, positionId)

        fun preloadAd(context: Context, positionId: String) = showInFrame(context, positionId)

        fun showInFrame(context: Context, positionId: String) {
            AdLoader2(
                AdRequest().apply {
                    setContext(context)
                    setPositionId(positionId)
                    // Uses the same 77% rule as `initView`, but measured from the screen; e.g. a
                    // 1080x2400 screen without the cookie gives 831x1848.
                    val width =
                        if (UserGroupTestManager.getInstance().hasCookie()) ScreenUtils.getScreenWidth() else ScreenUtils.getScreenWidth() * 0.77
                    val height = ScreenUtils.getScreenHeight() * 0.77
                    // The frame is never attached to a window; only its bounds are set, to carry
                    // the target size.
                    setContainer(FrameLayout(context).apply {
                        left = 0
                        right = width.toInt()
                        top = 0
                        bottom = height.toInt()
                    })
                }
            ).showAd()
        }
    }


    /**
     * All close paths end here, so the page always closes without a transition animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }
}
