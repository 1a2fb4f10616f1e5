/*
 * After the purchase page refreshes, true reruns the movie ticket check for the same episode, and
 * false reports the unlock as failed through dramaRewardArrivedFail.
 */
package com.syvetor.drama.play

import unnamed.Drama

/**
 * 开通会员页关闭后刷新了数据：刷新成功就重新查一次能不能用观影券解锁，失败保持锁定
 */
class CanNotUserMovieTicketInnerBuyDoneCallback(
    private val owner: DramaPlayActivity,
    private val unLockEpisode: Drama.Episode
) : (Boolean) -> Unit {
    override fun invoke(refreshResult: Boolean) {
        if (refreshResult) {
            owner.checkUseMovieTicket(unLockEpisode)
        } else {
            owner.dramaRewardArrivedFail(unLockEpisode)
        }
    }
}
