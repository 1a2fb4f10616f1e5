/*
 * When the fly-back animation ends, clears the view's reference to the finished set and then runs
 * showRadarRedPacket.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * 大红包飞回雷达后：收起动画层，重新显示雷达红包
 */
class RadarAniSetListener(
    private val radarView: RadarRedPacketsView,
    private val showRadarRedPacket: () -> Unit
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        radarView.radarAnimatorSet = null
        showRadarRedPacket.invoke()
    }
}
