/*
 * Acts as the presenter for the drama home screen. Using the operate mode read through
 * OperateModeUtil, it picks the startup flow, the tab style, the float window and the new-user
 * tip, and pushes each result to the attached DramaMainView. It also runs two ad paths. The first
 * is a compare-load of an inner-screen ad, guarded by mShowTimberLock, which opens only once the
 * ad is ready and the red-pocket check has run, in either order. The second is a single AdLoader2
 * load raced against a config-driven timer, guarded by lock, where whichever finishes first sets a
 * flag that silences the other. Call attachView and bindActivity before the flows that read view
 * or activity; after destroy clears them, view calls are skipped.
 */
package com.syvetor.drama.main

import android.app.Activity
import android.content.Intent
import com.blankj.utilcode.util.TimeUtils
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.a.ACompareLoadCenter.CompareLoadConfig
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.AdListener
import unnamed.AdLoader2
import unnamed.AdRequest
import unnamed.AdResultData
import unnamed.BasePresenter
import unnamed.DramaMainView
import unnamed.LocalStore
import unnamed.MainThreadPoster
import unnamed.StringDecoder

class DramaMainPresenter : BasePresenter {

    /**
     * Set true when the timeout timer fires; the load and failure callbacks read it under lock and
     * skip their own reporting once it is true.
     */
    private val timeoutActive = AtomicBoolean(false)
    /**
     * Set true after the ad load ends, whether it succeeded or failed; the timer callback runs the
     * timeout only while this is still false.
     */
    private val innerAdLoaded = AtomicBoolean(false)
    private val lock = Any()
    private var timeoutDisposable: Disposable? = null
    /**
     * Length of the window measured from startTime; the load outcome is held back for whatever
     * part of it remains, e.g. 1200 ms after startTime the delay is 1800 ms.
     */
    private var timeoutMillis: Long = 3000
    /**
     * Supplied by setStartTime; if it stays 0, the elapsed time is the full epoch millis, so the
     * delay is negative and outcomes are delivered at once.
     */
    private var startTime: Long = 0

    var view: DramaMainView? = null
    private var activity: Activity? = null
    private var backPressed = false

    /**
     * Built on the first loadInnerAd call and reused afterwards, so the adPos, activity and
     * listener from that first call stay in effect for later calls.
     */
    private var compareLoadConfig: CompareLoadConfig? = null
    /**
     * isInnerScreenAdLoad means the load ended, isInnerScreenAdReady means it ended successfully,
     * and isCheckDone means the red-pocket check has already run.
     */
    private val isInnerScreenAdLoad = AtomicBoolean()
    private val isInnerScreenAdReady = AtomicBoolean()
    private val isCheckDone = AtomicBoolean()

    init {
        timeoutActive.set(false)
        innerAdLoaded.set(false)
        startTime = 0
        isInnerScreenAdLoad.set(false)
        isInnerScreenAdReady.set(false)
        isCheckDone.set(false)
    }

    /**
     * Builds a config with a single rule (weight 1.00, level 1) keyed by adPos, then schedules
     * loads with an 8000 ms value; fromTip marks the check as done so the ad can open as soon as
     * it loads.
     */
    fun loadInnerAd(activity: Activity, adPos: String, fromTip: Boolean = false) {
        if (compareLoadConfig == null) {
            val config = CompareLoadConfig()
            config.activity = activity
            val items = mutableMapOf<String, CompareLoadConfig.LoadRule>()
            val loadRule = CompareLoadConfig.LoadRule()
            loadRule.weight = 1.00
            loadRule.level = 1
            items[adPos] = loadRule
            config.items = items
            compareLoadConfig = config
            compareLoadConfig!!.listener = object : AdListener() {
                override fun onAdShowFailed(adResultData: AdResultData?) {
                    super.onAdShowFailed(adResultData)
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adResultData?.message
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    // If the red-pocket check already ran, the ad opens here; otherwise the ready
                    // flags are set so that tryShowRedPocket opens it later. Sharing the lock
                    // makes sure exactly one side sees the other's state. When view is null the
                    // comparison is null == false, so nothing opens.
                    synchronized(mShowTimberLock) {  // 加锁，避免和另外一个加载 广告的线程的操作冲突
                        if (isCheckDone.get()) {
                            if (view?.newUserRedPocketDialogIsDismiss() == false) {
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                                        compareLoadConfig?.items?.toString()
                                ACompareLoadCenter.getInstance()
                                    .openBest(compareLoadConfig!!)
                            }
                        }
                        isInnerScreenAdLoad.set(true)
                        isInnerScreenAdReady.set(true)
                    }
                }

                override fun onAdShowed() {
                    super.onAdShowed()
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    // The dialog's open timer is paused while the ad covers a dialog that has not
                    // been dismissed; a click on the ad resumes it.
                    if (view?.newUserRedPocketDialogIsDismiss() == false) {
                        view?.pauseNewUserRedPocketDialogOpenTimber()
                    }
                }

                override fun onAdClicked() {
                    super.onAdClicked()
                    view?.resumeNewUserRedPocketDialogOpenTimber()
                }

                override fun onAdFailed(errorMsg: String?) {
                    super.onAdFailed(errorMsg)
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + errorMsg
                    // A failed load counts as finished but not ready, so tryShowRedPocket will not
                    // open anything.
                    synchronized(mShowTimberLock) {
                        isInnerScreenAdLoad.set(true)
                        isInnerScreenAdReady.set(false)
                    }
                }
            }
        }
        if (fromTip) {
            isCheckDone.set(true)
        }
        // Runs on every call, even when the config already existed, and reuses the stored config
        // each time.
        ACompareLoadCenter.getInstance().scheduleLoads(compareLoadConfig!!, 8000L)
    }

