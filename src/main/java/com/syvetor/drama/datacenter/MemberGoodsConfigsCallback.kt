/*
 * After a member-info load, passes DataCenter's member goods configs to the function. The loaded
 * flag is not consulted, so the function gets null when no member info is held.
 */
package com.syvetor.drama.datacenter

import unnamed.UserProfile

class MemberGoodsConfigsCallback(
    private val function: (List<UserProfile.MemberInfo.MemberGoods>?) -> Unit,
    private val dataCenter: DataCenter
) : (Boolean) -> Unit {
    override fun invoke(loaded: Boolean) {
        function(DataCenter.getMemberInfo(dataCenter)?.memberGoodsConfigs)
    }
}
