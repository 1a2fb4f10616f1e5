/*
 * Acts on a boolean result in the drama-over flow. On true, it gives the activity's over-dialog
 * two actions and then shows it. The close action posts PlayEvent(1). The open action navigates to
 * an ARouter route with one string extra and then finishes the activity. On false with a nonzero
 * ticket balance, it marks the balance bean as over and opens the success dialog through
 * successMovieTicketDramaDialog, configured with that bean and two callbacks that both play the
 * balance animation. On false with a zero balance, nothing happens.
 */
package com.syvetor.drama.play

import com.alibaba.android.arouter.launcher.ARouter

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

import org.greenrobot.eventbus.EventBus

import unnamed.MainThreadPoster
import unnamed.PlayEvent
import unnamed.StringDecoder
import unnamed.UserInfo2

internal class OverSuccessDialogResult(
    private val dramaActivity: DramaPlayActivity,
    private val movieTicketBalanceBean: UserInfo2
) : Lambda<Unit>(1), Function1<Boolean, Unit> {

    override fun invoke(p1: Boolean) {
        if (p1) {
            // Both runnables are assigned before show() is called, so they are in place as soon as
            // the dialog is visible.
            dramaActivity.dramaOverDramaDialog.closeRunnable = Runnable {
                EventBus.getDefault().post(
                    PlayEvent(
                        1
                    )
                )
            }
            dramaActivity.dramaOverDramaDialog.openRunnable = Runnable {
                ARouter.getInstance()
                    .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .withString(
                        StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        ),
                        StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        )
                    ).navigation()
                // finish() runs after navigation(), so the route is requested while this activity
                // is still alive.
                dramaActivity.finish()
            }
            dramaActivity.dramaOverDramaDialog.show()
        } else {
            // A currMovieTicket of 0 skips this whole branch: no dialog appears and isOver stays
            // unchanged.
            if (movieTicketBalanceBean.currMovieTicket != 0) {
                // isOver is set on the same bean that becomes dialogConfig just below, so the
                // dialog is configured with the flag already set.
                movieTicketBalanceBean.isOver = true
                // first parameter keeps its default value
                dramaActivity.successMovieTicketDramaDialog { dialog ->
                        dialog.dialogConfig = movieTicketBalanceBean
                        // The positive callback posts PlayEvent(1) and then plays the ticket
                        // animation into flAni from the reported location and size. It leaves the
                        // activity open.
                        dialog.setPositiveCallback { tLocationAt, tSize ->
                                EventBus.getDefault().post(
                                    PlayEvent(
                                        1
                                    )
                                )
                                dramaActivity.dramaBalanceView.showSuccessMovieTicketAni(
                                    dramaActivity.flAni,
                                    tLocationAt,
                                    tSize,
                                    movieTicketBalanceBean
                                )
                            }
                        dialog.setNegativeCallback { tLocationAt, tSize ->
                            dramaActivity.dramaBalanceView.showSuccessMovieTicketAni(
                                dramaActivity.flAni,
                                tLocationAt,
                                tSize,
                                movieTicketBalanceBean
                            )
                            // The negative callback delays navigation and finish() by 1000 ms
                            // through MainThreadPoster, so the animation started just above runs
                            // for a second before the activity closes.
                            MainThreadPoster.postDelayed(Runnable {
                                ARouter.getInstance()
                                    .build(
                                        StringDecoder.decode(
                                            byteArrayOf(),
                                            byteArrayOf()
                                        )
                                    )
                                    .withString(
                                        StringDecoder.decode(
                                            byteArrayOf(),
                                            byteArrayOf()
                                        ),
                                        StringDecoder.decode(
                                            byteArrayOf(),
                                            byteArrayOf()
                                        )
                                    )
                                    .navigation()
                                dramaActivity.finish()
                            }, 1000L)
                        }
                        dialog.show()
                    }
            }
        }
    }
}
