/*
 * Decides what a click on the success dialog does once the operate mode is known, acting as the
 * observer built by SuccessDialogLocationFallbackHandler. Mode 5 takes precedence over every flag.
 * Otherwise isWithdrawGuideTest2 and then isWithdrawGuideTest4 are checked in that order, and only
 * when neither is set does the click fall through to the supplied dialog runnable. Every branch
 * records the click with DramaTracker, and the flag branches also record it with
 * SensorsEventTracker. Compared with SuccessDialogModeHandler, the two flag branches here open a
 * withdraw web page or guide directly instead of posting an event or checking the user's code.
 */
package com.syvetor.drama.play

import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.web.DramaCommonWebView
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus
import unnamed.DramaTracker
import unnamed.StringDecoder
import unnamed.PlayEvent
import unnamed.SensorsEventTracker

/**
 * The three flags are Ref boxes shared with the creator, so a change made to them after
 * construction is still seen when invoke runs.
 */
internal class SuccessDialogModeFallbackHandler(
    private val playActivity: DramaPlayActivity,
    private val isWithdrawGuideTest2: Ref.BooleanRef,
    private val isWithdrawGuideTest4: Ref.BooleanRef,
    private val isWithdrawGuideTest123: Ref.BooleanRef,
    private val successMovieTicketDramaDialogRunnable: (IntArray?, IntArray?) -> Unit,
    private val ivMoveTickectLocation: IntArray?,
    private val ivRedPocketLocation: IntArray?,
) : Function1<Int, Unit> {
    override fun invoke(operateMode: Int) {
        // Example: mode 5 with isWithdrawGuideTest2 true still takes this branch, so neither
        // withdraw page opens.
        if (operateMode == 5) {
            DramaTracker.trackPopupClick(
                playActivity.dramaItem,
                playActivity.moduleName,
                playActivity.moduleOrder,
                playActivity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            SensorsEventTracker.trackPopupClick(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                playActivity.dramaItem
            )
            // If no activity can be resolved from playActivity, navigation is skipped, but the
            // PlayEvent below is still posted.
            ActivityUtils.getActivityByContext(playActivity)?.let { activity ->
                DramaRouterPath.navigateTo(activity)
            }
            EventBus.getDefault().post(PlayEvent(1))
        } else if (isWithdrawGuideTest2.element) {
            DramaTracker.trackPopupClick(
                playActivity.dramaItem,
                playActivity.moduleName,
                playActivity.moduleOrder,
                playActivity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            SensorsEventTracker.trackPopupClick(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                playActivity.dramaItem
            )
            DramaCommonWebView.WebViewHolder.getInstance().openWithdrawPage(2, 1, playActivity.dramaId)
        } else if (isWithdrawGuideTest4.element) {
            DramaTracker.trackPopupClick(
                playActivity.dramaItem,
                playActivity.moduleName,
                playActivity.moduleOrder,
                playActivity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            SensorsEventTracker.trackPopupClick(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                playActivity.dramaItem
            )
            DramaCommonWebView.WebViewHolder.getInstance().openWithdrawGuide(playActivity)
        } else {
            DramaTracker.trackPopupClick(
                playActivity.dramaItem,
                playActivity.moduleName,
                playActivity.moduleOrder,
                playActivity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            // When none of the three flags is set, the click gets only the DramaTracker record
            // made above.
            if (isWithdrawGuideTest123.element) {
                SensorsEventTracker.trackPopupClick(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    playActivity.dramaItem
                )
            }
            // The locations captured at construction are forwarded unchanged, null included.
            successMovieTicketDramaDialogRunnable.invoke(ivMoveTickectLocation, ivRedPocketLocation)
        }
    }
}
