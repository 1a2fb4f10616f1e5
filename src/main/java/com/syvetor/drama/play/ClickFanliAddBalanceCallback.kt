/*
 * Handles a reported add-balance amount by giving it to the double-it dialog with matching close
 * and watch-video actions, notifying onDoubleItCallback, pausing the radar, then showing the
 * dialog.
 */
package com.syvetor.drama.play

class ClickFanliAddBalanceCallback(
    private val radarView: RadarRedPacketsView
) : (String) -> Unit {
    override fun invoke(addBalance: String) {
        radarView.doubleItDialog.addBalance = addBalance
        radarView.doubleItDialog.closeRunnable = ClickFanliCloseAction(radarView, addBalance)
        radarView.doubleItDialog.watchVideoRunnable = ClickFanliWatchVideoAction(radarView, addBalance)
        radarView.onDoubleItCallback?.invoke(addBalance)
        radarView.pauseRadar()
        radarView.doubleItDialog.show()
    }
}
