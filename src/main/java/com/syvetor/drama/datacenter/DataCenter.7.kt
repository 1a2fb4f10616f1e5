package com.syvetor.drama.datacenter

import com.alibaba.fastjson.JSON
import io.reactivex.ObservableEmitter
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONObject
import unnamed.Drama
import unnamed.DramaInfo
import unnamed.EarnProgressResult
import unnamed.JsonMmkvStore
import unnamed.MainThreadPoster
import unnamed.StringDecoder
import unnamed.UserProfile

typealias ListMerger = (List<DramaInfo>?, Boolean?,
    List<DramaInfo>?) -> List<DramaInfo>

class DataCenter private constructor() {
    companion object {
        const val DEFAULT_TIMEOUT_MS = 30000L
        const val MAX_LONG = Long.MAX_VALUE
        const val KIND_THREE = 3
        const val MODE_TWO = 2

        private val dataCenterHolder = lazy { DataCenter() }
        private fun getDataCenter() = dataCenterHolder.value
        private val CACHE_KEY = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )

        @JvmStatic
        fun getInstance(): DataCenter = getDataCenter()


        private fun applyDramaResponse(
            dataCenter: DataCenter,
            mode: Int,
            drama: Drama,
            callback: ((Boolean) -> Unit)?,
            onNext: ((Int) -> Unit)?,
            b: JSONObject?
        ) {
            val nested = b?.optJSONObject(StringDecoder.decode(
                byteArrayOf(),
                    byteArrayOf())
            )
            if (nested != null) {
                val totalEp = nested.optInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0)
                dataCenter.reportPage(
                    nested.optInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0),
                    nested.optInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0)
                )
                dataCenter.updateSelectedEpisode(
                    nested.optInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), -1)
                )
                try {
                    val stats = JSON.parseObject(
                        nested.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf())),
                        UserProfile.UserStatistics::class.java
                    )
                    if (mode == 2) {
                        val currentStats = dataCenter.configData
                        if (currentStats != null) {
                            if (currentStats.totalFinishViewEpisode == stats.totalFinishViewEpisode) {
                                MainThreadPoster.post { notifyCallback(callback) }
                            } else {
                                MainThreadPoster.post { notifyIndex2(onNext, totalEp) }
                            }
                        }
                    } else {
                        MainThreadPoster.post { notifyIndex(onNext, totalEp) }
                    }
                    dataCenter.updateCurrentDrama(
                        stats,
                        nested.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    )
                } catch (e: Exception) {
                }
                dataCenter.persistItems(
                    JSON.parseArray(
                    nested.optString(
                        StringDecoder.decode(
                            byteArrayOf(),
                                    byteArrayOf()
                        )
                    ),
                    UserProfile.ViewedDramaRecord::class.java
                ), nested.optJSONArray(
                    StringDecoder.decode(
                    byteArrayOf(), byteArrayOf())))
                dataCenter.refreshDrama(drama)
            } else {
                MainThreadPoster.post { notifyCancelled(callback) }
                val lastIndex = dataCenter.errorCode - 1
                dataCenter.reportPage(if (lastIndex >= 0) lastIndex else 0, dataCenter.pageSize)
            }
        }

        private fun onLoadError(
            callback: (List<DramaInfo>) -> Unit,
            throwable: Throwable
        ) {
            callback(ArrayList())
        }

        private fun notifyIndex2(function: ((Int) -> Unit)?, number: Int) {
            if (function != null) {
                function(number)
            }
        }

        private fun parseDramaInfo(
            dataCenter: DataCenter,
            callback: (EarnProgressResult?) -> Unit,
            b: JSONObject?
        ) {
            if (b != null) {
                val taskResultStr = b.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                try {
                    val earnProgressResult = JSON.parseObject(
                        taskResultStr, EarnProgressResult::class.java)
                    MainThreadPoster.post { notifyEarnResult(callback, earnProgressResult) }
                } catch (e: Exception) {
                    MainThreadPoster.post { invokeWithNull2(callback) }
                }
            } else {
                MainThreadPoster.post { invokeWithNull2(callback) }
            }
        }

        private fun dispatchList(list: List<DramaInfo>?, callback: (List<DramaInfo>) -> Unit) {
            if (list == null) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                callback(ArrayList())
            } else {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                callback(list)
            }
        }

        private fun notifyMessage(callback: ((String) -> Unit)?) {
            if (callback != null) {
                callback(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
        }

        private fun applyMerge(
            merge: ListMerger,
            currentList: List<DramaInfo>?,
            flag: Boolean?,
            cachedList: List<DramaInfo>?
        ): List<DramaInfo> {
            return merge(currentList, flag, cachedList)
        }

        private fun emitDramaList(m: DataCenter, timeoutMs: Long, emitter: ObservableEmitter<Boolean>) {
            m.loadAllDramaList(timeoutMs) { result ->
                MainThreadPoster.execute { emitter.onNext(result) }
            }
        }
    }

    var dramaList: MutableList<UserProfile.ViewedDramaRecord>? = null
    private var awardList: List<UserProfile.WithdrawInfo>? = null
    open var configData: UserProfile.UserStatistics? = null
    private var fastAdConfig: UserProfile.FastAdConfig? = null

    open var cachedList: List<DramaInfo>? = null

    private var errorCode = 0

    private var cacheTimeMillis = 0L

    private var autoPlay: Boolean? = true
    private var pageSize = 20
    private val booleanCallbacks = CopyOnWriteArrayList<(Boolean) -> Unit>()

    private fun addOrUpdateDrama(
        item: UserProfile.ViewedDramaRecord?,
        buymentDrama: JSONObject?
    ) {
        if (item != null) {
            val index = dramaList?.indexOfFirst { it.id == item.id } ?: -1
            if (index != -1) {
                dramaList?.set(index, item)
            }
            if (buymentDrama != null) {
                val deVersion = JSONObject().apply {
                    put(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(
                                    byteArrayOf(),
                                byteArrayOf()
                            )
                    )
                }
                val debugVersion = JsonMmkvStore.getValue(deVersion)
                if (debugVersion != null) {
                    try {
                        val debug = JSONObject(debugVersion)
                        val jsonArray = debug.optJSONArray(
                            StringDecoder.decode(
                            byteArrayOf(), byteArrayOf()))
                        var arrayIndex = -1

                        if (jsonArray != null) {
                            for (i in 0 until jsonArray.length()) {
                                if (buymentDrama.optString(
                                        StringDecoder.decode(
                                    byteArrayOf(), byteArrayOf()
                                )
                                ) == jsonArray.getJSONObject(i)
                                        .optString(StringDecoder.decode(
                                            byteArrayOf(), byteArrayOf()))
                                ) {
                                    arrayIndex = i
                                    break
                                }
                            }
                        }
                        if (arrayIndex != -1) {
                            jsonArray?.put(arrayIndex, buymentDrama)
                            debug.put(
                                StringDecoder.decode(
                                byteArrayOf(), byteArrayOf()), jsonArray)
                            saveToCache(debug)
                        }
                    } catch (_: Exception) {
                    }
                }
            }
        }
    }

    private fun updateCurrentDrama(
        counter: UserProfile.UserStatistics?,
        counterDrama: JSONObject?
    ) {
        if (counter != null) {
            configData = counter
            val defaultConfig = JSONObject().apply {
                put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(
                            byteArrayOf(),
                    byteArrayOf()
                ))
            }
            val debugConfig = JsonMmkvStore.getValue(defaultConfig)
            if (debugConfig != null && counterDrama != null) {
                try {
                    val debugConfigJsonObject = JSONObject(debugConfig)
                    debugConfigJsonObject.put(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()), counterDrama)
                    saveToCache(debugConfigJsonObject)
                } catch (_: Exception) {
                }
            }
        }
    }
}
