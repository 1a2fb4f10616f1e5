/*
 * Callback given the user's balance that shows the double-it red envelope view and plays its
 * animation. It then posts two delayed main-thread steps: the new-user tip after 1000 ms and
 * hiding the view after 3000 ms.
 */
package com.syvetor.drama.main

import android.view.View
import unnamed.MainThreadPoster
import unnamed.NumberUtils2
import unnamed.ProgressRedpackBean
import unnamed.UserProfile

class DramaMainFragmentShowDoubleItSuccessRedEnvelopeViewDialog111(
    private val fragment: DramaMainFragment,
    private val redPackBean: ProgressRedpackBean,
    private val ivRedPocketPosition: IntArray
) : (UserProfile.BalanceInfo) -> Unit {
    override fun invoke(balanceInfo: UserProfile.BalanceInfo) {
        fragment.doubleItRedEnvelopeView?.visibility = View.VISIBLE

        // First amount is NumberUtils2.subtractBigDecimal of the shown balance and the packet
        // amount; the packet amount itself goes second.
        fragment.doubleItRedEnvelopeView?.playRedEnvelopeAnimation(
            NumberUtils2.subtractBigDecimal(
                balanceInfo.showBalance,
                redPackBean.amount.toString()
            ).toString(), redPackBean.amount.toString(), ivRedPocketPosition, 1.0f
        )
        MainThreadPoster.runDelayed(
            Runnable { fragment.showNewUserTip(true) },
            1000L
        )

        // INVISIBLE hides the view but keeps its layout space.
        MainThreadPoster.runDelayed(
            Runnable { fragment.doubleItRedEnvelopeView?.visibility = View.INVISIBLE },
            3000L
        )
    }
}
