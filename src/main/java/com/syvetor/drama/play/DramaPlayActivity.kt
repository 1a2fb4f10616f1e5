/*
 * Hosts short-drama playback. initDrama reads the route extras that ARouter injects, picks one of
 * three player fragments by source type, gives it a shared DramaPlayListener and a session id, and
 * places it in the play container. Player events come back through that listener into activity
 * fields such as dramaItem and onVideoStatus. Unlock and buy requests go to the presenter, and the
 * DramaPlayView overrides handle ticket and reward outcomes by driving the loading dialog, unlock
 * and success dialogs, the balance bar and two red-packet views. EventBus and the app-status
 * listener are registered in initView and released in onDestroy, and onNewIntent reruns initDrama
 * only when the drama id changes.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.syvetor.basis.base.dialog.LoadingV2Dialog
import com.syvetor.drama.R
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.base.BasePresenterActivity2
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.csj.CSJDramaPlayFragment
import com.syvetor.drama.play.inner.InnerDramaPlayFragment
import com.syvetor.drama.play.ks.KSDramaPlayFragment
import com.syvetor.drama.util.DramaUtil
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserGroupTestManager
import com.syvetor.drama.util.UserUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AnimatedDialog
import unnamed.AwardBean
import unnamed.DataListener
import unnamed.DebugConfig
import unnamed.DialogCloseEvent
import com.syvetor.drama.play.DramaBalanceView
import unnamed.Drama
import unnamed.DramaPlayView
import unnamed.DramaTracker
import unnamed.FloatWindowEvent
import unnamed.PlayActivityHandler
import unnamed.PlayEvent
import unnamed.ProgressRedpackBean
import unnamed.RadarRedpackBean
import unnamed.SessionUtil
import unnamed.StatusBarUtils
import unnamed.StringDecoder
import unnamed.ThreadHelper
import unnamed.TitleBarOptions
import unnamed.UserInfo2
import kotlin.jvm.internal.Ref
import unnamed.SensorsEventTracker

/**
 * The route annotation lets ARouter open this activity by path. Implementing DramaPlayView gives
 * DramaPlayPresenter, built with this activity in newBasePresenter, a way to call back into it.
 */
@SuppressLint("ResourceAsColor")
@Route(path = "/Drama/DramaPlayActivity")
class DramaPlayActivity : BasePresenterActivity2<DramaPlayPresenter>(), DramaPlayView {
    //宿主跳转过来的短剧ID
    @JvmField
    @Autowired(name = "DRAMA_ID")
    var dramaId: String = ""

    /**
     * A value of 1 makes initDrama and onNewIntent play the balance-bar animation and makes
     * onPlayStart refresh the balance. onNewIntent also uses it to pick which pending-ticket
     * branch runs.
     */
    @JvmField
    @Autowired(name = "FROM")
    var from: Int = 0

    /**
     * moduleName, moduleOrder and searchKeywords are only passed along, as extras to the CSJ and
     * inner fragments and into every tracking call made here. Changing their meaning affects
     * reports, not playback.
     */
    @JvmField
    @Autowired(name = "MODULE_NAME")
    var moduleName: String = ""


    @JvmField
    @Autowired(name = "MODULE_ORDER")
    var moduleOrder: Int = 0

    @JvmField
    @Autowired(name = "SEARCH_KEYWORDS")
    var searchKeywords: String = ""


    /**
     * The only extra forwarded to all three fragment kinds; the KS fragment receives nothing else
     * from the route.
     */
    @JvmField
    @Autowired(name = "CONTINUE_ENTRANCE")
    var continueEntrance: String = ""

    //当前播放的短剧ID
    private var currentDramaId: String = ""


    /**
     * 1.抖音短剧 2.快手短剧 3.内部短剧
     */
    @JvmField
    @Autowired(name = "DRAMA_SOURCE_TYPE")
    var dramaSourceType: Int = 1

    /**
     * Regenerated by every initDrama call and copied into the fragments by initDramaPlayFragment.
     * A new drama id therefore starts a new session, while a repeat of the same id keeps the
     * current one.
     */
    private var sessionId = ""
    /**
     * initDrama assigns only the reference matching the source type and leaves the other two as
     * they were, which is why every fan-out call below uses safe calls on all three.
     */
    private var csjDramaPlayFragment: CSJDramaPlayFragment? = null
    /**
     * Whether this is null decides the unlock dialog mode in unlockDramaDialogShow and the early
     * return in dramaRewardArrivedFail.
     */
    var ksDramaPlayFragment: KSDramaPlayFragment? = null
    private var innerDramaPlayFragment: InnerDramaPlayFragment? = null

    /**
     * Null until a fragment reports onEpisodeUnlocked or onEpisodeSelected. It is read by tracking
     * calls, the unlock dialog and the radar view, and marked finished in
     * addMovieTicketByOverSuccess.
     */
    var dramaItem: Drama? = null

    /**
     * Set to true only after a rewarded video finishes in the success-dialog flow. The next
     * canUserMovieTicket call opens the withdraw page once and clears it, and initDrama also
     * clears it.
     */
    var whenCanUserMovieTicketGotoWithdrawPage = false

    /**
     * Cache of the chosen success-dialog variant. Once successMovieTicketDramaDialog has filled
     * it, nothing in this class resets it, so the variant stays for the activity's lifetime.
     */
    private var successMovieTicketDramaDialog: AnimatedDialog? = null

    /**
     * Together with the next field, this holds a pending ticket request that onResume and
     * onNewIntent replay. Both must be non-null for the onResume and from == 1 replays; the other
     * onNewIntent branch needs only the episode and then clears both.
     */
    var isWithdrawGuideTest3CurrentEpisode: Drama.Episode? = null

    var isWithdrawGuideTest3CurrentMovieTicketBalanceBean: UserInfo2? = null

    /**
     * Ticket-use panel. onUnlockRequested shows it and schedules a hide after 10 seconds, and
     * canUserMovieTicket slides it back and hides it when that animation ends.
     */
    val flUseMovieTicket by lazy {
        findViewById<ViewGroup>(R.id.fl_use_movie_ticket)
    }

    /**
     * This container and the next are alternatives inside the panel; onUnlockRequested makes
     * exactly one of them visible, depending on UserUtil.isCommonUser.
     */
    private val flUseMovieTicketCommonUser by lazy {
        findViewById<ViewGroup>(R.id.fl_use_movie_ticket_common_user)
    }

    private val flUseMovieTicketLotteryAndLevelWithdrawUser by lazy {
        findViewById<ViewGroup>(R.id.fl_use_movie_ticket_lottery_and_level_withdraw_user)
    }

    val tvFlUseMovieTicketLotteryAndLevelWithdrawUser by lazy {
        findViewById<TextView>(R.id.tv_fl_use_movie_ticket_lottery_and_level_withdraw_user)
    }

    /**
     * The text of both lines of the common-user variant is set afresh on every initDrama call.
     */
    private val flUseMovieTicketCommonUser1 by lazy {
        findViewById<TextView>(R.id.fl_use_movie_ticket_common_user_1)
    }

