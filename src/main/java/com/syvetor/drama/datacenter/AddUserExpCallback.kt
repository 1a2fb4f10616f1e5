/*
 * Adds the fixed addExp to the incoming Long value and asks DataCenter for the experience range of
 * the reported level, passing both along to an AddUserExpRangeCallback.
 */
package com.syvetor.drama.datacenter


class AddUserExpCallback(
    private val addExp: Long,
    private val dataCenter: DataCenter
) : (Long, Int) -> Unit {
    override fun invoke(lastTime: Long, lastLevel: Int) {
        val lastExp = lastTime + addExp
        dataCenter.getExpRangeForLv(lastLevel, AddUserExpRangeCallback(dataCenter, lastExp, lastLevel))
    }
}
