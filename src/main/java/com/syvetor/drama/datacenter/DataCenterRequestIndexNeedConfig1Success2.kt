/*
 * Handles the end of a fetch: on success it stores SystemClock.elapsedRealtime() in
 * lastFetchTime2. Then, in a block handed to MainThreadPoster.dispatch, every non-null listener
 * gets the success value through its own post. After that the listener list is cleared and
 * readyFlag is reset to false.
 */
package com.syvetor.drama.datacenter

import android.os.SystemClock

import unnamed.MainThreadPoster
import unnamed.StringDecoder

internal class DataCenterRequestIndexNeedConfig1Success2(
    private val dataCenter: DataCenter
) : (Boolean) -> Unit{

    override fun invoke(success: Boolean) {
        if(success) {
            dataCenter.lastFetchTime2 = SystemClock.elapsedRealtime()
        }
        MainThreadPoster.dispatch({
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            dataCenter.listeners.forEach {listener->
                listener?.let {
                    MainThreadPoster.post {
                        listener.invoke(success)
                    }
                }
            }
            dataCenter.listeners.clear()
            dataCenter.readyFlag.set(false)
        }, true)
    }
}
