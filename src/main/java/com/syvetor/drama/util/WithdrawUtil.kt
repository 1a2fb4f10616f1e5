/*
 * Checks whether an award has just pushed the user's withdrawable balance across a withdrawal
 * threshold. Both methods fetch the current balance through DataCenter and report through a
 * callback, not a return value, along with the threshold used and the user's withdraw info. A
 * threshold counts as reached only when the earlier balance is below it and the fetched balance is
 * at or above it.
 */
package com.syvetor.drama.util

import com.syvetor.drama.datacenter.DataCenter
import unnamed.StringDecoder
import unnamed.UserProfile

object WithdrawUtil {

    val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    // 判断是否达到全额提现门槛（上一次的可提现 < 全额提现门槛 <= 最新的可提现）
    fun isReachAllMoneyWithdrawThreshold(
        beforeAwardBalance: Double,
        callback: (Boolean, Double, UserProfile.BalanceInfo.UserWithdrawInfo?) -> Unit
    ) {
        // The callback runs inside fetchBalance's lambda, so the result arrives only when the
        // fetch delivers. A missing withdraw info or config value gives a threshold of 0.0, which
        // is reached only from a negative earlier balance.
        DataCenter.getInstance().fetchBalance { balanceInfo ->
            val configMinAllWithdrawMoney =
                balanceInfo.userWithdrawInfo?.configMinAllWithdrawMoney?.toDouble() ?: 0.0
            val logMessage =
                "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${beforeAwardBalance}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${configMinAllWithdrawMoney}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${balanceInfo.balance}"
            // Example: earlier 0.8, threshold 1.0, now 1.2 gives true, but an earlier 1.0 gives
            // false because the threshold was already met.
            if (beforeAwardBalance < configMinAllWithdrawMoney &&
                balanceInfo.balance >= configMinAllWithdrawMoney
            ) {
                callback.invoke(
                    true,
                    configMinAllWithdrawMoney,
                    balanceInfo.userWithdrawInfo,
                )
            } else {
                // The threshold is passed even when not reached, so callers can still show it.
                callback.invoke(
                    false,
                    configMinAllWithdrawMoney,
                    balanceInfo.userWithdrawInfo,
                )
            }
        }
    }

    // 判断是否达到提现门槛（上一次的可提现 < 提现门槛 <= 最新的可提现）
    fun isReachWithdrawThreshold(
        beforeAwardBalance: Double,
        callback: (Boolean, Double, UserProfile.BalanceInfo.UserWithdrawInfo?) -> Unit
    ) {
        // The comparison uses the values returned by buildEncodedParam, parsed as doubles, rather
        // than the raw balances.
        DataCenter.getInstance().fetchBalance { balanceInfo ->
            val encodeBeforeAwardBalance =
                DataCenter.getInstance()
                    .buildEncodedParam(balanceInfo, beforeAwardBalance.toString())
            val encodeNowAwardBalance =
                DataCenter.getInstance()
                    .buildEncodedParam(balanceInfo, balanceInfo.balance.toString())
            val logMessage =
                "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${encodeBeforeAwardBalance}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${balanceInfo.withdrawMinMoney}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${encodeNowAwardBalance}"
            if (encodeBeforeAwardBalance.toDouble() < balanceInfo.withdrawMinMoney &&
                encodeNowAwardBalance.toDouble() >= balanceInfo.withdrawMinMoney
            ) {
                callback.invoke(
                    true,
                    balanceInfo.withdrawMinMoney,
                    balanceInfo.userWithdrawInfo,
                )
            } else {
                callback.invoke(
                    false,
                    balanceInfo.withdrawMinMoney,
                    balanceInfo.userWithdrawInfo,
                )
            }
        }
    }
}
