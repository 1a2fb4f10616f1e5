/*
 * Picks a DataCenter query by the isTest value and passes the matching handler as its callback, so
 * PreLoadAdCodeHandler and PreLoadAdCode2Handler run only when DataCenter calls them back.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.TabSwitchUtil
import com.syvetor.drama.util.UserUtil
import unnamed.MainThreadPoster

    class PreLoadAdEntryHandler(private val activity: Activity) : (Int) -> Unit {
        override fun invoke(isTest: Int) {
            when (isTest) {
                1 -> DataCenter.getInstance()
                    .getWithdrawGuideTest(PreLoadAdCodeHandler(activity))
                4 -> DataCenter.getInstance()
                    .checkLotteryAndLevelWithdraw(PreLoadAdCode2Handler(activity))
                // Value 5 reads the red-pocket count directly and schedules the 3-second
                // tab-switch preload only when UserUtil.isCode2001 accepts it.
                5 -> {
                    val newUserCount =
                        DataCenter.getInstance().getNewUserRedPocketCount()
                    if (UserUtil.isCode2001(newUserCount)) {
                        MainThreadPoster.postDelayed({
                            TabSwitchUtil.getInstance().preLoadTabSwitchAd(activity)
                        }, 3000)
                    }
                }
                else -> {
                }
            }
        }
    }
