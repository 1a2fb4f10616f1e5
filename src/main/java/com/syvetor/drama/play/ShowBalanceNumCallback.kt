/*
 * Dims the radar view to 0.6 alpha and computes showBalance minus addBalance, so 10.50 and 0.30
 * give 10.20. It formats that value and passes it to showBalanceAdd as toValueStr with the added
 * amount, placed over pocketView's window rectangle at font size 8.
 */
package com.syvetor.drama.play

import unnamed.NumberUtils2
import unnamed.UserProfile
import unnamed.ViewBoundsUtil

class ShowBalanceNumCallback(
    private val radarView: RadarRedPacketsView,
    private val addBalance: String
) : (UserProfile.BalanceInfo) -> Unit {
    override fun invoke(balanceInfo: UserProfile.BalanceInfo) {
        radarView.alpha = 0.6f
        val balanceFinal = NumberUtils2.formatNumber(
            NumberUtils2.subtractBigDecimal(
                balanceInfo.showBalance,
                addBalance
            ).toString()
        )
        radarView.showBalanceAdd(
            toValueStr = balanceFinal,
            addValueStr = addBalance,
            targetRect = ViewBoundsUtil.getRectInWindow(radarView.pocketView),
            fontSize = 8f
        )
    }
}
