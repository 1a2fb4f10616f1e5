/*
 * Handles a reward that did not arrive: it posts PlayEvent(1) on the default EventBus and resumes
 * the activity's red-packet scanning. It then reports any pending track-51 event and passes the
 * episode to dramaRewardArrivedFail.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.Drama
import unnamed.DramaTracker
import unnamed.PlayEvent
import unnamed.StringDecoder
import unnamed.UserProfile

internal class CloseRunnableCallback(private val activity: DramaPlayActivity, private val unLockEpisode: Drama.Episode) : (UserProfile.UserStatistics) -> Unit {

    override fun invoke(userStatistics: UserProfile.UserStatistics) {
        EventBus.getDefault().post(PlayEvent(1))

        activity.resumeScanRedPacked()

        activity.lastUnlockDramaDialog2ShowTrack50Data?.let { trackData ->
            val track51Data = DramaTracker.Track51Data(trackData)
            track51Data.ecpm = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            DramaTracker.reportTrack51(track51Data)
            // Clearing the stored track-50 data after reporting stops one dialog show from
            // producing a second track-51 report.
            activity.lastUnlockDramaDialog2ShowTrack50Data = null
        }

        activity.dramaRewardArrivedFail(unLockEpisode)
    }

}
