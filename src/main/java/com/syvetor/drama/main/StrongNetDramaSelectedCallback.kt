/*
 * Runs when a drama is picked while the network is strong, and shows the new-user red pocket
 * success dialog for that drama. The dialog's balance and withdraw listeners are bound to the
 * picked drama first, so clicks on the shown dialog reach them. Then, on the main service's task
 * runner, the withdraw-guide group check is started with an exposure callback, the dialog is
 * shown, and a balance event is posted later.
 */
package com.syvetor.drama.main

import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.util.UserUtil
import org.greenrobot.eventbus.EventBus
import unnamed.BalanceEventHandler
import unnamed.Drama
import unnamed.MainThreadPoster
import unnamed.SensorsEventTracker
import unnamed.StringDecoder

/**
 * isCanWithdraw is only passed on to the withdraw callback, which uses it to choose between the
 * float window and the play screen.
 */
class StrongNetDramaSelectedCallback(
    private val fragment: DramaMainFragment,
    private val isCanWithdraw: Boolean
) : Function2<Drama, String, Unit> {

    override fun invoke(firstDrama: Drama, typeName: String) {
        fragment.getNewUserRedPocketSuccessDialog().setOnBalanceClickListener(
            DramaMainFragmentShowStrongNetEarnNewUserRedPocketSuccessDialog511(firstDrama)
        )
        fragment.getNewUserRedPocketSuccessDialog().setOnWithdrawClickListener(
            StrongNetWithdrawClickCallback(isCanWithdraw, firstDrama, fragment, typeName)
        )
        ComponentManager.Companion.getInstance().getMainService()
            .runTask {
                // Gets the Boolean that UserUtil.isWithdrawGuideTestGroup passes back, and tracks
                // the popup exposure for firstDrama only when that value is true.
                class DramaExposureCallback(
                    private val firstDrama: Drama
                ) : Function1<Boolean, Unit> {

                    override fun invoke(realName: Boolean) {
                        if (!realName) return
                        SensorsEventTracker.trackPopupShow(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            firstDrama
                        )
                    }
                }
                UserUtil.isWithdrawGuideTestGroup(DramaExposureCallback(firstDrama))
                fragment.getNewUserRedPocketSuccessDialog().show()
                // BalanceEventHandler goes out on the default EventBus 300 ms after show() is
                // called, not straight away inside the task.
                MainThreadPoster.postDelayed({
                    EventBus.getDefault().post(BalanceEventHandler())
                }, 300L)
            }
    }
}
