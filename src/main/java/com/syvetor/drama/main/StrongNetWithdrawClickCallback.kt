/*
 * Handles a click on the withdraw button of the success dialog. If withdrawing is allowed, it
 * opens the float window for the drama; if not, it starts the play screen with a source label
 * built from typeName. In both cases it then starts the withdraw-guide group check with a callback
 * for the drama. Both coordinate arrays are ignored.
 */
package com.syvetor.drama.main

import android.content.Context
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.util.UserUtil
import com.syvetor.drama.web.DramaCommonWebView
import unnamed.Drama
import unnamed.StringDecoder

class StrongNetWithdrawClickCallback(
    private val isCanWithdraw: Boolean,
    private val firstDrama: Drama,
    private val fragment: DramaMainFragment,
    private val typeName: String
) : Function2<IntArray?, IntArray?, Unit> {

    override fun invoke(overlayCoordinates: IntArray?, iconLocation: IntArray?) {
        if (isCanWithdraw) {
            DramaCommonWebView.WebViewHolder.floatWindowController()
                .show(1, 1, firstDrama.dramaId)
        } else {
            // A null context, such as when the fragment is detached, skips the play screen, but
            // the guide check below still runs.
            fragment.context?.run {
                DramaPlayActivity.startDramaPlay(
                    firstDrama.dramaId,
                    typeName + StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    1,
                    "",
                    this
                )
            }
        }
        UserUtil.isWithdrawGuideTestGroup(DramaMainFragmentShowStrongNetEarnNewUserRedPocketSuccessDialog5122(firstDrama))
    }
}
