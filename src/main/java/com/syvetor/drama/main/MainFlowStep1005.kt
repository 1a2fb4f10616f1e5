/*
 * A new user's red pocket check continues in NewUserRedPocketLoadingCallback with this activity;
 * other users only get showNewUserTip(false).
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.util.UserUtil

/**
 * 主流程状态码 1005：新用户用第二种加载层开红包
 */
class MainFlowStep1005(private val presenter: DramaMainPresenter, private val activity: Activity) : (Boolean) -> Unit {
    override fun invoke(isNewUser: Boolean) {
        if (isNewUser) {
            UserUtil.needShowNewUserRedPocket(NewUserRedPocketLoadingCallback(presenter, activity))
        } else {
            presenter.view?.showNewUserTip(false)
        }
    }
}
