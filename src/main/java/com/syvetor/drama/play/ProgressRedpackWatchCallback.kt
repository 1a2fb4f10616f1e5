/*
 * Runs the ad flow for a progress red packet. It shows the loading animation, then has the
 * presenter watch a red envelope ad using the bean's redpackType, the fixed value -2 and
 * ShowLoadingCallback. The result lambda handles the outcome in two ways: a null message shows
 * loading and hides it after one second, while a non-null message hides loading, passes the
 * message to the caller's callback and sends a tracking event. PlayEvent(0) is posted after either
 * outcome.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.DramaTracker
import unnamed.PlayEvent
import unnamed.ProgressRedpackBean
import unnamed.StringDecoder

class ProgressRedpackWatchCallback(
    val activity: DramaPlayActivity,
    val progressRedpackBean: ProgressRedpackBean,
) :((String)->Unit) -> Unit {
    override fun invoke(callback: (String) -> Unit) {
        activity.showLoadingWithAni()
        activity.presenter.watchRedEnvelopeAd(
            progressRedpackBean.redpackType,
            -2,
            ShowLoadingCallback(activity),
            object : (String?) -> Unit {
                override fun invoke(msg: String?) {
                    if (msg == null) {
                        activity.showLoading(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        // All pending callbacks on this handler are cleared first, so an earlier
                        // delayed hide cannot close the new loading view early, and only this
                        // one-second hide remains.
                        activity.loadingV2DialogNoADHandler.removeCallbacksAndMessages(null)
                        activity.loadingV2DialogNoADHandler.postDelayed(Runnable {
                            activity.hideLoading()
                        }, 1000L)
                    } else {
                        activity.hideLoading()
                        // The caller's callback runs before tracking, and receives only non-null
                        // messages.
                        callback.invoke(msg)
                        DramaTracker.trackFloatingRedpacket(
                            activity.dramaItem,
                            activity.moduleName, // 模块名称
                            activity.moduleOrder, // 模块顺序
                            activity.searchKeywords, // 搜索关键词
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            msg
                        )
                    }
                    EventBus.getDefault().post(PlayEvent(0))
                }
            }
        )
    }

}
