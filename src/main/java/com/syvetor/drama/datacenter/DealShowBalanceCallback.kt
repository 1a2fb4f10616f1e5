/*
 * Turns a balance into a display string through DataCenter.resolveDiscount when a convert text is
 * given, and hands the result to dealShowBalance.
 */
package com.syvetor.drama.datacenter

import android.text.TextUtils
import unnamed.StringDecoder
import unnamed.UserProfile

class DealShowBalanceCallback(
    private val convertBalance: String,
    private val dealShowBalance: (String) -> Unit,
    private val dataCenter: DataCenter
) :
    (UserProfile.BalanceInfo) -> Unit {
    override fun invoke(balanceInfo: UserProfile.BalanceInfo) {
        // An empty convertBalance bypasses DataCenter and uses whatever StringDecoder returns for
        // two empty arrays.
        val newBalance =
            if (!TextUtils.isEmpty(convertBalance)) dataCenter.resolveDiscount(
                balanceInfo,
                convertBalance
            ) else StringDecoder.decode(byteArrayOf(), byteArrayOf())
        dealShowBalance(newBalance)
    }
}
