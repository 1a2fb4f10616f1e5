/*
 * Turns a KS tube-list load result into DataListener items and answers the callback on both
 * outcomes. An error or a missing tube list gives an empty list, so callers cannot tell a failure
 * from no data, and fetchAllDramas treats either case as its last page.
 */
package com.hh.pangle.loader

import com.kwad.sdk.api.tube.request.KSTubeLoadListener
import com.kwad.sdk.api.tube.request.KSTubeResult
import unnamed.DataListener
import unnamed.StringDecoder

internal class TubeListCallback(private val callBack: ((MutableList<DataListener>) -> Unit)?) : KSTubeLoadListener {
    override fun onError(errorCode: Int, errorMsg: String) {
        // log message is built but not emitted
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + errorCode + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + errorMsg
        callBack?.invoke(mutableListOf())
    }

    override fun onSuccess(tubeResult: KSTubeResult) {
        // log message is built but not emitted
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + tubeResult
        val drama = tubeResult.tubeList
        if (drama != null) {
            // Entries that convert to null are dropped, so the result can be shorter than the
            // SDK's tube list.
            callBack?.invoke(drama.mapNotNull { DramaKSLoader.toDramaItem(it) }.toMutableList())
        } else {
            callBack?.invoke(mutableListOf())
        }
    }
}
