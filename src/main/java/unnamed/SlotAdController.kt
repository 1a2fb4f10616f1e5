/*
 * Drives one ad unit through a single AdLoaderWrapper. The constructor and loadAd turn an
 * AdRequest into a ConfigState holding the container, a view factory and the selected flag.
 * Lifecycle calls go straight to the wrapper, while showNow and showWhenAvailable queue a load or
 * reload in TaskGate under the unit id, behind two block checks. Loader callbacks arrive at
 * AdEventListener, which relays them to request.listener and updates the shared paused, showing
 * and loaded flags. For reward videos, the TaskGate ready flag is set on completion and cleared on
 * start, on close and before each load, stop or play.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.view.KeyEvent
import android.view.ViewGroup

import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType
import com.talratra.guang.adcore.global.AdSourceType

/**
 * 该类用于管理广告的加载、播放、暂停、释放等操作
 */
class SlotAdController(request: AdRequest) : AdComponent(request) {
    /**
     * showing and loaded are one-shot latches for the listener's onShowStart and onShowEnd: each
     * is set when its callback fires and cleared only by resetFlags, so a repeated back press
     * within one cycle reports nothing new.
     */
    private var showing = false
    private var loaded = false
    /**
     * paused is true from onAdCompleted until onAdClosed, and tells onAdClosed that an
     * ActivityRecord was registered and must be unregistered.
     */
    private var paused = false
    /**
     * Created once in init and reused for every load, show and lifecycle call; its adLoader and
     * adInfo can be null, so every reader here null-checks them.
     */
    private val adController: AdLoaderWrapper

    init {
        // The Label carries only the unit id and stays with the wrapper for its whole life, even
        // when loadAd later passes a different request.
        val info = Label(request.adUnitId)
        val config = ConfigState()

        request.container?.let { container ->
            config.container = container
        }

        val viewProvider = request.viewProvider
        if (viewProvider != null) {
            // The factory ignores the int and the AbstractAdView it is handed; every call returns
            // the holder of a new BannerAdView built on the request's viewProvider.
            config.config = AdViewFactory { i, context, viewGroup, abstractAdView ->
                buildNativeView(viewProvider, i, context, viewGroup, abstractAdView)
            }
        }

        // Any Throwable from reading request.selected or assigning it is swallowed, leaving
        // isSelected at whatever ConfigState set.
        try {
            config.isSelected = request.selected
        } catch (e: Throwable) {
        }

        // The listener holds this controller, so callbacks can reach its private flags through the
        // companion helpers.
        adController = AdLoaderWrapper(
            request.context,
            info,
            config,
            AdEventListener(request, this)
        )
    }

    override fun release() {
        adController.pause()
    }

    override fun resume() {
        adController.resume()
    }

    override fun prepare() {
        adController.release()
    }

    override fun destroy() {
        adController.recycle()
    }

    /**
     * Builds a fresh ConfigState from the argument request, not the stored one, so each call can
     * use its own container and view provider.
     */
    override fun loadAd(activity: Activity?, request: AdRequest) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val msg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + this.request.adUnitId +
                StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // Clears the reward ready flag before showing, in case an earlier reward video completed
        // and left it set.
        onRewardClosed()

        val config = ConfigState()
        request.container?.let { container ->
            config.container = container
        }

        val viewProvider = request.viewProvider
        if (viewProvider != null) {
            config.config = AdViewFactory { i, context, viewGroup, abstractAdView ->
                createViewFromSlot(viewProvider, i, context, viewGroup, abstractAdView)
            }
        }

        try {
            config.isSelected = request.selected
        } catch (e: Throwable) {
        }

