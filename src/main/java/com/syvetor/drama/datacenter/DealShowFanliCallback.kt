/*
 * Turns a balance into a display string through DataCenter.calculatePrice when a convert text is
 * given, and hands the result to dealShowFanli.
 */
package com.syvetor.drama.datacenter

import android.text.TextUtils
import unnamed.StringDecoder
import unnamed.UserProfile

class DealShowFanliCallback(
    private val convertFanli: String,
    private val dealShowFanli: (String) -> Unit,
    private val dataCenter: DataCenter
) :
    (UserProfile.BalanceInfo) -> Unit {
    override fun invoke(balanceInfo: UserProfile.BalanceInfo) {

        // An empty convertFanli bypasses DataCenter and uses whatever StringDecoder returns for
        // two empty arrays.
        val newBalance =
            if (!TextUtils.isEmpty(convertFanli)) dataCenter.calculatePrice(
                balanceInfo,
                convertFanli
            ) else StringDecoder.decode(byteArrayOf(), byteArrayOf())

        dealShowFanli(newBalance)
    }
}
