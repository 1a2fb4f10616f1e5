/*
 * Handles a call carrying two IntArrays, named as a location and a size. It first records a
 * DramaTracker popup click with the activity's drama item, module name, module order and search
 * keywords. If the shared isWithdrawGuideTest3 flag is set, it also records a SensorsEventTracker
 * click and asks the presenter to request the user's movie ticket for the episode. Otherwise it
 * passes both arrays unchanged to the success-dialog runnable.
 */
package com.syvetor.drama.play

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

import org.greenrobot.eventbus.EventBus

import unnamed.Drama
import unnamed.DramaTracker
import unnamed.PlayEvent
import unnamed.SensorsEventTracker
import unnamed.StringDecoder
import unnamed.UserInfo2

internal class MovieTicketSuccessAnimCallback(
    private val dramaActivity: DramaPlayActivity,
    private val unLockDramaDialogOptimizeGroup: Boolean,
    private val isWithdrawGuideTest3: Ref.BooleanRef,
    private val episode: Drama.Episode,
    private val movieTicketBalanceBean: UserInfo2,
    private val successMovieTicketDramaDialogRunnable: (IntArray?, IntArray?) -> Unit
) : Lambda<Unit>(2), (IntArray?, IntArray?) -> Unit {

    override fun invoke(tLocationAt: IntArray?, tSize: IntArray?) {
        DramaTracker.trackPopupClick(
            dramaActivity.dramaItem,
            dramaActivity.moduleName,
            dramaActivity.moduleOrder,
            dramaActivity.searchKeywords,
            if (unLockDramaDialogOptimizeGroup) StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) else StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        // isWithdrawGuideTest3 is a Ref.BooleanRef, so its value is read at the moment of the call
        // and reflects any change made after this callback was built.
        if (isWithdrawGuideTest3.element) {
            SensorsEventTracker.trackPopupClick(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ),
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ),
                dramaActivity.dramaItem
            )
            // Only dramaSourceType 1 posts PlayEvent(1) on the default EventBus before the ticket
            // request; other source types go straight to the presenter.
            if (dramaActivity.dramaSourceType == 1) {
                EventBus.getDefault().post(PlayEvent(1))
            }
            (dramaActivity.presenter as DramaPlayPresenter).requestUserMovieTicket(
                episode,
                movieTicketBalanceBean
            )
        } else {
            successMovieTicketDramaDialogRunnable.invoke(tLocationAt, tSize)
        }
    }
}
