/*
 * Runs when the reward dialog's go action is taken. It reports the cache id and active flag
 * through onRewardCallback, closes the outer dialog, then completes the doubling step with the
 * rewards and balance.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.ValidCache

/**
 * 描述:雷达红包看大片之 去接受活动
 */
class RadarRedPacketsViewWatchBigVideoGoCallback(
    private val radarView: RadarRedPacketsView,
    private val validCache: ValidCache,
    private val active: Boolean,
    private val showRadarRedPacketsDialogCloseFun: () -> Unit,
    private val addBalance: String
) : (IntArray?) -> Unit {

    override fun invoke(rewards: IntArray?) {
        radarView.onRewardCallback?.invoke(validCache.id.toString(), active)
        showRadarRedPacketsDialogCloseFun.invoke()
        radarView.callDoubleItSuccessDone(rewards, addBalance)
    }
}
