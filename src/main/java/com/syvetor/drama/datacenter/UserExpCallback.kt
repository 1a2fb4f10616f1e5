/*
 * Ignores its Boolean argument and forwards DataCenter's lastUpdateTime and loadedCount to the
 * wrapped callback.
 */
package com.syvetor.drama.datacenter


class UserExpCallback(
    private val callback: (Long, Int) -> Unit,
    private val dataCenter: DataCenter
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        callback(dataCenter.lastUpdateTime, dataCenter.loadedCount)
    }
}
