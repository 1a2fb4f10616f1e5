/*
 * Routes the result of DataCenter.checkLotteryAndLevelWithdraw: code 2 queries the guide state
 * with PreLoadAdCode2Callback, and any other code queries the new-user state with
 * PreLoadAdCode2FallbackCallback, ignoring show.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.util.UserUtil

    class PreLoadAdCode2Handler(private val activity: Activity) : (Boolean, Int) -> Unit {
        override fun invoke(show: Boolean, code: Int) {
            if (code == 2) {
                UserUtil.queryGuide(PreLoadAdCode2Callback(activity))
            } else {
                UserUtil.queryNewUser(PreLoadAdCode2FallbackCallback(activity))
            }
        }
    }
