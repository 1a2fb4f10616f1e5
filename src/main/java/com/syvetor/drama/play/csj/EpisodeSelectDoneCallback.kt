/*
 * When invoked, reports one exposure of the held drama to DramaTracker, tagged with the fragment's
 * module name, module order and search keywords.
 */
package com.syvetor.drama.play.csj

import unnamed.Drama
import unnamed.DramaTracker

/**
 * 选集弹窗切换了分页：记一次剧集曝光
 */
class EpisodeSelectDoneCallback(
    private val dramaItem: Drama,
    private val fragment: CSJDramaPlayFragment
) : () -> Unit {
    override fun invoke() {
        DramaTracker.trackDramaExposure(dramaItem, fragment.moduleName, fragment.moduleOrder, fragment.searchKeywords)
    }
}
