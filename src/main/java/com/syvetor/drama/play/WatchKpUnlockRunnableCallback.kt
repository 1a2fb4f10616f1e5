/*
 * Finishes the unlock after an ad is watched, branching on checkWatchVideo, a shared flag written
 * before this runs. Both branches first report any pending track-51 event from the activity's
 * stored track-50 data and clear it. The set-flag path then unlocks through
 * CanNotUserMovieTicketInner.watchVideoUnlock1102 or watchVideoUnlock, chosen by
 * withdrawGuideTest. The cleared path calls watchKpUnlock with kpEcpm and addBalanceHalf.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.UserUtil
import kotlin.jvm.internal.Ref
import unnamed.Drama
import unnamed.DramaTracker
import unnamed.StringDecoder
import unnamed.UserProfile

/**
 * 观看广告后的回调
 *
 * @property checkWatchVideo BooleanRef
 * @property activity DramaPlayActivity
 * @property withdrawGuideTest Int
 * @property addBalance String
 * @property unLockEpisode Episode
 * @property kpEcpm Double
 * @property addBalanceHalf String
 */
internal class WatchKpUnlockRunnableCallback(
    private val checkWatchVideo: Ref.BooleanRef,
    private val activity: DramaPlayActivity,
    private val withdrawGuideTest: Int,
    private val addBalance: String,
    private val unLockEpisode: Drama.Episode,
    private val kpEcpm: Double,
    private val addBalanceHalf: String,
) : (UserProfile.FastAdConfig?) -> Unit {

    override fun invoke(adConfig: UserProfile.FastAdConfig?) {
        // The flag is read when the callback runs, not when it is built, so the last value stored
        // before invocation decides the path.
        if (checkWatchVideo.element) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // Runs only if a track-50 record is pending, and nulling it afterwards prevents a
            // repeat report for the same show.
            activity.lastUnlockDramaDialog2ShowTrack50Data?.let { trackData ->
                val track51Data = DramaTracker.Track51Data(trackData)
                track51Data.ecpm = StringDecoder.decode(
                    byteArrayOf(), byteArrayOf()
                )
                DramaTracker.reportTrack51(track51Data)
                activity.lastUnlockDramaDialog2ShowTrack50Data = null
            }

            val userUtil = UserUtil
            // Codes 1102 and 1104 take the variant that also receives addBalance, and every other
            // code uses the plain unlock.
            if (userUtil.isCode1102(withdrawGuideTest) || userUtil.isCode1104(withdrawGuideTest)) {
                CanNotUserMovieTicketInner.watchVideoUnlock1102(
                    activity,
                    unLockEpisode,
                    addBalance
                )
            } else {
                CanNotUserMovieTicketInner.watchVideoUnlock(activity, unLockEpisode)
            }
        } else {
            activity.lastUnlockDramaDialog2ShowTrack50Data?.let { trackData ->
                val track51Data = DramaTracker.Track51Data(trackData)
                track51Data.ecpm = StringDecoder.decode(
                    byteArrayOf(), byteArrayOf()
                )
                DramaTracker.reportTrack51(track51Data)
                activity.lastUnlockDramaDialog2ShowTrack50Data = null
            }

            // This path uses addBalanceHalf and kpEcpm, while addBalance is used only by the
            // set-flag path.
            CanNotUserMovieTicketInner.watchKpUnlock(activity, kpEcpm, unLockEpisode, addBalanceHalf)
        }
    }
}
