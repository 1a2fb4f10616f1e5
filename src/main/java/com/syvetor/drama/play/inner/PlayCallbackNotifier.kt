/*
 * Turns any string event into a speed-change report carrying topDrama.current; the message is
 * ignored.
 */
package com.syvetor.drama.play.inner

import unnamed.UserProfile.ActivityConfig.TopDrama

class PlayCallbackNotifier(private val fragment: InnerDramaPlayFragment , private val topDrama: TopDrama) :
    (String) -> Unit {
    override fun invoke(message: String) {
        fragment.dramaPlayCallBack?.onSpeedChanged(topDrama.current)
    }
}
