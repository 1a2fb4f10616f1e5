/*
 * Implements a callback taking a Boolean and an Int that, when ready is true, runs one block on
 * the main service. The block shows the second new-user red pocket loading view, records the start
 * time and starts the flow through loadAndShow. It then starts a timer with a
 * FlowFallbackHandlerV2. A false ready does nothing.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.basis.componentprovider.ComponentManager
import unnamed.StringDecoder

internal class NewUserRedPocketLoadingCallback(
    private val presenter: DramaMainPresenter,
    private val activity: Activity,
) : (Boolean, Int) -> Unit {

    override fun invoke(ready: Boolean, code: Int) {
        if (ready) {
            ComponentManager.getInstance().getMainService().execute {
                // 使用Loading布局展示用户开红包圈
                presenter.view?.showNewUserRedPocketLoadingView2()

                // 记录当前时间戳
                presenter.setStartTime(
                    System.currentTimeMillis()
                )

                // setStartTime runs before both loadAndShow and startTimer, so the recorded time
                // comes before the load and the timer start.
                presenter.loadAndShow(
                    activity,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    FlowResultHandlerV2(presenter),
                    MainFlowShowDialogAction(presenter)
                )
                presenter.startTimer(FlowFallbackHandlerV2(presenter))
            }
        }
    }
}
