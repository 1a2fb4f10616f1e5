/*
 * Stores the received string as the award bean's message, then posts the bean to the optional
 * callback on the main thread. If the callback is null, nothing is called.
 */
package com.syvetor.drama.datacenter

import unnamed.AwardBean
import unnamed.MainThreadPoster

class ReceiveAward1Callback(
    private val receiveAwardBean:AwardBean,
    private val successCallback: ((AwardBean) -> Unit)?
): (String) -> Unit {
    override fun invoke(errMessage:String) {
        receiveAwardBean.message = errMessage
        MainThreadPoster.post {
            successCallback?.invoke(receiveAwardBean)
        }
    }
}
