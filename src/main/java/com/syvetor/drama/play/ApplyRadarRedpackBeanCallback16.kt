/*
 * Sends a popup ecpm event with two decoded labels when called with an ecpm string and a
 * red-envelope flag, taking the drama item, module name, module order and search keywords from the
 * activity at the moment of the call.
 */
package com.syvetor.drama.play

import unnamed.DramaTracker
import unnamed.StringDecoder

class ApplyRadarRedpackBeanCallback16(private val activity: DramaPlayActivity) : (String, Boolean) -> Unit {
  override fun invoke(ecpm: String, isRedEnvelope: Boolean) {
    if (isRedEnvelope) {
      DramaTracker.trackPopupEcpm(activity.dramaItem,
          activity.moduleName,
          activity.moduleOrder,
          activity.searchKeywords,
          StringDecoder.decode(byteArrayOf(), byteArrayOf()),
          StringDecoder.decode(byteArrayOf(), byteArrayOf()),
          ecpm)
    } else {
      DramaTracker.trackPopupEcpm(activity.dramaItem,
          activity.moduleName,
          activity.moduleOrder,
          activity.searchKeywords,
          StringDecoder.decode(byteArrayOf(), byteArrayOf()),
          StringDecoder.decode(byteArrayOf(), byteArrayOf()),
          ecpm)
    }
  }
}
