/*
 * Plays one drama's short episodes inside a fragment reached by route. onViewCreated injects the
 * route arguments. lazyFetchData sets up the layout, hooks into the player and asks the presenter
 * for the drama detail. requestDramaDetailResult then fills the labels and hands
 * InnerDramaPlayView one EpisodeItem per episode. Player events update labels, tracking, the
 * DataCenter episode request and a delayed "finish" runnable, whose remaining delay is carried
 * across pauses in currentViewFinishEpisode. A locked episode goes through postAfterPageChange,
 * which stores a runnable and asks the host activity to unlock; dramaRewardArrived later clears
 * the lock and runs that runnable or plays the episode. PlayEvents and lifecycle callbacks pause
 * and resume playback through flags, and progress is saved to PlaybackProgressCache on
 * backgrounding and on view teardown.
 */
package com.syvetor.drama.play.inner

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterFragment2
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.notification.DramaNotificationManagement
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.play.SelectEpisodeDialog
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import kotlin.jvm.JvmField
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.DebugConfig
import unnamed.Drama
import unnamed.DramaDetailCallback2
import unnamed.DramaTracker
import unnamed.EpisodeItem
import unnamed.MainThreadPoster
import unnamed.PlayEvent
import unnamed.PlaybackProgressCache
import unnamed.StringDecoder
import unnamed.TextTruncator
import unnamed.UserInfo2
import unnamed.resolverDimen

/**
 * Implements DramaDetailCallback2 so the presenter can report the loaded drama back through
 * requestDramaDetailResult.
 */
@Route(path = "/Drama/InnerDramaPlayFragment")
class InnerDramaPlayFragment : BasePresenterFragment2<InnerDramaPlayPresenter>(), DramaDetailCallback2 {

    companion object {
        /**
         * Computed once when the class loads; its only reader is postAfterPageChange.
         */
        private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + InnerDramaPlayView::class.java.simpleName
    }

    /**
     * Filled by ARouter.getInstance().inject in onViewCreated, so the empty default holds until
     * then; lazyFetchData sends this id to the presenter.
     */
    @Autowired(name = "DRAMA_ID")
    @JvmField
    var dramaId = ""

    /**
     * Like moduleOrder and searchKeywords, this is only passed through to DramaTracker calls.
     */
    @Autowired(name = "MODULE_NAME")
    @JvmField
    var moduleName = ""

    @Autowired(name = "MODULE_ORDER")
    @JvmField
    var moduleOrder = 0

    @Autowired(name = "SEARCH_KEYWORDS")
    @JvmField
    var searchKeywords = ""

    /**
     * Copied into drama.localTitle on every prepared episode; a non-empty value lets
     * onVideoStarted send one extra view event.
     */
    @Autowired(name = "CONTINUE_ENTRANCE")
    @JvmField
    var continueEntrance = ""

    /**
     * Each lazy view lookup caches its first result, null included, for the life of this fragment
     * instance, so reading it before the root view exists keeps it null.
     */
    internal val innerDramaPlayView by lazy {
        view?.findViewById<InnerDramaPlayView>(R.id.inner_drama_play_view)
    }

    private val dramaTitle by lazy {
        view?.findViewById<TextView>(R.id.drama_title)
    }

    private val dramaEpisode by lazy {
        view?.findViewById<TextView>(R.id.drama_episode)
    }

    private val dramaEpisodeDesc by lazy {
        view?.findViewById<TextView>(R.id.drama_episode_desc)
    }

    private val dramaStatus by lazy {
        view?.findViewById<TextView>(R.id.drama_status)
    }

    /**
     * flBottom and flBottom2 are alternative bottom bars; lazyFetchData makes exactly one visible,
     * chosen by the user status code.
     */
    private val flBottom by lazy {
        view?.findViewById<ViewGroup>(R.id.fl_bottom)
    }

    private val selectEpisode by lazy {
        view?.findViewById<TextView>(R.id.select_episode)
    }

    private val flBottom2 by lazy {
        view?.findViewById<ViewGroup>(R.id.fl_bottom2)
    }

    private val dramaEpisodeTitle by lazy {
        view?.findViewById<TextView>(R.id.drama_episode_title)
    }

