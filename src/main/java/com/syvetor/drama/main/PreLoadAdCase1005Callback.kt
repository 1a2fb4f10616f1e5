/*
 * When show is true, this callback loads an ad directly for the activity, shows CPOnSPage with the
 * membership tip, and schedules the tab-switch ad preload 30 seconds later. When show is false, it
 * only schedules that preload, 3 seconds later. PreLoadAdCodeHandler passes it to
 * UserUtil.queryGuide for code 1005.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.util.TabSwitchUtil
import unnamed.MainThreadPoster
import unnamed.MembershipTips
import unnamed.StringDecoder

    /**
     * The type argument is never read; only show picks the branch.
     */
    class PreLoadAdCase1005Callback(private val activity: Activity) : (Boolean, Int) -> Unit {
        override fun invoke(show: Boolean, type: Int) {
            if (show) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val adTip = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                    MembershipTips.adTip
                ACompareLoadCenter.newInstance().loadDirect(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    activity
                )
                CPOnSPage.show(activity, MembershipTips.adTip)
                MainThreadPoster.postDelayed({
                    TabSwitchUtil.getInstance().preLoadTabSwitchAd(activity)
                }, 30000)
            } else {
                MainThreadPoster.postDelayed({
                    TabSwitchUtil.getInstance().preLoadTabSwitchAd(activity)
                }, 3000)
            }
        }
    }
