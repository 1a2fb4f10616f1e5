/*
 * Reduces a nullable drama list to its first element and posts it to the callback on the main
 * thread. A null or empty list posts null instead.
 */
package com.syvetor.drama.datacenter

import unnamed.Drama
import unnamed.MainThreadPoster

class RequestDramaDetailCallback (
    private val successCallback: (Drama?) -> Unit
): (List<Drama>?) -> Unit{
    override fun invoke(dramas: List<Drama>?) {
        MainThreadPoster.post(fun() {
            if (dramas == null || dramas.isEmpty()) {
                successCallback(null)
                return
            } else {
                successCallback(dramas[0])
            }
        })
    }
}
