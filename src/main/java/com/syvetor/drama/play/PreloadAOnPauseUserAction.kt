/*
 * Callback for an integer code that shows CPOnSPage with MembershipTips.coinTip over the held
 * activity, but only when UserUtil.isCode2001 matches the code. Other codes leave the screen
 * unchanged.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.util.UserUtil
import unnamed.MembershipTips
import unnamed.StringDecoder

class PreloadAOnPauseUserAction  constructor(
    private val activity: Activity
) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        // No presenter is involved here; this single UserUtil check alone gates the page.
        if (UserUtil.isCode2001(p1)) {
            activity.let {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                var tips = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                tips += MembershipTips.coinTip
                CPOnSPage.show(it, MembershipTips.coinTip)
            }
        }
    }
}
