/*
 * Callback that re-shows the held view's radar red packet when invoked.
 */
package com.syvetor.drama.play

/**
 * 雷达动画结束（弹窗关闭）后重新显示雷达红包
 */
class RadarStartDismissAction(private val radarView: RadarRedPacketsView) : () -> Unit {
    override fun invoke() {
        radarView.showRadarRedPacket()
    }
}
