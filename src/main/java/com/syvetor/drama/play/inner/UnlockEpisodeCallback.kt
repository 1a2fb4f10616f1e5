/*
 * Handles an unlock result, ignoring the Int value. It adds the top episode to hasUnLockList,
 * clears the locked flag on the sortKey episode, logs a pause event, then reports a speed change
 * for topDrama.current.
 */
package com.syvetor.drama.play.inner

import unnamed.Drama
import unnamed.UserProfile.ActivityConfig.TopDrama
import unnamed.DramaTracker

class UnlockEpisodeCallback(private val fragment: InnerDramaPlayFragment , private val drama: Drama , private val topDrama: TopDrama ) :
    (Int) -> Unit {
    override fun invoke(value: Int) {
        fragment.hasUnLockList.add(drama.getEpisode(topDrama.current))
        // This episode is found by sortKey, not topDrama.current; nothing changes when either
        // lookup is null.
        drama.sortKey?.apply {
            drama.getEpisode(this)?.apply {
                this.locked = false
            }
        }
        DramaTracker.trackDramaPause(fragment.dramaItem, fragment.moduleName, fragment.moduleOrder,
            fragment.searchKeywords)
        fragment.dramaPlayCallBack?.onSpeedChanged(topDrama.current)
    }
}
