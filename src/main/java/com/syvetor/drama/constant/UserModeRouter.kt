/*
 * Turns an operate-mode code into a URL for the stored callback; as an (Int) -> Unit it can be
 * passed to a mode observer as it is.
 */
package com.syvetor.drama.constant

import com.syvetor.drama.util.UserUtil
import unnamed.IIi1Ill

internal class UserModeRouter(private val callback: (String) -> Unit) : (Int) -> Unit {
    override fun invoke(code: Int) {
        // Codes that fail every check fall back to fuLiPageUrl.
        if (UserUtil.isCode1102(code) || UserUtil.isCode1103(code)
            || UserUtil.isCode1107(code)
            || UserUtil.isCode1106(code)
            || UserUtil.isCode1104(code)
        ) {
            callback(DramaRouterPath.withdrawPageUrl + IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()))
        } else if (UserUtil.isCode1108(code)) {
            callback(DramaRouterPath.withdrawPageUrl + IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()))
        } else {
            callback(
                DramaRouterPath.fuLiPageUrl
            )
        }
    }
}
