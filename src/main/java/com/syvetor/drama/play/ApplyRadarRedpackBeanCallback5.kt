/*
 * Reports a floating red-packet event with the activity's drama context, a decoded label and the
 * red-packet id, and a null id records nothing.
 */
package com.syvetor.drama.play

import unnamed.DramaTracker
import unnamed.StringDecoder

class ApplyRadarRedpackBeanCallback5(private val activity: DramaPlayActivity) : Function1<String?, Unit> {
  override fun invoke(redPackId: String?) {
    if (redPackId == null) return
    DramaTracker.trackFloatingRedpacket(activity.dramaItem,
        activity.moduleName,
        activity.moduleOrder,
        activity.searchKeywords,
        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        redPackId)
  }
}
