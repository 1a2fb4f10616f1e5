/*
 * Whether the coin tip page closes or fails, the play activity hides its loading and posts
 * PlayEvent(1), the same event the radar view posts after crediting a reward.
 */
package com.syvetor.drama.play

import com.syvetor.drama.a.style.CPOnSPage
import org.greenrobot.eventbus.EventBus
import unnamed.PlayEvent

/**
 * 升级弹窗前的金币提示页：页面关了（或没出来）就收起加载、继续播放
 */
class AddMovieTicketCoinTipCallback(private val activity: DramaPlayActivity) : CPOnSPage.DramaListener() {
    override fun onAdClosed() {
        super.onAdClosed()
        activity.hideLoading()
        EventBus.getDefault().post(PlayEvent(1))
    }

    override fun onAdFailed(error: String?) {
        super.onAdFailed(error)
        activity.hideLoading()
        EventBus.getDefault().post(PlayEvent(1))
    }
}
