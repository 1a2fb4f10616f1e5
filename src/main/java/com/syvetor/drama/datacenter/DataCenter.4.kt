package com.syvetor.drama.datacenter

import android.os.SystemClock
import com.android.volley.VolleyError
import java.math.BigDecimal
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONException
import org.json.JSONObject
import unnamed.DebugConfig
import unnamed.Drama
import unnamed.DramaInfo
import unnamed.JsonMmkvStore
import unnamed.MainThreadPoster
import unnamed.NumberUtils2
import unnamed.StringDecoder
import unnamed.UserProfile

class DataCenter private constructor() {
    private var pageSize = 0
    private var memberInfo: UserProfile.MemberInfo? = null

    private var cachedTag: String? = null
    private var lastUpdateTime: Long = 0
    private var lastFetchTime: Long = 0
    private var lastCheckTime: Long = 0
    private var fetching = AtomicBoolean()

    private var countListeners = CopyOnWriteArrayList<Function1<Int, Unit>>()

    private fun reportTiming(payload: JSONObject, requestTime: Long) {
        if (DebugConfig.isDebug()) {
            // Trace text is assembled here only in debug builds and is not emitted.
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val lastCheckText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + lastCheckTime
            val section = payload.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            section?.toString()
            val firstText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                payload.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            val secondText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                payload.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }

        if (requestTime != -1L) {
            if (requestTime < lastCheckTime) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                return
            }
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val jsons = JSONObject()
        jsons.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()),)
        jsons.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), payload,)
        lastCheckTime = SystemClock.elapsedRealtime()
        JsonMmkvStore.putValue(jsons)
    }

    private fun copyList(lists: List<DramaInfo>): List<DramaInfo> {
        val item = mutableListOf<DramaInfo>()
        for (i in lists) {
            item.add(i)
        }
        return item
    }

    private fun reportDuration(duration: Double) {
        if (duration >= 0) {
            var obj = JSONObject()
            obj.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()),)
            val stored = JsonMmkvStore.getValue(obj)
            var obj2 = JSONObject(stored)
            var start = obj2.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            if (start != null) {
                var startcount = start.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                if (startcount != null) {
                    try {
                        startcount.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), duration)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    start.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), startcount)
                    obj2.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), start)
                    sendReport(obj2)
                }
            }
        }
    }

    private fun resolveDiscount(info: UserProfile.BalanceInfo, amount: String): String {
        val tag = this.cachedTag
        if (tag != null) {
            val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            if (tag.contains(marker)) {
                var configId: Int? = null
                val withdrawInfo = info.userWithdrawInfo
                if (withdrawInfo != null) {
                    configId = withdrawInfo.configId
                }
                if (configId != null) {
                    val configIdText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + configId
                    val amountText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + amount
                    val configs = info.withdrawBalanceRatioConfigs
                    if (configs != null) {
                        for (config in configs) {
                            if (config != null && config.configId == configId) {
                                val configText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + config
                                val ratio = BigDecimal(config.withdrawRatio).multiply(BigDecimal(0.01)).toString()
                                val ratioText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ratio
                                val scaled = NumberUtils2.divideScaled(amount, ratio, 4).toString()
                                val formatted = NumberUtils2.formatNumber(scaled)
                                val scaledText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + scaled
                                return formatted
                            }
                        }
                    }
                }
            }
        }
        val result = NumberUtils2.formatNumber(amount)
        return result
    }

    private fun findMatching(id: String, dramas: List<Drama>): Drama? {
        for (firstOrNull in dramas) {
            if (firstOrNull.dramaId == id) return Drama.copyDrama(firstOrNull)
        }
        return null
    }

    companion object {

        const val MIN_LONG = Long.MIN_VALUE
        const val MAX_LONG = 0x7FFFFFFFFFFFFFFF
        const val MODE_TWO = 2

        private val instance: DataCenter
            get () {
                val lazy = getInstanceHolder()
                return lazy.value
            }

        fun getInstance(): DataCenter {
            val value = instance
            return value
        }

        fun getLastUpdateTime(dataCenter: DataCenter): Long {
            return dataCenter.lastUpdateTime
        }

        fun getPageCount(dataCenter: DataCenter): Int {
            return dataCenter.pageSize
        }

        private fun notifyFailure2(callback: Function1<Boolean, Unit>, error: VolleyError) {
            callback(false)
        }

        fun fetchRecords(dataCenter: DataCenter, arg1: Long = 0x7530, arg2: List<String>, arg3: Int, arg4: String, arg5: List<UserProfile.ActivityConfig.DramaType.SpecialIdxConfig>, arg6: List<Drama>): List<Drama> {
            val records = dataCenter.mergeItems(arg1, arg2, arg3, arg4, arg5, arg6);
            return records
        }

        fun requestRange(dataCenter: DataCenter, from: Long, to: Long, callback: Function1<List<Drama>, Unit>) {
            dataCenter.fetchRange(from, to, callback);
        }

        private fun notifyFailureAsync(callback: Function1<String?, Unit>, error: VolleyError) {
            MainThreadPoster.post {
                invokeCallback(callback)
            }
        }

        private fun applyConfig(dataCenter: DataCenter, response: JSONObject) {
            var config = response.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            if (config != null) {
                val value = config.optInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0x1)
                val jsons = JSONObject()
                jsons.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()),)
                jsons.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), value,)
                JsonMmkvStore.putValue(jsons)

                MainThreadPoster.post {
                    notifyReadyCallbacks(dataCenter, value)
                }
            }
        }

        private fun invokeCallback(callback: Function1<String?, Unit>?) {
            if (callback != null) {
                callback(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
        }
    }

}
