/*
 * Takes an ad id and preloads the coin-tip ad page for the activity when the id matches any of the
 * seven UserUtil code checks. Any other id does nothing.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.util.UserUtil
import unnamed.MembershipTips
import unnamed.StringDecoder

class PreloadAOnPauseCallback(
    private val activity: Activity
) : Function1<Int, Unit> {
    override fun invoke(adId: Int) {
        // One match is enough, and the checks have no side effects shown here, so their order does
        // not change the outcome.
        if (UserUtil.isCode1005(adId) || UserUtil.isCode1102(adId) || UserUtil.isCode1103(adId)
            || UserUtil.isCode1107(adId) || UserUtil.isCode1106(adId) || UserUtil.isCode1108(adId)
            || UserUtil.isCode1104(adId)
        ) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val prefix = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val tip =
                "$prefix${MembershipTips.coinTip}"
            CPOnSPage.preload(activity, MembershipTips.coinTip)
        }
    }

}
