/*
 * Reacts to one episode's playback progress by rescheduling a delayed main-thread task. When the
 * task runs, it requests the episode URL with OnDPVideoPlayUnlockCallback handling the result.
 * Each progress update cancels the pending task and posts a new one, so only the latest one can
 * fire.
 */
package com.syvetor.drama.play.csj

import com.syvetor.drama.datacenter.DataCenter
import unnamed.Drama
import unnamed.MainThreadPoster

class OnDPVideoPlayProgressCallback(
    private val fragment: CSJDramaPlayFragment,
    private val videoDuration: Int,
    private val dramaItem: Drama,
    private val current: Int
) : (Double) -> Unit {
    override fun invoke(percent: Double) {
        // The value is in milliseconds: percent times videoDuration times 1000, minus
        // cumulativeViewsMiss. For example, percent 0.5, duration 60 and a miss of 2000 give 30000
        // − 2000 = 28000.
        fragment.currentViewFinishEpisode =
            (percent * videoDuration * 1000L).toLong() - fragment.cumulativeViewsMiss
        val sec = fragment.currentViewFinishEpisode!! / 1000L
        // 取消之前的任务，按已观看时长重新延时执行
        fragment.viewDramaFinishRunnable?.let {
            MainThreadPoster.cancel(it)
        }
        fragment.currentViewFinishEpisode?.let {
            fragment.viewDramaFinishRunnable = Runnable {
                fragment.currentViewFinishEpisode = null
                dramaItem.gzdpDrama?.let { sourceInfo ->
                    DataCenter.instance.requestEpisodeUrl(
                        dramaItem,
                        sourceInfo.dramaId.toString(),
                        current,
                        2,
                        sourceInfo.title,
                        sourceInfo.type,
                        1,
                        OnDPVideoPlayUnlockCallback(
                            fragment, dramaItem,
                            current
                        ),
                        errorCallback = { _: String ->
                        }
                    )
                }
            }
            // The delay equals that millisecond value, so the request runs after that long unless
            // a newer progress report cancels it first.
            MainThreadPoster.postDelayed(fragment.viewDramaFinishRunnable!!, it)
        }
    }

}
