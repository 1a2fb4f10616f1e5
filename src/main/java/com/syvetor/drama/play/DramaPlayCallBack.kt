/*
 * Handles playback events from the drama play screen in four ways: it toggles the lock-episode
 * icon, sets the activity's onVideoStatus flag, posts PlayEvent messages on the default EventBus,
 * and starts reward claims through DramaPlayPresenter. onVideoStatus is shared state: the status
 * callbacks set it to 0 or 1, and onPlayStop reads it to decide which PlayEvent to post. Speed
 * changes run a nested chain of asynchronous callbacks that ends in an award claim.
 */
package com.syvetor.drama.play

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import org.greenrobot.eventbus.EventBus
import unnamed.Drama
import unnamed.PlayEvent
import unnamed.ProgressTracker
import unnamed.SensorsEventTracker
import unnamed.StringDecoder

class DramaPlayCallBack(private val activity: DramaPlayActivity) : DramaPlayActivity.DramaPlayListener {

    override fun onPlayCompleted() {
        // 红包
        activity.resumeScanRedPacked()
    }

    override fun onDramaEnd() {
        activity.resumeScanRedPacked()
    }

    /**
     * The ticket check runs only inside the refresh callback, so it happens after DataCenter has
     * refreshed its data.
     */
    override fun onUnlockRequested(episode: Drama.Episode) {
        DataCenter.getInstance().refreshData({
            activity.checkUseMovieTicket(episode)
        })

    }

    override fun onBuyRequested(episode: Drama.Episode) {
        DataCenter.getInstance().refreshData({
            activity.checkUseMovieTicket(episode)
        })

    }

    override fun onEpisodeUnlocked(item: Drama) {
        activity.dramaItem = item
    }

