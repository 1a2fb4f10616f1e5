/*
 * Coordinates ad loading, ad display and episode-ticket requests for short-drama playback on
 * behalf of a DramaPlayView. The init block builds five preconfigured AdLoader2 instances and one
 * comparison request. Selector methods pick among those loaders using counters from LocalStore and
 * the user type from DataCenter. Most public entry points first wait on an asynchronous lookup of
 * operate mode, user type or config, then load, show or preload an ad and report back through
 * lambdas, EventBus PlayEvent posts or the view. lastMessage and lastTip stop repeat preloads of
 * the same content id, and unlockSuccessFlag caches one user-type answer; after destroy clears the
 * view, view-dependent steps either skip or get a null activity.
 */
package com.syvetor.drama.play

import android.app.Activity
import android.widget.FrameLayout
import com.blankj.utilcode.util.ScreenUtils
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.syh.ISyhService
import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.debug.DramaDebug
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserGroupTestManager
import com.syvetor.drama.util.UserUtil
import com.syvetor.drama.util.WithdrawUtil
import org.greenrobot.eventbus.EventBus
import unnamed.AdInfo3
import unnamed.AdListener
import unnamed.AdLoader2
import unnamed.AdRequest
import unnamed.AdResultData
import unnamed.AwardBean
import unnamed.BasePresenter
import unnamed.Drama
import unnamed.DramaPlayView
import unnamed.DramaRequest
import unnamed.LocalStore
import unnamed.MainThreadPoster
import unnamed.MembershipTips
import unnamed.PlayEvent
import unnamed.SensorsEventTracker
import unnamed.ShortPlayConfig
import unnamed.StringDecoder
import unnamed.UserInfo2

/**
 * view is nullable and mutable, and init reads it during construction, so a presenter built with
 * the default null view gives every preconfigured request and the comparison request a null
 * activity.
 */
class DramaPlayPresenter(var view: DramaPlayView? = null) : BasePresenter {
    /**
     * Created on the first showUnLockKPA call and reused afterwards; later calls only replace its
     * listener, so the activity and container size from that first call stay in its request.
     */
    private var layoutAd: AdLoader2? = null
    /**
     * Null means the unlock-success answer has not been fetched yet;
     * isNeedShowUnLockSuccessSplashScreenAd fills it from the user type and then answers from it
     * without fetching again.
     */
    private var unlockSuccessFlag: Boolean? = null
    /**
     * unlockAdLoader chooses among normalAd, vipAd and rewardAd; redEnvelopeAdLoader chooses
     * between fallbackAd and secondaryAd. Each is built once in init and shared, so setting a
     * listener on one replaces whatever listener an earlier caller set.
     */
    private var normalAd: AdLoader2?
    private var vipAd: AdLoader2?
    private var rewardAd: AdLoader2?
    private var fallbackAd: AdLoader2?
    private var secondaryAd: AdLoader2?
    private var compareLoader: ACompareLoadCenter.Request2

