/*
 * Adapts a user-statistics callback into the Boolean callback that the withdraw-guide test-group
 * check takes, by wrapping the statistics and the activity, member flag and episode it holds into
 * CanNotUserMovieTicketInner.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.UserUtil
import unnamed.Drama
import unnamed.UserProfile

class CanNotUserMovieTicketOuter(
    private val activity: DramaPlayActivity,
    private val isMemberUser: Boolean,
    private val unLockEpisode: Drama.Episode
) : (UserProfile.UserStatistics) -> Unit {
    override fun invoke(userStatistics: UserProfile.UserStatistics) {
        UserUtil.isWithdrawGuideTestGroup(CanNotUserMovieTicketInner(userStatistics, activity,
            isMemberUser, unLockEpisode))
    }
}
