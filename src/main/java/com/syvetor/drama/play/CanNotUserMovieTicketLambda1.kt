/*
 * Handles user statistics for an episode unlock by asking whether the user is in the
 * withdraw-guide test group and doing all its work inside that answer's callback. It may log a
 * popup click, turns any pending track-50 record into a track-51 report, and starts an unlock
 * through a watched ad behind a loading animation.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.UserUtil
import unnamed.Drama
import unnamed.DramaTracker
import unnamed.SensorsEventTracker
import unnamed.StringDecoder
import unnamed.UserProfile

class CanNotUserMovieTicketLambda1(private val owner: DramaPlayActivity, private val unLockEpisode: Drama.Episode) : (UserProfile.UserStatistics) -> Unit {
    override fun invoke(userStatistics: UserProfile.UserStatistics) {
        UserUtil.isWithdrawGuideTestGroup {
            // The click is logged only for group members whose totalAddTicketTimes is exactly
            // zero, so a count of 1 skips it.
            if (it && userStatistics.totalAddTicketTimes == 0) {
                SensorsEventTracker.trackPopupClick(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    owner.dramaItem
                )
            }
            owner.lastUnlockDramaDialogShowTrack50Data?.let {
                val data = DramaTracker.Track51Data(it)
                data.ecpm = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                DramaTracker.reportTrack51(data)
                // Cleared so the same record is not reported as track 51 again by a later handler.
                owner.lastUnlockDramaDialogShowTrack50Data = null
            }

            // With no drama item nothing is started and no loading is shown.
            owner.dramaItem?.let {
                owner.showLoadingWithAni()
                // On success the loading is hidden; on failure a loading message with decoded text
                // is shown that hides itself.
                owner.presenter.watchUnlockMovieSkitAd(it, it.currentNo, unLockEpisode) { success ->
                    if (success) {
                        owner.hideLoading()
                    } else {
                        owner.showLoadingAutoHide(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        )
                    }
                }
            }
        }
    }
}