    /**
     * Each request captures view?.getActivity() at construction time and is not refreshed later,
     * even if the view's activity changes.
     */
    init {
        val normalRequest: AdRequest = AdRequest()
        normalRequest.setActivity(view?.getActivity())
        normalRequest.setContentId(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        normalAd = AdLoader2(normalRequest)
        val vipRequest: AdRequest = AdRequest()
        vipRequest.setActivity(view?.getActivity())
        vipRequest.setContentId(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        vipAd = AdLoader2(vipRequest)
        val rewardRequest: AdRequest = AdRequest()
        rewardRequest.setActivity(view?.getActivity())
        rewardRequest.setContentId(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        rewardAd = AdLoader2(rewardRequest)
        val fallbackRequest: AdRequest = AdRequest()
        fallbackRequest.setActivity(view?.getActivity())
        fallbackRequest.setContentId(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        fallbackAd = AdLoader2(fallbackRequest)
        val secondaryRequest: AdRequest = AdRequest()
        secondaryRequest.setActivity(view?.getActivity())
        secondaryRequest.setContentId(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        secondaryAd = AdLoader2(secondaryRequest)
        // The comparison request scores candidate content ids; ACompareLoadCenter receives this
        // map when checkShowUnLockSuccessAd shows it.
        val compareRequest: ACompareLoadCenter.Request2 = ACompareLoadCenter.Request2()
        compareRequest.activity = view?.getActivity()
        // LinkedHashMap keeps insertion order, so the playTip entry always comes before the
        // optional second entry.
        val items: LinkedHashMap<String, ACompareLoadCenter.Request2.Score> =
            LinkedHashMap<String, ACompareLoadCenter.Request2.Score>()
        val s: String = MembershipTips.playTip
        val score: ACompareLoadCenter.Request2.Score = ACompareLoadCenter.Request2.Score()
        score.weight = 1.0
        score.level = 1
        items.put(s, score)
        // Reads the user type directly instead of waiting on fetchUserType, so the optional entry
        // depends on what DataCenter holds when the presenter is built; only users outside groups
        // A to E get a second entry, weighted 1.0 with no level set.
        val userType: Int = DataCenter.getInstance().getUserType()
        if (!(UserUtil.isUserGroupA(userType)) && !(UserUtil.isUserGroupB(userType)) && !(UserUtil.isUserGroupC(
                userType
            )) && !(UserUtil.isUserGroupD(userType)) && !(UserUtil.isUserGroupE(userType))
        ) {
            val key: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val score1: ACompareLoadCenter.Request2.Score = ACompareLoadCenter.Request2.Score()
            score1.weight = 1.0
            items.put(key, score1)
        }
        compareRequest.items = items
        compareLoader = compareRequest
        // Show failure and close both post PlayEvent(1), while load and show post PlayEvent(0);
        // every post goes through MainThreadPoster.runOnMainThread. A plain load failure posts
        // nothing.
        compareLoader.listener = object : AdListener() {
            override fun onAdShowFailed(i: AdResultData?) {
                super.onAdShowFailed(i)
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringBuilder()
                    .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .append(i?.getMessage()).toString()
                // PlayEvent(1) is the same event refreshAfterAd and reopenPlayerAfterAd post, so a
                // failed show is handled like a closed ad.
                MainThreadPoster.runOnMainThread(Runnable { EventBus.getDefault().post(PlayEvent(1)) })
            }

            override fun onAdClosed() {
                super.onAdClosed()
                MainThreadPoster.runOnMainThread(Runnable { EventBus.getDefault().post(PlayEvent(1)) })
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                MainThreadPoster.runOnMainThread(Runnable { EventBus.getDefault().post(PlayEvent(0)) })
            }

            // Unlike onAdShowFailed, a load failure sends no PlayEvent, so subscribers hear
            // nothing when the comparison ad cannot load.
            override fun onAdFailed(str: String?) {
                super.onAdFailed(str)
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val s: String = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + str
            }

            override fun onAdShowed() {
                super.onAdShowed()
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val sb: StringBuilder = StringBuilder()
                    .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                val items: Map<String, ACompareLoadCenter.Request.Score>? = compareLoader.items
                sb.append(items?.toString()).toString()
                MainThreadPoster.runOnMainThread(Runnable { EventBus.getDefault().post(PlayEvent(0)) })
                // Once the ad is showing, the unlock-success preload starts, but only while the
                // view still supplies an activity.
                val activity: Activity? = view?.getActivity()
                if (activity != null) {
                    preLoadUnLockSuccessAd(activity)
                }
            }
        }
    }

    /**
     * Content id most recently preloaded by preloadUnlockAd; a call that finds the same id returns
     * before preloading anything.
     */
    private var lastMessage: String = ""

    val cancelToastRunnable: () -> Unit = {
    }

    /**
     * Content id most recently preloaded by preloadRedEnvelopeAd, used the same way as
     * lastMessage.
     */
    private var lastTip: String = ""

    /**
     * Fixed-timeout entry point: shows the unlock splash with a 5000 ms load timeout.
     */
    fun showUnLockShowKPA(activity: Activity, inAListenerAdapter: CPOnSPage.Listener) {
        showUnLockKPA(
            activity,
            inAListenerAdapter,
            5000L
        )
    }

    /**
     * The answer comes from the cached flag or from one user-type fetch; the comparison request is
     * shown only when it is true, and its init listener then drives the PlayEvent posts.
     */
    fun checkShowUnLockSuccessAd() {
        isNeedShowUnLockSuccessSplashScreenAd { needShow: Boolean ->
            if (needShow) {
                ACompareLoadCenter.instanceLazy.show(compareLoader)
            }
        }
    }

    /**
     * Config-driven timeout: splashDuration is scaled by 1000 into milliseconds, e.g. 2.5 becomes
     * 2500 ms, and a value of 0 or below falls back to 5000 ms. A null config shows nothing and
     * never calls the listener.
     */
    fun showUnLockShowKPA6(activity: Activity, inAListenerAdapter: CPOnSPage.Listener) {
        DataCenter.getInstance().fetchShortPlayConfig { shortPlayConfigResultBean: ShortPlayConfig.ShortPlayConfigResultBean? ->
            if (shortPlayConfigResultBean != null) {
                if (shortPlayConfigResultBean.splashDuration > 0.0) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val s: String = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + shortPlayConfigResultBean.splashDuration + ""
                    showUnLockKPA(
                        activity,
                        inAListenerAdapter,
                        (shortPlayConfigResultBean.splashDuration * 1000).toLong()
                    )
                } else {
                    showUnLockKPA(
                        activity,
                        inAListenerAdapter,
                        5000L
                    )
                }
            }
        }
    }

    /**
     * The operate mode is awaited but not used; the coinTip request is preloaded in every mode.
     */
    fun preloadAOnPause(activity: Activity) {
        OperateModeUtil.getInstance()
            .fetchOperateMode { mode: Int ->
                val request = AdRequest()
                request.setActivity(activity)
                request.setContentId(MembershipTips.coinTip)
                AdLoader2.preload(request, 0)
            }
    }

    /**
     * Only modes 1, 4 and 5 go on, each after a user-type fetch whose value is ignored; any other
     * mode does nothing.
     */
    fun showAOnPause(activity: Activity) {
        OperateModeUtil.getInstance()
            .fetchOperateMode { mode: Int ->
                when (mode) {
                    1 -> DataCenter.getInstance().fetchUserType { tryShowAOnPause(activity) }
                    4 -> DataCenter.getInstance().fetchUserType { tryShowAOnPause(activity) }
                    5 -> DataCenter.getInstance().fetchUserType { tryShowAOnPause(activity) }
                }
            }
    }

    /**
     * Modes 1 and 5 always preload playTip; mode 4 preloads only for users outside the target
     * groups A to K checked by isTargetUserGroup; any other mode preloads nothing.
     */
    fun preloadUnLockShowKPA(activity: Activity) {
        OperateModeUtil.getInstance()
            .fetchOperateMode { mode: Int ->
                when (mode) {
                    1 -> DataCenter.getInstance().fetchUserType {
                        val request = AdRequest()
                        request.setActivity(activity)
                        request.setContentId(MembershipTips.playTip)
                        AdLoader2.preload(request, 0)
                    }
                    4 -> DataCenter.getInstance().fetchUserType { userType: Int ->
                        if (!isTargetUserGroup(userType)) {
                            val request = AdRequest()
                            request.setActivity(activity)
                            request.setContentId(MembershipTips.playTip)
                            AdLoader2.preload(request, 0)
                        }
                    }
                    5 -> DataCenter.getInstance().fetchUserType {
                        val request = AdRequest()
                        request.setActivity(activity)
                        request.setContentId(MembershipTips.playTip)
                        AdLoader2.preload(request, 0)
                    }
                }
            }
    }

    // Shows the pause ad when one is cached, else preloads it.
    private fun tryShowAOnPause(activity: Activity) {
        // When DramaDebug reports debug, the pause ad is neither shown nor preloaded.
        if (DramaDebug.isDebug()) {
            return
        }
        val service: ISyhService = ComponentManager.getInstance().getSyhService()
        // Any valid cache for coinTip lets the view show it. Otherwise preloadAOnPause starts a
        // preload, which waits on operate mode again, and nothing is shown on this call.
        if (!service.getValidCaches(MembershipTips.coinTip, 5).isEmpty()) {
            view?.showAOnPause(MembershipTips.coinTip)
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            preloadAOnPause(activity)
        }
    }

    /**
     * Builds layoutAd once, with a FrameLayout container whose bounds are set by hand. Width is
     * the full screen width when the full-width splash test is on, else 77% of it; height is 77%
     * of screen height. For a 1080x2400 screen that gives 831 (1080 x 0.77 = 831.6, truncated) or
     * 1080 wide, and 1848 tall.
     */
    private fun showUnLockKPA(activity: Activity, inAListenerAdapter: CPOnSPage.Listener, timeoutMillis: Long) {
        if (layoutAd == null) {
            val request: AdRequest = AdRequest()
            request.setActivity(activity)
            request.setContentId(MembershipTips.playTip)
            val width: Int = if (UserGroupTestManager.getInstance().isFullWidthSplash()) ScreenUtils.getScreenWidth()
            else (ScreenUtils.getScreenWidth() * 0.77).toInt()
            // The bounds are assigned directly rather than through LayoutParams, and the frame is
            // only handed to the request, not added to any view here.
            val layout = FrameLayout(activity)
            layout.left = 0
            layout.right = width
            layout.top = 0
            layout.bottom = (ScreenUtils.getScreenHeight() * 0.77).toInt()
            request.setAdContainer(layout)
            layoutAd = AdLoader2(request)
        }
        (inAListenerAdapter as? CPOnSPage.DramaListener)?.drama = layoutAd
        // The listener is replaced on every call, so only the latest adapter hears about close,
        // failure and reward finish. onAdShowed is not forwarded.
        layoutAd?.setListener(object : AdListener() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                // The ad is shown as soon as it loads, with playTip as the tip text and the
                // activity from this call.
                layoutAd?.showTipWithText(activity, MembershipTips.playTip)
            }

            override fun onAdClosed() {
                super.onAdClosed()
                inAListenerAdapter.onAdClosed()
            }

            override fun onAdFailed(errorMessage: String?) {
                super.onAdFailed(errorMessage)
                inAListenerAdapter.onAdFailed(errorMessage)
            }

            override fun onRewardFinish() {
                super.onRewardFinish()
                inAListenerAdapter.onRewardFinish()
            }
        })
        layoutAd?.loadAd(timeoutMillis)
    }

    /**
     * Reports two ecpm values, d1 for the playTip splash cache and d2 for the current unlock
     * loader's cache, each 0.0 when no cache exists. A missing cache starts a preload, but gVar
     * runs at the end of this call, so that preload does not change the values passed. In debug
     * both values are 0.0.
     */
    fun queryAdEcpm(activity: Activity, gVar: (Double, Double) -> Unit) {
        if (DramaDebug.isDebug()) {
            gVar.invoke(0.0, 0.0)
            return
        }
        var d1: Double = 0.0
        val cacheList: List<ValidCache> = ComponentManager.getInstance().getSyhService()
            .getValidCaches(MembershipTips.playTip, 5)
        if (!cacheList.isEmpty()) {
            // Only the first valid cache entry's ecpm is reported.
            d1 = cacheList.get(0).ecpm
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val s: String = (MembershipTips.playTip +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            preloadUnLockShowKPA(activity)
        }

        // 查询激励广告Ecpm
        val adLoader2: AdLoader2? = unlockAdLoader()
        var d2: Double = 0.0
        // A null loader or null content id leaves d2 at 0.0 and starts no preload.
        val adV2RequestContentId: String? = adLoader2?.getAdRequest()?.getContentId()
        if (adV2RequestContentId != null) {
            val cv: List<ValidCache> = ComponentManager.getInstance().getSyhService()
                .getValidCaches(adV2RequestContentId, 6)
            if (!cv.isEmpty()) {
                d2 = cv.get(0).ecpm
            } else {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val s: String = (adV2RequestContentId +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                // preloadUnlockAd may also start the unlock-success preload when the view still
                // has an activity.
                preloadUnlockAd()
            }
        }
        gVar.invoke(d1, d2)
    }

    /**
     * The threshold checks wait for the award config fetch, and run only when an amount is given;
     * with a null amount only the config fetch happens.
     */
    fun receiveAward(drama: Drama, index: Int, amount: Double? = null) {
        DataCenter.getInstance().fetchAwardConfig {
            if (amount != null) {
                checkWhetherReachWithdrawThreshold(amount)
                checkWhetherReachAllWithdrawThreshold(amount)
            }
        }
    }

    fun checkWhetherReachAllWithdrawThreshold(amount: Double) {
        WithdrawUtil.isReachAllMoneyWithdrawThreshold(amount, CheckAllWithdrawThresholdCallback)
    }

    fun checkWhetherReachWithdrawThreshold(amount: Double) {
        WithdrawUtil.isReachWithdrawThreshold(amount, CheckWithdrawThresholdCallback)
    }

    /**
     * Returns early in modes 4 and 5 and for the listed user groups; everyone else gets a
     * DataCenter query whose callback holds this presenter.
     */
    fun queryEarnProgressRedEnvelope() {
        OperateModeUtil.getInstance()
            .fetchOperateMode { i: Int ->
                if (i == 4 || i == 5) {
                    return@fetchOperateMode
                }
                // The user type is read directly inside the mode callback, not through
                // fetchUserType.
                val userType: Int = DataCenter.getInstance().getUserType()
                if (
                    UserUtil.isFreeUnlockGroup(userType) ||
                    UserUtil.isUserGroupL(userType) ||
                    UserUtil.isUserGroupM(userType) ||
                    UserUtil.isUserGroupN(userType) ||
                    UserUtil.isUserGroupO(userType) ||
                    UserUtil.isTieredUnlockGroup(userType) ||
                    UserUtil.isUserGroupP(userType)
                ) {
                    return@fetchOperateMode
                }
                DataCenter.getInstance()
                    .queryEarnProgressRedEnvelope(QueryEarnProgressRedEnvelopeCallback(this))
            }
    }

    // Picks the unlock ad loader from the stored watch counts.
    private fun unlockAdLoader(): AdLoader2? {
        var adLoader2: AdLoader2? = null
        val userType: Int = DataCenter.getInstance().getUserType()
        // Tiered-unlock users pass two gates: a first LocalStore count below 1 picks normalAd;
        // otherwise a second count below 3 picks vipAd, and 3 or more picks rewardAd. Other users
        // skip the first gate, so a count of 2 gives vipAd and a count of 3 gives rewardAd.
        if (UserUtil.isTieredUnlockGroup(userType)) {
            val unlockCount: Long = LocalStore.getCountFor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            if (unlockCount < 1) {
                adLoader2 = normalAd
            } else {
                val watchCount: Long = LocalStore.getCountFor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                if (watchCount < 3) {
                    adLoader2 = vipAd
                } else {
                    adLoader2 = rewardAd
                }
            }
        } else {
            val watchCount: Long = LocalStore.getCountFor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            if (watchCount < 3) {
                adLoader2 = vipAd
            } else {
                adLoader2 = rewardAd
            }
        }
        return adLoader2
    }

    /**
     * A stored count below 1 picks fallbackAd, so a count of 0 gives fallbackAd and any count of 1
     * or more gives secondaryAd.
     */
    private fun redEnvelopeAdLoader(): AdLoader2? {
        var adLoader2: AdLoader2? = null
        val watchCount: Long = LocalStore.getCountFor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        if (watchCount < 1) {
            adLoader2 = fallbackAd
        } else {
            adLoader2 = secondaryAd
        }
        return adLoader2
    }

    /**
     * 不在目标用户组（A..K）里的用户
     */
    fun checkExcludedUser(userType: Int): Boolean = !isTargetUserGroup(userType)

    /**
     * 广告失败后：补预加载解锁广告，继续播放
     */
    fun refreshAfterAd() {
        // The preload is started before PlayEvent(1) is posted.
        preloadUnlockAd()
        EventBus.getDefault().post(PlayEvent(1))
    }

    /**
     * 广告没有播完（失败或跳过）时恢复播放
     */
    fun reopenPlayerAfterAd(activity: Activity) {
        // A finishing activity gets no PlayEvent(1).
        if (!activity.isFinishing) {
            EventBus.getDefault().post(PlayEvent(1))
        }
    }

    /**
     * 按默认超时展示一次开屏广告，看完回调 true，失败回调 false
     */
    fun showAdWithDefaultDelay(activity: Activity, onResult: (Boolean) -> Unit) {
        // Goes through the fixed 5000 ms path. onResult(true) fires on any close, whether or not
        // onRewardFinish came first, and onResult(false) on load failure.
        showUnLockShowKPA(activity, object : CPOnSPage.DramaListener() {
            override fun onAdClosed() {
                super.onAdClosed()
                onResult(true)
            }

            override fun onAdFailed(error: String?) {
                super.onAdFailed(error)
                onResult(false)
            }
        })
    }

    /**
     * 取当前解锁广告，看完回调该广告，失败回调 null
     */
    fun withCurrentAd(callback: (AdLoader2?) -> Unit) {
        // A null loader answers null at once; otherwise DramaAdCallback becomes the shared
        // loader's listener, replacing any earlier one, and the load starts with its default
        // settings.
        val ad: AdLoader2? = unlockAdLoader()
        if (ad == null) {
            callback(null)
            return
        }
        ad.setListener(DramaAdCallback(callback, this, ad))
        ad.loadAdDefault()
    }

    /**
     * 当前红包广告的价格（ecpm），没有缓存时为 0
     */
    fun getCurrentAdPrice(): String = getRedEnvelopeAdEcpm() ?: "0"

    override fun pause() {
    }

    override fun resume() {}

    /**
     * After this, view?.getActivity() yields null, and the red-envelope listeners stop calling
     * finishAction.
     */
    override fun destroy() {
        view = null
    }

    /**
     * On success the new-user flag is cleared and the reward tracked before the view is told;
     * failures go to ReceiveAwardNewUserEmptyCallback.
     */
    fun receiveAwardNewUser() {
        DataCenter.getInstance().receiveNewUserAward({ bean: AwardBean ->
            UserUtil.setNewUser(false)
            SensorsEventTracker.trackRedpacket(bean.reward)
            view?.receiveAwardNewUserSuccess(bean)
        }, ReceiveAwardNewUserEmptyCallback)
    }

    /**
     * Preloads a fresh AdRequest carrying the selected loader's content id, not the loader itself.
     * Two calls while the count still picks the same loader preload once; a later call preloads
     * again only when the selected id differs from lastTip.
     */
    fun preloadRedEnvelopeAd() {
        val rewardAd: AdLoader2? = this.redEnvelopeAdLoader()
        if (rewardAd != null) {
            val adV2RequestContentId: String? = rewardAd.getAdRequest().getContentId()
            if (adV2RequestContentId != null) {
                if (lastTip == adV2RequestContentId) {
                    return
                }
                val adRequestInfo: AdRequest? = AdRequest()
                adRequestInfo?.setActivity(view?.getActivity())
                adRequestInfo?.setContentId(adV2RequestContentId)

                if (adRequestInfo != null) {
                    AdLoader2.preload(adRequestInfo, 0)
                }
                // lastTip is recorded after the preload starts, so a failed preload is not retried
                // for the same id.
                this.lastTip = adV2RequestContentId
            }
        }
    }

    /**
     * Same dedupe as preloadRedEnvelopeAd, using lastMessage. The early return also skips the
     * unlock-success preload below, so that runs only when a new id is preloaded or no id is
     * available.
     */
    fun preloadUnlockAd() {
        val unlockAd: AdLoader2? = this.unlockAdLoader()
        if (unlockAd != null) {
            val adV2RequestContentId: String? = unlockAd.getAdRequest().getContentId()
            if (adV2RequestContentId != null) {
                if (lastMessage == adV2RequestContentId) {
                    return
                }
                val adRequestInfo: AdRequest = AdRequest()
                adRequestInfo.setActivity(view?.getActivity())
                adRequestInfo.setContentId(adV2RequestContentId)
                AdLoader2.preload(adRequestInfo, 0)
                this.lastMessage = adV2RequestContentId
            }
        }
        val activity: Activity? = view?.getActivity()
        if (activity != null) {
            preLoadUnLockSuccessAd(activity)
        }
    }

    /**
     * Sets a listener on the shared loader, replacing any earlier one. preloadListener runs only
     * on a successful load, and each show preloads the next unlock ad; a failure gets no callback.
     */
    fun loadUnlockAd(preloadListener: (AdLoader2) -> Unit) {
        val iAd: AdLoader2? = unlockAdLoader()
        if (iAd != null) {
            iAd.setListener(object : AdListener() {
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    preloadListener(iAd)
                }

                override fun onAdShowed() {
                    super.onAdShowed()
                    preloadUnlockAd()
                }
            })
            iAd.loadAdDefault()
        }
    }

    fun watchUnlockMovieSkitAd(
        drama: Drama,
        i: Int,
        episode: Drama.Episode,
        preloadListener: (Boolean) -> Unit
    ) {
        // Delegates with a null sourceUniqueKey.
        watchUnlockMovieSkitAd(
            null,
            drama,
            i,
            episode,
            preloadListener
        )
    }

    fun watchUnlockMovieSkitAd(
        sourceUniqueKey: String?,
        drama: Drama,
        i: Int,
        episode: Drama.Episode,
        preloadListener: (Boolean) -> Unit
    ) {
        // Free-unlock users skip the ad: the caller is told true first, then the ticket for
        // episode.index is requested.
        val userType: Int = DataCenter.getInstance().getUserType()
        if (UserUtil.isFreeUnlockGroup(userType)) {
            preloadListener(true)
            val number: Int = episode.index
            addMovieTicket(drama, i, number)
            return
        }
        // A null loader means preloadListener is never called. Otherwise close reports true and
        // requests the ticket, and load failure reports false.
        val iAd: AdLoader2? = this.unlockAdLoader()
        if (iAd != null) {
            iAd.setListener(object : AdListener() {
                override fun onAdClosed() {
                    super.onAdClosed()
                    preloadListener(true)
                    addMovieTicket(drama, i, episode.index)
                }

                override fun onAdFailed(str: String?) {
                    super.onAdFailed(str)
                    preloadListener(false)
                }
            })
            iAd.loadAdDefault()
        }
    }

    /**
     * Builds a ticket request from the drama and position and routes the result to the
     * AddMovieTicket5 success or failure callback, both holding this presenter and index i.
     */
    fun addMovieTicket5(
        drama: Drama,
        i: Int,
        position: Int,
        cId: String,
        wId: Int,
        preloadListener: (Boolean) -> Unit
    ) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val s1: String = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + cId + ""
        val center: DataCenter = DataCenter.getInstance()
        val data: DramaRequest = DramaRequest()
        data.dramaId = drama.getDramaId().toString()
        data.position = position
        val episodes: List<Drama.Episode>? = drama.episodes
        // A drama with null episodes is sent with an episode count of 0.
        data.episodeCount = if ((episodes != null)) episodes.size else 0
        data.cId = cId
        data.wId = wId
        center.requestAddMovieTicket(drama, data, AddMovieTicket5Success(drama, position, preloadListener, this, i), AddMovieTicket5Callback(drama, position, preloadListener, this, i))
    }

    /**
     * Same request as addMovieTicket5, plus qid, with results routed to the 1102 callbacks.
     */
    fun addMovieTicket1102(
        drama: Drama,
        i: Int,
        position: Int,
        qid: String?,
        cId: String,
        wId: Int,
        preloadListener: (Boolean) -> Unit
    ) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val s1: String = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + cId + ""
        val center: DataCenter = DataCenter.getInstance()
        val data: DramaRequest = DramaRequest()
        data.dramaId = drama.getDramaId().toString()
        data.position = position
        val episodes: List<Drama.Episode>? = drama.episodes
        data.episodeCount = if ((episodes != null)) episodes.size else 0
        data.cId = cId
        data.qid = qid
        data.wId = wId
        center.requestAddMovieTicket(drama, data, AddMovieTicket1102Success(drama, position, preloadListener, this, i), AddMovieTicket1102Failure(drama, position, preloadListener, this, i))
    }

    /**
     * Replaces the shared red-envelope loader's listener and reports only a successful load;
     * failures get no callback.
     */
    fun loadRedEnvelopeAd(preloadListener: (AdLoader2) -> Unit) {
        val iAd: AdLoader2? = redEnvelopeAdLoader()
        if (iAd != null) {
            iAd.setListener(object : AdListener() {
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    preloadListener(iAd)
                }
            })
            iAd.loadAdDefault()
        }
    }

