/*
 * Turns a balance into a string through DataCenter.buildEncodedParam when a convert text is given,
 * and hands the result to the supplied callback.
 */
package com.syvetor.drama.datacenter

import android.text.TextUtils
import unnamed.StringDecoder
import unnamed.UserProfile

class DealShowWithdrawBalanceCallback(
    private val convertBalance: String,
    private val callback: (String) -> Unit,
    private val dataCenter: DataCenter
) :
    (UserProfile.BalanceInfo) -> Unit {
    override fun invoke(balanceInfo: UserProfile.BalanceInfo) {
        // An empty convertBalance bypasses DataCenter and uses whatever StringDecoder returns for
        // two empty arrays.
        val newBalance =
            if (!TextUtils.isEmpty(convertBalance)) dataCenter.buildEncodedParam(
                balanceInfo,
                convertBalance
            ) else StringDecoder.decode(byteArrayOf(), byteArrayOf())
        callback(newBalance)
    }
}
