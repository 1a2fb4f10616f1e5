/*
 * Handles user statistics on the failure path of an episode unlock, inside the withdraw-guide
 * test-group callback. It may log a popup click, posts a play event, resumes the red-packet scan,
 * reports any pending track-50 record as track 51, and finally tells the screen the reward failed.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.UserUtil
import org.greenrobot.eventbus.EventBus
import unnamed.Drama
import unnamed.DramaTracker
import unnamed.PlayEvent
import unnamed.SensorsEventTracker
import unnamed.StringDecoder
import unnamed.UserProfile

class CanNotUserMovieTicketLambda3(private val owner: DramaPlayActivity, private val unLockEpisode: Drama.Episode) : (UserProfile.UserStatistics) -> Unit {
    override fun invoke(userStatistics: UserProfile.UserStatistics) {
        UserUtil.isWithdrawGuideTestGroup {
            if (it && userStatistics.totalAddTicketTimes == 0) {
                SensorsEventTracker.trackPopupClick(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    owner.dramaItem
                )
            }
            // Posted on the default bus before the scan resumes.
            EventBus.getDefault().post(PlayEvent(1))

            owner.resumeScanRedPacked()

            owner.lastUnlockDramaDialogShowTrack50Data?.let {
                val data = DramaTracker.Track51Data(it)
                data.ecpm = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                DramaTracker.reportTrack51(data)
                // Reset so this record cannot be reported as track 51 a second time.
                owner.lastUnlockDramaDialogShowTrack50Data = null
            }

            // Runs last, after the tracking state is cleared.
            owner.dramaRewardArrivedFail(unLockEpisode)
        }
    }
}
