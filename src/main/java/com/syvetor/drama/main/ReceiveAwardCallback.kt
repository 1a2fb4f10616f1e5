/*
 * Handles a granted award by first clearing red-pocket eligibility and then tracking the award
 * price on the component task executor. After that it either hands the award to the presenter's
 * view or, in quiet mode, posts a BalanceEventHandler event on EventBus after 300 ms.
 */
package com.syvetor.drama.main

import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.util.UserUtil
import org.greenrobot.eventbus.EventBus
import unnamed.AwardBean
import unnamed.BalanceEventHandler
import unnamed.MainThreadPoster
import unnamed.SensorsEventTracker

class ReceiveAwardCallback(
    private val quiet: Boolean,
    private val presenter: DramaMainPresenter,
) : (AwardBean) -> Unit {


    override fun invoke(it: AwardBean) {
        // Eligibility is cleared in both modes and before any reporting.
        UserUtil.setRedPocketEligible(false)
        ComponentManager.getInstance().getTaskExecutor().execute {
            SensorsEventTracker.trackRedpacket(it.price)
        }
        // If the presenter has no view, nothing is shown.
        if (!quiet) presenter.view?.receiveAward(true, it)
        else {
            MainThreadPoster.runDelayed({
                EventBus.getDefault().post(BalanceEventHandler())
            }, 300L)
        }
    }
}
