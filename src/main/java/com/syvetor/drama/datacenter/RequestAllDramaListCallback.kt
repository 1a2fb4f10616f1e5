/*
 * When a drama list arrives, a background task builds at most one DramaSummary from the first type
 * config in the center's index config. Its dramas come from center.mergeItems, which is given the
 * cache time, that config's exclusions, type, name and special index settings, and the received
 * dramas. The result list is then posted to the callback on the main thread, so invoke returns at
 * once and the callback never runs on the calling thread.
 */
package com.syvetor.drama.datacenter

import android.os.SystemClock
import unnamed.BackgroundExecutor
import unnamed.Drama
import unnamed.DramaSummary
import unnamed.MainThreadPoster
import unnamed.StringDecoder

class RequestAllDramaListCallback (
    private val startElapsedRealtime:Long,
    private val center:DataCenter,
    private val cacheTime:Long,
    private val callback: ((List<DramaSummary>) -> Unit)
): (List<Drama>) -> Unit {
    override fun invoke(dramas: List<Drama>) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val costTime = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (SystemClock.elapsedRealtime() - startElapsedRealtime)
        BackgroundExecutor.getInstance().execute(fun() {
            // The list is created inside the task, so each invocation builds and hands over its
            // own list.
            val resultList: MutableList<DramaSummary> = ArrayList()
            val indexConfig = center.indexConfig
            if (indexConfig != null) {
                val dramaConfigs = indexConfig.dramaTypeConfigs
                if (dramaConfigs != null && dramaConfigs.isNotEmpty()) {
                    // Any type configs after the first are ignored, so resultList ends up holding
                    // either zero or one summary.
                    val dramaConfig = dramaConfigs[0]
                    val dramaSummary = DramaSummary()
                    dramaSummary.type = dramaConfig.type
                    dramaSummary.typeName = dramaConfig.typeName
                    dramaSummary.dramas = center.mergeItems(
                        cacheTime,
                        dramaConfig.excludeIds, dramaConfig.type, dramaConfig.typeName,
                        dramaConfig.specialIdxConfigs, dramas
                    )
                    resultList.add(dramaSummary)
                }
            }
            // the result is delivered even when no type config is available
            MainThreadPoster.post(fun() {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (SystemClock.elapsedRealtime() - startElapsedRealtime)
                callback(resultList)
            })
        })
    }
}