        // Clearing the latches here lets the back-key path report onShowEnd and onShowStart again
        // for this show.
        resetFlags()
        adController.show(activity, config)
    }

    override fun showNow() {
        // Work is keyed by the unit id; AdEventListener removes that same tag from TaskGate when a
        // load succeeds or fails.
        TaskGate.getInstance().runOrQueue(request.adUnitId, controller@{ dispatchShow(this) })
    }

    override fun isReady(): Boolean {
        val adLoader = adController.adLoader
        // Reports false while the wrapper has no loader yet.
        return adLoader?.isReady() ?: false
    }

    /**
     * Same gating as showNow, but it ends in adController.reload() instead of loadAd() and reports
     * blocks through reportLoadError and reportFetchError.
     */
    override fun showWhenAvailable() {
        TaskGate.getInstance().runOrQueue(request.adUnitId, controller@{ tryShowAd(this) })
    }

    override fun stopAd(activity: Activity?) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val msg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.adUnitId +
                StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // stopAd and playAd do the same reset and differ only in calling attach versus
        // showInActivity on the wrapper.
        onRewardClosed()
        resetFlags()
        adController.attach(activity)
    }

    override fun playAd(activity: Activity?) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val msg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.adUnitId +
                StringDecoder.decode(byteArrayOf(), byteArrayOf())

        onRewardClosed()
        resetFlags()
        adController.showInActivity(activity)
    }

    /**
     * Built anew on every call; when the loader or the wrapper's adInfo is null, the matching
     * fields keep AdInfo2's defaults, so adSourceType can be null.
     */
    override fun getAdInfo(): AdInfo2 {
        val adInfo = AdInfo2()

        val adLoader = adController.adLoader
        if (adLoader != null) {
            adInfo.adapterUnitId = adLoader.getAdSource()?.unitId
            adInfo.priority = adLoader.getPriority()
            adInfo.loaded = adLoader.isLoaded()
            // getSourceInfo() is called once per field, each null-safe on its own.
            adInfo.type = adLoader.getSourceInfo()?.type
            adInfo.appKey = adLoader.getSourceInfo()?.appKey
            adInfo.url = adLoader.getSourceInfo()?.url
            adInfo.extraInfo = adLoader.getExtraInfo()
        }

        val info = adController.adInfo
        if (info != null) {
            adInfo.adCode = info.code
            info.sourceType?.let { type ->
                adInfo.adSourceType = when (type) {
                    AdSourceType.BANNER -> AInfoAdSourceType.BANNER
                    AdSourceType.SPLASH -> AInfoAdSourceType.SPLASH
                    AdSourceType.INTERACTION -> AInfoAdSourceType.INTERACTION
                    AdSourceType.FEED -> AInfoAdSourceType.FEED
                    AdSourceType.FULL_VIDEO -> AInfoAdSourceType.FULL_VIDEO
                    AdSourceType.REWARD_VIDEO -> AInfoAdSourceType.REWARD_VIDEO
                    AdSourceType.OTHER -> AInfoAdSourceType.OTHER
                    AdSourceType.ERROR -> AInfoAdSourceType.ERROR
                    AdSourceType.NOTIFICATION -> AInfoAdSourceType.NOTIFICATION
                }
            }
        }

        return adInfo
    }

    /**
     * Acts only when the current source is a reward video; for example, a FULL_VIDEO completion
     * leaves TaskGate's ready flag untouched.
     */
    private fun enableRewardFlag() {
        val adSourceType = getAdInfo().adSourceType
        if (adSourceType != null && adSourceType == AInfoAdSourceType.REWARD_VIDEO) {
            TaskGate.getInstance().setReady(true)
        }
    }

    /**
     * paused is not touched here; only onAdClosed clears it.
     */
    private fun resetFlags() {
        loaded = false
        showing = false
    }

    /**
     * The counterpart of enableRewardFlag, with the same reward-video-only check.
     */
    private fun onRewardClosed() {
        val adSourceType = getAdInfo().adSourceType
        if (adSourceType != null && adSourceType == AInfoAdSourceType.REWARD_VIDEO) {
            TaskGate.getInstance().setReady(false)
        }
    }

    companion object {
        /**
         * Checks the ad service block first, then AdFrequencyManager; if either blocks the unit, a
         * failure goes to MainThreadPoster and the method returns, so only an unblocked unit
         * reaches loadAd().
         */
        private fun dispatchShow(engine: SlotAdController) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val msg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + engine.request.adUnitId

            val enabled = ComponentManager
                .getInstance()
                .getAdService()
                .isAdBlocked(engine.request.adUnitId)

            if (enabled) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val msg2 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + engine.request.adUnitId
                MainThreadPoster.post({ reportShowError(engine) })
                return
            }

            if (AdFrequencyManager.getInstance().isAdBlocked(engine.request.adUnitId)) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val msg3 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + engine.request.adUnitId
                MainThreadPoster.post({ reportOpenError(engine) })
                return
            }

            engine.adController.loadAd()
        }

        /**
         * These companion helpers give AdEventListener, which holds only a reference to the
         * controller, access to its private flags and reward methods.
         */
        private fun markRewardStart(engine: SlotAdController) {
            engine.enableRewardFlag()
        }

        private fun setShowing(engine: SlotAdController, value: Boolean) {
            engine.showing = value
        }

        private fun getShowing(engine: SlotAdController): Boolean {
            return engine.showing
        }

        private fun getLoaded(engine: SlotAdController): Boolean {
            return engine.loaded
        }

        private fun setLoaded(engine: SlotAdController, value: Boolean) {
            engine.loaded = value
        }

        private fun getPaused(engine: SlotAdController): Boolean {
            return engine.paused
        }

        private fun setPaused(engine: SlotAdController, value: Boolean) {
            engine.paused = value
        }

        private fun closeAd(engine: SlotAdController) {
            engine.onRewardClosed()
        }

        /**
         * The four report helpers all call onFailed and differ only in the decoded message; with a
         * null listener the failure is dropped.
         */
        private fun reportShowError(engine: SlotAdController) {
            engine.request.listener?.onFailed(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        private fun reportOpenError(engine: SlotAdController) {
            engine.request.listener?.onFailed(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        private fun reportLoadError(engine: SlotAdController) {
            engine.request.listener?.onFailed(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        private fun reportFetchError(engine: SlotAdController) {
            engine.request.listener?.onFailed(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        private fun tryShowAd(engine: SlotAdController) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val msg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + engine.request.adUnitId

            val enabled = ComponentManager
                .getInstance()
                .getAdService()
                .isAdBlocked(engine.request.adUnitId)

            if (enabled) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val msg2 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + engine.request.adUnitId
                MainThreadPoster.post({ reportLoadError(engine) })
                return
            }

            if (AdFrequencyManager.getInstance().isAdBlocked(engine.request.adUnitId)) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val msg3 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + engine.request.adUnitId
                MainThreadPoster.post({ reportFetchError(engine) })
                return
            }

            engine.adController.reload()
        }

        /**
         * buildNativeView and createViewFromSlot have the same body, and both ignore preference
         * and adapter.
         */
        private fun buildNativeView(
            viewProvider: AdViewProvider,
            preference: Int,
            context: Context?,
            container: ViewGroup?,
            adapter: AbstractAdView<*>?
        ): AdViewHolder {
            val bannerAdView = BannerAdView(context, container, viewProvider)
            return bannerAdView.viewHolder
        }

        private fun createViewFromSlot(
            viewProvider: AdViewProvider,
            preference: Int,
            context: Context?,
            container: ViewGroup?,
            adapter: AbstractAdView<*>?
        ): AdViewHolder {
            val bannerAdView = BannerAdView(context, container, viewProvider)
            return bannerAdView.viewHolder
        }
    }

    /**
     * Relays loader callbacks to request.listener and keeps the ActivityRecord created on
     * completion, so onAdClosed can unregister that same object.
     */
    private class AdEventListener(
        private val request: AdRequest,
        private val engine: SlotAdController
    ) : CallbackListener {
        private var adRecord: ActivityRecord? = null

        override fun onAdExposed() {
            request.listener?.onExposed()
        }

        override fun onAdStarted() {
            // A start clears the reward ready flag instead of notifying the listener.
            closeAd(engine)
        }

        override fun onResult(adEvent: AdEvent?) {
            request.listener?.onResult()
        }

        override fun onAdPlayed() {
            request.listener?.onPlayed()
        }

        override fun onAdSkipped() {
            request.listener?.onSkipped()
        }

        override fun onError(codeLabel: CodeLabel?) {
        }

        override fun onCancel(codeLabel: CodeLabel?) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())

            val msg = StringBuilder()
                .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .append(request.adUnitId)
                .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .append(if (codeLabel == null) "" else StringDecoder.decode(byteArrayOf(), byteArrayOf()) + codeLabel)
                .toString()

            // Both message and code in the result are taken from codeLabel.
            request.listener?.onCancelResult(
                AdResultData().apply {
                    message = codeLabel?.label
                    code = codeLabel?.code!!
                }
            )
        }

        override fun onAdCompleted() {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val msg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.adUnitId +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())

            // The record is registered and paused is set before the listener hears onCompleted, so
            // a close that follows finds both in place.
            adRecord = ActivityRecord.of(engine.getAdInfo())
            adRecord?.position = request.position

            AdRegistry.getInstance().register(adRecord)
            setPaused(engine, true)
            markRewardStart(engine)
            request.listener?.onCompleted()
            // Counted per unit id after every completion, reward request or not.
            ShowCounter.getInstance().recordShow(request.adUnitId)

            // The back-key dialog is added only for reward requests whose source is a reward or
            // full video, and only when a top activity exists; any exception while creating or
            // showing it is swallowed.
            if (!request.isRewardAd) return

            val adSourceType = engine.getAdInfo().adSourceType ?: return
            if (adSourceType == AInfoAdSourceType.REWARD_VIDEO || adSourceType == AInfoAdSourceType.FULL_VIDEO) {
                val activity = ActivityUtils.getTopActivity() ?: return
                try {
                    val dialog = KeyDialog(activity)
                    dialog.setOnKeyListener(
                        DialogInterface.OnKeyListener { dialogInterface, i, event ->
                            return@OnKeyListener onBackKey(activity, request, this, dialogInterface, i, event)
                        }
                    )
                    dialog.show()
                } catch (e: Exception) {
                }
            }
        }

        override fun onAdClicked() {
            request.listener?.onClicked()
        }

        override fun onAdClosed() {
            // Unregisters only if a completion registered a record, then clears paused so a second
            // close does not unregister again.
            if (getPaused(engine)) {
                if (adRecord != null) {
                    AdRegistry.getInstance().unregister(adRecord)
                }
                setPaused(engine, false)
            }
            closeAd(engine)
            request.listener?.onClosed()
        }

        override fun onAdFailed(errorMsg: String?) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val msg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.adUnitId +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())

            // Removes the unit's tag from TaskGate whether the load fails or, in onAdLoaded,
            // succeeds; it is the tag showNow and showWhenAvailable queue under.
            TaskGate.getInstance().removeTag(request.adUnitId)
            request.listener?.onFailed(errorMsg)
        }

        override fun onAdLoaded() {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val msg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.adUnitId +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())

            TaskGate.getInstance().removeTag(request.adUnitId)
            request.listener?.onLoaded()
        }

        override fun onSkippedVideo() {
            // A skipped video reports onShowEnd directly, bypassing the loaded latch.
            request.listener?.onShowEnd()
        }

        private fun onShowStart() {
            // Fires onClosed at most once until resetFlags clears showing; two back presses after
            // one show yield a single onClosed.
            if (!getShowing(engine)) {
                request.listener?.onClosed()
                setShowing(engine, true)
            }
        }

        private fun onShowEnd() {
            // Fires onShowEnd at most once per cycle, guarded by the loaded latch.
            if (!getLoaded(engine)) {
                request.listener?.onShowEnd()
                setLoaded(engine, true)
            }
        }

        companion object {
            private fun onBackKey(
                activity: Activity,
                request: AdRequest,
                listener: AdEventListener,
                dialog: DialogInterface,
                keyCode: Int,
                event: KeyEvent
            ): Boolean {
                // 4 is KeyEvent.KEYCODE_BACK; any other key returns false at once.
                if (keyCode != 4) return false

                try {
                    // Finishes the activity the dialog was built on; a failure here still lets the
                    // callbacks below run.
                    activity.finish()
                } catch (e: Exception) {
                }

                // dismissing is true only while onShowEnd and then onShowStart run, so listener
                // code called from them sees it set.
                request.dismissing = true
                listener.onShowEnd()
                listener.onShowStart()
                request.dismissing = false
                // Returns false even for the back key, so this listener does not consume the
                // event.
                return false
            }
        }
    }
}
