/*
 * Hosts a KS drama content page inside this fragment and connects its page, playback and unlock
 * callbacks to DataCenter, DramaTracker and the host activity's listener. lazyFetchData builds the
 * page with three listener objects and shows its fragment in fl_container. Each callback goes
 * through refreshDramaItem, which updates the cached dramaItem or fetches it first. On play start
 * a "watched" task is posted after a fraction of the video duration. A pause shrinks the remaining
 * time in currentViewFinishEpisode, and a resume posts the task again. An unlock stores a
 * RewardCallback in showAdIfNeeded, which dramaRewardArrived or dramaRewardArrivedFail completes
 * later, and EventBus PlayEvents pause or resume the player.
 */
package com.syvetor.drama.play.ks

import android.app.Activity
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterFragment2
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.notification.DramaNotificationManagement
import com.syvetor.drama.play.DramaPlayActivity
import kotlin.jvm.JvmField
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.Drama
import unnamed.DramaEpisode
import unnamed.DramaPageContract
import com.syvetor.drama.play.DramaPlayPresenter
import unnamed.DramaTracker
import unnamed.MainThreadPoster
import unnamed.PlayEvent
import unnamed.UserInfo2

/**
 * Registered with ARouter under this path; the Autowired fields below are filled by the generated
 * syringe when onViewCreated calls inject.
 */
@Route(path = "/Drama/KSDramaPlayFragment")
class KSDramaPlayFragment : BasePresenterFragment2<DramaPlayPresenter>(), DramaPageContract {

    /**
     * Drama shown by this page. It is null until set by the caller or by refreshDramaItem's detail
     * request, and its gzKsDrama, sortKey and localTitle are changed in place as episodes play.
     */
    var dramaItem: Drama? = null

    var sessionId = ""

    /**
     * Host listener for episode changes, unlock requests and completion; every call on it is
     * null-safe, so without a host these events are dropped.
     */
    var dramaPlayCallBack: DramaPlayActivity.DramaPlayListener? = null

    /**
     * Page returned by the KS drama service; its fragment is what fills fl_container.
     */
    private var loadTubeContentPage: GZKsContentPage.ContentPage? = null

    /**
     * elapsedRealtime taken each time the watched task is posted; a pause subtracts the time since
     * then from the remaining delay.
     */
    private var startPlayTime = 0L

    private var endPlayTime = 0L

    /**
     * Unlock callback saved by showAdIfNeeded. dramaRewardArrived completes it and clears the
     * field, and dramaRewardArrivedFail reports failure on it.
     */
    var rewardCallback: GZKsContentPage.InteractListener.RewardCallback? = null

    /**
     * Task that reports the episode as watched through requestEpisodeUrl with fourth argument 2.
     * It is rebuilt on each play start and cancelled on pause, on a new start and in
     * onDestroyView.
     */
    var viewDramaFinishRunnable: Runnable? = null

    // Remaining play time in ms until the current episode counts as watched
    var currentViewFinishEpisode: Long? = null

    /**
     * Filled from the fragment arguments by the ARouter syringe and passed to every DramaTracker
     * call in this class.
     */
    @JvmField
    @Autowired(name = "MODULE_NAME")
    var moduleName = ""

    /**
     * Filled by the syringe, default 0, and passed with moduleName to every tracker call.
     */
    @JvmField
    @Autowired(name = "MODULE_ORDER")
    var moduleOrder = 0

    /**
     * Filled by the syringe and passed to every tracker call.
     */
    @JvmField
    @Autowired(name = "SEARCH_KEYWORDS")
    var searchKeywords = ""

    /**
     * A non-empty value makes the first resume send a continue event; the value is also copied
     * into dramaItem.localTitle on each play start.
     */
    @JvmField
    @Autowired(name = "CONTINUE_ENTRANCE")
    var continueEntrance = ""

    /**
     * Once true, onVideoPlayResume sends no more continue events; it is set after the first such
     * event or by any play start.
     */
    var callContinueEntrance = false

    override fun newBasePresenter(): DramaPlayPresenter {
        return DramaPlayPresenter()
    }

