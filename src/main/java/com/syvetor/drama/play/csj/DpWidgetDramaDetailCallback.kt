/*
 * Forwards a DramaDetail to the presenter's current listener, dropping it when none is set.
 */
package com.syvetor.drama.play.csj

import unnamed.DramaDetail

class DpWidgetDramaDetailCallback(private val presenter: CSJDramaPlayPresenter) :
    (DramaDetail) -> Unit {
    override fun invoke(detail: DramaDetail) {
        presenter.listener?.requestDramaDetailResultDpWidget(detail)
    }
}