    private val dramaEpisodeTotal by lazy {
        view?.findViewById<TextView>(R.id.drama_episode_total)
    }

    private val selectEpisode2 by lazy {
        view?.findViewById<TextView>(R.id.select_episode2)
    }

    private val dramaEpisodeMoreMoney by lazy {
        view?.findViewById<TextView>(R.id.drama_episode_more_money)
    }

    /**
     * The arrow closes playback through the host callback, and with topDramaEpisode gets a fixed
     * dp62 top margin in operate mode 5.
     */
    internal val ivArrow by lazy {
        view?.findViewById<ImageView>(R.id.iv_arrow)
    }

    internal val topDramaEpisode by lazy {
        view?.findViewById<TextView>(R.id.top_drama_episode)
    }

    /**
     * Both sizes are resolved once from dimension resources when the fragment is constructed.
     */
    internal val dp16 = R.dimen.gz_dp_16.resolverDimen()

    internal val dp62 = R.dimen.gz_dp_62.resolverDimen()

    /**
     * Host activity listener; every notification uses a safe call, so nothing is reported while it
     * is null.
     */
    var dramaPlayCallBack: DramaPlayActivity.DramaPlayListener? = null

    /**
     * Stays null until requestDramaDetailResult gets a drama; until then most player callbacks do
     * nothing.
     */
    internal var dramaItem: Drama? = null

    /**
     * Becomes drama.note for the loaded drama unless DataCenter holds a pending currentDrama.
     */
    var sessionId = ""

    /**
     * Elapsed-realtime mark set when an episode is prepared or started; onVideoPaused subtracts
     * the span since then from the remaining finish delay.
     */
    private var startPlayTime = 0L

    private var startPlayTimeByRecord = 0L

    private var endPlayTime = 0L

    /**
     * Posted through MainThreadPoster with currentViewFinishEpisode as its delay in milliseconds,
     * and cancelled on pause, page change, new episode and view teardown.
     */
    internal var viewDramaFinishRunnable: Runnable? = null

    /**
     * Remaining delay before viewDramaFinishRunnable; null after a prepare, which stops
     * onVideoStarted from reposting an earlier runnable.
     */
    internal var currentViewFinishEpisode: Long? = null

    //是否被动暂停
    private var passivePause = false
    //是否被动恢复
    private var passiveResume = false

    /**
     * Set by pauseVideo and cleared by resumeVideo, so onResume leaves the video paused while a
     * dialog or event pause is still in force.
     */
    private var needPauseVideo = false

    //调入的时候调一次，其他模块多次调起的时候不在调用
    private var callContinueEntrance = false

    /**
     * Replays the episode stored in drama.sortKey, only when dramaItem, its gzZpDrama and sortKey
     * are all non-null. Pending messages on resumePauseHandler are dropped before the switch.
     * SelectEpisodeDialog receives this as a lambda.
     */
    fun setLastLockDramaIndex() {
        if (isDetached) return

        dramaItem?.let { drama ->
            drama.gzZpDrama?.let { dramaObj ->
                drama.sortKey?.let { sortKey ->
                    resumePauseHandler.removeCallbacksAndMessages(null)
                    innerDramaPlayView?.playEpisode(sortKey.toInt())
                }
            }
        }
    }


    //解锁完成，需要自动播放的那条短剧集
    private var showAdIfNeededCallback: Runnable? = null

    /**
     * Marks the rewarded episode unlocked in place. With no runnable stored by
     * postAfterPageChange, it plays episode.index directly. Otherwise it tracks the ticket balance
     * (the user's profile when userInfo2 is given, else dramaItem) and runs the runnable once. The
     * runnable is then cleared so the next reward plays directly.
     */
    fun dramaRewardArrived(episode: Drama.Episode, userInfo2: UserInfo2?) {
        if (isDetached)
            return
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + episode
        val callbackMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (showAdIfNeededCallback == null)
        episode.locked = false
        // The null check runs before the let block below, so exactly one of the two paths acts on
        // any call.
        if (showAdIfNeededCallback == null) {
            resumePauseHandler.removeCallbacksAndMessages(null)
            innerDramaPlayView?.playEpisode(episode.index)
        }
        showAdIfNeededCallback?.let {
            if (userInfo2 != null) {
                DramaTracker.trackTicketBalance(userInfo2.profile, moduleName, moduleOrder, searchKeywords, userInfo2)
            } else {
                DramaTracker.trackTicketBalance(dramaItem, moduleName, moduleOrder, searchKeywords, null)
            }
            it.run()
            showAdIfNeededCallback = null
        }
    }

