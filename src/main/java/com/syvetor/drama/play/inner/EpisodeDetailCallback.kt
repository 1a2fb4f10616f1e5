/*
 * Handles the result of an episode lookup. Each call first reports play completion and records an
 * exposure event, then resumes the current video if no episode came back. Otherwise it switches
 * the player to that episode. When hasDeviceModel() is true, the episode plays even if locked, and
 * a purchase request follows. Otherwise a locked episode only triggers the purchase request and is
 * never played.
 */
package com.syvetor.drama.play.inner

import com.syvetor.drama.util.UserGroupTestManager
import unnamed.Drama
import unnamed.DramaTracker

class EpisodeDetailCallback(private val fragment: InnerDramaPlayFragment ,private val drama: Drama) :
    (Drama.Episode?) -> Unit {
    override fun invoke(episode: Drama.Episode?) {
        fragment.dramaPlayCallBack?.onPlayCompleted()
        DramaTracker.trackDramaExposure(drama, fragment.moduleName, fragment.moduleOrder,
            fragment.searchKeywords)
        if (episode == null) {
            fragment.resumeVideo()
        }
        if (UserGroupTestManager.getInstance().hasDeviceModel()) {
            if (episode != null) {
                // Drops every pending callback and message on resumePauseHandler before the player
                // switches episodes.
                fragment.resumePauseHandler.removeCallbacksAndMessages(null)
                fragment.innerDramaPlayView?.apply {
                    this.playEpisode(
                        episode.index
                    )
                }
                if (episode.locked) {
                    fragment.dramaPlayCallBack?.onBuyRequested(episode)
                } else {
                    fragment.dramaPlayCallBack?.onPlayStart()
                }
            }
        } else if (episode != null) {
            if (episode.locked) {
                fragment.dramaPlayCallBack?.onBuyRequested(episode)
            } else {
                fragment.resumePauseHandler.removeCallbacksAndMessages(null)
                fragment.innerDramaPlayView?.apply {
                    this.playEpisode(
                        episode.index
                    )
                }

                fragment.dramaPlayCallBack?.onPlayStart()
            }
        }
    }
}