    /**
     * Setting onVideoStatus to 0 makes a later onPlayStop post PlayEvent(1) and skip the
     * presenter's pause handling.
     */
    override fun onVideoStatusChanged(status: Int) {
        activity.ivDramaPlayLockEpisode.visibility = View.VISIBLE
        activity.onVideoStatus = 0
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * The drama-over dialog opens once DataCenter's getUserMode callback fires.
     */
    override fun onEpisodeSelected(item: Drama) {
        DataCenter.getInstance().getUserMode { showDramaOverDialog(activity) }
    }

    override fun onVideoLoaded(position: Int) {
        activity.ivDramaPlayLockEpisode.visibility = View.INVISIBLE
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * Setting onVideoStatus to 1 makes onPlayStop post PlayEvent(0) and call showAOnPause.
     */
    override fun onStatusChanged(status: Int) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        activity.ivDramaPlayLockEpisode.visibility = View.INVISIBLE
        activity.onVideoStatus = 1
    }

    /**
     * Each step runs in the callback of the one before it: the lottery/level check first, then the
     * new-user red pack request. Nothing more happens unless that request reports success.
     */
    override fun onSpeedChanged(episodeIndex: Int) {
        DataCenter.getInstance().checkLotteryAndLevelWithdraw { isLevelOpen, lotteryStatus ->
            UserUtil.receiveNewUsersRedPack { success, code ->
                if (success) {
                    // Code 1106 returns early. It refreshes the user's statistics and, for an
                    // episode index above 1, claims the new-user award automatically once
                    // totalViewEpisode reaches the cached firstUnlockAwardEpisodeNo. For example,
                    // with firstUnlockAwardEpisodeNo 3, a totalViewEpisode of 2 claims nothing and
                    // 3 claims.
                    if (UserUtil.isCode1106(code)) {
                        DataCenter.getInstance().requestUserStatisticalData {
                            if (episodeIndex > 1) {
                                DataCenter.getInstance().getDramaIndexByCache()?.let { config ->
                                    if (it.totalViewEpisode >= config.firstUnlockAwardEpisodeNo) {
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                        (activity.presenter as DramaPlayPresenter).receiveAwardNewUser()//新人红包自动领取
                                    }
                                }
                            }
                        }
                        return@receiveNewUsersRedPack
                    }
                    // Every other success code needs a non-null dramaItem.
                    // ProgressTracker.isAllowed then decides between a claim that carries an ecpm
                    // value from observeProgress and a plain claim.
                    activity.dramaItem?.let { item ->
                        if (ProgressTracker.instance.isAllowed(code)) {
                            // Code 15 adds the same gate as the 1106 branch, on episode index and
                            // view count, before observing progress. Other allowed codes observe
                            // progress at once.
                            if (UserUtil.isCode15(code)) {
                                DataCenter.getInstance().requestUserStatisticalData {//看了几集
                                    if (episodeIndex > 1) {
                                        DataCenter.getInstance().getDramaIndexByCache()
                                            ?.let { config ->
                                                if (it.totalViewEpisode >= config.firstUnlockAwardEpisodeNo) {
                                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                                    ProgressTracker.instance.observeProgress { ecpm -> (activity.presenter as DramaPlayPresenter).receiveAward(item, episodeIndex, ecpm) }
                                                }
                                            }
                                    }
                                }
                            } else {
                                ProgressTracker.instance.observeProgress { ecpm -> (activity.presenter as DramaPlayPresenter).receiveAward(item, episodeIndex, ecpm) }
                            }
                        } else {
                            // A disallowed code clears red-pocket eligibility and then claims with
                            // no ecpm.
                            UserUtil.setRedPocketEligible(false)
                            (activity.presenter as DramaPlayPresenter).receiveAward(item, episodeIndex)
                        }
                    }
                }
            }
        }
    }

    /**
     * SensorsEventTracker gets the drama item only when the cached index holds statistics that
     * show zero episodes viewed. A missing config or missing statistics skips the report.
     */
    override fun onPageChanged(position: Int) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        activity.ivDramaPlayLockEpisode.visibility = View.INVISIBLE
        activity.onVideoStatus = 1
        EventBus.getDefault().post(PlayEvent(1))
        val config = DataCenter.getInstance().getDramaIndexByCache()
        val statisticalData = config?.userStatisticalData
        if (config != null && statisticalData != null) {
            if (statisticalData.totalViewEpisode == 0)
                SensorsEventTracker.trackDramaItem(activity.dramaItem)
        }
    }

    /**
     * Starting playback pauses the red-packet scan. onPlayCompleted, onDramaEnd and the
     * ticket-hide animation resume it.
     */
    override fun onPlayStart() {
        activity.pauseScanRedPacked()
    }

    override fun onPlayStop() {
        // Any value other than 0 or 1 posts nothing.
        when (activity.onVideoStatus) {
            0 -> {
                EventBus.getDefault().post(PlayEvent(1))
            }
            1 -> {
                EventBus.getDefault().post(PlayEvent(0))
                (activity.presenter as DramaPlayPresenter).showAOnPause(activity)
            }
        }
    }

    override fun onVideoPositionChanged(position: Int) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        activity.ivDramaPlayLockEpisode.visibility = View.INVISIBLE
        activity.onVideoStatus = 1
    }

    override fun closeOnClick() {
        activity.onBackPressed()
    }

    companion object {
        // Shows the "drama over" dialog; closing it resumes, opening it navigates away and finishes the activity
        fun showDramaOverDialog(activity: DramaPlayActivity) {
            // PlayEvent(0) is posted before the dialog shows, and the close runnable posts
            // PlayEvent(1) to undo it.
            EventBus.getDefault().post(PlayEvent(0))
            activity.dramaOverDramaDialog.closeRunnable = Runnable { EventBus.getDefault().post(PlayEvent(1)) }
            activity.dramaOverDramaDialog.openRunnable = Runnable {
                ARouter.getInstance()
                    .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .withString(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                    .navigation()
                // Finishing after navigation takes the play screen off the back stack.
                activity.finish()
            }
            activity.dramaOverDramaDialog.show()
        }
    }

}
