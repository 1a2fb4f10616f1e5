/*
 * Handles the result of watching a video in the radar red-packet flow. A null balance posts a
 * DialogCloseEvent, closes and resumes the radar. Otherwise it loads the amount into the success
 * dialog, attaches the close and go callbacks, reports through onWatchCallback, pauses the radar
 * and shows the dialog.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import org.greenrobot.eventbus.EventBus
import unnamed.DialogCloseEvent
import unnamed.StringDecoder

/**
 * 描述:雷达红包看大片回调
 */
class RadarRedPacketsViewWatchBigVideoCallback(
    private val closeFun: () -> Unit,
    private val radarView: RadarRedPacketsView,
    private val validCache: ValidCache,
    private val isActive: Boolean
) : (String?) -> Unit {
    override fun invoke(addBalance: String?) {
        // Null means no balance was awarded: code -1 tells EventBus subscribers the dialog ended
        // without a reward, then the caller's close runs and radar scanning restarts.
        if (addBalance == null) {
            EventBus.getDefault().post(DialogCloseEvent().apply {
                code = -1
                message = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            })
            closeFun.invoke()
            radarView.resumeRadar()
        } else {
            radarView.fanliSuccessDialog.awardNumber = addBalance
            radarView.fanliSuccessDialog.closeRunnable = (
                RadarRedPacketsViewWatchBigVideoCloseCallback(
                    radarView,
                    validCache,
                    isActive,
                    closeFun,
                    addBalance
                )
            )
            radarView.fanliSuccessDialog.goRunnable = (
                RadarRedPacketsViewWatchBigVideoGoCallback(
                    radarView,
                    validCache,
                    isActive,
                    closeFun,
                    addBalance
                )
            )
            // Both runnables are attached before the dialog shows, so either button can finish the
            // flow with the same cache, active flag and balance.
            radarView.onWatchCallback?.invoke(validCache.id.toString(), isActive)
            radarView.pauseRadar()
            radarView.fanliSuccessDialog.show()
        }
    }
}
