/*
 * Ignores both arrays and hands UserUtil.isWithdrawGuideTestGroup a callback that logs a popup
 * click for firstDrama when the group flag is true.
 */
package com.syvetor.drama.main

import com.syvetor.drama.util.UserUtil
import unnamed.Drama

class DramaMainFragmentShowStrongNetEarnNewUserRedPocketSuccessDialog511(private val firstDrama: Drama) :
    (IntArray?, IntArray?) -> Unit {
    override fun invoke(size: IntArray?, bid: IntArray?) {
        UserUtil.isWithdrawGuideTestGroup(DramaMainFragmentShowStrongNetEarnNewUserRedPocketSuccessDialog5111(firstDrama))
    }
}
