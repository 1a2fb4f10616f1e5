/*
 * Records a popup eCPM event through DramaTracker for the activity's current drama, passing the ad
 * type received by the callback as the final argument.
 */
package com.syvetor.drama.play

import unnamed.DramaTracker
import unnamed.StringDecoder

class ApplyRadarRedpackBeanLambda12(
    private val activity: DramaPlayActivity,
) : (String?, String, Boolean) -> Unit {
    override fun invoke(dramaId: String?, adType: String, isHasCallBack: Boolean) {
        // isHasCallBack picks the branch; dramaId is never read, and each branch sends adType
        // alongside one label from StringDecoder and the activity's module details.
        if (isHasCallBack) {
            DramaTracker.trackPopupEcpmPlain(
                activity.dramaItem,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                adType
            )
        } else {
            DramaTracker.trackPopupEcpmPlain(
                activity.dramaItem,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                adType
            )
        }
    }
}
