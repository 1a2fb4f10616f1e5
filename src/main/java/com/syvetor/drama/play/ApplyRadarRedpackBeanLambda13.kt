/*
 * Records a popup eCPM event for the activity's current drama, forwarding the price string
 * received by the callback after two decoded labels and the activity's module details.
 */
package com.syvetor.drama.play

import unnamed.DramaTracker
import unnamed.StringDecoder

class ApplyRadarRedpackBeanLambda13(
    private val activity: DramaPlayActivity,
) : (String?, String, Boolean) -> Unit {
    override fun invoke(id: String?, price: String, isHasCallBack: Boolean) {
        // The flag only selects which branch runs; id is unused, and price reaches trackPopupEcpm
        // unchanged as its final argument in either branch.
        if (isHasCallBack) {
            DramaTracker.trackPopupEcpm(
                activity.dramaItem,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                price
            )
        } else {
            DramaTracker.trackPopupEcpm(
                activity.dramaItem,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                price
            )
        }
    }
}
