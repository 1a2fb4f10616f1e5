/*
 * PreLoadAdCode2Handler passes this callback to UserUtil.queryGuide when its code is 2. The
 * callback first asks ProgressTracker whether the type is allowed. For an allowed type with show
 * true, it starts the tracker on the activity. Otherwise, a set of UserUtil type checks chooses
 * one of three outcomes: a direct ad load with a 30-second delayed tab-switch preload, a 3-second
 * preload only, or nothing.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.util.TabSwitchUtil
import com.syvetor.drama.util.UserUtil
import unnamed.MainThreadPoster
import unnamed.MembershipTips
import unnamed.ProgressTracker
import unnamed.StringDecoder

    class PreLoadAdCode2Callback(private val activity: Activity) : (Boolean, Int) -> Unit {
        override fun invoke(show: Boolean, type: Int) {
            // Allowed types take the else branch and never reach the ad load or the tab-switch
            // preload below.
            if (!ProgressTracker.instance.isAllowed(type)) {
                if (UserUtil.isCode5(type) ||
                    UserUtil.isCode9(type) ||
                    UserUtil.isCode4(type) ||
                    UserUtil.isCode12(type) ||
                    UserUtil.isCode13(type) ||
                    UserUtil.isCode14(type) ||
                    UserUtil.isCode15(type) ||
                    UserUtil.isCode6(type) || UserUtil.isCode8(type)
                ) {
                    // These are the same steps as PreLoadAdCase1005Callback: a direct ad load,
                    // CPOnSPage with the membership tip, then the tab-switch preload after 30000
                    // ms.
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
                } else if (UserUtil.isCode7(type)) {
                    MainThreadPoster.postDelayed({
                        TabSwitchUtil.getInstance().preLoadTabSwitchAd(activity)
                    }, 3000)
                }
            } else {
                // An allowed type with show false does nothing.
                if (show) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    ProgressTracker.instance.start(
                        activity,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                }
            }
        }
    }
