/*
 * A null user info means login did not complete, and the balance view is left untouched.
 */
package com.syvetor.drama.play

import unnamed.UserInfo3

/**
 * 登录结果：登录成功后刷新余额条（头像、余额）
 */
class LoginCallback(private val balanceView: DramaBalanceView2) : (UserInfo3?) -> Unit {
    override fun invoke(userInfo: UserInfo3?) {
        if (userInfo != null) {
            balanceView.refresh()
        }
    }
}
