/*
 * For a new user, checks the red pocket rule through UserUtil and continues in
 * StartMainFlowCallback with this activity; any other user only gets showNewUserTip(false).
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.util.UserUtil

/**
 * 主流程状态码 1001：新用户按测试组走新人红包主流程
 */
class MainFlowStep1001(private val presenter: DramaMainPresenter, private val activity: Activity) : (Boolean) -> Unit {
    override fun invoke(isNewUser: Boolean) {
        if (isNewUser) {
            UserUtil.needShowNewUserRedPocket(StartMainFlowCallback(presenter, activity))
        } else {
            presenter.view?.showNewUserTip(false)
        }
    }
}
