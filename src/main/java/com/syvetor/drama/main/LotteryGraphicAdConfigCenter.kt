/*
 * loadData calls the callback from the completion of DataCenter's requestData and ignores whatever
 * that completion receives.
 */
package com.syvetor.drama.main

import com.syvetor.drama.datacenter.DataCenter

/**
 * 抽奖图文广告的配置：随首页配置一起从服务端拉取
 */
object LotteryGraphicAdConfigCenter {

    @JvmStatic
    fun loadData(callback: () -> Unit) {
        DataCenter.getInstance().requestData { callback() }
    }
}
