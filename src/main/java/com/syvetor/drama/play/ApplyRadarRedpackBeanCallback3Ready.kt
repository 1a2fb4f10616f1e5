/*
 * Ends the loading state started by the caller, then forwards the ad loader, or null, to the
 * wrapped callback.
 */
package com.syvetor.drama.play

import unnamed.AdLoader2
import unnamed.StringDecoder

class ApplyRadarRedpackBeanCallback3Ready(
    private val activity: DramaPlayActivity,
    private val callback: Function1<AdLoader2?, Unit>,
) : Function1<AdLoader2?, Unit> {
  override fun invoke(downAdBean: AdLoader2?) {
    if (downAdBean == null) {
      activity.showLoadingAutoHide(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
      // With no ad, the callback still runs and receives null.
      callback(null)
    } else {
      activity.hideLoading()
      callback(downAdBean)
    }
  }
}
