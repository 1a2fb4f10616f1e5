/*
 * Handles the transaction id returned for a red-envelope ad: a null id shows a timed hint,
 * otherwise loading ends and the id goes to onStartWatch.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.PlayEvent
import unnamed.StringDecoder

class ApplyRadarRedpackBeanCallback4Watch(
    private val activity: DramaPlayActivity,
    private val onStartWatch: Function1<String, Unit>,
) : Function1<String?, Unit> {
  override fun invoke(transId: String?) {
    if (transId == null) {
      // show a hint and hide it again after one second
      activity.showLoading(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
      // Dropping pending posts keeps repeated null results from queuing several hides.
      activity.loadingV2DialogNoADHandler.removeCallbacksAndMessages(null)
      activity.loadingV2DialogNoADHandler.postDelayed({ activity.hideLoading() }, 1000)
    } else {
      // 开始观看广告
      activity.hideLoading()
      onStartWatch(transId)
    }
    EventBus.getDefault().post(PlayEvent(0))
  }
}