    private val flUseMovieTicketCommonUser2 by lazy {
        findViewById<TextView>(R.id.fl_use_movie_ticket_common_user_2)
    }

    /**
     * 动画容器
     */
    val flAni by lazy {
        // Receives the views that showSuccessMovieTicketAni adds; onDestroy removes all its
        // children.
        findViewById<FrameLayout>(R.id.fl_ani)
    }

    /**
     * 短剧余额条
     */
    val dramaBalanceView by lazy {
        // Besides showing the balance, it gets the first chance to consume a back press in
        // onBackPressed.
        findViewById<DramaBalanceView>(R.id.dbv_drama_balance)
    }

    /**
     * 锁集标识
     */
    val ivDramaPlayLockEpisode by lazy {
        // The first access hides the view. dramaRewardArrivedFail later shows it and makes a tap
        // retry the ticket request for the failed episode.
        findViewById<View>(R.id.iv_drama_play_lock_episode).apply {
            visibility = View.GONE
        }
    }


    /**
     * Read by the PlayActivityHandler event handler, which passes its statusInfo as the episode
     * together with the bean itself.
     */
    var lastLockMovieTicketBalanceBean: UserInfo2? = null

    /**
     * Last player state reported through the callback: -1 after initDrama, 1 started, 2 loaded, 4
     * completed, 5 stopped, 6 drama ended. No other value is written here.
     */
    var onVideoStatus = -1


    /**
     * Each key is decoded once, when the class loads; initDrama uses them as extra names when it
     * builds a fragment route.
     */
    companion object {
        //播放短剧ID
        @JvmField
        val DRAMA_ID: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        //点击列表：模块名称
        @JvmField
        val MODULE_NAME: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        //来源标记
        @JvmField
        val FROM: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        //点击列表：模块排序
        @JvmField
        val MODULE_ORDER: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        //搜索关键词
        @JvmField
        val SEARCH_KEYWORDS: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        @JvmField
        val CONTINUE_ENTRANCE: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        //1.抖音短剧 2.快手短剧 3.内部短剧
        @JvmField
        val DRAMA_SOURCE_TYPE: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())


