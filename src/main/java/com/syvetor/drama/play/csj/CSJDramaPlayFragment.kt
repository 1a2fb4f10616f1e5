/*
 * Hosts a drama player widget built by the presenter, fills the title, episode and status labels
 * around it, and stands between the player and the host activity for locked-episode unlocks.
 * Control runs from onViewCreated (route injection, EventBus and app-status registration) to
 * lazyFetchData, which asks the presenter for the drama; requestDramaDetailResult fills the labels
 * and asks for the widget, and requestDramaDetailResultDpWidget attaches the widget's fragment.
 * The listener from requestDramaDetailOnIGZDPDramaListener then drives tracking and timing on each
 * playback event. cumulativeViewsMiss and startPlayTimeByRecord are shared by these callbacks to
 * estimate the play position that LocalStore keeps, and showAdIfNeededCallback links an unlock
 * request to its later grant or denial.
 */
package com.syvetor.drama.play.csj

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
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
import com.syvetor.drama.util.UserGroupTestManager
import com.syvetor.drama.util.UserUtil
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import kotlin.jvm.JvmField
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.DebugConfig
import unnamed.Drama
import unnamed.DramaAdListener
import unnamed.DramaDetail
import unnamed.DramaDetailCallback
import unnamed.DramaInfo
import unnamed.DramaTracker
import unnamed.DimenResolver
import unnamed.LocalStore
import unnamed.LogFileWriter
import unnamed.MainThreadPoster
import unnamed.PlayEvent
import unnamed.StringDecoder
import unnamed.TextTruncator
import unnamed.UserInfo2

@Route(path = "/Drama/CSJDramaPlayFragment")
@SuppressLint("UseRequireInsteadOfGet")
class CSJDramaPlayFragment : BasePresenterFragment2<CSJDramaPlayPresenter>(), DramaDetailCallback {
    /**
     * Sent to presenter.requestDramaDetail in lazyFetchData.
     */
    @Autowired(name = "DRAMA_ID")
    @JvmField
    var dramaId: String = ""

    /**
     * moduleName, moduleOrder and searchKeywords travel together into every DramaTracker call in
     * this class.
     */
    @Autowired(name = "MODULE_NAME")
    @JvmField
    var moduleName: String = ""


    @Autowired(name = "MODULE_ORDER")
    @JvmField
    var moduleOrder: Int = 0

    @Autowired(name = "SEARCH_KEYWORDS")
    @JvmField
    var searchKeywords: String = ""

    /**
     * Copied into drama.localTitle on each video start; when non-empty, onVideoResumed sends one
     * trackDramaContinue before callContinueEntrance is set.
     */
    @Autowired(name = "CONTINUE_ENTRANCE")
    @JvmField
    var continueEntrance: String = ""


    /**
     * Becomes dramaItem.note, unless DataCenter holds a current drama whose note takes precedence.
     */
    var sessionId: String = ""
    /**
     * Set only by requestDramaDetailResult with a non-null drama; the key used when LocalStore
     * saves the position.
     */
    private var dramaItem: Drama? = null

    /**
     * Each view is looked up on first access and then cached by lazy, so the first access must
     * come after the view exists; a null found earlier would be kept.
     */
    private val dramaTitle: TextView? by lazy { view?.findViewById(R.id.drama_title) }
    private val dramaEpisode: TextView? by lazy { view?.findViewById(R.id.drama_episode) }
    private val dramaEpisodeDesc: TextView? by lazy { view?.findViewById(R.id.drama_episode_desc) }
    private val dramaStatus: TextView? by lazy { view?.findViewById(R.id.drama_status) }
    private val flBottom: ViewGroup? by lazy { view?.findViewById(R.id.fl_bottom) }
    private val selectEpisode: TextView? by lazy { view?.findViewById(R.id.select_episode) }
    private val flBottom2: ViewGroup? by lazy { view?.findViewById(R.id.fl_bottom2) }
    private val dramaEpisodeTitle: TextView? by lazy { view?.findViewById(R.id.drama_episode_title) }
    private val dramaEpisodeTotal: TextView? by lazy { view?.findViewById(R.id.drama_episode_total) }
    private val selectEpisode2: TextView? by lazy { view?.findViewById(R.id.select_episode2) }
    private val dramaEpisodeMoreMoney: TextView? by lazy { view?.findViewById(R.id.drama_episode_more_money) }
    internal val ivArrow: ImageView? by lazy { view?.findViewById(R.id.iv_arrow) }
    internal val topDramaEpisode: TextView? by lazy { view?.findViewById(R.id.top_drama_episode) }

