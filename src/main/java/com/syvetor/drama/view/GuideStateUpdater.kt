/*
 * Updates the new-user tip view for a withdraw-guide test code. Codes passing the isCode1101 to
 * isCode1104 checks swap the video icon and set the countdown suffix. The label text is chosen
 * separately: codes passing the isCode1004 or isCode1101 to isCode1104 checks get one text, and
 * every other code gets the other. Neither step returns early, so both checks run for every code.
 */
package com.syvetor.drama.view

import android.widget.ImageView
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.util.UserUtil
import unnamed.StringDecoder

internal class GuideStateUpdater(private val tipView: NewUserTipView) : Function1<Int, Unit> {
    override fun invoke(withdrawGuideTest: Int) {
        if (UserUtil.isCode1101(withdrawGuideTest) || UserUtil.isCode1102(withdrawGuideTest) || UserUtil.isCode1103(
                withdrawGuideTest
            ) || UserUtil.isCode1104(withdrawGuideTest)
        ) {
            // The null-safe call skips the icon change when the getter returns null.
            NewUserTipView.getVideoIconIvOf(tipView)?.setImageResource(R.drawable.drama_video_icon2)
            NewUserTipView.setCountdownSuffix(
                tipView, StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        }

        if (UserUtil.isCode1004(withdrawGuideTest) || UserUtil.isCode1101(withdrawGuideTest) || UserUtil.isCode1102(
                withdrawGuideTest
            ) || UserUtil.isCode1103(withdrawGuideTest) || UserUtil.isCode1104(
                withdrawGuideTest
            )
        ) {
            // For example, a code passing only isCode1004 gets this text but keeps its icon and
            // suffix.
            NewUserTipView.getFreeTvOf(tipView)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            NewUserTipView.getFreeTvOf(tipView)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }
}
