/*
 * Hides the second loading view, then forwards the ad result to MainFlowRedPocketResult. With no
 * activity the result is dropped, but the loading view is still dismissed.
 */
package com.syvetor.drama.main

/**
 * 第二种加载层下开红包广告的结果：收起加载层后同 [MainFlowRedPocketResult]
 */
class FlowResultHandlerV2(private val presenter: DramaMainPresenter) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        presenter.view?.dismissNewUserRedPocketLoadingView2()
        presenter.getActivity()?.let { MainFlowRedPocketResult(presenter, it).invoke(result) }
    }
}
