/*
 * Passes the exact status code, the activity and the presenter on to WithdrawGuideCallback after a
 * new user's red pocket check; other users only get showNewUserTip(false).
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.util.UserUtil

/**
 * 主流程提现引导组（1101~1106）：新用户走提现引导
 */
class MainFlowStepCode(private val statusCode: Int, private val activity: Activity, private val presenter: DramaMainPresenter) : (Boolean) -> Unit {
    override fun invoke(isNewUser: Boolean) {
        if (isNewUser) {
            UserUtil.needShowNewUserRedPocket(WithdrawGuideCallback(statusCode, activity, presenter))
        } else {
            presenter.view?.showNewUserTip(false)
        }
    }
}
