/*
 * Handles a failed movie-ticket add: it reports false through the callback, then gives the
 * message, current position and unlocked episode to the view if one is attached.
 */
package com.syvetor.drama.play

import unnamed.Drama

class AddMovieTicket5Callback(
    private val dramaItem: Drama,
    private val unLockCurrent: Int,
    private val callback: (Boolean) -> Unit,
    private val presenter: DramaPlayPresenter,
    private val current: Int
) : Function1<String, Unit> {

    override fun invoke(msg: String) {
        val episode = dramaItem.getEpisode(unLockCurrent)
        callback(false)
        presenter.view?.addMovieTicketError(msg, current, episode)
    }

}
