/*
 * Logs a share event and then a popup-show event for the activity's current drama, but only when a
 * non-null bean is delivered.
 */
package com.syvetor.drama.play

import unnamed.ProgressRedpackBean
import unnamed.DramaTracker
import unnamed.StringDecoder

class ApplyProgressRedpackBeanLambda4(
    private val activity: DramaPlayActivity,
) : Function1<ProgressRedpackBean?, Unit> {
    override fun invoke(bean: ProgressRedpackBean?) {
        // A null bean skips both tracking calls, so neither event is recorded.
        if (bean != null) {
            DramaTracker.trackDramaShare(
                activity.dramaItem,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords
            )
            // Runs after trackDramaShare, so the share event is always logged before the popup
            // show.
            DramaTracker.trackPopupShow(
                activity.dramaItem,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        }
    }
}
