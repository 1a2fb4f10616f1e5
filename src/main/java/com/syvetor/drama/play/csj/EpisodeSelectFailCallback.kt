/*
 * When invoked, reports a reward click for the held drama with the fragment's module tags, then
 * tells the fragment's play callback, if one is set, that playback stopped.
 */
package com.syvetor.drama.play.csj

import unnamed.Drama
import unnamed.DramaTracker

/**
 * 选集弹窗里点了观影券区域（弹窗去往领券页）：记一次点击，播放页停止计播放
 */
class EpisodeSelectFailCallback(
    private val fragment: CSJDramaPlayFragment,
    private val dramaItem: Drama
) : () -> Unit {
    override fun invoke() {
        DramaTracker.trackDramaReward(dramaItem, fragment.moduleName, fragment.moduleOrder, fragment.searchKeywords)
        fragment.dramaPlayCallBack?.onPlayStop()
    }
}
