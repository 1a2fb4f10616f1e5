/*
 * Callback that, given an integer code, decides which award result DramaMainFragment shows for
 * receiveAwardBean. The code is tested against three groups of UserUtil checks in order, and
 * inside the first matching group the success flag picks that group's success view or else
 * showNewUserTip(true).
 */
package com.syvetor.drama.main

import com.syvetor.drama.util.UserUtil
import unnamed.AwardBean
import unnamed.StringDecoder

class DramaMainFragmentReceiveAward1(
    private val success: Boolean,
    private val fragment: DramaMainFragment,
    private val receiveAwardBean: AwardBean
) : (Int) -> Unit {
    override fun invoke(code: Int) {
        if (UserUtil.isCode1001(code)
            || UserUtil.isCode1002(code)
            || UserUtil.isCode1107(code)
            || UserUtil.isCode1105(code)
            || UserUtil.isCode1003(code)
            || UserUtil.isCode1005(code)
        ) {
            if (success) {
                fragment.showDoubleItSuccessRedEnvelopeViewDialog(receiveAwardBean)
            } else {
                fragment.showNewUserTip(true)
            }
        } else if (UserUtil.isCode5(code)
            || UserUtil.isCode6(code)
            || UserUtil.isCode8(code)) {
            // The second group opens the strong-net dialog with true; the fallback branch below
            // reuses the same dialog with false.
            if (success) {
                fragment.showStrongNetEarnNewUserRedPocketSuccessDialog(receiveAwardBean, true)
            } else {
                fragment.showNewUserTip(true)
            }
        } else if (UserUtil.isCode1101(code)
            || UserUtil.isCode1102(code)
            || UserUtil.isCode1103(code)
            || UserUtil.isCode1104(code)
        ) {
            if (success) {
                fragment.showWeakNetEarnNewUserRedPocketSuccessView(receiveAwardBean)
            } else {
                fragment.showNewUserTip(true)
            }
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // A code outside all three groups ignores success: the fragment first updates its
            // float window for the page change, then opens the strong-net dialog.
            fragment.pageChangeForFloatWindow()
            fragment.showStrongNetEarnNewUserRedPocketSuccessDialog(receiveAwardBean, false)
        }
    }
}
