/*
 * Error callback for an unlock attempt: it looks up the episode at unLockCurrent, reports false to
 * the caller's callback, then passes the error message to the view.
 */
package com.syvetor.drama.play

import unnamed.Drama

class AddMovieTicket1103Failure(
    private val dramaItem: Drama,
    private val unLockCurrent: Int,
    private val callback: (Boolean) -> Unit,
    private val presenter: DramaPlayPresenter,
    private val current: Int
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        val episode = dramaItem.getEpisode(unLockCurrent)
        callback.invoke(false)
        // The view may be null, in which case only the callback runs.
        presenter.view?.addMovieTicketError(it, current, episode)
    }
}
