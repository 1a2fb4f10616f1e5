/*
 * Sends a popup-click event to DramaTracker using the drama item, module name, module order and
 * search keywords held by DramaPlayActivity, plus two decoded labels.
 */
package com.syvetor.drama.play

import unnamed.ProgressRedpackBean
import unnamed.DramaTracker
import unnamed.StringDecoder

class ApplyProgressRedpackBeanLambda5(
    private val activity: DramaPlayActivity,
) : Function1<ProgressRedpackBean?, Unit> {
    /**
     * The incoming bean is ignored; a null bean still produces the click event.
     */
    override fun invoke(bean: ProgressRedpackBean?) {
        DramaTracker.trackPopupClick(
            activity.dramaItem,
            activity.moduleName,
            activity.moduleOrder,
            activity.searchKeywords,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
    }
}
