/*
 * A new user's red pocket check continues in RedPocketStartCallback with this activity; other
 * users only get showNewUserTip(false).
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.util.UserUtil

/**
 * 主流程状态码 1004：新用户先加载开红包广告再弹红包
 */
class MainFlowStep1004(private val presenter: DramaMainPresenter, private val activity: Activity) : (Boolean) -> Unit {
    override fun invoke(isNewUser: Boolean) {
        if (isNewUser) {
            UserUtil.needShowNewUserRedPocket(RedPocketStartCallback(presenter, activity))
        } else {
            presenter.view?.showNewUserTip(false)
        }
    }
}
