/*
 * Decides whether a withdrawal may go ahead by comparing its amount with the displayed balance,
 * and reports the answer through couldWithDrawFun.
 */
package com.syvetor.drama.datacenter

import unnamed.NumberUtils2
import unnamed.UserProfile

class CouldWithDrawCallback(
    private val withdrawInfo: UserProfile.WithdrawInfo,
    private val couldWithDrawFun: (Boolean) -> Unit
) :
    (UserProfile.BalanceInfo) -> Unit {
    override fun invoke(balanceInfo: UserProfile.BalanceInfo) {
        // Only an amount strictly greater than showBalance is refused, so an amount equal to the
        // balance counts as allowed.
        if (!NumberUtils2.isGreater(withdrawInfo.amount, balanceInfo.showBalance)) {
            couldWithDrawFun(true)
        } else {
            couldWithDrawFun(false)
        }
    }
}
