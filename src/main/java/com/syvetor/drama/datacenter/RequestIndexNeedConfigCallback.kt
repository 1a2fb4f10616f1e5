/*
 * Decides, once an auth response arrives, how the caller's Boolean callback is answered from
 * DataCenter. If dataCenter.isFreshWithin(timeMillis) holds, callback(true) is posted straight
 * away. Otherwise the shared readyFlag lets one caller register its callback and start
 * requestDramaData, while the other callers schedule a recheck through MainThreadPoster.delay.
 * Each path of onResponse either posts callback(true) or leaves the callback in
 * dataCenter.listeners.
 */
package com.syvetor.drama.datacenter

import unnamed.AuthCallback
import unnamed.AuthInfo
import unnamed.MainThreadPoster
import unnamed.StringDecoder

class RequestIndexNeedConfigCallback(
    private val timeMillis: Long,
    private val dataCenter: DataCenter,
    private val callback: (Boolean) -> Unit,
) : AuthCallback {

    override fun onFailure(errorMessage: String?) {}

    override fun onResponse(data: AuthInfo?) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + timeMillis
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        if (dataCenter.isFreshWithin(timeMillis)) {
            MainThreadPoster.post {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                callback(true)
            }
        } else {
            // compareAndSet(false, true) succeeds only while the flag is false, so of two racing
            // responses only the first gets true and starts the request; the second gets false and
            // takes the delayed branch.
            val updateFlag = dataCenter.readyFlag.compareAndSet(false, true)
            if (updateFlag) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                dataCenter.listeners.add(callback)
                dataCenter.requestDramaData(true, DataCenterRequestIndexNeedConfig1Success2(dataCenter))
            } else {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                MainThreadPoster.delay(Runnable {
                    // On the deferred recheck, a cleared readyFlag together with freshness at no
                    // age bound (Long.MAX_VALUE) answers true directly; otherwise the callback
                    // joins listeners.
                    if (dataCenter.readyFlag.get().not() && dataCenter.isFreshWithin(Long.MAX_VALUE)) {
                        MainThreadPoster.post {
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            callback(true)
                        }
                    } else {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        dataCenter.listeners.add(callback)
                    }
                }, true)
            }
        }
    }

}
