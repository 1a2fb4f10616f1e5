package com.syvetor.drama.play

import unnamed.RadarRedpackBean
import kotlin.Function2 as TwoArgCallback

class ApplyRadarRedpackBeanCallback4(
    private val activity: DramaPlayActivity,
    private val radarRedpackBean: RadarRedpackBean,
) : TwoArgCallback<Int, Function1<String, Unit>, Unit> {
  override fun invoke(redPackId: Int, onStartWatch: Function1<String, Unit>) {
    activity.showLoadingWithAni()
    activity.presenter.watchRedEnvelopeAd(
        radarRedpackBean.redpackId, redPackId,
        ShowLoadingCallback(activity),
        ApplyRadarRedpackBeanCallback4Watch(activity, onStartWatch))
  }
}