    /**
     * Resolved once at construction; dp62 is the top margin used when the operate mode is 5.
     */
    internal val dp16 = DimenResolver.resolve(R.dimen.gz_dp_16)
    internal val dp62 = DimenResolver.resolve(R.dimen.gz_dp_62)


    /**
     * Lets only the first onVideoStarted jump to the cached position; later starts play from where
     * the widget puts them.
     */
    private var needAutoJumpCumulativeViewsMiss = true


    var dramaPlayCallBack: DramaPlayActivity.DramaPlayListener? = null

    /**
     * Null until requestDramaDetailResultDpWidget, so every widget call here is null-safe and does
     * nothing before then.
     */
    internal var gzDPWidget: DramaDetail? = null
    /**
     * Stored by onEpisodeRequested and answered once: onGranted in dramaRewardArrived or onDenied
     * in setLastLockDramaIndex, cleared after either.
     */
    private var showAdIfNeededCallback: DramaAdListener.AdGateCallback? = null

    /**
     * While true, onResume leaves the widget paused and the next onVideoStarted pauses playback
     * again.
     */
    private var needPauseVideo = false

    /**
     * Mark taken at start and resume; onVideoPlayFinished subtracts time played since it from the
     * remaining finish delay.
     */
    private var startPlayTime = 0L
    /**
     * Set by pauseVideo, consumed by onVideoPlayFinished (one trackDramaPlay) or cleared by
     * onVideoResumed.
     */
    private var passivePause: Boolean = false
    /**
     * Set by resumeVideo so the next onVideoResumed sends exactly one trackDramaContinue.
     */
    private var passiveResume = false
    /**
     * Set by onVideoStarted or by the first continue-entrance report, so that report is sent at
     * most once.
     */
    private var callContinueEntrance = false

    /**
     * Pauses the widget's fragment and hides it through userVisibleHint, marking the pause as
     * caused by this fragment.
     */
    private fun pauseVideo() {
        gzDPWidget?.let { widget ->
            passivePause = true
            needPauseVideo = false

            widget.fragment?.onPause()
            widget.fragment?.userVisibleHint = false
        }
        // Set after the block so the flag is true even with no widget yet; a widget arriving later
        // then starts paused through onVideoStarted.
        needPauseVideo = true
    }

    /**
     * Drops queued handler messages and resumes the widget only while this fragment is resumed;
     * the pause flag clears either way, so a later onResume resumes it.
     */
    private fun resumeVideo() {
        videoStatusChangeHandler.removeCallbacksAndMessages(null)
        if (isResumed) {
            gzDPWidget?.let { widget ->
                passiveResume = true
                widget.fragment?.onResume()
                widget.fragment?.userVisibleHint = true
            }
        }
        needPauseVideo = false

    }

    /**
     * Forwards to the host listener; the arrow click also routes through here.
     */
    override fun closeOnClick() {
        dramaPlayCallBack?.closeOnClick()
    }

    /**
     * Called when an unlock reward has arrived for an episode; does nothing once the fragment is
     * detached.
     */
    fun dramaRewardArrived(episode: Drama.Episode, userInfo: UserInfo2?) {

        if (isDetached) {
            return
        }

        gzDPWidget?.apply {
            // Moves the player to the rewarded episode; the !! throws if the episode has no index.
            currentDramaIndex = episode.index!!
        }

        // Only a pending gate is granted; the ticket balance is tracked from the user's profile
        // when userInfo is given, otherwise from the loaded drama.
        showAdIfNeededCallback?.apply {
            if (userInfo != null) {
                DramaTracker.trackTicketBalance(
                    userInfo.profile,
                    moduleName,
                    moduleOrder,
                    searchKeywords,
                    userInfo
                )
            } else {
                DramaTracker.trackTicketBalance(dramaItem, moduleName, moduleOrder, searchKeywords, null)
            }


            // The episode is marked unlocked before the gate is granted, and the gate is cleared
            // so it cannot be answered twice.
            episode.locked = false
            onGranted()
            showAdIfNeededCallback = null

        }

        // The widget is resumed whether or not a gate was pending.
        gzDPWidget?.let { widget ->
            widget.fragment?.onResume()
            widget.fragment?.userVisibleHint = true
        }
    }


