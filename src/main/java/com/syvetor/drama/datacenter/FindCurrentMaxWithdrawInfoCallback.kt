/*
 * Finds the first pending withdrawal option whose level target is at or above the reported level,
 * and reports it, or null, to the caller. The scan runs only when the profile's stored level is
 * below that reported level. Unlike CouldWithDrawInfoCallback, this delivers the result on the
 * calling thread rather than posting it to the main thread.
 */
package com.syvetor.drama.datacenter

import unnamed.UserInfo2
import unnamed.UserProfile

class FindCurrentMaxWithdrawInfoCallback(
    private val dataCenter: DataCenter,
    private val withdrawInfo: (UserProfile.WithdrawInfo?) -> Unit,
    private val movieTicketBalanceBean: UserInfo2
) :
    (Long, Int) -> Unit {
    override fun invoke(lastTime: Long, lastLevel: Int) {

        var currentWithdraw: UserProfile.WithdrawInfo? = null
        dataCenter.resultList?.let {
            if (it.isNotEmpty()) {
                // If movieTicketBalanceBean.level is equal to or above lastLevel, the scan is
                // skipped and null is reported.
                if (movieTicketBalanceBean.level < lastLevel) {
                    for (index in it.indices) {
                        it[index].let {
                            if (it.withdrawStatus == 0) {
                                if (it.type == 3) {
                                    it.withdrawConditions?.let { conditionList ->
                                        if (conditionList.isNotEmpty()) {
                                            conditionList[0].let { condition ->
                                                if (condition.conditionType == 4) {


                                                    // This check runs the opposite way to a
                                                    // reached-level test: with lastLevel 5, a targetNum
                                                    // of 5 or 8 matches but 4 does not.
                                                    if (condition.targetNum >= lastLevel) {
                                                        withdrawInfo(it)

                                                        // Returning prevents the null report at the end, so
                                                        // withdrawInfo is invoked only once.
                                                        return
                                                    }
                                                    // 只能提现一个

                                                }
                                            }
                                        }
                                    }
                                }

                            }

                        }
                    }
                }
            }
        }
        withdrawInfo(currentWithdraw)
    }
}
