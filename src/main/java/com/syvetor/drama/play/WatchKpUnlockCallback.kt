/*
 * After a splash ad has been watched, records the unlock through the presenter's addMovieTicket.
 * It passes the drama, its current number, the episode index narrowed to Int, the extraData string
 * and the SPLASH source type, and routes the outcome to WatchVideoUnlockCallback.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType
import unnamed.Drama
import unnamed.StringDecoder

/**
 * 观看看视频解锁广告后回调
 *
 * @property activity DramaPlayActivity
 * @property drama Drama
 * @property unLockEpisode Episode
 */
internal class WatchKpUnlockCallback(
    private val activity: DramaPlayActivity,
    private val drama: Drama,
    private val unLockEpisode: Drama.Episode
) : (String) -> Unit {

    override fun invoke(extraData: String) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // The presenter is cast to DramaPlayPresenter, so any other presenter type throws
        // ClassCastException here.
        val s2 =
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + extraData
        (activity.presenter as DramaPlayPresenter).addMovieTicket(
            drama,
            drama.currentNo,
            unLockEpisode.index.toInt(),
            extraData,
            AInfoAdSourceType.SPLASH.type,
            WatchVideoUnlockCallback(activity)
        )

    }
}
