/*
 * Scans the data center's result list for the first entry whose withdrawStatus is 0 and type is 3
 * and whose first withdraw condition has conditionType 4 with a targetNum above extraRewardAmount.
 * It posts that entry to withdrawInfoFun on the main thread, or posts null if no entry matches.
 */
package com.syvetor.drama.datacenter

import unnamed.MainThreadPoster
import unnamed.UserProfile

class NextBalanceWithDrawCallback(
    private val center:DataCenter,
    private val withdrawInfoFun: (UserProfile.WithdrawInfo?) -> Unit
): (Long, Int) -> Unit {
    override fun invoke(rewardAmount:Long, extraRewardAmount:Int) {
        val resultList = center.resultList
        if (!resultList.isNullOrEmpty()) {
            for (withdrawInfo in resultList) {
                if (withdrawInfo.withdrawStatus == 0 && withdrawInfo.type == 3) {
                    val withdrawConditions = withdrawInfo.withdrawConditions
                    if (withdrawConditions != null && withdrawConditions.isNotEmpty()) {
                        // Only the first condition of each entry is checked. A targetNum equal to
                        // or below extraRewardAmount skips the entry, and the scan goes on.
                        val withdrawCondition = withdrawConditions[0]
                        if (withdrawCondition.conditionType == 4) {
                            if (withdrawCondition.targetNum > extraRewardAmount) {
                                MainThreadPoster.post {
                                    withdrawInfoFun(withdrawInfo)
                                }
                                // Returning here stops the null post below from also running, so
                                // withdrawInfoFun is called exactly once per invocation.
                                return
                            }
                        }
                    }
                }
            }
        }
        MainThreadPoster.post {
            withdrawInfoFun(null)
        }
    }
}