        //日志TAG
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        /**
         * Opens this activity through ARouter with the drama id, module data and search keywords,
         * plus a fixed int extra of 1.
         */
        fun startDramaPlay(
            dramaId: String, moduleName: String, moduleOrder: Int, searchKeywords: String,
            context: Context
        ) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dramaId +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + moduleName +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + moduleOrder +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + searchKeywords
            ARouter.getInstance()
                .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), dramaId)
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), moduleName)
                .withInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), moduleOrder)
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), searchKeywords)
                .withInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 1)
                .navigation(context)
        }

        /**
         * Stores the data listener in the DataCenter singleton before navigating, with a fixed int
         * extra of 2. initDrama's KS branch depends on that listener and closes the activity when
         * it is absent.
         */
        fun startDramaPlayFromData(context: Context, ii: DataListener) {
            DataCenter.getInstance().dataListener = ii
            ARouter.getInstance()
                .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2)
                .navigation(context)
        }

        /**
         * Same navigation as startDramaPlay, with one more int extra carrying source.
         */
        fun startDramaPlayWithSource(
            dramaId: String,
            moduleName: String,
            moduleOrder: Int,
            searchKeywords: String,
            source: Int,
            context: Context
        ) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dramaId +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + moduleName +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + moduleOrder +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + searchKeywords
            ARouter.getInstance()
                .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), dramaId)
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), moduleName)
                .withInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), moduleOrder)
                .withInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), source)
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), searchKeywords)
                .withInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 1)
                .navigation(context)
        }

    }

    /**
     * 播放页回调
     */
    interface DramaPlayListener {
        /**
         * Every player fragment gets the same implementation of this interface, dramaPlayCallBack,
         * through initDramaPlayFragment.
         */
        fun onPlayStart()

        fun onPlayStop()

        fun onPlayCompleted()

        fun onDramaEnd()

        fun onPageChanged(index: Int)

        fun onVideoLoaded(index: Int)

        fun onVideoStatusChanged(status: Int)

        fun onVideoPositionChanged(progress: Int)

        fun onEpisodeUnlocked(item: Drama)

        fun onEpisodeSelected(item: Drama)

        fun onUnlockRequested(item: Drama.Episode)

        fun onBuyRequested(item: Drama.Episode)

        fun onStatusChanged(status: Int)

        fun onSpeedChanged(speed: Int)

        fun closeOnClick()
    }

    /**
     * One shared instance, given to whichever fragment references exist; its methods update
     * activity fields and views.
     */
    private var dramaPlayCallBack = object : DramaPlayListener {
        override fun onPlayStart() {
            onVideoStatus = 1
            // With from == 1, each playback start refreshes the balance bar on top of the refresh
            // in onResume.
            if (from == 1) {
                dramaBalanceView.refresh()
            }
        }

        override fun onPlayStop() {
            onVideoStatus = 5
        }

        override fun onPlayCompleted() {
            onVideoStatus = 4
        }

        override fun onDramaEnd() {
            onVideoStatus = 6
        }

        override fun onPageChanged(index: Int) {
            // Passes the current dramaItem rather than the index, so the radar view sees the drama
            // as last set by onEpisodeSelected or onEpisodeUnlocked.
            doubleItRedEnvelopeViewLargeRebateModel.onDramaIndexChange(dramaItem)
        }

        override fun onVideoLoaded(index: Int) {
            onVideoStatus = 2
        }

        // Raw status codes and positions go unchanged to the radar red-packet view; onVideoStatus
        // is not touched here.
        override fun onVideoStatusChanged(status: Int) {
            doubleItRedEnvelopeViewLargeRebateModel.onVideoStatusChange(status)
        }

        override fun onVideoPositionChanged(progress: Int) {
            doubleItRedEnvelopeViewLargeRebateModel.onVideoPositionChanged(progress)
        }

        override fun onEpisodeUnlocked(item: Drama) {
            dramaItem = item
        }

        override fun onEpisodeSelected(item: Drama) {
            dramaItem = item
        }

        override fun onUnlockRequested(item: Drama.Episode) {
            // Each request shows the ticket panel. Users who count as common see the common-user
            // variant; all others see the lottery-and-level-withdraw variant.
            flUseMovieTicket.visibility = View.VISIBLE

            if (UserUtil.isCommonUser(DataCenter.getInstance().newUserRedPocketCount)) {
                //未开通提现
                flUseMovieTicketLotteryAndLevelWithdrawUser.visibility = View.GONE
                flUseMovieTicketCommonUser.visibility = View.VISIBLE
            } else {
                //开通提现
                flUseMovieTicketLotteryAndLevelWithdrawUser.visibility = View.VISIBLE
                flUseMovieTicketCommonUser.visibility = View.GONE
            }

            // The runnable hides the panel 10 000 ms after posting and then nulls the field, so a
            // null field means no hide from this path is pending.
            flUseMovieTicketHideRunnable = Runnable {
                flUseMovieTicket.visibility = View.GONE
                flUseMovieTicketHideRunnable = null
            }.also {
                flUseMovieTicket.removeCallbacks(it)
                flUseMovieTicket.postDelayed(it, 10000)
            }
        }

        override fun onBuyRequested(item: Drama.Episode) {
            // Shows the loading dialog after its 300 ms delay and asks the presenter for a ticket
            // with no balance bean.
            checkUseMovieTicket(item)
        }

        override fun onStatusChanged(status: Int) {
        }

        override fun onSpeedChanged(speed: Int) {
        }

        override fun closeOnClick() {
            // Routed through onBackPressed so the balance bar can still consume the close.
            onBackPressed()
        }
    }

    /**
     * Set by a FloatWindowEvent and consumed once in onResume, so the guide handling waits until
     * the user returns to this screen.
     */
    private var needDealWithdrawGuideEvent: Boolean = false

    /**
     * Progress red-packet view, configured in applyProgressRedpackBean. onPause starts its cirque
     * animation and onResume stops it.
     */
    private val doubleItRedEnvelopeViewLargePayoutsModel by lazy { findViewById<DoubleItRedEnvelopeView>(R.id.doubleItRedEnvelopeViewLargePayoutsModel) }

    /**
     * Radar red-packet view, configured in applyRadarRedpackBean. It also receives page, status
     * and position changes from the play callback, is paused and resumed with the activity, and is
     * destroyed in onDestroy.
     */
    private val doubleItRedEnvelopeViewLargeRebateModel by lazy { findViewById<RadarRedPacketsView>(R.id.doubleItRedEnvelopeViewLargeRebateModel) }

    /**
     * Views whose exit animation is in flight. onAnimationEnd checks membership, so once onDestroy
     * has cleared the set, a late end no longer hides the view.
     */
    private val animations = LinkedHashSet<View>()

    private val animationsHashMap = HashMap<View, AnimatorSet>()

    /**
     * Working text of the dot animation; loadingV2DialogTitle extends it by one dot per tick.
     */
    private var loadingV2DialogTitleNew = ""

    /**
     * Shared by the delayed show in showLoading and by the dot animation, so one
     * removeCallbacksAndMessages(null) in hideLoading, showLoading or onDestroy stops both.
     */
    private val loadingV2DialogHandler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Kept separate from the loading handler so that showLoading's clearing of pending work does
     * not cancel the auto-hide timer set by showLoadingAutoHide.
     */
    val loadingV2DialogNoADHandler by lazy { Handler(Looper.getMainLooper()) }

    private val loadingV2Dialog by lazy {
        LoadingV2Dialog(this)
    }

    val unlockDramaDialog by lazy { UnlockDramaDialog(this) }

    val unlockDramaDialog2 by lazy { UnlockDramaDialog2(this) }
    val unlockDramaDialog3 by lazy { UnlockDramaDialog3(this) }

    /**
     * Variants 1, 2 and 5 are the candidates picked by successMovieTicketDramaDialog; variant 6 is
     * shown by addMovieTicketByOverSuccess.
     */
    private val successMovieTicketDramaDialog1 by lazy { SuccessMovieTicketDramaDialog1(this) }

    private val successMovieTicketDramaDialog2 by lazy { SuccessMovieTicketDramaDialog2(this) }
    private val successMovieTicketDramaDialog3 by lazy { SuccessMovieTicketDramaDialog3(this) }
    private val successMovieTicketDramaDialog5 by lazy { SuccessMovieTicketDramaDialog5(this) }
    private val successMovieTicketDramaDialog6 by lazy { SuccessMovieTicketDramaDialog6(this) }

    private val newUserRedPocketSuccessDialogV3 by lazy { NewUserRedPocketSuccessDialogV3(this) }
    val upLevelDramaDialog by lazy { UpLevelDramaDialog(this) }
    /**
     * A single lazily created Runnable, so the same instance can be posted and later removed from
     * a handler.
     */
    val upLevelDramaDialogRunnable by lazy { Runnable { upLevelDramaDialog.show() } }

    val dramaOverDramaDialog by lazy { DramaOverDramaDialog(this) }

    /**
     * Keeps the track data last reported when unlockDramaDialogShow showed the unlock dialog.
     */
    var lastUnlockDramaDialogShowTrack50Data: DramaTracker.TrackData? = null
    var lastUnlockDramaDialog2ShowTrack50Data: DramaTracker.TrackData? = null

    /**
     * Pauses red-packet scanning when the app goes to the background and resumes it on return;
     * registered in initView and unregistered in onDestroy.
     */
    private val onAppStatusChangedListener = object : Utils.OnAppStatusChangedListener {
        override fun onForeground(activity: Activity?) {
            resumeScanRedPacked()
        }

        override fun onBackground(activity: Activity?) {
            pauseScanRedPacked()
        }
    }
    var flUseMovieTicketHideRunnable: Runnable? = null
    override fun layoutResID(): Int {
        return R.layout.gz_drama_play_activity
    }


    override fun isNeedTranslateBar() = false

    override fun titleBarOptions(): TitleBarOptions? {
        return null
    }

    /**
     * The EventBus registration here is paired with the unregister in onDestroy, and initDrama
     * runs after both registrations.
     */
    override fun initView() {
        EventBus.getDefault().register(this)
        AppUtils.registerAppStatusChangedListener(onAppStatusChangedListener)
        initDrama()

    }

    /**
     * ARouter inject has to run here, before initView, so the autowired fields hold the route
     * extras when initDrama reads them. The remaining calls hide the status bar, paint the
     * navigation bar black and keep the screen on while this window is shown.
     */
    override fun initBeforeContentView() {
        super.initBeforeContentView()
        ARouter.getInstance().inject(this)
        StatusBarUtils.applyNotchCompat(this)
        BarUtils.setStatusBarVisibility(this, false)
        BarUtils.setNavBarColor(this, ContextCompat.getColor(this, R.color.color_000000))
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun statusBarMColor(): Int {
        return R.color.color_000000
    }

    override fun statusBarColor(): Int {
        return statusBarMColor()
    }

    override fun newBasePresenter(): DramaPlayPresenter {
        return DramaPlayPresenter(this)
    }

    /**
     * Also rerun from onNewIntent when the id changes, so it must leave all per-drama state
     * consistent. It regenerates the session, rebuilds the fragment, repeats the preloads and
     * resets the flags at its end.
     */
    private fun initDrama() {
        currentDramaId = dramaId
        sessionId = SessionUtil.sessionId()
        // A prefixed id overrides the extra: an id passing DramaUtil.hasPrefix with source 1 is
        // still played by the inner fragment.
        if (DramaUtil.hasPrefix(dramaId)) {
            dramaSourceType = 3
        }
        when (dramaSourceType) {
            1 -> {
                //抖音
                csjDramaPlayFragment = ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .withString(DRAMA_ID, dramaId)
                    .withString(MODULE_NAME, moduleName)
                    .withInt(MODULE_ORDER, moduleOrder)
                    .withString(SEARCH_KEYWORDS, searchKeywords)
                    .withString(CONTINUE_ENTRANCE, continueEntrance)
                    .navigation() as CSJDramaPlayFragment
                // The callback and session id are set before the commit, so the fragment already
                // has them when it is attached and starts playing.
                initDramaPlayFragment()
                // replace drops any earlier player in the container. commitAllowingStateLoss
                // avoids the exception a plain commit throws when it runs after the activity state
                // has been saved.
                supportFragmentManager.beginTransaction()
                    .replace(R.id.fl_play_container, csjDramaPlayFragment!!)
                    .setMaxLifecycle(csjDramaPlayFragment!!, Lifecycle.State.RESUMED)
                    .commitAllowingStateLoss()
            }

            //内部短剧
            3 -> {
                innerDramaPlayFragment = ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .withString(DRAMA_ID, dramaId)
                    .withString(MODULE_NAME, moduleName)
                    .withInt(MODULE_ORDER, moduleOrder)
                    .withString(SEARCH_KEYWORDS, searchKeywords)
                    .withString(CONTINUE_ENTRANCE, continueEntrance)
                    .navigation() as InnerDramaPlayFragment
                initDramaPlayFragment()
                innerDramaPlayFragment?.apply {
                    supportFragmentManager.beginTransaction()
                        .replace(R.id.fl_play_container, this)
                        .setMaxLifecycle(this, Lifecycle.State.RESUMED)
                        .commitAllowingStateLoss()
                }
            }

            //快手短剧
            else -> {
                // The KS branch, taken for source 2 or any value other than 1 and 3, needs the
                // listener stored by startDramaPlayFromData. Without it the activity shows a toast
                // and closes, and the early return skips all the presenter preloads below.
                if (DataCenter.getInstance().dataListener == null) {
                    if (DebugConfig.isDebug) {
                        ToastUtils.showShort(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    }
                    ToastUtils.showShort(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    onBackPressed()
                    return
                }
                ksDramaPlayFragment = ARouter.getInstance()
                    .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .withString(CONTINUE_ENTRANCE, continueEntrance).navigation() as KSDramaPlayFragment
                initDramaPlayFragment()
                supportFragmentManager.beginTransaction()
                    .replace(R.id.fl_play_container, ksDramaPlayFragment!!)
                    .setMaxLifecycle(ksDramaPlayFragment!!, Lifecycle.State.RESUMED)
                    .commitAllowingStateLoss()
            }
        }

        // The ad and red-packet preloads run after the fragment transaction, for every source that
        // reaches this point.
        presenter.preloadUnlockAd()
        presenter.preloadRedEnvelopeAd()

        presenter.queryEarnProgressRedEnvelope()

        if (from == 1) {
            dramaBalanceView.showBalanceAnimation()
        }
        presenter.preloadAOnPause(this)
        presenter.preloadUnLockShowKPA(this)
        flUseMovieTicketCommonUser1.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        flUseMovieTicketCommonUser2.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // These resets matter on the onNewIntent path, where the same activity moves on to another
        // drama.
        whenCanUserMovieTicketGotoWithdrawPage = false
        needDealWithdrawGuideEvent = false
        onVideoStatus = -1
    }


    /**
     * Pushes the shared callback and the session id into every fragment reference that is
     * non-null. onNewIntent calls it on its own when the drama id is unchanged.
     */
    private fun initDramaPlayFragment() {
        csjDramaPlayFragment?.dramaPlayCallBack = dramaPlayCallBack
        csjDramaPlayFragment?.sessionId = sessionId

        ksDramaPlayFragment?.dramaPlayCallBack = dramaPlayCallBack
        ksDramaPlayFragment?.sessionId = sessionId

        innerDramaPlayFragment?.dramaPlayCallBack = dramaPlayCallBack
        innerDramaPlayFragment?.sessionId = sessionId
    }

    // 每300ms刷新一次加载提示文字的动画
    private fun loadingV2DialogTitle() {
        // Self-rescheduling loop. Every 300 ms it appends a dot, or, once the text contains the
        // decoded marker, restarts from the base text chosen by UserUtil.isCode1105; it then shows
        // the dialog and posts itself again. It stops only when loadingV2DialogHandler's queue is
        // cleared.
        loadingV2DialogHandler.postDelayed({
            if (loadingV2DialogTitleNew.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                if (UserUtil.isCode1105(DataCenter.getInstance().newUserRedPocketCount)) {
                    loadingV2DialogTitleNew = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                } else {
                    loadingV2DialogTitleNew = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
            } else {
                loadingV2DialogTitleNew += "."
            }
            loadingV2Dialog.setHint(loadingV2DialogTitleNew)
            loadingV2Dialog.show()
            loadingV2DialogTitle()
        }, 300)
    }

    /**
     * 暂停抢红包
     */
    fun pauseScanRedPacked() {
        // getUserMode answers through a callback, and the float window scan is paused only for
        // lottery users.
        DataCenter.getInstance().getUserMode { userMode: String? ->
            if (UserUtil.isLotteryUser(userMode)) {
                FloatWindowControl.pauseScan()
            }
        }
    }

    /**
     * 恢复抢红包
     */
    fun resumeScanRedPacked() {
        DataCenter.getInstance().getUserMode { userMode: String? ->
            if (UserUtil.isLotteryUser(userMode)) {
                FloatWindowControl.resumeScan()
            }
        }
    }

    /**
     * Clearing the handler first cancels both a pending delayed show and the dot loop, so a hidden
     * dialog cannot reappear; any exception from the dialog is swallowed.
     */
    fun hideLoading() {
        try {
            loadingV2DialogHandler.removeCallbacksAndMessages(null)
            loadingV2Dialog.setHint("")
            loadingV2Dialog.dismiss()
        } catch (ignore: Exception) {
        }
    }

    /**
     * The dialog appears only after 300 ms. If hideLoading runs at, say, 200 ms, the pending show
     * is removed and the user never sees it. A new call also drops any earlier pending show.
     */
    fun showLoading(hint: String) {
        try {
            loadingV2Dialog.setHint(hint)
            loadingV2DialogHandler.removeCallbacksAndMessages(null)
            loadingV2DialogHandler.postDelayed({
                loadingV2Dialog.setHint(hint)
                loadingV2Dialog.show()
            }, 300)
        } catch (ignore: Exception) {
        }
    }

    /**
     * Hides 1000 ms after the call. Since the show itself waits 300 ms, the dialog stays up for
     * about 700 ms.
     */
    fun showLoadingAutoHide(hint: String) {
        showLoading(hint)
        loadingV2DialogNoADHandler.removeCallbacksAndMessages(null)
        loadingV2DialogNoADHandler.postDelayed({
            hideLoading()
        }, 1000)

    }

    /**
     * Picks the starting text by user code, then starts the dot loop, whose first tick shows the
     * dialog 300 ms later.
     */
    fun showLoadingWithAni() {
        try {
            if (UserUtil.isCode1105(DataCenter.getInstance().newUserRedPocketCount)) {
                loadingV2DialogTitleNew = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                loadingV2DialogTitleNew = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            loadingV2Dialog.setHint(loadingV2DialogTitleNew)
            loadingV2DialogTitle()
        } catch (ignore: Exception) {
        }
    }

    /**
     * Shared entry point for onBuyRequested and for the lock-icon retry set up in
     * dramaRewardArrivedFail.
     */
    fun checkUseMovieTicket(episode: Drama.Episode) {
        showLoading("")
        presenter.requestUserMovieTicket(episode, null)
    }

    /**
     * Missing statistics count as 1, so a user with code 8 and no cached data gets true; a total
     * of 2 or more gives false.
     */
    fun withdrawGuideTest8ShowGuide(): Boolean = run {
        val totalAddTicketTimes = DataCenter.getInstance().dramaIndexByCache?.userStatisticalData?.totalAddTicketTimes
            ?: 1
        UserUtil.isCode8(DataCenter.getInstance().newUserRedPocketCount) && totalAddTicketTimes == 1
    }


    /**
     * moduleType is one more than the ticket-add total, with a missing total read as 1: no data
     * gives 2, and a total of 3 gives 4. With no KS fragment and no device model, the dialog mode
     * is 8 or 1 depending on the 1105 code; otherwise it is 2.
     */
    fun unlockDramaDialogShow(episode: Drama.Episode) {
        val trackData = DramaTracker.TrackData()
        val totalAddTicketTimes =
            DataCenter.getInstance().dramaIndexByCache?.userStatisticalData?.totalAddTicketTimes

        trackData.dramaItem = dramaItem
        trackData.moduleName = moduleName
        trackData.moduleOrder = moduleOrder
        trackData.searchKeywords = searchKeywords
        trackData.popName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        trackData.moduleType = (totalAddTicketTimes ?: 1) + 1
        lastUnlockDramaDialogShowTrack50Data = trackData
        DramaTracker.reportTrack50(trackData)
        if (ksDramaPlayFragment == null && !UserGroupTestManager.getInstance().hasDeviceModel()) {
            if (UserUtil.isCode1105(DataCenter.getInstance().newUserRedPocketCount)) {
                unlockDramaDialog.show(dramaItem, episode, 8)
            } else {
                unlockDramaDialog.show(dramaItem, episode, 1)
            }
        } else {
            unlockDramaDialog.show(dramaItem, episode, 2)
        }
    }

    /**
     * Forwards the reward to whichever fragment references are set.
     */
    private fun dramaRewardArrived(episode: Drama.Episode, balanceBean: UserInfo2?) {

        csjDramaPlayFragment?.dramaRewardArrived(episode, balanceBean)
        ksDramaPlayFragment?.dramaRewardArrived(episode, balanceBean)
        innerDramaPlayFragment?.dramaRewardArrived(episode, balanceBean)
    }

    /**
     * When a KS fragment exists, it takes over the failure and the method ends. Otherwise, with a
     * device model, the lock icon appears and tapping it retries; without one, the CSJ or inner
     * fragment records its last locked index.
     */
    fun dramaRewardArrivedFail(episode: Drama.Episode) {
        hideLoading()
        ksDramaPlayFragment?.apply {
            dramaRewardArrivedFail(episode)
            return
        }
        if (UserGroupTestManager.getInstance().hasDeviceModel()) {
            ivDramaPlayLockEpisode.visibility = View.VISIBLE
            ivDramaPlayLockEpisode.setOnClickListener {
                checkUseMovieTicket(episode)
            }
            ksDramaPlayFragment?.dramaRewardArrivedFail(episode)
        } else {
            csjDramaPlayFragment?.setLastLockDramaIndex()
            innerDramaPlayFragment?.setLastLockDramaIndex()
        }
    }


    override fun getActivity(): Activity = this

    /**
     * Success path. It hides loading, notifies the fragments, opens the withdraw page once if a
     * rewarded video armed it, shows the cached success dialog when the operate mode reports, and
     * slides the ticket panel back over 300 ms.
     */
    override fun canUserMovieTicket(episode: Drama.Episode, balanceBean: UserInfo2?) {
        hideLoading()
        dramaRewardArrived(episode, balanceBean)

        if (whenCanUserMovieTicketGotoWithdrawPage) {
            DramaRouterPath.navigateToWithdraw(this)
        }
        whenCanUserMovieTicketGotoWithdrawPage = false

        OperateModeUtil.getInstance().observeOperateMode {
            successMovieTicketDramaDialog { dialog ->
                dialog.show()
            }
        }


        // Adding the panel to the set lets onDestroy cancel this animation, and the listener hides
        // the panel only if the set still holds it.
        animations.add(flUseMovieTicket)
        flUseMovieTicket.animate().cancel()
        flUseMovieTicket.animate().translationY(0f)
            .setDuration(300)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    if (animations.remove(flUseMovieTicket)) {
                        flUseMovieTicket.visibility = View.GONE
                    }
                }
            })
            .start()
    }

    /**
     * Marks the drama finished, posts PlayEvent(0), and fills the bean's statistics before
     * configuring dialog 6, so the dialog shows only after fetchUserStatisticalData answers.
     */
    override fun addMovieTicketByOverSuccess(balanceBean: UserInfo2, count: Int) {
        dramaItem?.finishedNum = 1
        EventBus.getDefault().post(PlayEvent(0))
        DataCenter.getInstance().fetchUserStatisticalData {
            balanceBean.userStatisticalData = it
            balanceBean.isOver = true
            successMovieTicketDramaDialog6.dialogConfig = balanceBean
            successMovieTicketDramaDialog6.show()
        }
    }

    /**
     * The fragments are notified only after getUserMode calls back.
     */
    override fun addMovieTicketSuccess(balanceBean: UserInfo2, count: Int, episode: Drama.Episode) {

        hideLoading()
        DataCenter.getInstance().getUserMode {
            dramaRewardArrived(episode, balanceBean)
        }
    }

    /**
     * A failed ticket add takes the same route as a failed reward.
     */
    override fun addMovieTicketError(msg: String, code: Int, episode: Drama.Episode) {
        dramaRewardArrivedFail(episode)
    }

    /**
     * Runs on the main thread through ThreadHelper.runOnMain. All callbacks are assigned before
     * showRedEnvelopeBean, so they are in place when the view starts using the bean.
     */
    override fun applyProgressRedpackBean(bean: ProgressRedpackBean) {
        ThreadHelper.runOnMain {
            doubleItRedEnvelopeViewLargePayoutsModel.onShowCallback = ApplyProgressRedpackBeanLambda4(this)
            doubleItRedEnvelopeViewLargePayoutsModel.onVideoCallback = ApplyProgressRedpackBeanLambda3(this)
            doubleItRedEnvelopeViewLargePayoutsModel.onWatchClickCallback = ApplyProgressRedpackBeanLambda5(this)
            doubleItRedEnvelopeViewLargePayoutsModel.onSkipCallback = ApplyProgressRedpackBeanLambda6(this)
            doubleItRedEnvelopeViewLargePayoutsModel.onRetryCallback = ApplyProgressRedpackBeanLambda7(this)
            doubleItRedEnvelopeViewLargePayoutsModel.onBalanceCallback = ApplyProgressRedpackBeanLambda8(this)
            doubleItRedEnvelopeViewLargePayoutsModel.onCloseCallback = ApplyProgressRedpackBeanLambda9(this)
            doubleItRedEnvelopeViewLargePayoutsModel.onTextCallback = ProgressRedpackTextCallback(this)
            doubleItRedEnvelopeViewLargePayoutsModel.onRequestVideoCallback = ProgressRedpackWatchCallback(this, bean)
            doubleItRedEnvelopeViewLargePayoutsModel.showRedEnvelopeBean(bean)
        }
    }

    /**
     * Same pattern for the radar view: callbacks first, then setRadarRedpackBean, on the main
     * thread. Among these callbacks, only the watch-video callback receives the bean.
     */
    override fun applyRadarRedpackBean(bean: RadarRedpackBean) {
        ThreadHelper.runOnMain {
            doubleItRedEnvelopeViewLargeRebateModel.onShowCallback = ApplyRadarRedpackBeanLambda9(this)
            doubleItRedEnvelopeViewLargeRebateModel.onPocketClickCallback = ApplyRadarRedpackBeanLambda10(this)
            doubleItRedEnvelopeViewLargeRebateModel.onRequestAdPriceCallback = ApplyRadarRedpackBeanLambda1(this)
            doubleItRedEnvelopeViewLargeRebateModel.onWatchVideoCallback = ApplyRadarRedpackBeanCallback4(this, bean)
            doubleItRedEnvelopeViewLargeRebateModel.onRedPacketFoundCallback = ApplyRadarRedpackBeanCallback5(this)
            doubleItRedEnvelopeViewLargeRebateModel.onDoubleItCallback = ApplyRadarRedpackBeanCallback6(this)
            doubleItRedEnvelopeViewLargeRebateModel.onDoubleItCloseCallback = ApplyRadarRedpackBeanLambda7(this)
            doubleItRedEnvelopeViewLargeRebateModel.onDoubleItWatchCallback = ApplyRadarRedpackBeanLambda8(this)
            doubleItRedEnvelopeViewLargeRebateModel.onBigViewDialogShowCallback = ApplyRadarRedpackBeanLambda12(this)
            doubleItRedEnvelopeViewLargeRebateModel.onRedPacketCallback = ApplyRadarRedpackBeanLambda13(this)
            doubleItRedEnvelopeViewLargeRebateModel.onSuccessCallback = ApplyRadarRedpackBeanCallback14(this)
            doubleItRedEnvelopeViewLargeRebateModel.onWatchCallback = ApplyRadarRedpackBeanCallback15(this)
            doubleItRedEnvelopeViewLargeRebateModel.onVideoCallback = ApplyRadarRedpackBeanCallback16(this)
            doubleItRedEnvelopeViewLargeRebateModel.onRewardCallback = ApplyRadarRedpackBeanCallback17(this)
            doubleItRedEnvelopeViewLargeRebateModel.onRedPacketSelectedCallback = ApplyRadarRedpackBeanCallback18(this)
            doubleItRedEnvelopeViewLargeRebateModel.setRadarRedpackBean(bean)
        }
    }

    /**
     * 用户没有足够的短剧生命币
     */
    override fun canNotUserMovieTicket(episode: Drama.Episode) {
        // Not enough tickets. The open, close and member actions of the unlock dialog each carry
        // the episode, and scanning pauses. The last step checks membership, then fetches
        // statistics before CanNotUserMovieTicketOuter continues.
        EventBus.getDefault().post(PlayEvent(0))
        hideLoading()
        unlockDramaDialog.openRunnable = Runnable {
            DataCenter.getInstance().requestUserStatisticalData(CanNotUserMovieTicketLambda1(this, episode))
        }
        unlockDramaDialog.gotoMemberRunnable = CanNotUserMovieTicketRunnable(this, episode)
        unlockDramaDialog.closeRunnable = Runnable {
            DataCenter.getInstance().requestUserStatisticalData(CanNotUserMovieTicketLambda3(this, episode))
        }

        pauseScanRedPacked()

        DataCenter.getInstance().checkMemberUser { isMemberUser: Boolean ->
            DataCenter.getInstance().requestUserStatisticalData(CanNotUserMovieTicketOuter(this, isMemberUser, episode))
        }
    }

    /**
     * Copies the award into a fresh UserInfo2 marked as signed today, then shows the success
     * dialog chosen with fromReceiveAward1Success set to true.
     */
    override fun receiveAward1Success(count: Int, awardBean: AwardBean) {
        fun successMovieTicketDramaDialogShow(bean: UserInfo2) {
            successMovieTicketDramaDialog(true) { dialog ->
                dialog.show()
            }
        }

        val balanceBean = UserInfo2()
        balanceBean.nickname = awardBean.nickname
        balanceBean.token = awardBean.token
        balanceBean.awardExp = awardBean.awardExp
        balanceBean.userExp = awardBean.userExp
        balanceBean.userLevel = awardBean.userLevel
        balanceBean.awardBalance = awardBean.awardBalance
        balanceBean.balance = awardBean.balance
        balanceBean.totalBalance = awardBean.totalBalance
        balanceBean.profile = awardBean.profile
        balanceBean.currMovieTicket = awardBean.currMovieTicket
        balanceBean.signedToday = true

        // 升级弹窗正在显示时，等其关闭后再弹
        if (upLevelDramaDialog.isShowing) {
            // The listener removes itself after one run, so later dismissals of the level dialog
            // do not show the success dialog again.
            upLevelDramaDialog.setOnDismissListener {
                successMovieTicketDramaDialogShow(balanceBean)
                upLevelDramaDialog.setOnDismissListener(null)
            }
        } else {
            successMovieTicketDramaDialogShow(balanceBean)
        }
    }

    override fun receiveAwardNewUserSuccess(awardBean: AwardBean) {
        EventBus.getDefault().post(PlayEvent(0))
        newUserRedPocketSuccessDialogV3.receiveAwardBean = awardBean
        newUserRedPocketSuccessDialogV3.show()
    }

    /**
     * Each return refreshes the balance. The progress view's cirque stops and the radar view
     * resumes, the reverse of onPause. A pending guide event is cleared before it is handled, so
     * it runs at most once per event.
     */
    override fun onResume() {
        super.onResume()

        dramaBalanceView.refresh()
        doubleItRedEnvelopeViewLargePayoutsModel.stopCirqueAnimation()
        doubleItRedEnvelopeViewLargeRebateModel.resumeCirque()
        if (needDealWithdrawGuideEvent) {
            needDealWithdrawGuideEvent = false
            dramaBalanceView.showBalanceAnimation()
            EventBus.getDefault().post(PlayEvent(1))
            if (isWithdrawGuideTest3CurrentEpisode != null && isWithdrawGuideTest3CurrentMovieTicketBalanceBean != null) {
                presenter.requestUserMovieTicket(
                    isWithdrawGuideTest3CurrentEpisode!!,
                    isWithdrawGuideTest3CurrentMovieTicketBalanceBean!!
                )
            }
        }
    }

    override fun onPause() {
        super.onPause()

        doubleItRedEnvelopeViewLargePayoutsModel.startCirqueAnimation()
        doubleItRedEnvelopeViewLargeRebateModel.pauseCirque()
    }

    /**
     * Replays the last locked request; nothing is requested when no bean was stored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun requestUserMovieTicket(event: PlayActivityHandler) {
        EventBus.getDefault().post(PlayEvent(1))
        val balanceBean = lastLockMovieTicketBalanceBean
        if (balanceBean != null) {
            presenter.requestUserMovieTicket(balanceBean.statusInfo, balanceBean)
        }
    }


    /**
     * Red-packet scanning pauses as soon as the pause-screen ad reports that it is shown.
     */
    override fun showAOnPause(adPositionDramaPauseVideoSplashScreen: String) {
        CPOnSPage.show(this, adPositionDramaPauseVideoSplashScreen, object : DramaPlayShowCallback() {
            override fun onShow() {
                super.onShow()
                pauseScanRedPacked()
            }
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun withdrawGuideEvent(event: FloatWindowEvent) {
        needDealWithdrawGuideEvent = true
    }

    /**
     * Only code -1 shows the auto-hiding loading dialog with the event message; other codes are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showLoadingEvent(event: DialogCloseEvent) {
        if (event.code == -1) {
            showLoadingAutoHide(event.message)
        }
    }

    /**
     * Order matters here. Animations are cancelled before the set is cleared, so each in-flight
     * view can still be reached. Both handlers are cleared before super.onDestroy, so no delayed
     * show, dot tick or auto-hide runs on a destroyed activity.
     */
    override fun onDestroy() {
        AppUtils.unregisterAppStatusChangedListener(onAppStatusChangedListener)

        DramaTracker.trackQuitState(
            dramaItem,
            moduleName, moduleOrder,
            searchKeywords,
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        val iterator = animations.iterator()
        while (iterator.hasNext()) {
            iterator.next().animate()?.cancel()
        }
        flAni.removeAllViews()
        animations.clear()
        doubleItRedEnvelopeViewLargePayoutsModel.resetView()
        doubleItRedEnvelopeViewLargeRebateModel.destroy()
        EventBus.getDefault().unregister(this)
        loadingV2DialogHandler.removeCallbacksAndMessages(null)
        loadingV2DialogNoADHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * When the balance bar returns true, the press is consumed and the activity stays open.
     */
    override fun onBackPressed() {
        if (dramaBalanceView.onBackPressed()) {
            return
        }
        super.onBackPressed()
    }

    /**
     * setIntent and a second inject refresh the autowired fields from the new extras before they
     * are compared.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        ARouter.getInstance().inject(this)
        // For example, with current id "A", a new id "B" gives a full initDrama. A new id "A"
        // keeps the fragment and only rewires it, then replays any pending ticket request.
        if (currentDramaId != dramaId) {
            initDrama()
        } else {
            initDramaPlayFragment()
            if (from == 1) {
                dramaBalanceView.showBalanceAnimation()
                EventBus.getDefault().post(PlayEvent(1))
                if (isWithdrawGuideTest3CurrentEpisode != null && isWithdrawGuideTest3CurrentMovieTicketBalanceBean != null) {
                    presenter.requestUserMovieTicket(
                        isWithdrawGuideTest3CurrentEpisode!!,
                        isWithdrawGuideTest3CurrentMovieTicketBalanceBean!!
                    )
                }
            } else {
                // When from is not 1, only the episode is needed. The request goes out without a
                // balance bean, and both pending fields are cleared so it is not replayed again.
                val episode = isWithdrawGuideTest3CurrentEpisode
                if (episode != null) {
                    EventBus.getDefault().post(PlayEvent(1))
                    presenter.requestUserMovieTicket(episode, null)
                    isWithdrawGuideTest3CurrentEpisode = null
                    isWithdrawGuideTest3CurrentMovieTicketBalanceBean = null
                }
            }
        }
    }


    /**
     * Chains three async lookups before configuring the dialog: the dialog variant, the
     * dialog-user query and withdrawability. The flags are Ref.BooleanRef holders, so the dialog
     * handlers and the later operate-mode lambda read the same values.
     */
    fun receiveAward1Success(movieTicketBalanceBean: UserInfo2) {
        val successMovieTicketDramaDialogShow = { successMovieTicketDramaDialog: AnimatedDialog ->
            UserUtil.queryDialogUser { isSuccess: Boolean, withdrawGuideTest: Int ->
                DataCenter.getInstance().isBalanceWithdrawable { status: Boolean ->
                    movieTicketBalanceBean.newUser = UserUtil.getGuideStatus() == 2
                    val isWithdrawGuideTest4 = Ref.BooleanRef()
                    val isWithdrawGuideTest2 = Ref.BooleanRef()
                    val isWithdrawGuideTest123 = Ref.BooleanRef()
                    // For example, code 2 with a withdrawable balance sets the 123 and test2 flags
                    // and marks the user as non-new with vip active. Code 2 without
                    // withdrawability sets neither.
                    if (status) {
                        if (UserUtil.isCode1(withdrawGuideTest)
                            || UserUtil.isCode2(withdrawGuideTest)
                            || UserUtil.isCode3(withdrawGuideTest)
                        ) {
                            isWithdrawGuideTest123.element = true
                        }
                        if (UserUtil.isCode2(withdrawGuideTest)) {
                            isWithdrawGuideTest2.element = true
                            movieTicketBalanceBean.newUser = false
                            movieTicketBalanceBean.vipActive = true
                        }
                    }

                    // These codes set the test4 flag whether or not the balance is withdrawable.
                    if (UserUtil.isCode4(withdrawGuideTest)
                        || UserUtil.isCode9(withdrawGuideTest)
                        || UserUtil.isCode13(withdrawGuideTest)
                        || UserUtil.isCode6(withdrawGuideTest)
                        || UserUtil.isCode12(withdrawGuideTest)
                        || UserUtil.isCode10(withdrawGuideTest)
                        || UserUtil.isCode14(withdrawGuideTest)
                        || UserUtil.isCode15(withdrawGuideTest)
                    ) {
                        isWithdrawGuideTest4.element = true
                        movieTicketBalanceBean.newUser = false
                        movieTicketBalanceBean.vipActive = true
                    }

                    successMovieTicketDramaDialog.dialogConfig = movieTicketBalanceBean
                    // Given to both dialog button handlers. It runs the balance animation with the
                    // two arrays they pass, then acts on the operate mode: 4 opens withdraw, and 3
                    // tracks and plays a full-screen or rewarded video ad.
                    val successMovieTicketDramaDialogRunnable = { first: IntArray?, second: IntArray? ->
                        dramaBalanceView.showSuccessMovieTicketAni(flAni, first, second, movieTicketBalanceBean)
                        OperateModeUtil.getInstance()
                            .observeOperateMode { action: Int ->
                                if (action == 4) {
                                    DramaRouterPath.navigateToWithdraw(this)
                                } else if (action == 3) {
                                    SensorsEventTracker.trackPopupShow(
                                        StringDecoder.decode(
                                            byteArrayOf(),
                                            byteArrayOf()
                                        ), dramaItem
                                    )
                                    if (UserUtil.isCanFullScreenVideo()) {
                                        AdOrderUtil.getInstance().loadFullAd(
                                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                            this@DramaPlayActivity,
                                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                        ) { _: Boolean ->
                                            DramaTracker.trackPopupClick(
                                                dramaItem,
                                                moduleName,
                                                moduleOrder,
                                                searchKeywords,
                                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                            )
                                            EventBus.getDefault().post(PlayEvent(1))
                                        }
                                    } else {
                                        AdOrderUtil.getInstance().loadVideoAd(
                                            StringDecoder.decode(
                                                byteArrayOf(),
                                                byteArrayOf()
                                            ), this@DramaPlayActivity,
                                            StringDecoder.decode(byteArrayOf(), byteArrayOf()), 1
                                        ) { isRewarded: Boolean ->
                                            if (isRewarded) {
                                                DramaTracker.trackPopupClick(
                                                    dramaItem,
                                                    moduleName,
                                                    moduleOrder,
                                                    searchKeywords,
                                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                                )
                                                // Arms canUserMovieTicket to open the withdraw page
                                                // the next time a ticket is granted.
                                                whenCanUserMovieTicketGotoWithdrawPage = true
                                            } else {
                                                DramaTracker.trackPopupClick(
                                                    dramaItem,
                                                    moduleName,
                                                    moduleOrder,
                                                    searchKeywords,
                                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                                )
                                                EventBus.getDefault().post(PlayEvent(1))
                                            }
                                        }
                                    }
                                }
                            }
                    }

                    successMovieTicketDramaDialog.setPositiveCallback(
                        SuccessDialogLocationHandler(
                            this,
                            isWithdrawGuideTest2,
                            isWithdrawGuideTest4,
                            isWithdrawGuideTest123,
                            successMovieTicketDramaDialogRunnable
                        )
                    )
                    successMovieTicketDramaDialog.setNegativeCallback(
                        SuccessDialogLocationFallbackHandler(
                            this,
                            isWithdrawGuideTest2,
                            isWithdrawGuideTest4,
                            isWithdrawGuideTest123,
                            successMovieTicketDramaDialogRunnable
                        )
                    )
                    // PlayEvent(0) and the show tracking both go out before the dialog appears.
                    EventBus.getDefault().post(PlayEvent(0))
                    DramaTracker.trackPopupShow(
                        dramaItem,
                        moduleName,
                        moduleOrder,
                        searchKeywords,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                    successMovieTicketDramaDialog.show()
                    // The checks run in order and only the first match acts: mode 5 wins, then
                    // test2, then test4, then 123. Code 2 with a withdrawable balance sets both
                    // test2 and 123, so only the test2 branch runs.
                    OperateModeUtil.getInstance()
                        .observeOperateMode { action: Int ->
                            if (action == 5) {
                                SensorsEventTracker.trackPopupShow(
                                    StringDecoder.decode(
                                        byteArrayOf(),
                                        byteArrayOf()
                                    ), dramaItem
                                )
                                dramaBalanceView.showSuccessMovieTicketAni(flAni, null, null, movieTicketBalanceBean)
                            } else if (isWithdrawGuideTest2.element) {
                                SensorsEventTracker.trackPopupShow(
                                    StringDecoder.decode(
                                        byteArrayOf(),
                                        byteArrayOf()
                                    ), dramaItem
                                )
                                dramaBalanceView.showSuccessMovieTicketAni(flAni, null, null, movieTicketBalanceBean)
                            } else if (isWithdrawGuideTest4.element) {
                                dramaBalanceView.showSuccessMovieTicketAni(flAni, null, null, movieTicketBalanceBean)
                                SensorsEventTracker.trackPopupShow(
                                    StringDecoder.decode(
                                        byteArrayOf(),
                                        byteArrayOf()
                                    ), dramaItem
                                )
                            } else if (isWithdrawGuideTest123.element) {
                                SensorsEventTracker.trackPopupShow(
                                    StringDecoder.decode(
                                        byteArrayOf(),
                                        byteArrayOf()
                                    ), dramaItem
                                )
                            }
                        }
                }
            }
        }
        // Passing true lets codes 14 and 15 select variant 5 on the first call.
        successMovieTicketDramaDialog(true, successMovieTicketDramaDialogShow)
    }

    // Creates the dialog variant once, based on the guide test value, then hands it to callBack
    fun successMovieTicketDramaDialog(fromReceiveAward1Success: Boolean = false, callBack: (AnimatedDialog) -> Unit) {
        // Worked cases for the first call: code 7 picks variant 5; no listed code but status 2
        // picks variant 2; a failed query, or any other case, falls to variant 1. Later calls skip
        // the choice and reuse the cache, so fromReceiveAward1Success only counts on the first
        // call.
        UserUtil.queryDialogUser { isSuccess: Boolean, status: Int ->
            if (successMovieTicketDramaDialog == null) {
                if (isSuccess) {
                    val value = DataCenter.getInstance().getNewUserRedPocketCount()
                    if (fromReceiveAward1Success && (UserUtil.isCode14(value) || UserUtil.isCode15(value))) {
                        successMovieTicketDramaDialog = successMovieTicketDramaDialog5
                        callBack(successMovieTicketDramaDialog!!)
                        return@queryDialogUser
                    }
                    if (UserUtil.isCode5(value)
                        || UserUtil.isCode7(value)
                        || UserUtil.isCode9(value)
                        || UserUtil.isCode6(value)
                        || UserUtil.isCode12(value)
                        || UserUtil.isCode13(value)
                    ) {
                        successMovieTicketDramaDialog = successMovieTicketDramaDialog5
                        callBack(successMovieTicketDramaDialog!!)
                        return@queryDialogUser
                    }

                    if (status == 2) {
                        successMovieTicketDramaDialog = successMovieTicketDramaDialog2
                        callBack(successMovieTicketDramaDialog!!)
                        return@queryDialogUser
                    }
                }

                successMovieTicketDramaDialog = successMovieTicketDramaDialog1
            }
            // Reached both when the cache was already filled and when variant 1 has just been
            // chosen.
            callBack(successMovieTicketDramaDialog!!)
        }
    }
}
