/*
 * A new user's red pocket check continues in NewUserRedPocketCallback, which takes only the
 * presenter; other users only get showNewUserTip(false).
 */
package com.syvetor.drama.main

import com.syvetor.drama.util.UserUtil

/**
 * 主流程其他状态码：新用户直接弹新人红包
 */
class MainFlowStepDefault(private val presenter: DramaMainPresenter) : (Boolean) -> Unit {
    override fun invoke(isNewUser: Boolean) {
        if (isNewUser) {
            UserUtil.needShowNewUserRedPocket(NewUserRedPocketCallback(presenter))
        } else {
            presenter.view?.showNewUserTip(false)
        }
    }
}
