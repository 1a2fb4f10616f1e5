/*
 * Receives AdInfo3 data, keeps its balance, and asks DataCenter for the drama source of the
 * episode at unLockCurrent. The result goes to AddMovieTicketCenterSuccess, which gets the saved
 * balance for withdraw checks, or to AddMovieTicketCenterError; neither takes a Boolean callback.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import unnamed.AdInfo3
import unnamed.Drama
import unnamed.DramaRequest

class AddMovieTicketCenterCallback(
    private val dramaItem: Drama,
    private val unLockCurrent: Int,
    private val presenter: DramaPlayPresenter,
    private val current: Int
) : Function1<AdInfo3.AdInfoData, Unit> {
    override fun invoke(it: AdInfo3.AdInfoData) {
        // Captured here because the success handler runs later and needs the balance from this
        // response.
        val curBalance: Double = it.balance
        DataCenter.getInstance().requestDramaSource(
            dramaItem, DramaRequest().apply {
                dramaId = dramaItem.getDramaId().toString()
                episodeNo = unLockCurrent
                // A drama whose episodes list is null sends a count of 0.
                episodeCount = dramaItem.episodes?.size ?: 0
            },
            AddMovieTicketCenterSuccess(
                presenter,
                curBalance,
                dramaItem,
                unLockCurrent,
                current
            ),
            AddMovieTicketCenterError(dramaItem, unLockCurrent, presenter, current)
        )
    }
}
