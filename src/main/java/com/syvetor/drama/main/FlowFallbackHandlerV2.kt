/*
 * Hides the second loading view if a view is attached, then runs MainFlowDelayedAction only while
 * the presenter still has an activity.
 */
package com.syvetor.drama.main

/**
 * 第二种加载层下开红包广告超时：收起加载层后同 [MainFlowDelayedAction]
 */
class FlowFallbackHandlerV2(private val presenter: DramaMainPresenter) : () -> Unit {
    override fun invoke() {
        presenter.view?.dismissNewUserRedPocketLoadingView2()
        presenter.getActivity()?.let { MainFlowDelayedAction(presenter, it).invoke() }
    }
}
