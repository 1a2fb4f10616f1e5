/*
 * Routes the code from DataCenter.getWithdrawGuideTest to the callback that decides which ad to
 * preload. Codes are tested in order: the 1101 group goes to PreLoadDramaAActivityCallback via
 * queryNewUser, and the 1002/1107/1108 group goes to a warmup or play path. Remaining codes are
 * matched by literal value against queryGuide callbacks, with PreLoadAdDefaultCallback via
 * queryNewUser as the fallback.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.util.UserUtil
import unnamed.StringDecoder

    class PreLoadAdCodeHandler(private val activity: Activity) : (Int) -> Unit {
        override fun invoke(code: Int) {
            if (UserUtil.isCode1101(code) ||
                UserUtil.isCode1102(code) ||
                UserUtil.isCode1103(code) ||
                UserUtil.isCode1106(code) || UserUtil.isCode1104(code)
            ) {
                UserUtil.queryNewUser(PreLoadDramaAActivityCallback(activity, code))
            } else if (UserUtil.isCode1002(code) ||
                UserUtil.isCode1108(code) || UserUtil.isCode1107(code)
            ) {
                // Code 1108 loads an ad directly before querying the new-user state, so that load
                // happens whatever the query returns.
                if (UserUtil.isCode1108(code)) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    ACompareLoadCenter.newInstance().loadDirect(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        activity
                    )
                    UserUtil.queryNewUser(PreLoadDramaAPlayCallback(activity))
                } else {
                    UserUtil.queryGuide(PreLoadDramaAWarmupOne(activity))
                }
            } else {
                // This is reached only when no UserUtil check above matched; 1001 and 1004 share
                // PreLoadDramaAWarmupTwo.
                when (code) {
                    1001, 1004 -> UserUtil.queryGuide(PreLoadDramaAWarmupTwo(activity))
                    1003 -> UserUtil.queryGuide(PreLoadDramaAWarmupThree(activity))
                    1005 -> UserUtil.queryGuide(PreLoadAdCase1005Callback(activity))
                    else -> UserUtil.queryNewUser(PreLoadAdDefaultCallback(activity))
                }
            }
        }
    }
