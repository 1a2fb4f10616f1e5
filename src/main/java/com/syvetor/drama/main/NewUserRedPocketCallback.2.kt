package com.syvetor.drama.main

import com.syvetor.basis.componentprovider.ComponentManager
import unnamed.BiCallback

internal class NewUserRedPocketCallback(private val presenter: DramaMainPresenter) :
    BiCallback<Boolean, Int, Unit> {

    override fun invoke(ready: Boolean, code: Int) {
        if (ready) {
            ComponentManager.getInstance().getMainService().execute {
                presenter.view?.showNewUserRedPocketDialog(true)
            }
        }
    }
}
