/*
 * Opens the withdraw screen from the home fragment's activity. DataCenter checks the user mode,
 * which may be null, for the lottery flag, and the last argument is always false.
 */
package com.syvetor.drama.home

import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.datacenter.DataCenter

/**
 * 首页“提现”点击后按用户模式去提现：抽奖用户带提现引导
 */
class DramaHomeUserModeAction(private val fragment: DramaHomeFragment) : (String?) -> Unit {
    override fun invoke(userMode: String?) {
        DramaRouterPath.jumpToWithDrawShowGuide(
            fragment.activity,
            DataCenter.instance.containsLotteryFlag(userMode),
            false
        )
    }
}
