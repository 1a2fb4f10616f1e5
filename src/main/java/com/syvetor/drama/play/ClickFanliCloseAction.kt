/*
 * Delegates to closeDoubleIt with the amount captured when the action was created.
 */
package com.syvetor.drama.play

/**
 * 翻倍弹窗点关闭：按原返利金额入账
 */
class ClickFanliCloseAction(
    private val radarView: RadarRedPacketsView,
    private val addBalance: String
) : () -> Unit {
    override fun invoke() {
        radarView.closeDoubleIt(addBalance)
    }
}