    override fun layoutResID(): Int {
        return R.layout.gz_drama_play_ks_fragment
    }

    /**
     * The page is built only when DataCenter already has a dataListener; without one nothing is
     * loaded and the container stays empty.
     */
    public override fun lazyFetchData() {
        val dataListener = DataCenter.getInstance().dataListener
        if (dataListener != null) {
            loadTubeContentPage = ComponentManager.getInstance()
                .ksDramaService()
                .loadContentPage(dataListener, object : GZKsContentPage.PageListener {
                    // Entering a page only syncs dramaItem with the episode; the empty lambda
                    // means no follow-up work.
                    override fun onPageEnter(episode: DramaEpisode?) {
                        refreshDramaItem(episode) { }
                    }

                    override fun onPageResume(episode: DramaEpisode?) {}

                    override fun onPageLeave(episode: DramaEpisode?) {}

                    override fun onPagePause(episode: DramaEpisode?) {}
                }, object : GZKsContentPage.VideoListener {
                    // Resume posts the watched task again with the time left from the last pause.
                    override fun onVideoPlayResume(episode: DramaEpisode?) {
                        if (viewDramaFinishRunnable != null) {
                            // The remaining time is null before the ratio callback sets it and
                            // after the task has run; in both cases nothing is posted.
                            val remaining = currentViewFinishEpisode
                            if (remaining != null) {
                                // A negative remainder means the threshold already passed while
                                // counting, so the task runs at once and the continue tracking
                                // below is skipped.
                                if (remaining < 0L) {
                                    viewDramaFinishRunnable?.run()
                                    return
                                }
                                startPlayTime = SystemClock.elapsedRealtime()
                                viewDramaFinishRunnable?.let {
                                    MainThreadPoster.postDelayed(it, remaining)
                                }
                            }
                        }
                        // Sends the continue event only for entries opened with a
                        // continueEntrance, and only once.
                        if (!TextUtils.isEmpty(continueEntrance) && !callContinueEntrance) {
                            DramaTracker.trackDramaContinue(dramaItem, moduleName, moduleOrder, searchKeywords)
                            callContinueEntrance = true
                        }
                    }

                    // Cancels the task before updating the remaining time, so the task cannot fire
                    // while paused.
                    override fun onVideoPlayPaused(episode: DramaEpisode?) {
                        viewDramaFinishRunnable?.let {
                            MainThreadPoster.cancel(it)
                        }
                        // Keep only the time still left to play
                        currentViewFinishEpisode?.let {
                            // Example: a 30000 ms target posted at t=5000 and paused at t=15000
                            // leaves 20000 ms, which the next resume posts.
                            currentViewFinishEpisode = it - (SystemClock.elapsedRealtime() - startPlayTime)
                        }
                    }

                    override fun onVideoPlayStart(episode: DramaEpisode?) {
                        // The play-start work runs only after dramaItem is available, which may
                        // wait for the detail request.
                        refreshDramaItem(episode) {
                            val currentDrama = dramaItem
                            if (currentDrama != null) {
                                val sortKey = currentDrama.sortKey
                                if (sortKey != null) {
                                    sortKey.toInt()
                                    DramaTracker.trackDramaFavorite(dramaItem, moduleName, moduleOrder, searchKeywords)
                                }
                            }
                            DramaNotificationManagement.getInstance().subscribeActiveCheck()
                            // Cancels any pending task left from the previous episode before this
                            // episode's threshold is known.
                            viewDramaFinishRunnable?.let {
                                MainThreadPoster.cancel(it)
                            }
                            // A started play counts as the continue entry, so a later resume sends
                            // no continue event.
                            callContinueEntrance = true
                            dramaItem?.localTitle = continueEntrance
                            dramaItem?.let { drama ->
                                drama.gzKsDrama?.let { info ->
                                    info.envelope?.let { envelope ->
                                        dramaPlayCallBack?.onPageChanged(envelope.episodeIndex)
                                        val sortKey2 = drama.sortKey
                                        val curIndex = envelope.episodeIndex
                                        // The URL request with fourth argument 1 runs only when
                                        // this index differs from the last recorded sortKey. For
                                        // example, sortKey 3 and index 4 triggers it.
                                        // dramaRewardArrived sets sortKey before its own request,
                                        // so a start right after an unlock does not repeat it.
                                        if (sortKey2 == null || sortKey2 != curIndex) {
                                            DataCenter.getInstance().requestEpisodeUrl(
                                                dramaItem!!,
                                                envelope.dramaId.toString(),
                                                curIndex,
                                                1,
                                                envelope.episodeTitle,
                                                "",
                                                2,
                                                { }
                                            ) { dramaInfo: String? ->
                                                dramaPlayCallBack?.onSpeedChanged(info.envelope.episodeIndex)
                                            }
                                        }
                                        // Recorded after the comparison, so the next start is
                                        // compared against this episode.
                                        drama.sortKey = envelope.episodeIndex
                                        DramaTracker.trackDramaPause(dramaItem, moduleName, moduleOrder, searchKeywords)

                                        // The ratio times videoDuration gives the delay that
                                        // postDelayed uses in milliseconds. For example, 0.8 ×
                                        // 60000 gives 48000. Any task already posted is cancelled
                                        // before the new one is built.
                                        DataCenter.getInstance().getViewFinishEpisodeRatio { aDouble: Double ->
                                            currentViewFinishEpisode =
                                                (aDouble * info.videoDuration).toLong()
                                            val seconds = currentViewFinishEpisode!! / 1000
                                            viewDramaFinishRunnable?.let {
                                                MainThreadPoster.cancel(it)
                                            }
                                            currentViewFinishEpisode?.let { delay ->
                                                viewDramaFinishRunnable = Runnable {
                                                    // Cleared first so a later resume does not post this
                                                    // task again after it has fired.
                                                    currentViewFinishEpisode = null
                                                    DataCenter.getInstance().requestEpisodeUrl(
                                                        dramaItem!!,
                                                        info.envelope.dramaId.toString(),
                                                        info.envelope.episodeIndex,
                                                        2,
                                                        info.envelope.episodeTitle,
                                                        "",
                                                        2,
                                                        { }
                                                    ) { }
                                                }
                                                // The start time is reset together with the post, so
                                                // a pause subtracts only time played since this
                                                // point.
                                                startPlayTime = SystemClock.elapsedRealtime()
                                                viewDramaFinishRunnable?.let {
                                                    MainThreadPoster.postDelayed(it, delay)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    override fun onVideoPlayCompleted(episode: DramaEpisode?) {
                        // Notifies the host only when the completed episode is the one last
                        // recorded in sortKey.
                        dramaItem?.let { drama ->
                            if (drama.sortKey == episode?.envelope?.episodeIndex) {
                                dramaPlayCallBack?.onEpisodeSelected(drama)
                            }
                        }
                    }

                    override fun onVideoPlayError(episode: DramaEpisode?, playDuration: Int, duration: Int) {}
                }, object : GZKsContentPage.InteractListener {
                    // If the episode is already unlocked, the callback completes at once.
                    // Otherwise it is held in rewardCallback, replacing any earlier one, and the
                    // host is asked to unlock. A null dramaInfo leaves the callback uncalled.
                    override fun showAdIfNeeded(
                        pActivity: Activity?,
                        dramaInfo: DramaEpisode?,
                        callback: GZKsContentPage.InteractListener.RewardCallback?
                    ) {
                        if (dramaInfo != null) {
                            refreshDramaItem(dramaInfo) {
                                dramaItem?.let {
                                    val episode =
                                        it.getEpisode(dramaInfo.envelope.episodeIndex)
                                    if (episode != null && !episode.locked) {
                                        callback?.onRewardArrived()
                                        // Returns from the refresh lambda only, skipping the
                                        // unlock request below.
                                        return@refreshDramaItem
                                    }
                                }
                                rewardCallback = callback
                                dramaPlayCallBack?.onUnlockRequested(
                                    Drama.Episode.create(
                                        dramaInfo.envelope.episodeIndex,
                                        dramaInfo.envelope.locked
                                    )
                                )
                            }
                        }
                    }

                    override fun isNeedBlock(dramaInfo: DramaEpisode?): Boolean {
                        // A missing episode or envelope is treated as locked.
                        return dramaInfo?.envelope?.locked ?: true
                    }
                })
            // replace keeps a single page in the container if this runs again.
            // commitAllowingStateLoss avoids the exception a commit throws after
            // onSaveInstanceState.
            if (loadTubeContentPage != null) {
                childFragmentManager.beginTransaction()
                    .replace(R.id.fl_container, loadTubeContentPage!!.fragment)
                    .commitAllowingStateLoss()
            }
        }
    }

    /**
     * With a cached drama, this attaches the episode, notifies the host and runs runnable
     * synchronously. Without one, it requests the drama detail for the episode and does the same
     * inside that callback. If both are null, runnable never runs.
     */
    private fun refreshDramaItem(dramaInfo: DramaEpisode?, runnable: () -> Unit) {
        dramaItem?.let {
            it.gzKsDrama = dramaInfo
            dramaPlayCallBack?.onEpisodeUnlocked(it)
            runnable.invoke()
        } ?: run {
            dramaInfo?.let {
                DataCenter.getInstance().requestDramaDetail(it) { item ->
                    dramaItem = item
                    dramaPlayCallBack?.onEpisodeUnlocked(dramaItem!!)
                    runnable.invoke()
                }
            }
        }
    }

    /**
     * Finishes a pending unlock: it tracks the ticket balance, records the episode in sortKey and
     * requests its URL with fourth argument 1, calling onRewardArrived from the first lambda. It
     * does nothing when detached or when no callback is saved.
     */
    fun dramaRewardArrived(episode: Drama.Episode, userInfo: UserInfo2?) {
        if (this.isDetached) return
        rewardCallback?.let { rewardCallback ->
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
            dramaItem?.let { drama ->
                drama.gzKsDrama?.let { dramaInfo ->
                    dramaInfo.envelope?.let { envelope ->
                        drama.sortKey = envelope.episodeIndex
                        DataCenter.getInstance().requestEpisodeUrl(
                            dramaItem!!,
                            envelope.dramaId.toString(),
                            envelope.episodeIndex,
                            1,
                            envelope.episodeTitle,
                            "",
                            2,
                            { rewardCallback.onRewardArrived() }
                        ) { dramaInfo1: String? ->
                            dramaPlayCallBack?.onSpeedChanged(
                                dramaInfo.envelope.episodeIndex
                            )
                        }
                    }
                }
            }
            // The field is cleared straight after the request; the lambda holds the local copy, so
            // the reward still reaches the content page.
            this.rewardCallback = null
        }
    }

    fun dramaRewardArrivedFail(episode: Drama.Episode) {
        // Failure code 2 is passed to the saved callback if there is one.
        rewardCallback?.onRewardFail(2)
    }

    /**
     * Unregisters from EventBus and cancels the watched task so neither a PlayEvent nor a delayed
     * report reaches this fragment after its view is gone; then the KS drama service is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        viewDramaFinishRunnable?.let {
            MainThreadPoster.cancel(it)
        }
        ComponentManager.getInstance().ksDramaService().destroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection happens here, so the Autowired fields hold their defaults until the view
        // exists; the register call pairs with the unregister in onDestroyView.
        ARouter.getInstance().inject(this)
        EventBus.getDefault().register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun videoStatusChange(event: PlayEvent) {
        MainThreadPoster.post {
            if (event.type == 0) {
                pauseVideo()
            } else {
                resumeVideo()
            }
        }
    }

    /**
     * Pause and resume act through the shared KS drama service rather than loadTubeContentPage,
     * each followed by a tracker event.
     */
    private fun pauseVideo() {
        ComponentManager.getInstance().ksDramaService()
            .pausePlay()
        DramaTracker.trackDramaPlay(dramaItem, moduleName, moduleOrder, searchKeywords)
    }

    private fun resumeVideo() {
        ComponentManager.getInstance().ksDramaService()
            .resumePlay()
        DramaTracker.trackDramaContinue(dramaItem, moduleName, moduleOrder, searchKeywords)
    }
}