    override fun layoutResID(): Int = R.layout.gz_drama_play_csj_fragment
    /**
     * Writes two log lines, then asks for the drama; the answer arrives in
     * requestDramaDetailResult.
     */
    override fun lazyFetchData() {
        LogFileWriter.writeLog(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        LogFileWriter.writeLog(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        presenter.requestDramaDetail(dramaId)
    }

    override fun newBasePresenter(): CSJDramaPlayPresenter {
        return CSJDramaPlayPresenter(this)
    }

    /**
     * Resumes the widget with the host unless a PlayEvent pause is still in force.
     */
    override fun onResume() {
        super.onResume()
        if (!needPauseVideo) {
            gzDPWidget?.let { widget ->
                widget.fragment?.onResume()
                widget.fragment?.userVisibleHint = true
            }
        }
    }

    /**
     * The widget always pauses with the host, whatever the pause flag says.
     */
    override fun onPause() {
        super.onPause()
        gzDPWidget?.let { widget ->
            widget.fragment?.onPause()
            widget.fragment?.userVisibleHint = false
        }
    }

    /**
     * Tears down in the reverse of setup and saves the estimated position one last time.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        AppUtils.unregisterAppStatusChangedListener(onAppStatusChangedListener)
        gzDPWidget?.destroy()
        EventBus.getDefault().unregister(this)
        // Adds time played since the last mark: mark at 10000 ms, teardown at 25000 ms adds 15000
        // ms.
        cumulativeViewsMiss += SystemClock.elapsedRealtime() - startPlayTimeByRecord
        LocalStore.saveCountAt(dramaItem, cumulativeViewsMiss)
        viewDramaFinishRunnable?.apply { MainThreadPoster.removeCallbacks(this) }
    }

    /**
     * Estimated play position in ms: 0 at each start, set to the seek position on seeks, and grown
     * by the time between marks on pause, background and teardown.
     */
    internal var cumulativeViewsMiss = 0L
    private var startPlayTimeByRecord = 0L

    /**
     * Posted on MainThreadPoster; removed on start, episode change, finish and teardown so it
     * cannot fire for the wrong episode.
     */
    internal var viewDramaFinishRunnable: Runnable? = null
    /**
     * Remaining delay in ms before viewDramaFinishRunnable should run; reduced by play time at
     * each finish, and a negative value means it is already due.
     */
    internal var currentViewFinishEpisode: Long? = null
    private val onAppStatusChangedListener = object : Utils.OnAppStatusChangedListener {
        override fun onForeground(activity: Activity?) {

        }

        // Going to the background saves the position now; onForeground does nothing.
        override fun onBackground(activity: Activity?) {
            cumulativeViewsMiss += SystemClock.elapsedRealtime() - startPlayTimeByRecord
            LocalStore.saveCountAt(dramaItem, cumulativeViewsMiss)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come before any read of the @Autowired fields.
        ARouter.getInstance().inject(this)
        // Codes 1 to 3 pick flBottom2 and any other code picks flBottom; the bar is posted so its
        // height is measured before it shrinks by 16dp when the navigation bar shows.
        UserUtil.observeUserStatus { isLogin, code ->
            val floatView = when {
                UserUtil.isCode1(code) -> flBottom2
                UserUtil.isCode2(code) -> flBottom2
                UserUtil.isCode3(code) -> flBottom2

                else -> flBottom
            }
            floatView?.apply {
                visibility = View.VISIBLE
                floatView.post {
                    if (activity?.let { BarUtils.isNavBarVisible(it.window) } == true) {
                        floatView.layoutParams.height =
                            floatView.height - DimenResolver.resolve(R.dimen.gz_dp_16)
                        floatView.requestLayout()
                    }
                }

            }
        }
        // Paired with the unregister in onDestroyView; delivers PlayEvent to videoStatusChange.
        EventBus.getDefault().register(this)
        AppUtils.registerAppStatusChangedListener(onAppStatusChangedListener)


        // Mode 5 moves the arrow and top episode label down by dp62 after layout; the casts need a
        // FrameLayout parent. Any other mode runs the lottery and withdraw check instead.
        OperateModeUtil.getInstance().observeOperateMode {
            if (it == 5) {
                val margin = dp62
                ivArrow?.apply {
                    post {
                        (layoutParams as FrameLayout.LayoutParams).topMargin = margin
                        requestLayout()
                    }
                }
                topDramaEpisode?.apply {
                    post {
                        (layoutParams as FrameLayout.LayoutParams).topMargin = margin
                        requestLayout()
                    }
                }
            } else {
                DataCenter.getInstance().checkLotteryAndLevelWithdraw(
                    CSJDramaPlayFragmentOnViewCreatedCallback(this)
                )
            }
        }
        // The arrow closes the player through closeOnClick and records the click for tracking.
        ivArrow?.setOnClickListener {
            closeOnClick()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        selectEpisode?.apply {
            setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        selectEpisode2?.apply {
            setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }

    /**
     * Any episode whose index appears here is never blocked by shouldBlockEpisode, whatever the
     * drama's lock state.
     */
    internal val hasUnLockList = mutableListOf<Drama.Episode>()

    /**
     * Builds the playback listener bound to this drama; its callbacks share the timing fields of
     * the fragment.
     */
    override fun requestDramaDetailOnIGZDPDramaListener(drama: Drama): DramaAdListener {
        return object : DramaAdListener() {

            override fun onEpisodeRequested(
                info: DramaInfo?,
                index: Int,
                callback: DramaAdListener.AdGateCallback?
            ) {
                // Stores the gate and asks the host to unlock only when the episode exists; any
                // exception is swallowed and the gate stays unset.
                runCatching {
                    drama.getEpisode(index)?.let { episode ->
                        showAdIfNeededCallback = callback
                        dramaPlayCallBack?.onUnlockRequested(episode)
                    }
                }.onFailure {
                }
            }

            /**
             * On each start: update the episode, reset timing, maybe jump to the cached position,
             * fetch the episode URL and the view-finish ratio, then apply a pending pause.
             */
            override fun onVideoStarted(map: Map<String, Any?>?) {

                super.onVideoStarted(map)
                map?.let {
                    runCatching {
                        drama.gzdpDrama.currentEpisode =
                            it[StringDecoder.decode(byteArrayOf(), byteArrayOf())] as Int
                    }.onFailure {}
                }
                dramaPlayCallBack?.onPageChanged(drama.currentNo)
                callContinueEntrance = true
                cumulativeViewsMiss = 0L
                startPlayTimeByRecord = SystemClock.elapsedRealtime()

                // The jump needs a positive cached position and no package-name flag from
                // UserGroupTestManager.
                if (needAutoJumpCumulativeViewsMiss) {
                    val lastRecordPosition = LocalStore.getCachedPosition(drama)
                    val hasPackageName = UserGroupTestManager.getInstance().hasPackageName()
                    if (lastRecordPosition > 0 && !hasPackageName) {
                        gzDPWidget?.let {
                            // Rewinds 3000 ms before the saved point: cached 45000 seeks to 42000,
                            // and the position estimate starts at 42000.
                            it.seekTo(it.currentDramaIndex - 1, lastRecordPosition - 3000L)
                            cumulativeViewsMiss = lastRecordPosition - 3000L
                            startPlayTimeByRecord = SystemClock.elapsedRealtime()
                        }
                    }
                    // Cleared whether or not a jump happened, so only the first start may jump.
                    needAutoJumpCumulativeViewsMiss = false
                }
                // Drops any finish timer left from the previous episode before a new one can be
                // set up.
                currentViewFinishEpisode = null
                viewDramaFinishRunnable?.apply { MainThreadPoster.removeCallbacks(this) }
                startPlayTime = SystemClock.elapsedRealtime()
                val index = drama.currentNo
                drama.sortKey = index
                drama.localTitle = continueEntrance

                // The unlock and status callbacks are bound to this start's index; the !! on title
                // throws outside runCatching when the title is null.
                drama.gzdpDrama?.let { info ->
                    DataCenter.getInstance().requestEpisodeUrl(
                        drama, info.dramaId.toString(), index, 1, info.title!!, info.type, 1,
                        OnDPVideoPlayUnlockCallback(this@CSJDramaPlayFragment, drama, index),
                        OnDPVideoPlayStatusCallback(this@CSJDramaPlayFragment, index)
                    )
                }

                // A missing or non-Int map value is swallowed and skips the ratio request.
                map?.let {
                    runCatching {
                        val episode = it[StringDecoder.decode(byteArrayOf(), byteArrayOf())] as Int
                        DataCenter.getInstance()
                            .getViewFinishEpisodeRatio(
                                OnDPVideoPlayProgressCallback(
                                    this@CSJDramaPlayFragment,
                                    episode,
                                    drama,
                                    index
                                )
                            )
                    }.onFailure {}
                }

                // A pause asked for before playback began is applied now.
                if (needPauseVideo) {
                    pauseVideo()
                    needPauseVideo = false
                }
            }

            /**
             * Cancels the pending finish timer, tracks the favorite when sortKey is set, then
             * stores the new episode and updates both episode labels from the map.
             */
            override fun onEpisodeNumberChanged(index: Int, map: Map<String, Any?>?) {
                super.onEpisodeNumberChanged(index, map)
                viewDramaFinishRunnable?.apply { MainThreadPoster.removeCallbacks(this) }

                drama.sortKey?.let {
                    DramaTracker.trackDramaFavorite(
                        drama,
                        moduleName,
                        moduleOrder,
                        searchKeywords
                    )
                }

                map?.let {
                    runCatching {
                        drama.gzdpDrama.currentEpisode =
                            it[StringDecoder.decode(byteArrayOf(), byteArrayOf())] as Int
                        drama.sortKey?.let {
                            DramaNotificationManagement.getInstance().subscribeActiveCheck()
                        }
                    }.onFailure {}

                    // The labels are set outside runCatching; a missing key shows as the text
                    // null.
                    dramaEpisode?.setText("${it[StringDecoder.decode(byteArrayOf(), byteArrayOf())]}")
                    topDramaEpisode?.setText("${it[StringDecoder.decode(byteArrayOf(), byteArrayOf())]}")

                }
            }

            override fun onDramaCompleted(map: Map<String, Any?>?) {
                super.onDramaCompleted(map)
                val index = drama.sortKey
                val episodeTotal = drama.totalEpisodes
                // Notifies the host only when the current episode equals the total, that is, on
                // the last episode.
                if (index == episodeTotal) {
                    dramaPlayCallBack?.onEpisodeSelected(drama)
                }


            }

            /**
             * The unlock list wins over the drama's own lock state.
             */
            override fun shouldBlockEpisode(info: DramaInfo?, index: Int): Boolean {
                hasUnLockList.forEach {
                    if (it.index == index) {
                        return false
                    }
                }
                return drama.isEpisodeLocked(index)
            }

            /**
             * Restarts both timing marks and re-arms the finish timer with its remaining delay:
             * 2000 posts it for 2 s, -500 runs it at once.
             */
            override fun onVideoResumed(map: Map<String, Any?>?) {
                super.onVideoResumed(map)
                startPlayTimeByRecord = SystemClock.elapsedRealtime()
                startPlayTime = SystemClock.elapsedRealtime()
                if (viewDramaFinishRunnable != null) {
                    currentViewFinishEpisode?.let { delay ->
                        if (delay < 0) {
                            viewDramaFinishRunnable?.run()
                        } else {
                            MainThreadPoster.postDelayed(
                                viewDramaFinishRunnable,
                                delay
                            )
                        }
                    }
                }
                // One continue report per resume caused by resumeVideo.
                if (passiveResume) {
                    DramaTracker.trackDramaContinue(
                        drama,
                        moduleName,
                        moduleOrder,
                        searchKeywords
                    )
                    passiveResume = false
                }
                if (continueEntrance.isNotEmpty() && !callContinueEntrance) {
                    //点击继播的回调
                    DramaTracker.trackDramaContinue(
                        drama, moduleName, moduleOrder, searchKeywords
                    )
                    callContinueEntrance = true
                }
                // A resume ends any pause this fragment caused, so onVideoPlayFinished will not
                // track it.
                passivePause = false
                dramaPlayCallBack?.onVideoPositionChanged(drama.currentNo)
            }

            override fun onVideoPause(map: Map<String, Any?>?) {
                super.onVideoPause(map)
                // Banks the time played since the last mark: mark at 5000 ms, pause at 9000 ms
                // adds 4000 ms.
                cumulativeViewsMiss += SystemClock.elapsedRealtime() - startPlayTimeByRecord
                startPlayTimeByRecord = SystemClock.elapsedRealtime()
            }

            override fun onPlayProgress(position: Long) {

                super.onPlayProgress(position)

            }

            /**
             * Stops the finish timer and keeps the time left: 30000 remaining after 12000 ms of
             * play leaves 18000 for the next resume.
             */
            override fun onVideoPlayFinished(map: Map<String, Any?>?) {

                super.onVideoPlayFinished(map)
                if (viewDramaFinishRunnable != null) {
                    MainThreadPoster.removeCallbacks(viewDramaFinishRunnable!!)
                }
                currentViewFinishEpisode?.apply {
                    currentViewFinishEpisode = this - (SystemClock.elapsedRealtime() - startPlayTime)
                }
                if (passivePause) {
                    DramaTracker.trackDramaPlay(
                        drama,
                        moduleName,
                        moduleOrder,
                        searchKeywords
                    )
                    passivePause = false
                }
                dramaPlayCallBack?.onVideoStatusChanged(drama.currentNo)
            }

            /**
             * The seek position becomes the new estimate, and timing restarts from now.
             */
            override fun onSeekTo(index: Int, position: Long) {
                super.onSeekTo(index, position)
                cumulativeViewsMiss = position
                startPlayTimeByRecord = SystemClock.elapsedRealtime()
            }
        }
    }

    /**
     * A null drama shows a toast (and an extra one in debug builds) and leaves the screen;
     * otherwise the drama is stored, labels are filled and the widget is requested.
     */
    override fun requestDramaDetailResult(dramaItem: Drama?) {
        LogFileWriter.writeLog(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (dramaItem == null)
        )
        if (dramaItem == null) {
            if (DebugConfig.isDebug()) {
                ToastUtils.showShort(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
            ToastUtils.showShort(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            activity?.onBackPressed()
            return
        }
        dramaPlayCallBack?.onEpisodeUnlocked(dramaItem)
        this.dramaItem = dramaItem
        dramaItem.localTitle = dramaItem.localTitle
        LogFileWriter.writeLog(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (selectEpisode == null)
        )
        UserUtil.observeUserStatus { isLogin, code ->
            val floatView = when {
                UserUtil.isCode1(code) -> selectEpisode2
                UserUtil.isCode2(code) -> selectEpisode2
                UserUtil.isCode3(code) -> selectEpisode2
                else -> selectEpisode
            }
            // The click posts PlayEvent(0), which pauses playback through videoStatusChange,
            // before the episode dialog opens.
            floatView?.setOnClickListener { v ->
                DramaTracker.trackDramaReward(dramaItem, moduleName, moduleOrder, searchKeywords)

                EventBus.getDefault().post(PlayEvent(0))
                activity?.apply {
                    SelectEpisodeDialog.showDialog(this, dramaItem,
                        DramaDetailResultCallback(this@CSJDramaPlayFragment, dramaItem),
                        EpisodeSelectFailCallback(this@CSJDramaPlayFragment, dramaItem),
                        EpisodeSelectDoneCallback(dramaItem, this@CSJDramaPlayFragment)
                    )
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        }
        // The title label gets a 15-character limit and the description a 13-character one.
        val teString =
            TextTruncator.truncate(dramaItem.name, 15)
        val teString2 =
            TextTruncator.truncate(dramaItem.name, 13)
        dramaTitle?.apply {
            text = teString
        }
        dramaStatus?.apply {
            // Status 0 chooses one label and any other value the other; the same test orders the
            // description and total text.
            text = if (dramaItem.gzdpDrama.status == 0) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }
        dramaEpisode?.apply {
            text = "${dramaItem.currentNo}"
        }
        topDramaEpisode?.apply {
            text = "${dramaItem.currentNo}"
        }
        dramaEpisodeDesc?.apply {
            text = if (dramaItem.gzdpDrama.status == 0) {
                "${teString2}${dramaItem.totalEpisodes}" + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                teString2 + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + "${dramaItem.totalEpisodes}"
            }
        }
        dramaEpisodeTitle?.apply {
            text = teString
        }
        dramaEpisodeTotal?.apply {
            text = if (dramaItem.gzdpDrama.status == 0) {
                "${dramaItem.totalEpisodes}" + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                // This branch reads the total from gzdpDrama, the other from the drama itself.
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + "${dramaItem.gzdpDrama.totalEpisodes}"
            }
        }
        // The award shown is value times the episode total, truncated by toInt: 0.25 × 30 = 7.5
        // shows 7.
        DataCenter.getInstance().getEpisodeBalanceAward { value ->
            dramaEpisodeMoreMoney?.apply {
                text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                    (value * dramaItem.totalEpisodes).toInt()
            }

        }
        // Skipped without a context; the widget arrives later in requestDramaDetailResultDpWidget.
        context?.let { presenter.createDramaDetail(it, dramaItem) }

        dramaItem.note = sessionId
        // A current drama held by DataCenter supplies the note once and is then cleared, so later
        // loads fall back to sessionId.
        val currentDrama = DataCenter.getInstance().getCurrentDrama()
        if (currentDrama != null) {
            this.dramaItem?.note = currentDrama.note
            DataCenter.getInstance().setCurrentDrama(null)
        } else {
            this.dramaItem?.note = dramaItem.note;
        }

        DataCenter.getInstance().updateDrama(this.dramaItem)
        // 追剧提醒，追剧中状态
        DramaNotificationManagement.getInstance().subscribeSoundSwitch()
    }

    /**
     * Stores the widget even when detached, but attaches its fragment and the stop action only
     * while attached.
     */
    override fun requestDramaDetailResultDpWidget(dpWidget: DramaDetail) {

        gzDPWidget = dpWidget
        val fragment = dpWidget.fragment
        if (!isDetached) {
            if (fragment != null) {
                // commitAllowingStateLoss lets the add go through even after state has been saved.
                childFragmentManager.beginTransaction()
                    .add(R.id.fl_container, fragment, "")
                    .commitAllowingStateLoss()
            }
            view?.findViewById<CsjPlayView>(R.id.fl_container)?.clickAction = Runnable {
                dramaPlayCallBack?.onPlayStop()
            }
        }
    }


    /**
     * Denies the pending gate and returns the player to the episode at sortKey; returns early when
     * the drama, its gzdpDrama or sortKey is null.
     */
    fun setLastLockDramaIndex() {
        dramaItem?.gzdpDrama ?: return
        val lastDramaIndex = dramaItem!!.sortKey ?: return
        val index = lastDramaIndex

        showAdIfNeededCallback?.onDenied()
        showAdIfNeededCallback = null
        gzDPWidget?.currentDramaIndex = index
        resumeVideo()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    fun videoStatusChange(event: PlayEvent) {
        // Posting again runs the change after the current event dispatch; type 0 pauses and any
        // other type resumes.
        MainThreadPoster.post {
            if (event.type == 0) {
                pauseVideo()
            } else {
                resumeVideo()
            }
        }
    }


    /**
     * Its callback consumes every message and does nothing; resumeVideo only clears its queue.
     */
    private val videoStatusChangeHandler: Handler by lazy {
        Handler(
            Looper.getMainLooper()
        ) { msg ->
            return@Handler true
        }
    }
}
