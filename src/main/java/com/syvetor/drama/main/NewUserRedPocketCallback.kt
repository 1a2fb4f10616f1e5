package com.syvetor.drama.main

import com.syvetor.basis.componentprovider.ComponentManager
import unnamed.TwoArgCallback

class NewUserRedPocketCallback(private val presenter: DramaMainPresenter) : TwoArgCallback<Boolean, Int, Unit> {
    override fun invoke(success: Boolean, data: Int) {
        if (success) {
            ComponentManager.getInstance().mainService.registerMainService({
                presenter.view?.showNewUserRedPocketDialog(true)
            })
        }
    }
}
