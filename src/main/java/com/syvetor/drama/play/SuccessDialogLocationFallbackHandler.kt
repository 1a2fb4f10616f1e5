/*
 * Adapts a (move location, red pocket location) callback into an operate-mode observer. Each call
 * wraps the two arrays and the shared flags in a SuccessDialogModeFallbackHandler and registers it
 * with OperateModeUtil, which decides the click outcome once the mode arrives.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.OperateModeUtil
import kotlin.jvm.internal.Ref

internal class SuccessDialogLocationFallbackHandler(
    private val playActivity: DramaPlayActivity,
    private val isWithdrawGuideTest2: Ref.BooleanRef,
    private val isWithdrawGuideTest4: Ref.BooleanRef,
    private val isWithdrawGuideTest123: Ref.BooleanRef,
    private val successMovieTicketDramaDialogRunnable: (IntArray?, IntArray?) -> Unit,
) : (IntArray?, IntArray?) -> Unit {
    /**
     * Either array may be null. Both are only carried through unchanged to
     * successMovieTicketDramaDialogRunnable in the handler's last branch.
     */
    override fun invoke(ivMoveLocation: IntArray?, ivRedPocketLocation: IntArray?) {
        OperateModeUtil.getInstance().observeOperateMode(
            SuccessDialogModeFallbackHandler(
                playActivity,
                isWithdrawGuideTest2,
                isWithdrawGuideTest4,
                isWithdrawGuideTest123,
                successMovieTicketDramaDialogRunnable,
                ivMoveLocation,
                ivRedPocketLocation
            )
        )
    }
}
