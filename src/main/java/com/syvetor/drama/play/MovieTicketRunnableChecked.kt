/*
 * Handles a movie-ticket outcome for one episode of the playing drama. A true outcome records a
 * popup click, sets the activity's withdraw-page flag and asks the presenter for the ticket. A
 * false outcome either plays the balance animation for the withdraw guide, or records the click
 * and asks for the ticket.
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
class MovieTicketRunnableChecked constructor(
    private val activity: DramaPlayActivity,
    private val episode: Drama.Episode,
    private val movieTicketBalanceBean: UserInfo2
) : (Boolean) -> Unit {

    override fun invoke(isSuccess: Boolean) {
        if (isSuccess) {
            DramaTracker.trackPopupClick(
                activity.dramaItem,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            // Only the true path sets this flag; the false paths leave it unchanged.
            activity.whenCanUserMovieTicketGotoWithdrawPage = true
            val presenter =
                activity.presenter as DramaPlayPresenter
            // The activity's presenter must be a DramaPlayPresenter; the cast throws
            // ClassCastException otherwise.
            presenter.requestUserMovieTicket(episode, movieTicketBalanceBean)
        } else {
            if (activity.withdrawGuideTest8ShowGuide()) {
                // On the guide path no ticket is requested: the bean is marked ad-watched, tied to
                // this episode and kept on the activity as the last locked bean before the
                // animation plays with no target views.
                movieTicketBalanceBean.hasWatchedAd = true
                movieTicketBalanceBean.statusInfo = episode
                activity.lastLockMovieTicketBalanceBean = movieTicketBalanceBean
                activity.dramaBalanceView
                    .showSuccessMovieTicketAni(null, null, null, movieTicketBalanceBean)
            } else {

                DramaTracker.trackPopupClick(
                    activity.dramaItem,
                    activity.moduleName,
                    activity.moduleOrder,
                    activity.searchKeywords,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                // Only source type 1 posts PlayEvent(1) before the request.
                if (activity.dramaSourceType == 1) {
                    EventBus.getDefault().post(PlayEvent(1))
                }
                val presenter = activity.presenter as DramaPlayPresenter
                presenter.requestUserMovieTicket(episode, movieTicketBalanceBean)
            }
        }
    }

}
