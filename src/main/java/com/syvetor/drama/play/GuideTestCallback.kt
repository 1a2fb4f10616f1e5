/*
 * Picks and shows an episode-unlock dialog once the fast-ad config arrives. The result of
 * CanNotUserMovieTicketInner.checkWatchVideo decides between show2 and show, and it is also
 * written into the shared checkWatchVideo reference so that any holder can read the choice after
 * this returns. The new-user red-pocket count from DataCenter then selects unlockDramaDialog3 or
 * unlockDramaDialog2.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import kotlin.jvm.internal.Ref
import unnamed.Drama
import unnamed.StringDecoder
import unnamed.UserProfile

class GuideTestCallback(
    private val activity: DramaPlayActivity,
    private val checkWatchVideo: Ref.BooleanRef,
    private val unLockEpisode: Drama.Episode
) : (UserProfile.FastAdConfig?) -> Unit {
    override fun invoke(adConfig: UserProfile.FastAdConfig?) {
        // Read once, so both branches test the same count.
        val newUserRedPocketCount = DataCenter.instance.newUserRedPocketCount

        if (CanNotUserMovieTicketInner.checkWatchVideo(adConfig)) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            checkWatchVideo.element = true
            val userUtil = UserUtil
            // Codes 13, 12, 1104 and 2001 go to unlockDramaDialog3, while 1102 and any unmatched
            // count go to unlockDramaDialog2. The checks run in order, so a count that matches
            // several predicates takes the first one listed.
            if (userUtil.isCode13(newUserRedPocketCount) || userUtil.isCode12(
                    newUserRedPocketCount
                )
            ) {
                activity.unlockDramaDialog3.show2(activity.dramaItem, unLockEpisode)
            } else if (userUtil.isCode1102(newUserRedPocketCount)) {
                activity.unlockDramaDialog2.show2(activity.dramaItem, unLockEpisode)
            } else if (userUtil.isCode1104(newUserRedPocketCount)) {
                activity.unlockDramaDialog3.show2(activity.dramaItem, unLockEpisode)
            } else if (userUtil.isCode2001(newUserRedPocketCount)) {
                activity.unlockDramaDialog3.show2(activity.dramaItem, unLockEpisode)
            } else {
                activity.unlockDramaDialog2.show2(activity.dramaItem, unLockEpisode)
            }
        } else {
            // Same mapping as above, but it calls show instead of show2 and leaves the shared flag
            // false.
            checkWatchVideo.element = false
            val userUtil = UserUtil
            if (userUtil.isCode13(newUserRedPocketCount) || userUtil.isCode12(
                    newUserRedPocketCount
                )
            ) {
                activity.unlockDramaDialog3.show(activity.dramaItem, unLockEpisode)
            } else if (userUtil.isCode1102(newUserRedPocketCount)) {
                activity.unlockDramaDialog2.show(activity.dramaItem, unLockEpisode)
            } else if (userUtil.isCode1104(newUserRedPocketCount)) {
                activity.unlockDramaDialog3.show(activity.dramaItem, unLockEpisode)
            } else if (userUtil.isCode2001(newUserRedPocketCount)) {
                activity.unlockDramaDialog3.show(activity.dramaItem, unLockEpisode)
            } else {
                activity.unlockDramaDialog2.show(activity.dramaItem, unLockEpisode)
            }
        }
    }

}
