/*
 * Chooses and starts an unlock for one episode once the fast-ad config arrives. If checkWatchVideo
 * accepts the config, the work goes to the watch-video routines. Otherwise a rewarded ad is shown
 * through the presenter, and the listener's callbacks lead on: closing the ad hides loading, a
 * finished reward requests a movie ticket, and an ad error requests an error-sourced ticket after
 * a delay. LocalStore's int counter is raised on each reward finish or ad error, and the ticket
 * callbacks reset it on success.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.play.CanNotUserMovieTicketInner.Companion.checkWatchVideo
import com.syvetor.drama.play.CanNotUserMovieTicketInner.Companion.watchVideoUnlock
import com.syvetor.drama.play.CanNotUserMovieTicketInner.Companion.watchVideoUnlock1102
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import unnamed.Drama
import unnamed.LocalStore
import unnamed.MainThreadPoster
import unnamed.StringDecoder

// Unlocks an episode either through the watch-video flow or through a rewarded ad that adds a movie ticket.
internal class UnlockRetryCallback(
    private val activity: DramaPlayActivity,
    private val unlockEpisode: Drama.Episode
) : (String?, String?) -> Unit {

    /**
     * addBalance reaches only watchVideoUnlock1102, and addBalanceHalf reaches only
     * addMovieTicket1102 after a reward, so each is used only for the four user groups checked
     * below.
     */
    override operator fun invoke(addBalance: String?, addBalanceHalf: String?) {
        // All the work runs inside this config callback, so invoke returns before any unlock or ad
        // has started.
        DataCenter.getInstance().getFastAdConfig { adConfig ->
            if (checkWatchVideo(adConfig)) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val userInfo = DataCenter.getInstance().getUserGroup()
                // A match in any one of the four group checks picks the 1102 variant; users in
                // none of them get the plain watchVideoUnlock.
                if (UserUtil.isRewardGroup(userInfo) || UserUtil.isBalanceGroup(userInfo)
                    || UserUtil.isWithdrawGroup(userInfo) || UserUtil.isCashGroup(userInfo)
                ) {
                    watchVideoUnlock1102(activity, unlockEpisode, addBalance)
                } else {
                    watchVideoUnlock(activity, unlockEpisode)
                }
                // Leaves the callback so that the rewarded-ad path below never runs once the
                // watch-video flow has been started.
                return@getFastAdConfig
            }
            activity.showLoading(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            // Puts the episode being unlocked on the activity before the ad is requested.
            activity.isWithdrawGuideTest3CurrentEpisode = unlockEpisode
            (activity.presenter as DramaPlayPresenter).showUnLockShowKPA(
                activity,
                object : CPOnSPage.DramaListener() {
                    override fun onAdClosed() {
                        super.onAdClosed()
                        activity.hideLoading()
                    }

                    override fun onRewardFinish() {
                        super.onRewardFinish()
                        // If the activity has no drama item or the listener holds no ad, it
                        // returns without any ticket request.
                        val drama = activity.dramaItem ?: return
                        val ad = this.drama ?: return
                        val spaceId = ad.adInfo.adId
                        val rawSourceType = ad.adInfo.adSourceType
                        // A missing source type falls back to 1, so an ad with a null adSourceType
                        // sends its spaceId with sourceType 1.
                        val sourceType = rawSourceType?.type ?: 1
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        val rewardKey = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + spaceId +
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + sourceType + ""
                        LocalStore.incrementIntCounter()
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        val counterText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + LocalStore.intCounter
                        activity.showLoading(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        // The group is read again here instead of reusing the earlier value, so
                        // the ticket call follows the user's group at the time the reward
                        // finishes.
                        val userForRetry = DataCenter.getInstance().getUserGroup()
                        if (UserUtil.isRewardGroup(userForRetry) || UserUtil.isBalanceGroup(userForRetry)
                            || UserUtil.isWithdrawGroup(userForRetry) || UserUtil.isCashGroup(userForRetry)
                        ) {
                            // Users in these groups unlock through the balance-code ticket call.
                            (activity.presenter as DramaPlayPresenter).addMovieTicket1102(
                                drama,
                                drama.currentNo,
                                unlockEpisode.index,
                                addBalanceHalf,
                                spaceId.toString(),
                                sourceType,
                                WatchVideoUnlock1102Callback(activity)
                            )
                        } else {
                            (activity.presenter as DramaPlayPresenter).addMovieTicket(
                                drama,
                                drama.currentNo,
                                unlockEpisode.index,
                                spaceId.toString(),
                                sourceType,
                                WatchVideoUnlockCallback(activity)
                            )
                        }
                    }

                    override fun onAdError(s: String?) {
                        super.onAdError(s)
                        activity.hideLoading()
                        LocalStore.incrementIntCounter()
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        val counterText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + LocalStore.intCounter
                        activity.showLoading(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        // The failure report is posted to run 1000 ms later instead of running at
                        // once.
                        MainThreadPoster.postDelayed({ reportAdFailure(activity, unlockEpisode) }, 1000L)
                    }

                    // It sends an empty spaceId with the ERROR source type and always makes the
                    // plain addMovieTicket call, whatever the user's group. If dramaItem is null
                    // when the delayed call runs, nothing is sent.
                    private fun reportAdFailure(activity: DramaPlayActivity, episode: Drama.Episode) {
                        val drama = activity.dramaItem ?: return
                        (activity.presenter as DramaPlayPresenter).addMovieTicket(
                            drama,
                            drama.currentNo,
                            episode.index,
                            "",
                            AInfoAdSourceType.ERROR.type,
                            OnAdFailedCallback
                        )
                    }
                }
            )
        }
    }
}
