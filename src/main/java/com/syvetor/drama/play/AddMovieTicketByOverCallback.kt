/*
 * Handles a successful ticket add: it packs the awarded count, the caller's current and total
 * ticket counts, and the drama into a UserInfo2, then gives it and the current position to the
 * view if attached.
 */
package com.syvetor.drama.play

import unnamed.Drama
import unnamed.UserInfo2

class AddMovieTicketByOverCallback(
    private val awardMovieTicket: Int,
    private val dramaItem: Drama,
    private val presenter: DramaPlayPresenter,
    private val current: Int
) : Function2<Int, Int, Unit> {

    override fun invoke(currMovieTicket: Int, totalMovieTicket: Int) {
        val userInfo2 = UserInfo2()
        userInfo2.awardMovieTicket = awardMovieTicket
        userInfo2.currMovieTicket = currMovieTicket
        userInfo2.totalMovieTicket = totalMovieTicket
        userInfo2.profile = dramaItem
        presenter.view?.addMovieTicketByOverSuccess(userInfo2, current)
    }

}
