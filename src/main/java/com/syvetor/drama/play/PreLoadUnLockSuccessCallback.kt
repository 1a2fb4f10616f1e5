/*
 * When the result is true, it preloads the play-tip ad page for the activity. It then asks
 * ACompareLoadCenter to load directly, unless DataCenter's newUserRedPocketCount matches one of
 * the seven UserUtil code checks. When the result is false, nothing happens.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import unnamed.MembershipTips
import unnamed.StringDecoder

class PreLoadUnLockSuccessCallback(
    private val activity: Activity
) : Function1<Boolean, Unit> {
    override fun invoke(success: Boolean) {
        if (success) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val prefix = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val tip =
                "$prefix${MembershipTips.playTip}"
            CPOnSPage.preload(activity, MembershipTips.playTip)

            // The count is read on each call, so it reflects DataCenter's state when the result
            // arrives.
            val newUserRedPocketCount = DataCenter.instance.newUserRedPocketCount
            // All seven checks must be false for the direct load to run; a match on any one of
            // them skips it, while the preload above has already been started.
            if (!UserUtil.isCode9(newUserRedPocketCount) && !UserUtil.isCode13(newUserRedPocketCount)
                && !UserUtil.isCode11(newUserRedPocketCount) && !UserUtil.isCode12(newUserRedPocketCount)
                && !UserUtil.isCode10(newUserRedPocketCount) && !UserUtil.isCode14(newUserRedPocketCount)
                && !UserUtil.isCode15(newUserRedPocketCount)
            ) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                ACompareLoadCenter.instanceLazy.loadDirect(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
            }
        }
    }

}
