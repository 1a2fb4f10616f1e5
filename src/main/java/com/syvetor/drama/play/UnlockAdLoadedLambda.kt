/*
 * Reacts to the operate mode delivered by an observer that is registered once an unlock ad has
 * loaded, and picks which tip adLoader shows over the presenter's activity. Mode 5 shows a dialog
 * tip unless UserUtil.isCode2001 holds for the new-user red pocket count, and every other mode
 * ends in showTipWithText.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import unnamed.AdLoader2
import unnamed.StringDecoder

class UnlockAdLoadedLambda(
    private val adLoader: AdLoader2,
    private val presenter: DramaPlayPresenter,
) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        when {
            p1 == 5 -> {
                val newUserRedPocketCount = DataCenter.getInstance().newUserRedPocketCount
                if (UserUtil.isCode2001(newUserRedPocketCount)) {
                    adLoader.showTipWithText(presenter.view?.activity, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                } else {
                    adLoader.showDialogTip(presenter.view?.activity, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
            }
            // A mode 4 user who fails checkExcludedUser falls through to the else branch, which
            // makes the same showTipWithText call.
            p1 == 4 && presenter.checkExcludedUser(DataCenter.getInstance().newUserRedPocketCount) -> {
                adLoader.showTipWithText(presenter.view?.activity, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
            else -> adLoader.showTipWithText(presenter.view?.activity, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }
}
