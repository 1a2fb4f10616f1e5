/*
 * Callback that ignores its optional string and logs a popup click with the owning play screen's
 * drama, module name, order, search keywords and two decoded labels.
 */
package com.syvetor.drama.play

import unnamed.DramaTracker
import unnamed.StringDecoder

class ApplyRadarRedpackBeanLambda8(private val owner: DramaPlayActivity) : (String?) -> Unit {
    override fun invoke(it: String?) {
        DramaTracker.trackPopupClick(
            owner.dramaItem,
            owner.moduleName,
            owner.moduleOrder,
            owner.searchKeywords,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
    }
}
