/*
 * Picks the first pending withdrawal option whose level condition the user has reached and
 * delivers it, or null, to the caller on the main thread. It scans DataCenter.resultList in list
 * order and stops at the first match.
 */
package com.syvetor.drama.datacenter

import unnamed.MainThreadPoster
import unnamed.UserProfile

class CouldWithDrawInfoCallback(
    private val dataCenter: DataCenter,
    private val withdrawInfoFun: (UserProfile.WithdrawInfo?) -> Unit
) : (Long, Int) -> Unit {
    override fun invoke(lastTime: Long, lastLevel: Int) {

        var currentWithdraw: UserProfile.WithdrawInfo? = null
        val arrayListOf =
            dataCenter.resultList

        arrayListOf?.let {

            for (index in it.indices) {
                it[index].let {

                    // An entry qualifies only with status 0, type 3 and a first condition of type
                    // 4; any later conditions in the list are ignored.
                    if (it.withdrawStatus == 0) {
                        if (it.type == 3) {
                            it.withdrawConditions?.let { conditionList ->
                                if (conditionList.isNotEmpty()) {
                                    conditionList[0].let { condition ->
                                        if (condition.conditionType == 4) {


                                            // For example, with lastLevel 5 a targetNum of 5
                                            // qualifies but 6 does not.
                                            if (lastLevel >= condition.targetNum) {
                                                MainThreadPoster.runOnMainThread {
                                                    withdrawInfoFun(it)

                                                }

                                                // Returning here skips the null delivery at the end,
                                                // so the caller receives exactly one call.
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
        // Reached when resultList is null or nothing matched, so currentWithdraw is still null.
        MainThreadPoster.runOnMainThread { withdrawInfoFun(currentWithdraw) }
    }
}
