/*
 * When the result is successful, registers a main-service action that has the presenter's view, if
 * attached, show the new-user red pocket dialog.
 */
package com.syvetor.drama.main

import com.syvetor.basis.componentprovider.ComponentManager

class NewUserRedPocketCallback(private val presenter: DramaMainPresenter) : (Boolean, Int) -> Unit {
    override fun invoke(success: Boolean, data: Int) {
        if (success) {
            ComponentManager.getInstance().mainService.registerMainService({
                presenter.view?.showNewUserRedPocketDialog(true)
            })
        }
    }
}
