/*
 * Error handler for the DataCenter source request: it only passes the message, the current index
 * and the episode at unLockCurrent to the view, with no callback to notify.
 */
package com.syvetor.drama.play

import unnamed.Drama

class AddMovieTicketCenterError(
    private val dramaItem: Drama,
    private val unLockCurrent: Int,
    private val presenter: DramaPlayPresenter,
    private val current: Int
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        val episode = dramaItem.getEpisode(unLockCurrent)
        presenter.view?.addMovieTicketError(it, current, episode)
    }
}
