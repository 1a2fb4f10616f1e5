/*
 * Presenter that asks DataCenter for one drama's detail and passes the result, which may be null,
 * on to its view.
 */
package com.syvetor.drama.play.inner

import com.syvetor.drama.datacenter.DataCenter
import unnamed.BasePresenter
import unnamed.Drama
import unnamed.DramaDetailCallback2

class InnerDramaPlayPresenter(var view: DramaDetailCallback2?) : BasePresenter {

    override fun pause() {

    }

    override fun resume() {

    }

    override fun destroy() {
        // Clearing the view makes any detail result that arrives after destroy a no-op through the
        // safe call.
        view = null
    }

    fun requestDramaDetail(dramaId :String) {
        DataCenter.instance.requestDramaDetailZP(dramaId) { drama: Drama? ->
            view?.requestDramaDetailResult(drama)
        }
    }

}
