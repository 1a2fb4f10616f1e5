/*
 * Variant of the success-dialog click observer built by SuccessDialogLocationHandler. It records
 * the click with DramaTracker before branching, then takes the first matching case among operate
 * mode 5, isWithdrawGuideTest2 and isWithdrawGuideTest4, and otherwise runs the supplied dialog
 * runnable with the captured locations. Unlike the fallback variant, the flag branches mostly post
 * PlayEvent(1) to EventBus. Only the test4 branch can open the withdraw guide, depending on the
 * user's code from DataCenter.
 */
package com.syvetor.drama.play

import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import com.syvetor.drama.web.DramaCommonWebView
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus
import unnamed.StringDecoder
import unnamed.PlayEvent
import unnamed.SensorsEventTracker
import unnamed.DramaTracker

internal class SuccessDialogModeHandler(
    private val playActivity: DramaPlayActivity,
    private val isWithdrawGuideTest2: Ref.BooleanRef,
    private val isWithdrawGuideTest4: Ref.BooleanRef,
    private val isWithdrawGuideTest123: Ref.BooleanRef,
    private val successMovieTicketDramaDialogRunnable: (IntArray?, IntArray?) -> Unit,
    private val ivMoveTickectLocation: IntArray?,
    private val ivRedPocketLocation: IntArray?,
) : Function1<Int, Unit> {
    override fun invoke(operateMode: Int) {
        // This record is made for every mode, so the branches below add only SensorsEventTracker
        // records where they need them.
        DramaTracker.trackPopupClick(
            playActivity.dramaItem,
            playActivity.moduleName,
            playActivity.moduleOrder,
            playActivity.searchKeywords,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        if (operateMode == 5) {
            SensorsEventTracker.trackPopupClick(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                playActivity.dramaItem
            )
            // A null activity only skips navigation; the event is still posted.
            ActivityUtils.getActivityByContext(playActivity)?.let { activity ->
                DramaRouterPath.navigateTo(activity)
            }
            EventBus.getDefault().post(PlayEvent(1))
        } else if (isWithdrawGuideTest2.element) {
            SensorsEventTracker.trackPopupClick(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                playActivity.dramaItem
            )
            EventBus.getDefault().post(PlayEvent(1))
        } else if (isWithdrawGuideTest4.element) {
            SensorsEventTracker.trackPopupClick(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                playActivity.dramaItem
            )
            // The code is read at click time, not at construction, so it reflects the user info
            // current when the mode is delivered.
            val code = DataCenter.getUserInfo().getNewUserRedPocketCount()
            // Example: a code for which none of the four checks is true posts PlayEvent(1) instead
            // of opening the guide.
            if (UserUtil.isCode12(code)
                || UserUtil.isCode13(code)
                || UserUtil.isCode14(code)
                || UserUtil.isCode15(code)
            ) {
                DramaCommonWebView.WebViewHolder.getInstance().openWithdrawGuide(playActivity)
            } else {
                EventBus.getDefault().post(PlayEvent(1))
            }
        } else {
            // With no flag set, the click gets only the DramaTracker record made above.
            if (isWithdrawGuideTest123.element) {
                SensorsEventTracker.trackPopupClick(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    playActivity.dramaItem
                )
            }
            successMovieTicketDramaDialogRunnable.invoke(ivMoveTickectLocation, ivRedPocketLocation)
        }
    }
}
