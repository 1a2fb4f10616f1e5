/*
 * Decides what follows a movie-ticket prompt, based on the shared isWithdrawGuideTest3 flag, which
 * is read when the callback is invoked. Both branches record a DramaTracker popup click with
 * identical arguments. When the flag is set, it also records a SensorsEventTracker click, stores
 * the episode and balance bean on the activity, and sends event 3 to the shared web view holder
 * with the drama id. When the flag is clear, the location and size arrays go to the success-dialog
 * runnable.
 */
package com.syvetor.drama.play

import com.syvetor.drama.web.DramaCommonWebView

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

import unnamed.Drama
import unnamed.DramaTracker
import unnamed.SensorsEventTracker
import unnamed.StringDecoder
import unnamed.UserInfo2

internal class MovieTicketSuccessWebCallback(
    private val isWithdrawGuideTest3: Ref.BooleanRef,
    private val dramaActivity: DramaPlayActivity,
    private val unLockDramaDialogOptimizeGroup: Boolean,
    private val episode: Drama.Episode,
    private val movieTicketBalanceBean: UserInfo2,
    private val successMovieTicketDramaDialogRunnable: (IntArray?, IntArray?) -> Unit
) : Lambda<Unit>(2), (IntArray?, IntArray?) -> Unit {

    override fun invoke(tLocationAt: IntArray?, tSize: IntArray?) {
        if (isWithdrawGuideTest3.element) {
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
            // The episode and balance bean are stored on the activity before the web event is
            // dispatched, so they are already in place for any code that reads them while handling
            // that event.
            dramaActivity.isWithdrawGuideTest3CurrentEpisode = episode
            dramaActivity.isWithdrawGuideTest3CurrentMovieTicketBalanceBean = movieTicketBalanceBean
            DramaCommonWebView.WebViewHolder.getInstance().dispatchEvent(
                3,
                0,
                dramaActivity.dramaId
            )
        } else {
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
            // Unlike the flagged branch, this path records no SensorsEventTracker click and stores
            // nothing on the activity before it hands off the arrays.
            successMovieTicketDramaDialogRunnable.invoke(tLocationAt, tSize)
        }
    }
}
