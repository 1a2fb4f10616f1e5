/*
 * Picks how a locked episode gets unlocked when a movie ticket cannot be used. The invoke entry
 * point receives a Boolean from a test-group check and either opens the unlock dialog for member
 * users or hands off to the operate-mode observer. The companion helpers start the ad-based unlock
 * paths: a rewarded ad, a keyed rewarded ad, or a splash ad. Each path shows the loading animation
 * first and clears it in its callback. checkWatchVideo decides from the fast-ad config and stored
 * counters whether a forced ad is due.
 */
package com.syvetor.drama.play

import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import unnamed.Drama
import unnamed.DramaTracker
import unnamed.LocalStore
import unnamed.SensorsEventTracker
import unnamed.StringDecoder
import unnamed.UserProfile

class CanNotUserMovieTicketInner(
    private val userStatistics: UserProfile.UserStatistics,
    private val activity: DramaPlayActivity,
    private val isMemberUser: Boolean,
    private val unLockEpisode: Drama.Episode
) : (Boolean) -> Unit {
    companion object {
        /**
         * 看广告解锁
         * 
         */
        fun watchVideoUnlock(activity: DramaPlayActivity, episode: Drama.Episode) {
            activity.dramaItem?.let { dramaItem ->
                activity.showLoadingWithAni()
                activity.presenter.watchUnlockMovieSkitAd(
                    dramaItem,
                    dramaItem.getCurrentNo(),
                    episode,
                    WatchVideoUnlockCallback(activity)
                )
            }
        }

        /**
         * 看广告解锁
         * 
         */
        fun watchVideoUnlock1102(activity: DramaPlayActivity, episode: Drama.Episode, key: String?) {
            activity.dramaItem?.let { dramaItem ->
                activity.showLoadingWithAni()
                activity.presenter.watchUnlockMovieSkitAd(
                    key,
                    dramaItem,
                    dramaItem.getCurrentNo(),
                    episode,
                    WatchVideoUnlock1102Callback(activity)
                )
            }
        }

        // The message texts below are only built, never output.
        fun checkWatchVideo(fastAdConfig: UserProfile.FastAdConfig?): Boolean {
            // A missing config, or a missing interval inside it, means no forced ad.
            fastAdConfig ?: return false
            val forceViewAdIntervalTimes = fastAdConfig.forceViewAdIntervalTimes ?: run {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val logText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + fastAdConfig.forceViewAdIntervalTimes +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                return false
            }
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val intervalLogText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + forceViewAdIntervalTimes +
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val forceViewAdStartRedPacketIndex = fastAdConfig.forceViewAdStartRedPacketIndex
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val startIndexLogText = "" + forceViewAdStartRedPacketIndex + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // Without cached statistics the count defaults to 1, so the next red packet index
            // becomes 2.
            val totalAddTicketTimes = DataCenter.getInstance().getDramaIndexByCache()?.userStatisticalData?.totalAddTicketTimes ?: 1
            val nextRedPacketIndex = totalAddTicketTimes + 1
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val nextIndexLogText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + nextRedPacketIndex +
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // Example with a start index of 3: a count of 2 gives next index 3, which passes,
            // while a count of 1 gives 2, which returns false.
            val nextRedPacketIndexCanWatchVideo = nextRedPacketIndex >= forceViewAdStartRedPacketIndex
            if (nextRedPacketIndexCanWatchVideo) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val appStartDialogTimes = LocalStore.intCounter
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val timesLogText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + appStartDialogTimes
                // The threshold is start index plus interval minus one. With a start of 3 and an
                // interval of 2 it is 4, so a counter of 4 returns true and a counter of 3 falls
                // through to false.
                if (appStartDialogTimes >= (forceViewAdStartRedPacketIndex + (forceViewAdIntervalTimes.toInt() - 1))) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val logText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + forceViewAdIntervalTimes +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    return true
                } else {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val logText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + forceViewAdIntervalTimes +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
            } else {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            return false
        }



        /**
         * 看开屏广告解锁，看完按半价返利加观影券
         */
        fun watchKpUnlock(activity: DramaPlayActivity, kpEcpm: Double, episode: Drama.Episode, addBalanceHalf: String) {
            // Both ad listener branches hide the loading animation, so the spinner shown here is
            // cleared whether the splash ad closes or fails.
            activity.dramaItem?.let { dramaItem ->
                activity.showLoadingWithAni()
                activity.presenter.showUnLockShowKPA(activity, object : CPOnSPage.DramaListener() {
                    override fun onAdClosed() {
                        super.onAdClosed()
                        activity.hideLoading()
                        // The reward is granted only after the ad is closed, with addBalanceHalf
                        // passed through as the amount string.
                        WatchKpUnlockCallback(activity, dramaItem, episode).invoke(addBalanceHalf)
                    }

                    override fun onAdFailed(error: String?) {
                        super.onAdFailed(error)
                        activity.hideLoading()
                        // A failed ad reports a failed reward for the episode instead of unlocking
                        // it.
                        activity.dramaRewardArrivedFail(episode)
                    }
                })
            }
        }

        /**
         * Has the same body as unLockDramaGuideTest6: it fetches the add-balance data and lets
         * UnlockRetryCallback continue the unlock for the episode.
         */
        fun unLockDramaGuideTest5(activity: DramaPlayActivity, episode: Drama.Episode) {
            DataCenter.getInstance().getAddBalance(UnlockRetryCallback(activity, episode))
        }

        fun unLockDramaGuideTest6(activity: DramaPlayActivity, episode: Drama.Episode) {
            DataCenter.getInstance().getAddBalance(UnlockRetryCallback(activity, episode))
        }
    }

    override fun invoke(isAlg: Boolean) {
        // The popup-show event is tracked only for the first-time case, when the flag is set and
        // no tickets have been added yet.
        if (isAlg && userStatistics.totalAddTicketTimes == 0) {
            SensorsEventTracker.trackPopupShow(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity?.dramaItem)
        }

        if (isMemberUser) {
            val trackData = DramaTracker.TrackData()
            val dramaPlayActivity = activity!!
            dramaPlayActivity.run {

                val totalAddTicketTimes = DataCenter.getInstance().getDramaIndexByCache()?.userStatisticalData?.totalAddTicketTimes
                trackData.dramaItem = dramaItem
                trackData.moduleName = moduleName
                trackData.moduleOrder = moduleOrder
                trackData.searchKeywords = searchKeywords
                trackData.popName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // The module type is the cached ticket count plus one, and defaults to 2 when the
                // cache is missing.
                trackData.moduleType = (totalAddTicketTimes ?: 1) + 1
                // Storing the track data on the activity keeps it available for later use after
                // this report.
                lastUnlockDramaDialogShowTrack50Data = trackData
                DramaTracker.reportTrack50(trackData)

            }
            activity.unlockDramaDialog.show(activity.dramaItem, unLockEpisode,
                3)
        } else {
            // Non-member users are routed by operate mode, and the episode is passed along so the
            // callback can unlock it.
            OperateModeUtil.getInstance().observeOperateMode(OperateModeCallback(activity, unLockEpisode))
        }
    }
}
