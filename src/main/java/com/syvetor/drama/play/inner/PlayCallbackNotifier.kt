package com.syvetor.drama.play.inner

import unnamed.DramaDetailResponse.Data.TopDrama

class PlayCallbackNotifier(private val fragment: InnerDramaPlayFragment , private val topDrama: TopDrama) :
    (String) -> Unit {
    override fun invoke(message: String) {
        fragment.dramaPlayCallBack?.onSpeedChanged(topDrama.current)
    }
}
