/*
 * Success callback for an unlock attempt that also replaces the profile's avatarUrl with a decoded
 * value. It then links the drama, reports true to the callback and shows the unlocked episode in
 * the view.
 */
package com.syvetor.drama.play

import unnamed.Drama
import unnamed.StringDecoder
import unnamed.UserInfo2

class AddMovieTicket1103Success(
    private val dramaItem: Drama,
    private val unLockCurrent: Int,
    private val callback: (Boolean) -> Unit,
    private val presenter: DramaPlayPresenter,
    private val current: Int
) : Function1<UserInfo2, Unit> {
    override fun invoke(profile: UserInfo2) {
        // Overwrites whatever avatarUrl the response carried before any later step reads the
        // profile.
        profile.avatarUrl = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        profile.profile = dramaItem
        val episode = dramaItem.getEpisode(unLockCurrent)
        callback.invoke(true)
        presenter.view?.addMovieTicketSuccess(
            profile,
            current, episode
        )
    }
}
