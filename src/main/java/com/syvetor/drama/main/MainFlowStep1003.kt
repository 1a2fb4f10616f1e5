/*
 * A new user's red pocket check continues in ShowFloatWindowCallback, which needs no activity;
 * other users only get showNewUserTip(false).
 */
package com.syvetor.drama.main

import com.syvetor.drama.util.UserUtil

/**
 * 主流程状态码 1003：新用户按红包资格决定是否展示悬浮窗
 */
class MainFlowStep1003(private val presenter: DramaMainPresenter) : (Boolean) -> Unit {
    override fun invoke(isNewUser: Boolean) {
        if (isNewUser) {
            UserUtil.needShowNewUserRedPocket(ShowFloatWindowCallback(presenter))
        } else {
            presenter.view?.showNewUserTip(false)
        }
    }
}
