/*
 * Builds a DramaDetailConfig from the presenter's listener and the shared bottom padding, then
 * asks the drama service to create the detail widget, with its results going to a
 * DpWidgetDramaDetailCallback bound to the same presenter.
 */
package com.syvetor.drama.play.csj

import android.content.Context
import android.view.View
import com.syvetor.basis.componentprovider.ComponentManager
import kotlin.jvm.internal.Ref
import unnamed.Drama
import unnamed.DramaDetailConfig

/**
 * 解锁配置拿到后创建穿山甲短剧组件：事件交给页面的监听，底部为选集栏留出边距，返回键关闭页面
 */
class UnlockEpisodeCallback(
    private val context: Context,
    private val dramaItem: Drama,
    private val presenter: CSJDramaPlayPresenter,
    private val paddingBottom: Ref.IntRef
) : (Int) -> Unit {
    override fun invoke(globalUnlockEpisode: Int) {
        val info = dramaItem.gzdpDrama ?: return
        val config = DramaDetailConfig()
        config.adListener = presenter.listener?.requestDramaDetailOnIGZDPDramaListener(dramaItem)
        // paddingBottom is a shared IntRef, so the offset is whatever its owner holds when this
        // callback fires.
        config.bottomOffset = paddingBottom.element
        config.backClickListener = View.OnClickListener { presenter.listener?.closeOnClick() }
        ComponentManager.getInstance().getDramaService()
            .createDramaDetail(context, info, config, DpWidgetDramaDetailCallback(presenter))
    }
}
