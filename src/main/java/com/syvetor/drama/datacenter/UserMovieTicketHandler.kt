/*
 * Ignores its Boolean argument and posts the data center's current status and page count to
 * callback via MainThreadPoster.
 */
package com.syvetor.drama.datacenter

import unnamed.MainThreadPoster

class UserMovieTicketHandler(
    private val callback: (Int, Int) -> Unit,
    private val dataCenter: DataCenter
) : Function1<Boolean, Unit> {

    override fun invoke(p1: Boolean) {
        MainThreadPoster.post { callback.invoke(dataCenter.getCurrentStatus(), dataCenter.getPageCount()) }
    }
}
