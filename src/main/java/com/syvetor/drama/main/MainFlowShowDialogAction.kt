/*
 * Shows the red pocket dialog if a view exists, then hands control to the presenter after 200 ms.
 */
package com.syvetor.drama.main

import unnamed.ThreadHelper

/**
 * 显示新人红包对话框，200ms 后交给 presenter 继续处理
 */
class MainFlowShowDialogAction(
    private val presenter: DramaMainPresenter
) : () -> Unit {
    override fun invoke() {
        val view = presenter.view
        view?.showNewUserRedPocketDialog(true)
        // The delayed call is posted even when the view is null.
        ThreadHelper.postDelayed({
            presenter.tryShowRedPocketForPresenter()
        }, 200L)
    }
}
