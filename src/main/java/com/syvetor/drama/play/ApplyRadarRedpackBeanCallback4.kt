/*
 * Shows animated loading and asks the presenter to watch a red-envelope ad for the bean's redpack
 * id plus the given id, and the Watch callback handles the result.
 */
package com.syvetor.drama.play

import unnamed.RadarRedpackBean

class ApplyRadarRedpackBeanCallback4(
    private val activity: DramaPlayActivity,
    private val radarRedpackBean: RadarRedpackBean,
) : (Int, Function1<String, Unit>) -> Unit {
  override fun invoke(redPackId: Int, onStartWatch: Function1<String, Unit>) {
    activity.showLoadingWithAni()
    activity.presenter.watchRedEnvelopeAd(
        radarRedpackBean.redpackId, redPackId,
        ShowLoadingCallback(activity),
        ApplyRadarRedpackBeanCallback4Watch(activity, onStartWatch))
  }
}
