/*
 * For a non-null sharer id, records a drama share event followed by a popup show event, each
 * carrying the activity's drama item, module name, module order and search keywords.
 */
package com.syvetor.drama.play

import unnamed.DramaTracker
import unnamed.StringDecoder

class ApplyRadarRedpackBeanCallback6(private val activity: DramaPlayActivity) : Function1<String?, Unit> {
  override fun invoke(sharerUserId: String?) {
    if (sharerUserId == null) return
    DramaTracker.trackDramaShare(activity.dramaItem,
        activity.moduleName,
        activity.moduleOrder,
        activity.searchKeywords)
    DramaTracker.trackPopupShow(activity.dramaItem,
        activity.moduleName,
        activity.moduleOrder,
        activity.searchKeywords,
        StringDecoder.decode(byteArrayOf(), byteArrayOf()))
  }
}
