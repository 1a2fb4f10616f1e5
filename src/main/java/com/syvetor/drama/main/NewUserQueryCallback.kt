/*
 * Wraps an optional Boolean handler. The presenter constructor forwards the flag straight to
 * showNewUserTip, and a null handler makes invoke do nothing.
 */
package com.syvetor.drama.main

/**
 * 新用户查询结果：是新用户则展示新人提示
 */
class NewUserQueryCallback(private val callback: ((Boolean) -> Unit)?) : (Boolean) -> Unit {

    constructor(presenter: DramaMainPresenter) : this({ isNewUser -> presenter.view?.showNewUserTip(isNewUser) })

    override fun invoke(isNewUser: Boolean) {
        callback?.invoke(isNewUser)
    }
}
