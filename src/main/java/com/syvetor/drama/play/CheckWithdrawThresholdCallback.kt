/*
 * Runs when the minimum-withdraw threshold check ends and acts only when reachWithdraw is true.
 * The count is then tracked, stored as DataCenter's user level and used for a fetch by status.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.model.DramaNetModel
import com.syvetor.drama.util.WithdrawUtil
import unnamed.AnalyticsTracker3
import unnamed.StringDecoder
import unnamed.UserProfile

object CheckWithdrawThresholdCallback : Function3<Boolean, Double, UserProfile.BalanceInfo.UserWithdrawInfo?, Unit> {
    override fun invoke(reachWithdraw: Boolean, money: Double, info: UserProfile.BalanceInfo.UserWithdrawInfo?) {
        WithdrawUtil.TAG
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + reachWithdraw
        if (reachWithdraw) {
            // A null info counts as zero, so the first reach gives 1, and a recorded 4 gives 5.
            val withdrawTimes = (info?.reachMinWithdrawTimes ?: 0) + 1
            AnalyticsTracker3.trackWithdrawal(withdrawTimes, money, info?.withdrawTimes ?: 0)
            DataCenter.instance.updateUserLevel(withdrawTimes)
            DramaNetModel.instance.fetchByStatus(withdrawTimes)
        }
    }
}
