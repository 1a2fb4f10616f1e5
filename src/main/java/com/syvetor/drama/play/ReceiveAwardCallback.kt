/*
 * Receives the current balance, then asks DataCenter for a balance award for one drama and ecpm.
 * The award's outcome is wired to ReceiveAwardResultCallback and ReceiveAwardEmptyCallback.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import unnamed.Drama
import unnamed.UserProfile

class ReceiveAwardCallback  constructor(
    private val dramaItem: Drama,
    private val ecpm: Double?,
    private val presenter: DramaPlayPresenter,
    private val episodeIndex: Int
) : (UserProfile.BalanceInfo) -> Unit {
    override fun invoke(p1: UserProfile.BalanceInfo) {
        // The balance is captured before the request so the result callback can run threshold
        // checks against the pre-award value.
        var beforeAwardBalance = p1.balance
        DataCenter.instance.requestBalanceAward(
            dramaItem,
            ecpm,
            ReceiveAwardResultCallback(
                presenter, beforeAwardBalance,
                dramaItem, episodeIndex
            ), ReceiveAwardEmptyCallback
        )

    }
}
