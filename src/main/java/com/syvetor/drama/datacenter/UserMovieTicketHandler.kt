package com.syvetor.drama.datacenter

import unnamed.MainThreadPoster
import unnamed.TwoArgCallback

class UserMovieTicketHandler(
    private val callback: TwoArgCallback<Int, Int, Unit>,
    private val dataCenter: DataCenter
) : Function1<Boolean, Unit> {

    override fun invoke(p1: Boolean) {
        MainThreadPoster.post { callback.invoke(dataCenter.getCurrentStatus(), dataCenter.getPageCount()) }
    }
}
