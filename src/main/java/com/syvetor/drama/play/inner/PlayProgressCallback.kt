/*
 * Turns a progress fraction into a delay, then schedules one pending task on the main thread. When
 * it fires, that task requests the episode URL for the drama's gzZpDrama entry, with an
 * UnlockEpisodeCallback. Each call replaces the previous task, so only the latest one stays
 * pending.
 */
package com.syvetor.drama.play.inner

import com.syvetor.drama.datacenter.DataCenter
import unnamed.Drama
import unnamed.MainThreadPoster

class PlayProgressCallback(private val fragment: InnerDramaPlayFragment , private val view: InnerDramaPlayView ,private val drama: Drama) : (Double) -> Unit {
    override fun invoke(progress: Double) {
        // For example, progress 0.5 of a 60000 duration at position 10000 gives 30000 - 10000 =
        // 20000.
        fragment.currentViewFinishEpisode = (progress * view.getVideoDuration()).toLong() - view.getCurrentPosition()
        fragment.currentViewFinishEpisode?.apply {
             val seconds: Long = this  / 1000
            // Replace any pending finish task with one that runs after the remaining time.
            fragment.viewDramaFinishRunnable?.apply {
                MainThreadPoster.removeCallbacks(this)
            }
            fragment.viewDramaFinishRunnable = Runnable {
                // Inside apply, dramaId, current, dramaName and typeName come from gzZpDrama. The
                // task does nothing if gzZpDrama is null when it runs.
                drama.gzZpDrama?.apply {
                    DataCenter.getInstance().requestEpisodeUrl(
                        drama, dramaId, current, 2, dramaName,
                        typeName, 3, UnlockEpisodeCallback(fragment, drama, this), NoOpStringCallback
                    )
                }
            }
            MainThreadPoster.postDelayed(fragment.viewDramaFinishRunnable, this)
        }
    }
}
