package com.syvetor.drama.datacenter

class AddUserExpRangeCallback(
    private val dataCenter: DataCenter,
    private val lastExp: Long,
    private val lastLevel: Int
) : (Pair<Long, Long>) -> Unit {
    override fun invoke(range: Pair<Long, Long>) {
        // past the end of the current level's range the user reaches the next level
        if (lastExp > range.second) {
            dataCenter.updateWithdrawInfo(lastExp, lastLevel + 1)
        } else {
            dataCenter.updateWithdrawInfo(lastExp, lastLevel)
        }
    }
}
