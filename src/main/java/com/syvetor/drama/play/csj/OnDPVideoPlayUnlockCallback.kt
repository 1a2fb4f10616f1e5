/*
 * Handles an unlock result by recording the current episode as unlocked, clearing the lock flag on
 * the episode at sortKey, tracking a pause and notifying the play callback.
 */
package com.syvetor.drama.play.csj

import unnamed.Drama
import unnamed.DramaTracker

class OnDPVideoPlayUnlockCallback(
    private val fragment: CSJDramaPlayFragment,
    private val dramaItem: Drama,
    private val current: Int
) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        fragment.hasUnLockList.add(dramaItem.getEpisode(current))
        // A null sortKey skips the unlock, and sortKey can point to a different episode than
        // current.
        dramaItem.sortKey?.let {
            dramaItem.getEpisode(it.toInt())?.locked = false
        }
        DramaTracker.trackDramaPause(
            dramaItem,
            fragment.moduleName,
            fragment.moduleOrder,
            fragment.searchKeywords
        )
        fragment.dramaPlayCallBack?.onSpeedChanged(current)

    }
}
