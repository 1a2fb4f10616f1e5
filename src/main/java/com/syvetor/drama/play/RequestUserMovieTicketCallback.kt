/*
 * Picks which of the presenter view's movie-ticket callbacks to call for one episode, based on two
 * integers from a ticket request. On the success path it passes along the optional UserInfo2 bean.
 * Unlocked episodes always go to canUserMovieTicket, while locked ones reach it only when p1 is
 * above zero.
 */
package com.syvetor.drama.play

import unnamed.Drama
import unnamed.UserInfo2

/**
 * Tells the view whether a movie ticket can be used for the episode.
 */
class RequestUserMovieTicketCallback  constructor(
    private val episode: Drama.Episode,
    private val presenter: DramaPlayPresenter,
    private val addMovieTicketSuccessMovieTicketBalanceBean: UserInfo2?
) : (Int, Int) -> Unit {
    /**
     * For a locked episode the outcome depends on p1 alone, whatever p2 is. For example, p1=3 with
     * p2=-1 gives canUserMovieTicket, and p1=0 with p2=5 gives canNotUserMovieTicket.
     */
    override fun invoke(p1: Int, p2: Int) {
        if (episode!!.locked) {
            if (p1 == -1 || p2 == -1) {
                // A p1 of zero or below, including -1 itself, falls to canNotUserMovieTicket.
                if (p1 > 0) {
                    presenter!!.view?.let {
                        it.canUserMovieTicket(episode,
                            addMovieTicketSuccessMovieTicketBalanceBean
                        )
                    }
                } else {
                    presenter!!.view?.let { it.canNotUserMovieTicket(episode!!) }
                }
            } else {
                if (p1 > 0) {
                    presenter!!.view?.let {
                        it.canUserMovieTicket(episode,
                            addMovieTicketSuccessMovieTicketBalanceBean
                        )
                    }
                } else {
                    presenter!!.view?.let { it.canNotUserMovieTicket(episode!!) }
                }
            }

        } else {
            // Unlocked episodes skip any ticket test, so p1 and p2 are ignored. In every branch, a
            // null view means no callback is made.
            presenter!!.view?.let {
                it.canUserMovieTicket(episode,addMovieTicketSuccessMovieTicketBalanceBean)
            }
        }
    }
}
