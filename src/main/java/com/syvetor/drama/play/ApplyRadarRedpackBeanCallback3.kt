/*
 * Shows animated loading, then asks the presenter for the current ad, and the Ready wrapper
 * settles loading before calling back.
 */
package com.syvetor.drama.play

import unnamed.AdLoader2

class ApplyRadarRedpackBeanCallback3(private val activity: DramaPlayActivity) : Function1<Function1<AdLoader2?, Unit>, Unit> {
  override fun invoke(callback: Function1<AdLoader2?, Unit>) {
    activity.showLoadingWithAni()
    (activity.presenter).withCurrentAd(ApplyRadarRedpackBeanCallback3Ready(activity, callback))
  }
}
