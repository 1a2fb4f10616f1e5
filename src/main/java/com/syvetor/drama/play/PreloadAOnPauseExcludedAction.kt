/*
 * Callback for an integer code that shows CPOnSPage with MembershipTips.coinTip over the held
 * activity, but only when the presenter's checkExcludedUser accepts the code. For any other code
 * it does nothing.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.a.style.CPOnSPage
import unnamed.MembershipTips
import unnamed.StringDecoder

class PreloadAOnPauseExcludedAction  constructor(
    private val presenter: DramaPlayPresenter,
    private val activity: Activity
) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        if (presenter.checkExcludedUser(p1)) {
            activity.let {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                var tips = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                tips += MembershipTips.coinTip
                // The page receives MembershipTips.coinTip itself, read at the moment of the call.
                CPOnSPage.show(it, MembershipTips.coinTip)
            }
        }
    }
}
