/*
 * Logs a popup-show event for the activity's current drama with its module name, module order and
 * search keywords; having no parameters, it fires on every invocation.
 */
package com.syvetor.drama.play

import unnamed.DramaTracker
import unnamed.StringDecoder

class ApplyProgressRedpackBeanLambda7(
    private val activity: DramaPlayActivity,
) : Function0<Unit> {
    override fun invoke() {
        DramaTracker.trackPopupShow(
            activity.dramaItem,
            activity.moduleName,
            activity.moduleOrder,
            activity.searchKeywords,
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
    }
}
