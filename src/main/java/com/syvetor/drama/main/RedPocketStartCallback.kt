/*
 * When the result is successful, queues a main-service action that shows the presenter's loading
 * view, records the current time as the start time, loads and shows content with a result handler
 * and a dialog action, and then starts a timer whose delayed action gets the same presenter and
 * activity.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.basis.componentprovider.ComponentManager
import unnamed.StringDecoder

class RedPocketStartCallback(private val presenter: DramaMainPresenter, private val activity: Activity) : (Boolean, Int) -> Unit {
    override fun invoke(success: Boolean, data: Int) {
        if (success) {
            ComponentManager.getInstance().mainService.registerMainService({
                // 进行 presenter 的状态变更操作
                presenter.view?.showNewUserRedPocketLoadingView()
                presenter.setStartTime(System.currentTimeMillis())
                presenter.loadAndShowForPresenter(activity, StringDecoder.decode(byteArrayOf(), byteArrayOf()), MainFlowRedPocketResult(presenter, activity), MainFlowShowDialogAction(presenter))
                presenter.startTimerForPresenter(MainFlowDelayedAction(presenter, activity))
            })
        }
    }
}
