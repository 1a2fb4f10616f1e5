/*
 * Callback given the withdraw-guide test group flag: when it is true, SensorsEventTracker records
 * a popup click for firstDrama with two decoded string arguments; when false, nothing happens.
 */
package com.syvetor.drama.main

import unnamed.Drama
import unnamed.SensorsEventTracker
import unnamed.StringDecoder

class DramaMainFragmentShowStrongNetEarnNewUserRedPocketSuccessDialog5111(private val firstDrama: Drama) :
    (Boolean) -> Unit {
    override fun invoke(withdrawGuideTestGroup: Boolean) {
        if (withdrawGuideTestGroup) {
            SensorsEventTracker.trackPopupClick(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()), firstDrama
            )
        }
    }
}