    /**
     * Same request as addMovieTicket1102, with results routed to the 1103 callbacks.
     */
    fun addMovieTicket1103(
        drama: Drama,
        i: Int,
        position: Int,
        qid: String?,
        cId: String,
        wId: Int,
        preloadListener: (Boolean) -> Unit
    ) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val s1: String = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + cId + ""
        val center: DataCenter = DataCenter.getInstance()
        val data: DramaRequest = DramaRequest()
        data.dramaId = drama.getDramaId().toString()
        data.position = position
        val episodes: List<Drama.Episode>? = drama.episodes
        data.episodeCount = if ((episodes != null)) episodes.size else 0
        data.cId = cId
        data.qid = qid
        data.wId = wId
        center.requestAddMovieTicket(drama, data, AddMovieTicket1103Success(drama, position, preloadListener, this, i), AddMovieTicket1103Failure(drama, position, preloadListener, this, i))
    }

    /**
     * Same request as addMovieTicket5, without qid, with results routed to AddMovieTicketSuccess
     * or AddMovieTicketFailure.
     */
    fun addMovieTicket(
        drama: Drama,
        i: Int,
        position: Int,
        cId: String,
        wId: Int,
        preloadListener: (Boolean) -> Unit
    ) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val s1: String = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + cId + ""
        val center: DataCenter = DataCenter.getInstance()
        val data: DramaRequest = DramaRequest()
        data.dramaId = drama.getDramaId().toString()
        data.position = position
        val episodes: List<Drama.Episode>? = drama.episodes
        data.episodeCount = if ((episodes != null)) episodes.size else 0
        data.cId = cId
        data.wId = wId
        center.requestAddMovieTicket(drama, data, AddMovieTicketSuccess(drama, position, preloadListener, this, i), AddMovieTicketFailure(drama, position, preloadListener, this, i))
    }

    /**
     * Hands the cached-or-fetched flag to PreLoadUnLockSuccessCallback for this activity.
     */
    private fun preLoadUnLockSuccessAd(activity: Activity) {
        isNeedShowUnLockSuccessSplashScreenAd(PreLoadUnLockSuccessCallback(activity))
    }

    /**
     * Until the first fetch returns, each call starts its own user-type fetch, and the last one to
     * return sets the flag. The callback reads back the value assigned just before it.
     */
    private fun isNeedShowUnLockSuccessSplashScreenAd(onResultBack: (Boolean) -> Unit) {
        val flag: Boolean? = unlockSuccessFlag
        if (flag == null) {
            DataCenter.getInstance().fetchUserType { userType: Int ->
                unlockSuccessFlag = UserUtil.isNeedShowUnLockSuccessSplashAd(userType)
                onResultBack(unlockSuccessFlag!!)
            }
        } else {
            onResultBack(flag)
        }
    }

    /**
     * True for any of the eleven groups A to K.
     */
    private fun isTargetUserGroup(userType: Int): Boolean {
        if (UserUtil.isUserGroupF(userType) ||
            UserUtil.isUserGroupG(userType) ||
            UserUtil.isUserGroupH(userType) ||
            UserUtil.isUserGroupI(userType) ||
            UserUtil.isUserGroupA(userType) ||
            UserUtil.isUserGroupE(userType) ||
            UserUtil.isUserGroupC(userType) ||
            UserUtil.isUserGroupD(userType) ||
            UserUtil.isUserGroupB(userType) ||
            UserUtil.isUserGroupJ(userType) ||
            UserUtil.isUserGroupK(userType)
        ) {
            return true
        }
        return false
    }

    /**
     * The operate mode is awaited but does not affect the request.
     */
    fun requestUserMovieTicket(episode: Drama.Episode, userInfo: UserInfo2?) {
        OperateModeUtil.getInstance().fetchOperateMode { mode: Int ->
            DataCenter.getInstance().requestUserMovieTicket(RequestUserMovieTicketCallback(episode, this, userInfo))
        }
    }

    /**
     * Reads the ecpm of the selected red-envelope loader's current ad info and returns null when
     * there is none; getCurrentAdPrice turns that null into "0".
     */
    fun getRedEnvelopeAdEcpm(): String? {
        val redEnvelopeAd: AdLoader2? = this.redEnvelopeAdLoader()
        if (redEnvelopeAd != null && redEnvelopeAd.getAdInfo() != null) {
            return redEnvelopeAd.getAdInfo().ecpm.toString()
        }
        return null
    }

    /**
     * Passes a fixed 3 and two empty callbacks, so the caller learns nothing about the outcome.
     */
    fun addMovieTicketByOver(drama: Drama, musicUrl: String, d: Int, qurl: String, cISet: String, cId: Int) {
        DataCenter.getInstance().addMovieTicketByOver(
            drama,
            musicUrl.toString(),
            d,
            3,
            qurl,
            cISet,
            cId,
            { },
            { })
    }

    /**
     * The award config fetch is started but not awaited; the balance fetch alone feeds
     * AddMovieTicketCenterCallback, wrapped in a new AdInfoData carrying only the balance.
     */
    fun addMovieTicket(drama: Drama, i: Int, episodeNumber: Int) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        DataCenter.getInstance().fetchAwardConfig { }
        DataCenter.getInstance().fetchBalance { info ->
            AddMovieTicketCenterCallback(drama, episodeNumber, this, i).invoke(AdInfo3.AdInfoData().also { it.balance = info.balance })
        }
    }

    /**
     * runnable fires on load, just before the ad is shown with a tip text; close claims the red
     * envelope and then calls finishAction(null); load failure calls finishAction(null) directly.
     * Both skip finishAction once the view is cleared. Each show preloads the next red-envelope
     * ad.
     */
    fun watchRedEnvelopeAd(
        duration: Int,
        cdTime: Int,
        runnable: () -> Unit,
        finishAction: (String?) -> Unit
    ) {
        val envelopeAd: AdLoader2? = this.redEnvelopeAdLoader()
        if (envelopeAd != null) {
            envelopeAd.setListener(object : AdListener() {
                override fun onAdFailed(str: String?) {
                    super.onAdFailed(str)
                    if (view != null) {
                        finishAction(null)
                    }
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    runnable()
                    val activity: Activity? = view?.getActivity()
                    envelopeAd.showTipWithText(
                        activity,
                        StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        )
                    )
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                    DataCenter.getInstance().receiveRedEnvelope(
                        duration,
                        cdTime,
                        1
                    ) {
                        if (view != null) {
                            finishAction(null)
                        }
                    }
                }

                override fun onAdShowed() {
                    super.onAdShowed()
                    this@DramaPlayPresenter.preloadRedEnvelopeAd()
                }
            })
            envelopeAd.loadAdDefault()
        }
    }
}