    override fun layoutResID(): Int {
        return R.layout.gz_inner_drama_play_fragment
    }

    override fun lazyFetchData() {
        // The status code picks the bar; its height is adjusted in a post so the measured height
        // is known, e.g. 200 px minus a 48 px dp16 gives 152 px when the navigation bar shows.
        UserUtil.checkUserStatus() { isLogin, code ->
            val frame = when {
                UserUtil.isCode1(code) || UserUtil.isCode2(code) || UserUtil.isCode3(code) -> flBottom2
                else -> flBottom
            }
            frame?.apply {
                visibility = View.VISIBLE
                post {
                    activity?.apply {
                        if (BarUtils.isNavBarVisible(window)) {
                            // Each run of this callback subtracts dp16 from the current measured
                            // height again.
                            layoutParams.height = height - R.dimen.gz_dp_16.resolverDimen()
                            requestLayout()
                        }
                    }
                }
            }
        }

        ivArrow?.setOnClickListener {
            dramaPlayCallBack?.closeOnClick()
            // 打点－短剧内播放页－关闭剧集视频
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // Mode 5 uses a fixed dp62 top margin for the arrow and the top episode label; any other
        // mode hands ScrollMarginCallback to DataCenter.binaryLeaf instead.
        OperateModeUtil.INSTANCE.operateMode { mode ->
            if (mode == 5) {
                val topMargin = dp62
                ivArrow?.let { arrow ->
                    arrow.post {
                        // The cast requires the arrow's parent to be a FrameLayout; posting defers
                        // the change until the view is attached and laid out.
                        val params = arrow.layoutParams as FrameLayout.LayoutParams
                        params.topMargin = topMargin
                        arrow.requestLayout()
                    }
                }
                topDramaEpisode?.let { episodeView ->
                    episodeView.post {
                        val topLayoutParams = episodeView.layoutParams as FrameLayout.LayoutParams
                        topLayoutParams.topMargin = topMargin
                        episodeView.requestLayout()
                    }
                }
            } else {
                DataCenter.getInstance().binaryLeaf(ScrollMarginCallback(this@InnerDramaPlayFragment))
            }
        }
        selectEpisode?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        selectEpisode2?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Without the play view, none of the player callbacks, the video click listener or the
        // detail request below is set up.
        val playView = innerDramaPlayView ?: return
        playView.setControlCallback(object : InnerDramaPlayView.PlaybackCallback {
            // Stops the pending finish runnable and charges the time just played against its
            // delay. A play event is tracked only when the pause came from pauseVideo.
            override fun onVideoPaused(position: Int) {
                dramaItem?.let { drama ->
                    if (viewDramaFinishRunnable != null) {
                        MainThreadPoster.cancelPost(viewDramaFinishRunnable)
                    }
                    currentViewFinishEpisode?.let {
                        // E.g. 30000 ms remaining, and 12000 ms since startPlayTime, leaves 18000
                        // ms for the next start.
                        currentViewFinishEpisode = it - (SystemClock.elapsedRealtime() - startPlayTime)
                    }
                    if (passivePause) {
                        DramaTracker.trackDramaPlay(drama, moduleName, moduleOrder, searchKeywords)
                        passivePause = false
                    }
                    dramaPlayCallBack?.onVideoStatusChanged(drama.gzZpDrama!!.current)
                }
            }

            // Runs for each newly prepared episode: it resets cached progress to -1, shows the
            // number, stores it as both gzZpDrama.current and sortKey, resets the finish-timer
            // state, requests the episode URL and then the view-finish ratio.
            override fun onVideoPrepared(position: Int) {
                dramaItem?.let { drama ->
                    PlaybackProgressCache.getInstance().updateProgress(-1)
                    dramaEpisode?.text = "$position"
                    topDramaEpisode?.text = "$position"
                    DramaNotificationManagement.getInstance().subscribeActiveCheck()
                    drama.gzZpDrama?.current = position
                    dramaPlayCallBack?.onPageChanged(position)
                    // Set here so the continue-entrance view event in onVideoStarted can only fire
                    // for a start that comes before any prepare.
                    callContinueEntrance = true
                    startPlayTimeByRecord = SystemClock.elapsedRealtime()
                    currentViewFinishEpisode = null
                    viewDramaFinishRunnable?.apply {
                        MainThreadPoster.cancelPost(this)
                    }
                    startPlayTime = SystemClock.elapsedRealtime()
                    drama.sortKey = position
                    drama.localTitle = continueEntrance
                    drama.gzZpDrama?.let {
                        DataCenter.getInstance().requestEpisodeUrl(
                            drama,
                            it.dramaId,
                            it.current,
                            1,
                            it.dramaName,
                            it.typeName,
                            3,
                            UnlockEpisodeCallback(this@InnerDramaPlayFragment, drama, it),
                            PlayCallbackNotifier(this@InnerDramaPlayFragment, it)
                        )
                    }
                    innerDramaPlayView?.let { playView ->
                        DataCenter.getInstance().getViewFinishEpisodeRatio(PlayProgressCallback(this@InnerDramaPlayFragment, playView, drama))
                    }
                }
            }


            // Only an error on the last episode (sortKey equal to maxEpisodeNo) is reported to the
            // host as onEpisodeSelected.
            override fun onVideoError(progress: Int) {
                //有播放进度回调
                dramaItem?.let { drama ->
                    if (drama.sortKey == drama.gzZpDrama!!.maxEpisodeNo) {
                        dramaPlayCallBack?.onEpisodeSelected(drama)
                    }
                }
            }

            // Restarts the timing base and resumes the finish runnable with whatever delay is left
            // from earlier pauses.
            override fun onVideoStarted(position: Int) {
                dramaItem?.let { drama ->
                    startPlayTimeByRecord = SystemClock.elapsedRealtime()
                    startPlayTime = SystemClock.elapsedRealtime()
                    viewDramaFinishRunnable?.apply {
                        currentViewFinishEpisode?.let {
                            // A negative remainder means more time was played than the delay
                            // allowed, so the runnable runs at once instead of being posted with a
                            // negative delay.
                            if (it < 0) {
                                viewDramaFinishRunnable?.run()
                            } else {
                                MainThreadPoster.postDelayed(this, it)
                            }
                        }
                    }
                    if (passiveResume) {
                        DramaTracker.trackDramaView(drama, moduleName, moduleOrder, searchKeywords)
                        passiveResume = false
                    }
                    // With a continue entrance, one view event is tracked per prepare cycle; the
                    // flag blocks repeats until prepare resets the state.
                    if (!TextUtils.isEmpty(drama.localTitle) && !callContinueEntrance) {
                        DramaTracker.trackDramaView(drama, moduleName, moduleOrder, searchKeywords)
                        callContinueEntrance = true
                    }
                    passivePause = false
                    dramaPlayCallBack?.onVideoPositionChanged(drama.gzZpDrama!!.current)
                }
            }

            override fun onVideoCompleted(position: Int) {
                dramaPlayCallBack?.onVideoLoaded(position)
            }


            // The returns inside the let return from hasNextVideo itself, so the elvis false
            // applies only when dramaItem is null. A position found in hasUnLockList gives false;
            // otherwise the answer is drama.isEpisodeLocked for that position.
            override fun hasNextVideo(nextPosition: Int): Boolean {
                return dramaItem?.let { drama ->
                    if (hasUnLockList.find { it?.index == nextPosition } != null) {
                        return false
                    }
                    return drama.isEpisodeLocked(nextPosition)
                } ?: false
            }

            // Cancels the finish runnable so it cannot fire for the page being left, and tracks a
            // favorite event only once a sortKey has been set.
            @SuppressLint("")
            override fun onPageChanged(position: Int) {
                viewDramaFinishRunnable?.let {
                    MainThreadPoster.cancelPost(it)
                }
                dramaItem?.let { drama ->
                    drama.sortKey?.let { sortKey ->
                        DramaTracker.trackDramaFavorite(dramaItem, moduleName, moduleOrder, searchKeywords)
                    }
                }
                dramaPlayCallBack?.onStatusChanged(position)
            }

            // Replaces any earlier stored runnable with this one and asks the host to unlock the
            // episode; dramaRewardArrived runs it later. Nothing happens when the drama has no
            // episode at that position.
            override fun postAfterPageChange(position: Int, runnable: Runnable?) {
                dramaItem?.let { drama ->
                    drama.getEpisode(position)?.let { episode ->
                        showAdIfNeededCallback = runnable
                        val tag = TAG
                        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + runnable +
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + position
                        dramaPlayCallBack?.onUnlockRequested(episode)
                    }
                }
            }
        })
        innerDramaPlayView?.setVideoClickListener {
            dramaPlayCallBack?.onPlayStop()
            // 打点－短剧页－详情
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // The answer comes back asynchronously through requestDramaDetailResult.
        presenter.requestDramaDetail(dramaId)

    }

    override fun newBasePresenter(): InnerDramaPlayPresenter {
        return InnerDramaPlayPresenter(this)
    }

    /**
     * Going to the background saves the drama and the player position, and only does so when both
     * the view and the drama exist.
     */
    private val onAppStatusChangedListener = object : Utils.OnAppStatusChangedListener {
        override fun onForeground(activity: Activity?) {}
        override fun onBackground(activity: Activity?) {
            //保存当前进度
            val innerDramaPlayView = innerDramaPlayView ?: return
            dramaItem?.let {
                PlaybackProgressCache.getInstance().setCurrentDrama(dramaItem)
                PlaybackProgressCache.getInstance().updateProgress(innerDramaPlayView.getCurrentPosition())
            }
        }
    }

    /**
     * Undoes the onViewCreated registrations, drops handler messages and saves progress.
     * resumeVideo then clears needPauseVideo and sets passiveResume; it plays only if the fragment
     * is still resumed. Finally the finish runnable is cancelled.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        AppUtils.unregisterAppStatusChangedListener(onAppStatusChangedListener)
        resumePauseHandler.removeCallbacksAndMessages(null)
        innerDramaPlayView?.apply {
            PlaybackProgressCache.getInstance().setCurrentDrama(dramaItem)
            PlaybackProgressCache.getInstance().updateProgress(getCurrentPosition())
            resumeVideo()
        }
        viewDramaFinishRunnable?.apply {
            MainThreadPoster.cancelPost(this)
        }
    }


    override fun onPause() {
        super.onPause()
        innerDramaPlayView?.pause2()
    }

    /**
     * Skips playing while a pause from pauseVideo or a PlayEvent is still pending.
     */
    override fun onResume() {
        super.onResume()
        if (needPauseVideo.not()) {
            innerDramaPlayView?.play()
        }
    }

    /**
     * Main-looper handler; its pending messages are cleared before episode switches and when the
     * view is destroyed.
     */
    internal val resumePauseHandler by lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * Marks the pause as passive so the next onVideoPaused tracks a play event, and blocks
     * onResume from restarting playback.
     */
    private fun pauseVideo() {
        passivePause = true
        innerDramaPlayView?.pause2()
        needPauseVideo = true
    }

    /**
     * Marks the resume as passive so the next onVideoStarted tracks a view event, and plays only
     * when the fragment is resumed.
     */
    internal fun resumeVideo() {
        passiveResume = true
        if (isResumed) {
            innerDramaPlayView?.play()
        }
        needPauseVideo = false
    }

    /**
     * Episodes in this list make hasNextVideo return false for their index.
     */
    internal val hasUnLockList = mutableListOf<Drama.Episode>()


    /**
     * Injection must happen before lazyFetchData reads dramaId; EventBus and the app status
     * listener are unregistered in onDestroyView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ARouter.getInstance().inject(this)
        EventBus.getDefault().register(this)
        AppUtils.registerAppStatusChangedListener(onAppStatusChangedListener)
    }

    /**
     * On a null drama it shows a toast, plus an extra one in debug mode, and backs out. Otherwise
     * it caches the drama for progress and notifies the host. It then wires the select-episode
     * button, fills the labels, settles the session note, records the drama and builds the episode
     * list.
     */
    @SuppressLint("")
    override fun requestDramaDetailResult(dramaItem: Drama?) {
        if (dramaItem == null) {

            if (DebugConfig.isDebugMode()) {
                ToastUtils.showShort(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
            ToastUtils.showShort(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            activity?.onBackPressed()
            return
        }

        PlaybackProgressCache.getInstance().setCurrentDrama(dramaItem)
        dramaPlayCallBack?.onEpisodeUnlocked(dramaItem)
        this.dramaItem = dramaItem

        // The same status test as in lazyFetchData picks the select button that sits in the
        // visible bottom bar.
        UserUtil.checkUserStatus() { isLogin, code ->
            (
                when {
                    UserUtil.isCode1(code) || UserUtil.isCode2(code) || UserUtil.isCode3(code) -> selectEpisode2
                    else -> selectEpisode
                })?.apply {
                setOnClickListener {
                    DramaTracker.trackDramaReward(dramaItem, moduleName, moduleOrder, searchKeywords)
                    // 打点－短剧页－选集
                    pauseVideo()
                    activity?.apply {
                        SelectEpisodeDialog.showDialog(this, dramaItem,
                            EpisodeDetailCallback(this@InnerDramaPlayFragment, dramaItem),
                            { setLastLockDramaIndex() },
                            {
                                DramaTracker.trackDramaExposure(dramaItem, moduleName, moduleOrder, searchKeywords)
                            })
                    }
                    // 打点－短剧内容页－选集
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
            }
        }
        //设置编剧内详情
        val dramaName = TextTruncator.truncate(dramaItem.gzZpDrama!!.dramaName, 15)
        // The name was cut to 15 by TextTruncator and is reused for the title, the description and
        // the episode title.
        dramaTitle?.text = dramaName
        dramaStatus?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        dramaEpisode?.text = "${dramaItem.gzZpDrama!!.current}"
        topDramaEpisode?.text = "${dramaItem.gzZpDrama!!.current}"
        dramaEpisodeDesc?.text =
            "$dramaName${dramaItem.gzZpDrama!!.maxEpisodeNo}" + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        dramaEpisodeTitle?.text = dramaName
        dramaEpisodeTotal?.text = "${dramaItem.gzZpDrama!!.maxEpisodeNo}" + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // The per-episode award is multiplied by the episode count and truncated, e.g. 0.5 times
        // 80 episodes shows 40.
        DataCenter.getInstance().getEpisodeBalanceAward {
            dramaEpisodeMoreMoney?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                (it * dramaItem.gzZpDrama!!.maxEpisodeNo).toInt()
        }

        // A pending DataCenter.currentDrama overrides the session note and is then cleared, so
        // only one detail load consumes it.
        dramaItem.note = sessionId
        if (DataCenter.getInstance().currentDrama != null) {
            this.dramaItem?.note = DataCenter.getInstance().currentDrama?.note
            DataCenter.getInstance().currentDrama = null
        } else {
            this.dramaItem?.let { drama ->
                drama.note = dramaItem.note
            }
        }
        DataCenter.getInstance().recordDrama(this.dramaItem)
        DramaNotificationManagement.getInstance().subscribeSoundSwitch()
        // One item per episode from 1 to maxEpisodeNo, none if that is below 1. Each item's URL is
        // playUrl with a decoded string replaced by the episode number. Playback starts at
        // gzZpDrama.current.
        innerDramaPlayView?.setVideoList(mutableListOf<EpisodeItem>().apply {
            for (i in 1..dramaItem.gzZpDrama!!.maxEpisodeNo) {
                add(EpisodeItem().apply {
                    coverUrl = dramaItem.gzZpDrama?.coverUrl
                    url =
                        dramaItem.gzZpDrama?.playUrl?.replace(StringDecoder.decode(byteArrayOf(), byteArrayOf()), i.toString())
                    index = i
                    episode = dramaItem.getEpisode(i)
                })
            }
        }, dramaItem.gzZpDrama!!.current)
    }


    /**
     * Status 0 pauses through pauseVideo; any other status resumes through resumeVideo.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun videoStatusChange(playEvent: PlayEvent) {
        MainThreadPoster.post {
            if (playEvent.status == 0) {
                //暂停
                pauseVideo()
            } else {
                //恢复
                resumeVideo()
            }
        }
    }
}
