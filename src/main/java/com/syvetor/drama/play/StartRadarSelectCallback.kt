/*
 * Starts the radar animation when an add-balance amount arrives, passing !active as the first
 * argument. When the animation returns the coordinates, it sets up and shows the big-view dialog.
 * Going ahead hides the packet with no animation, starts the big-video flow and reports the
 * red-packet event. Closing animates the packet back, resumes the radar, closes the outer dialog
 * and reports success. Every report sends the amount, validCache.count as text, and active.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.ValidCache

class StartRadarSelectCallback(
    private val radarView: RadarRedPacketsView,
    private val active: Boolean,
    private val validCache: ValidCache,
    private val showRadarRedPacketsDialogCloseFun: () -> Unit
) : (String) -> Unit {
    override fun invoke(addBalance: String) {
        radarView.startRadarAnimation(!active,
            { ints, endAni, endNoAni ->
                radarView.bigViewDialog.addBalance = addBalance
                // endNoAni runs before the big-video flow starts, so the packet is gone first.
                radarView.bigViewDialog.goRunnable = {
                    endNoAni()
                    radarView.triggerWatchBigVideo(
                        validCache,
                        active,
                        showRadarRedPacketsDialogCloseFun
                    )
                    radarView.onRedPacketCallback?.invoke(
                        addBalance,
                        validCache.count.toString(),
                        active
                    )
                }
                radarView.bigViewDialog.closeRunnable = {
                    endAni()
                    radarView.resumeRadar()
                    showRadarRedPacketsDialogCloseFun()
                    radarView.onSuccessCallback?.invoke(
                        addBalance,
                        validCache.count.toString(),
                        active
                    )
                }
                radarView.bigViewDialog.xy(ints)
                radarView.onBigViewDialogShowCallback?.invoke(
                    addBalance,
                    validCache.count.toString(),
                    active
                )
                // Only closeRunnable resumes the radar. goRunnable leaves it paused.
                radarView.pauseRadar()
                radarView.bigViewDialog.show()
            },
            RadarStartDismissAction(radarView)
        )
    }
}
