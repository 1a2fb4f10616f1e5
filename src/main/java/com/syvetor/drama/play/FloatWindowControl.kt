/*
 * Static entry points, callable from Java, that forward to the shared RadarRedPacketsCenter's
 * pause and resume.
 */
package com.syvetor.drama.play

/**
 * 播放页抢红包（雷达扫描）的暂停与恢复
 */
object FloatWindowControl {

    @JvmStatic
    fun pauseScan() {
        RadarRedPacketsCenter.instance.pauseScan()
    }

    @JvmStatic
    fun resumeScan() {
        RadarRedPacketsCenter.instance.resumeScan()
    }
}
