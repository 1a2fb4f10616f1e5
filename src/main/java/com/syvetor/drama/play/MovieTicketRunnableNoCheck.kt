/*
 * Runs the movie-ticket step for an episode with no outcome check. It always records a popup click
 * first, then either plays the balance animation for the withdraw guide or asks the presenter for
 * the ticket.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.Drama
import unnamed.DramaTracker
import unnamed.PlayEvent
import unnamed.StringDecoder
import unnamed.UserInfo2

/**
 * @des 播放短剧-电影票
 */
class MovieTicketRunnableNoCheck constructor(
    private val activity: DramaPlayActivity,
    private val movieTicketBalanceBean: UserInfo2,
    private val episode: Drama.Episode
) : (Boolean) -> Unit {

    override fun invoke(dialogExitsWithAnim: Boolean) {
        DramaTracker.trackPopupClick(
            activity.dramaItem,
            activity.moduleName,
            activity.moduleOrder,
            activity.searchKeywords,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        // The guide path marks the bean as ad-watched, binds it to this episode and stores it on
        // the activity instead of requesting a ticket.
        if (activity.withdrawGuideTest8ShowGuide()) {
            movieTicketBalanceBean.hasWatchedAd = true
            movieTicketBalanceBean.statusInfo = episode
            activity.lastLockMovieTicketBalanceBean = movieTicketBalanceBean
            activity.dramaBalanceView.showSuccessMovieTicketAni(null, null, null, movieTicketBalanceBean)
        } else {
            // Source type 1 also posts PlayEvent(1) before the request.
            if (activity.dramaSourceType == 1) {
                EventBus.getDefault().post(PlayEvent(1))
            }
            val presenter =
                activity.presenter as DramaPlayPresenter
            presenter.requestUserMovieTicket(episode, movieTicketBalanceBean)
        }
    }

}
