/*
 * Turns a withdraw-info lookup into a yes or no answer. Missing info answers false at once;
 * otherwise the balance is fetched and CouldWithDrawCallback receives the info together with the
 * answer function.
 */
package com.syvetor.drama.datacenter

import unnamed.UserProfile

class CurrentBalanceCouldWithDrawCallback(
    private val couldWithDrawFun: (Boolean) -> Unit,
    private val dataCenter: DataCenter
) : (UserProfile.WithdrawInfo?) -> Unit {
    override fun invoke(withdrawInfo: UserProfile.WithdrawInfo?) {
        if (withdrawInfo == null) {
            couldWithDrawFun(false)
        } else {
            dataCenter.fetchBalance(CouldWithDrawCallback(withdrawInfo, couldWithDrawFun))
        }
    }
}