    /**
     * Shared by the compare-load listener and tryShowRedPocket, so that the ready flags and
     * isCheckDone change together.
     */
    private var mShowTimberLock:Any = Any()

    /**
     * 是否需要显示 退出新人福利红包弹窗, 是个异步操作
     */
    fun tryShowRedPocket() {
        // Without a config, the method returns without setting isCheckDone, so a load that
        // finishes later will not open on its own.
        if (compareLoadConfig == null) {
            return
        }
        synchronized(mShowTimberLock) {  // 加锁，避免和另外一个加载 广告的线程的操作冲突
            // Opens the ad only if it has already loaded successfully. isCheckDone is set either
            // way, so if the load finishes later, onAdLoaded opens it instead.
            if (isInnerScreenAdLoad.get() && isInnerScreenAdReady.get()) {
                if (view != null && view?.newUserRedPocketDialogIsDismiss() == false) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                            compareLoadConfig?.items?.toString()
                    ACompareLoadCenter.getInstance()
                        .openBest(compareLoadConfig!!)
                }
            }
            isCheckDone.set(true)
        }
    }

    /**
     * Only mode 4 asks UserUtil; in every other mode the float window is left unchanged.
     */
    fun checkShowFloatWindow() = OperateModeUtil.getInstance().observeOperateMode { mode ->
        if (mode == 4) {
            UserUtil.isShowFloatWindow { isShow ->
                if (isShow) view?.showFloatWindow()
            }
        }
    }

    /**
     * 根据运营模式执行首页主流程
     */
    fun startMainFlow(activity: Activity) = OperateModeUtil.getInstance().observeOperateMode { mode ->
        when (mode) {
            // If getWithdrawGuideTest returns 1, the guide dialog opens and both preload and
            // MainFlowCodeHandler are skipped; any other value runs both of them with info.
            1 -> {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                DataCenter.getInstance().getWithdrawGuideTest { info ->
                    run {
                        var flag = false
                        if (info == 1) {
                            // 展示挽留弹窗逻辑
                            flag = true
                            DataCenter.getInstance().enterWithdrawTestGuideDialog(activity)
                        }
                        if (!flag) {
                            checkPreLoadDramaA(activity)
                            MainFlowCodeHandler(this, activity)(info)
                        }
                    }
                }
            }

            // Data is refreshed only when the cached date is not today, and the tip is queried
            // after the refresh whatever refreshResult is.
            2 -> {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                if (!LocalStore.isLastDateToday()) {
                    // 缓存的用户信息已经不是今天的
                    DataCenter.getInstance().refreshData { refreshResult: Boolean ->
                        run {
                            // 获取数据完成
                            showNewUserTipIfNeeded()
                        }
                    }
                } else {
                    showNewUserTipIfNeeded()
                }
            }

            3 -> {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                showNewUserTipIfNeeded()
            }

            4 -> {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // A user who has a withdraw record gets the preload only. Otherwise firstTimeInit
                // runs asynchronously and shows the tip only on code 200, while the preload starts
                // right away without waiting for it.
                UserUtil.checkHasWithdrawRecord { isHasWithdrawRecord ->
                    run {
                        if (isHasWithdrawRecord) {
                            checkPreLoadDramaA(activity)
                            return@checkHasWithdrawRecord
                        }
                        // 这里的业务的需求 需要首屏异步化
                        DataCenter.getInstance().firstTimeInit { code ->
                            if (code == 200) {
                                showNewUserTipIfNeeded()
                            }
                        }
                        // 展示挽留弹窗逻辑
                        checkPreLoadDramaA(activity)
                    }
                }
            }

            // Mode 5 starts no flow.
            5 -> {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }
    }

    /**
     * Only MODE_1, MODE_4 and B_MODE_OFF fetch the withdraw info and then start dramaAService;
     * every other mode does nothing.
     */
    fun checkPreLoadDramaA(activity: Activity) = OperateModeUtil.getInstance().observeOperateMode {
        if (it == DramaMainActivity.MODE_1 ||
            it == DramaMainActivity.MODE_4 ||
            it == DramaMainActivity.B_MODE_OFF
        ) {
            // 获取挽留弹窗信息以及预加载视频
            DataCenter.getInstance().preLoadDramaAWithdrawInfo {
                run {
                    // startService goes through runOnUiThread so it runs on the main thread,
                    // whatever thread the preload callback arrives on.
                    activity.runOnUiThread {
                        activity.startService(
                            Intent(
                                activity,
                                DataCenter.getInstance().dramaAService
                            )
                        )
                    }
                }
            }
        }
    }

    fun showNewUserTipIfNeeded() {
        queryNewUserTip { canShow ->
            view?.showNewUserTip(canShow)
        }
    }

    private fun queryNewUserTip(callback: ((canShow: Boolean) -> Unit)?) {
        // Reports true only when popUpLocks is exactly 1; any other value reports false.
        DataCenter.getInstance().checkLotteryAndLevelWithdraw { tip, popUpLocks ->
            if (popUpLocks == 1) {
                // 显示新人强提（显示笑脸弹窗）
                callback?.invoke(true)
            } else {
                // 正常走任务系统
                // 领取新任务
                callback?.invoke(false)
            }
        }
    }

    /**
     * 检查是否需要显示 首页悬浮窗
     * @param callback
     */
    fun needShowFloatWindow(callback: (show: Boolean) -> Unit) = OperateModeUtil.getInstance().observeOperateMode { mode ->
        when(mode) {
            // MODE_1 and any unlisted mode report false; only MODE_4 reports whether the new-user
            // award has already been received.
            DramaMainActivity.MODE_1 ->{
                callback.invoke(false)
            }

            DramaMainActivity.MODE_4 -> {
                // 判断用户是不是领过新人福利红包
                UserUtil.hasReceivedNewUserAward {
                    callback.invoke(it)
                }
            }

            else -> {
                callback.invoke(false)
            }
        }
    }

    fun showNewUserRedPocketDialog(isFirst: Boolean) {
        view?.showNewUserRedPocketDialog(isFirst)
    }

    /**
     * After this, every view?. call is skipped and loadData does nothing, because activity is
     * null.
     */
    override fun destroy() {
        view = null
        activity = null
    }

    override fun pause() {}

    override fun resume() {}

    /**
     * Resets timeoutActive and disposes any earlier timer, then reads firstAdTimeoutSec. A null
     * config or a value of 0 or less starts no timer. Since toLong truncates, 2.7 becomes 2
     * seconds, and 0.5 passes the check but fires after 0 seconds.
     */
    private fun startNewUserInnerScreenAdTimer(timeoutCallback: (() -> Unit)?) {
        timeoutActive.set(false)
        timeoutDisposable?.dispose()

        DataCenter.getInstance().getFastAdConfig { config ->
            val timeoutSec = config?.firstAdTimeoutSec ?: 0.0
            if (timeoutSec > 0) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + timeoutSec + ""
                timeoutDisposable = io.reactivex.Observable.timer(
                    timeoutSec.toLong(),
                    TimeUnit.SECONDS
                )
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Consumer {

                        // The timeout callback runs only if the ad has not yet loaded or failed.
                        // timeoutActive is always set, so a load or failure that arrives later
                        // reports nothing.
                        synchronized(lock) {
                            if (!innerAdLoaded.get()) { // 主条件：广告未加载
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                timeoutCallback?.invoke()
                            }
                            timeoutActive.set(true)
                        }
                    })
            }
        }
    }

    /**
     * The outcome is reported through logic once per load. A load that beats the timer reports
     * true, and a failure that beats it reports false.
     */
    private fun loadAndShowNewUserInnerScreenAd(
        activity: Activity,
        adPos: String,
        logic: ((canShow: Boolean) -> Unit)?,
        onTimeout: (() -> Unit)?,

        ) {
        val adRequest = AdRequest()
        adRequest.setActivity(activity)
        adRequest.setAdPos(adPos)
        val loader = AdLoader2(adRequest)
        loader.setListener(object : AdListener() {
            // A failure to show reports false without checking the timeout state.
            override fun onAdShowFailed(adResultData: AdResultData?) {
                super.onAdShowFailed(adResultData)
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adResultData?.message
                logic?.invoke(false)
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // If the timer has not fired, it is cancelled and the ad shows once the window
                // ends. For example, with a 3000 ms window and a load at 1000 ms, the ad shows
                // 2000 ms later, while logic(true) runs before that show. If the timer already
                // fired, the only effect is that innerAdLoaded is set.
                synchronized(lock) {
                    if (!timeoutActive.get()) { // 广告加载成功, 看看有没有走超时
                        // 取消定时器
                        cancelTimeout()
                        DataCenter.getInstance().getFastAdConfig {
                            // 按剩余的超时时间延迟展示广告
                            val delay = timeoutMillis - (System.currentTimeMillis() - startTime)
                            if (delay > 0) {
                                MainThreadPoster.postDelayed(
                                    {
                                        loader.showTip(activity)
                                    },
                                    delay
                                )
                            } else {
                                loader.showTip(activity)
                            }
                            logic?.invoke(true)
                        }
                    }
                    innerAdLoaded.set(true)
                }
            }

            override fun onAdClicked() {
                super.onAdClicked()
                // A click on the ad runs onTimeout.
                onTimeout?.invoke()
            }

            override fun onAdFailed(str: String?) {
                super.onAdFailed(str)
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + str
                // Like a successful load, but logic(false) is held back until the window ends; a
                // failure at 500 ms reports after 2500 ms.
                synchronized(lock) {
                    // 这里添加了一个逻辑, 判断超时的状态
                    if (!timeoutActive.get()) { // 广告加载失败, 看看有没有走超时
                        // 取消定时器
                        cancelTimeout()
                        val now = System.currentTimeMillis()
                        val delay = timeoutMillis - (System.currentTimeMillis() - startTime)
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                                TimeUtils.millis2String(startTime) +
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                                TimeUtils.millis2String(now) +
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + delay +
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        if (delay > 0) {
                            MainThreadPoster.postDelayed(
                                {
                                    logic?.invoke(false)
                                },
                                delay
                            )
                        } else {
                            logic?.invoke(false)
                        }
                    }
                    innerAdLoaded.set(true)
                }
            }
        })
        // The load starts only after the fast ad config callback returns, once the listener has
        // been set.
        DataCenter.getInstance().getFastAdConfig {
            // 拿到广告配置后开始加载广告
            loader.loadAdDefault()
        }

    }

    /**
     * Calls that use view?. do nothing until this is called.
     */
    fun attachView(view: DramaMainView) {
        this.view = view
    }

    fun bindActivity(activity: Activity) {
        this.activity = activity
    }

    fun getActivity(): Activity? = activity

    fun loadTabs() = requestTab()

    /** Tab set by drama source and operate mode (ShowTabsCallback). */
    fun showTabs() = DataCenter.getInstance().requestDramaSourceType { dramaSourceType ->
        OperateModeUtil.getInstance().observeOperateMode(ShowTabsCallback(this, dramaSourceType))
    }

    /**
     * Does nothing if bindActivity was never called or destroy has cleared the activity.
     */
    fun loadData() {
        activity?.let { startMainFlow(it) }
    }

    fun prepareActivity(activity: Activity) = OperateModeUtil.getInstance().observeOperateMode(PreLoadAdEntryHandler(activity))

    fun checkFloatWindowEnabled(callback: (show: Boolean) -> Unit) = needShowFloatWindow(callback)

    /**
     * The value is read when unlockWithoutAd builds its callbacks, so it must be set before that
     * call.
     */
    fun setBackPressed(backPressed: Boolean) {
        this.backPressed = backPressed
    }

    /** The award is claimed in the background (no success popup) once the user backed out of the red pocket. */
    fun unlockWithoutAd() = DataCenter.getInstance().receiveNewUserAward(ReceiveAwardCallback(backPressed, this), ReceiveAwardErrorCallback(backPressed, this))

    /**
     * Claims the new-user award through the same path as unlockWithoutAd.
     */
    fun refreshPageData() = unlockWithoutAd()

    fun onInnerBuyPageClosed() = showNewUserTipIfNeeded()

    fun updateNewUserTip() = showNewUserTipIfNeeded()

    fun dismissLoading() {
        view?.dismissNewUserRedPocketLoadingView()
    }

    /**
     * Call this before loadAndShow so that the delay in the load callbacks is measured from the
     * intended moment.
     */
    fun setStartTime(startTime: Long) {
        this.startTime = startTime
    }

    fun getStartTime(): Long = startTime

    fun getTimeoutMillis(): Long = timeoutMillis

    /**
     * loadAndShow and loadAndShowForPresenter both forward to the same private loader with the
     * same arguments.
     */
    fun loadAndShow(activity: Activity, adPos: String, logic: ((canShow: Boolean) -> Unit)?, onTimeout: (() -> Unit)?) =
        loadAndShowNewUserInnerScreenAd(activity, adPos, logic, onTimeout)

    fun loadAndShowForPresenter(activity: Activity, adPos: String, logic: ((canShow: Boolean) -> Unit)?, onTimeout: (() -> Unit)?) =
        loadAndShowNewUserInnerScreenAd(activity, adPos, logic, onTimeout)

    fun startTimer(timeoutCallback: (() -> Unit)?) = startNewUserInnerScreenAdTimer(timeoutCallback)

    fun startTimerForPresenter(timeoutCallback: (() -> Unit)?) = startNewUserInnerScreenAdTimer(timeoutCallback)

    fun loadInnerAdForPresenter(activity: Activity, adPos: String, fromTip: Boolean) = loadInnerAd(activity, adPos, fromTip)

    fun tryShowRedPocketForPresenter() = tryShowRedPocket()

    /**
     * Only disposes the timer and leaves timeoutActive unchanged, so load callbacks that arrive
     * later still report.
     */
    fun cancelTimeout() {
        timeoutDisposable?.dispose()
    }


    /**
     * With status 200, the user counts as finished only when value is 1.0, and any other status
     * counts as finished. The dialog shows when the user is finished or is100First is true, so
     * status 200 with value 0.0 and is100First false shows nothing.
     */
    fun receiveAward(
        is100First:Boolean = false
    ) {
        DataCenter.getInstance().loadUserInfo({ root ->
            var newUserFinish: Boolean
            if (root.status == 200) {
                newUserFinish = root.value == 1.0
            } else {
                newUserFinish = true
            }
            if (newUserFinish || is100First) {
                showNewUserRedPocketDialog(is100First)
            }
        },
            {
                // 请求失败时同样展示新人红包弹窗
                showNewUserRedPocketDialog(is100First)
            })
    }

    /**
     * MODE_1, MODE_4 and B_MODE_OFF get the new page style, and every other mode gets the old
     * style; the source-type branch then runs on each mode callback.
     */
    fun requestTab() {
        DataCenter.getInstance().requestDramaSourceType { dramaSourceType ->
            OperateModeUtil.getInstance().observeOperateMode {
                when (it) {
                    DramaMainActivity.MODE_1 -> {
                        view?.initPageNewStyle()
                    }
                    DramaMainActivity.MODE_4 -> {
                        view?.initPageNewStyle()
                    }
                    DramaMainActivity.B_MODE_OFF -> {
                        view?.initPageNewStyle()
                    }
                    else -> {
                        view?.initPageOldStyle()
                    }
                }
                when(dramaSourceType) {
                    // Types 2 and 3 clear ALL_DRAMA_LOCK_START_UP_4_5_CASH, while types 4 and 5
                    // clear ALL_LOCK_START_UP_CASH. Both show the cash tab and load the lottery
                    // config. Types 1 and 6 hide the cash tab, and 0 or any other value changes
                    // nothing.
                    2,3 -> {
                        AdPosKeyUtil.removeSelectCountAndTime(ALL_DRAMA_LOCK_START_UP_4_5_CASH)
                        view?.showShortDramaTabCash(true)
                        LotteryGraphicAdConfigCenter.loadData {}
                    }

                    4,5 ->{
                        AdPosKeyUtil.removeSelectCountAndTime(ALL_LOCK_START_UP_CASH)
                        view?.showShortDramaTabCash(true)
                        LotteryGraphicAdConfigCenter.loadData {}
                    }

                    1,6 -> {
                        view?.showShortDramaTabCash(false)
                    }

                    0 -> {

                    }
                }
            }
        }
    }
}
