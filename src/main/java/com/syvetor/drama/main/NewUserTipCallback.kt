/*
 * Turns a (Boolean, Int) result into the wrapped Boolean callback, deciding by the Int code.
 */
package com.syvetor.drama.main

import com.syvetor.drama.util.UserUtil


/**
 * 提示回调
 */
class NewUserTipCallback(private val callback: ((Boolean) -> Unit)?) : (Boolean, Int) -> Unit {
    override fun invoke(isWhite: Boolean, isNewUser: Int) {
        // Code 2 answers false at once, while every other code wraps the same callback in a
        // UserUtil new-user query.
        if (isNewUser == 2) {
            callback?.invoke(false)
        } else {
            UserUtil.queryNewUser(NewUserQueryCallback(callback))
        }
    }
}
