/*
 * Acts on a Boolean result in two independent steps. When the result is true, it opens CPOnSPage
 * with the MembershipTips tip id and starts a direct ACompareLoadCenter load for the activity.
 * Separately, for four withdrawGuideTest codes, it schedules a tab-switch preload.
 */
package com.syvetor.drama.main

import android.app.Activity

import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.util.TabSwitchUtil
import com.syvetor.drama.util.UserUtil

import unnamed.MainThreadPoster
import unnamed.MembershipTips
import unnamed.StringDecoder

class PreLoadDramaAActivityCallback(
    private val activity: Activity,
    private val withdrawGuideTest: Int
) : (Boolean) -> Unit {
    override fun invoke(isNewUser: Boolean) {
        if (isNewUser) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + MembershipTips.getTipId()
            CPOnSPage.start(activity, MembershipTips.getTipId())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            ACompareLoadCenter.get().loadDirect(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
        }
        // This check runs whatever isNewUser is, and passing any one of the four UserUtil checks
        // is enough.
        if (UserUtil.isCode1102(withdrawGuideTest)
            || UserUtil.isCode1103(withdrawGuideTest)
            || UserUtil.isCode1106(withdrawGuideTest)
            || UserUtil.isCode1104(withdrawGuideTest)
        ) {
            // The preload runs 30000 ms (30 s) later on the main-thread poster, and the lambda
            // holds the activity until then.
            MainThreadPoster.postDelayed({
                TabSwitchUtil.get().preLoadTabSwitchAd(activity)
            }, 30000L)
        }
    }
}
