/*
 * Delegates to watchDoubleItVideo, which falls back to the captured amount when no video can be
 * played.
 */
package com.syvetor.drama.play

/**
 * 翻倍弹窗点看视频：看完视频返利翻倍入账
 */
class ClickFanliWatchVideoAction(
    private val radarView: RadarRedPacketsView,
    private val addBalance: String
) : () -> Unit {
    override fun invoke() {
        radarView.watchDoubleItVideo(addBalance)
    }
}
