package com.syvetor.drama.datacenter

import unnamed.TwoArgCallback

class UserExpCallback(
    private val callback: TwoArgCallback<Long, Int, Unit>,
    private val dataCenter: DataCenter
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        callback(dataCenter.lastUpdateTime, dataCenter.loadedCount)
    }
}
