/*
 * No-argument callback that logs a popup show event with the owning screen's drama, module name,
 * order, search keywords and one decoded label.
 */
package com.syvetor.drama.play

import unnamed.DramaTracker
import unnamed.StringDecoder

class ApplyRadarRedpackBeanLambda9(private val owner: DramaPlayActivity) : () -> Unit {
    override fun invoke() {
        DramaTracker.trackPopupShow(
            owner.dramaItem,
            owner.moduleName,
            owner.moduleOrder,
            owner.searchKeywords,
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
    }
}
