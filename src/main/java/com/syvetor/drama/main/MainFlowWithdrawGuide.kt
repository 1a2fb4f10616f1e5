/*
 * Starts the withdraw guide for the hit case. It acts only when the callback receives true and the
 * stored test code passes UserUtil.isCode15. It then runs a task on the main service that queries
 * the drama list and starts playing the first drama in the held activity. After 300 ms it
 * navigates through PageRouter with a route that ends in that drama's title. A false result, a
 * non-matching code or an empty list does nothing.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.main.IMainService
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.util.UserUtil
import unnamed.DramaInfo
import unnamed.PageRouter
import unnamed.StringDecoder
import unnamed.ThreadHelper

/**
 * 提现引导结果闭包
 * 命中时取第一部剧开始播放，300ms 后再跳转页面
 */
class MainFlowWithdrawGuide(
    private val mWithdrawGuideTest: Int,
    private val mActivity: Activity
) : (Boolean) -> Unit {

    override fun invoke(result: Boolean) {
        if (result) {
            val guideTestCode = mWithdrawGuideTest
            if (UserUtil.isCode15(guideTestCode)) {
                val mainService: IMainService = ComponentManager.getInstance().getMainService()
                // The list query is started inside the main service's task rather than directly by
                // the caller.
                mainService.runTask {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    DataCenter.getInstance().queryDramaList { dramaList: List<DramaInfo> ->
                        if (!dramaList.isEmpty()) {
                            // Only the first entry is used, whatever the list's length.
                            val dramaInfo = dramaList[0]
                            DramaPlayActivity.Companion.startDramaPlay(
                                dramaInfo.dramaId,
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                1,
                                "",
                                mActivity
                            )
                            // Navigation is posted 300 ms after startDramaPlay rather than run at
                            // once, and it uses the dramaInfo captured from the query callback.
                            ThreadHelper.postDelayed({
                                PageRouter.navigate(
                                    mActivity,
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dramaInfo.title,
                                    true
                                )
                            }, 300L)
                        }
                    }
                }
            }
        }
    }
}
