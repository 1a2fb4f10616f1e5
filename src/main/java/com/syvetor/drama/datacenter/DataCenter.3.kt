package com.syvetor.drama.datacenter

import android.os.SystemClock
import com.alibaba.fastjson.JSON
import com.android.volley.VolleyError
import com.syvetor.drama.model.DramaNetModel
import com.syvetor.drama.web.DramaCommonWebView
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONArray
import org.json.JSONObject
import unnamed.AwardBean
import unnamed.Drama
import unnamed.DramaInfo
import unnamed.JsonMmkvStore
import unnamed.MainThreadPoster
import unnamed.StringDecoder
import unnamed.UserProfile

public class DataCenter private constructor() {

    private var pageIndex: Int = 0

    private var pageSize: Int = 0

    private var historyData: MutableList<UserProfile.ViewedDramaRecord>? = null

    private var currentPageItems: List<DramaInfo>? = null

    private var remainingItems: List<Drama>? = null

    private var imCacheKey: String? = null

    private var activityConfig: UserProfile.ActivityConfig? = null

    private var fastAdConfig: UserProfile.FastAdConfig? = null

    private var isPage: Boolean = false

    private var awardCount: Int = 0

    private var dramaCount: Int = 0

    private var pageCount: Int = 0

    private var cachedCode: Int? = null

    private var withdrawInfoList: MutableList<UserProfile.WithdrawInfo>? = null

    private val imListenerList = CopyOnWriteArrayList<(Boolean) -> Unit>()

    private var cacheTimestamp: Long = 0L

    private val dramaLoadReq = AtomicBoolean()

    private val pendingCallbacks = CopyOnWriteArrayList<((List<DramaInfo>) -> Unit)?>()

    private var cacheExpireAt: Long = 0L

    private var lastCheckTime: Long = 0L

    private fun findDramaByKey(s: String?, list: List<Drama>): Drama? {
        for (item in list) {
            if (item.dramaId == s) {
                return item
            }
        }
        return null
    }

    private fun requestDramaData(z: Boolean, function: (Boolean) -> Unit) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val startTime = SystemClock.elapsedRealtime()
        DramaNetModel.Companion.getInstance().reportPlayback(z, { response ->
            handleSyncResponse(startTime, this, function, z, response)
        }, { error ->
            notifyFailure2(function, error)
        })
    }

    private fun copyItems(list: List<DramaInfo>): MutableList<DramaInfo> {
        val result = ArrayList<DramaInfo>()
        for (item in list) {
            result.add(item)
        }
        return result
    }

    private fun persistItems(list: MutableList<UserProfile.ViewedDramaRecord>?, array: JSONArray?) {
        this.historyData = list ?: return
        if (array == null) {
            return
        }
        val request = JSONObject()
        request.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val stored = JsonMmkvStore.getValue(request) ?: return
        try {
            val payload = JSONObject(stored)
            payload.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), array)
            this.reportTiming(payload)
        } catch (e: Exception) {
            // a malformed stored value is skipped
        }
    }

    private fun requestDramaItemsByCSJ(l: Long, function: (List<DramaInfo>) -> Unit) {
        val cachedItems = this.currentPageItems
        if (cachedItems != null && this.isCacheExpired(l, this.cacheTimestamp)) {
            MainThreadPoster.post(Runnable { deliverConvertedList(function, this, cachedItems) })
            return
        }
        // only one load runs at a time; callers arriving meanwhile are queued and served when it ends
        if (this.dramaLoadReq.compareAndSet(false, true)) {
            this.pendingCallbacks.add(function)
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            requestDramaItems { dramaItemsData ->
                MainThreadPoster.post(Runnable {
                    this.currentPageItems = dramaItemsData
                    this.cacheTimestamp = SystemClock.elapsedRealtime()
                    MainThreadPoster.post(Runnable {
                        for (callback in this.pendingCallbacks) {
                            callback?.invoke(filterEpisodes(this, dramaItemsData))
                        }
                        this.pendingCallbacks.clear()
                        this.dramaLoadReq.set(false)
                    })
                })
            }
        } else {
            MainThreadPoster.post(Runnable { addCallback(this, function) })
        }
    }

    companion object {

        @JvmStatic
        private fun invokeWithNull(function: (MutableList<DramaInfo>?) -> Unit) {
            function(null)
        }

        @JvmStatic
        private fun filterUnreceivedItems(function: (List<Drama>) -> Unit, center: DataCenter, l: Long, items: List<Drama>?) {
            val param = items ?: run {
                function(ArrayList<Drama>())
                return
            }
            val cachedItems = center.remainingItems
            if (cachedItems != null && center.isCacheExpired(l, center.cacheExpireAt)) {
                // dramas listed as excluded by the activity's type configs are left out of the cached list
                val excludedIds = ArrayList<String>()
                center.activityConfig?.dramaTypeConfigs?.forEachIndexed { _, typeConfig ->
                    if (typeConfig != null) {
                        excludedIds.addAll(typeConfig.excludeIds)
                    }
                }
                val result = ArrayList<Drama>()
                for (element in cachedItems) {
                    if (!excludedIds.contains(element.dramaId)) {
                        result.add(Drama.copyDrama(element))
                    }
                }
                function(result)
                return
            }
            center.cacheExpireAt = SystemClock.elapsedRealtime()
            val result = ArrayList<Drama>()
            for (item in param) {
                result.add(Drama.copyDrama(item))
            }
            center.remainingItems = param
            function(result)
        }

        @JvmStatic
        private fun deliverCopiedItems(function: (List<Drama>) -> Unit, list: List<Drama>?) {
            val param = list ?: run {
                function(ArrayList<Drama>())
                return
            }
            val result = ArrayList<Drama>()
            for (item in param) {
                result.add(Drama.copyDrama(item))
            }
            function(result)
        }

        @JvmStatic
        private fun invokeEmptyCallback(function: ((String) -> Unit)?) {
            function?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        @JvmStatic
        private fun notifyFailure(function: ((String) -> Unit)?, e: VolleyError) {
            MainThreadPoster.post {
                invokeEmptyCallback(function)
            }
        }

        @JvmStatic
        private fun notifyErrorCallback(function: (String) -> Unit, e: VolleyError) {
            MainThreadPoster.post {
                invokeEmptyStringCallback(function)
            }
        }

        @JvmStatic
        private fun onRequestError(center: DataCenter, function: ((String) -> Unit)?, e: VolleyError) {
            MainThreadPoster.post {
                notifyNoResult(function)
            }
            val previousPage = center.pageIndex - 1
            center.setDramaPage(if (previousPage < 0) 0 else previousPage, center.pageSize)
        }

        @JvmStatic
        private fun invokeEmptyString(function: ((String) -> Unit)?) {
            function?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        @JvmStatic
        private fun handleAwardResponse(center: DataCenter, successCallback: ((AwardBean) -> Unit)?, function2: ((String) -> Unit)?, response: JSONObject?) {
            val awardJson = response?.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            if (awardJson == null) {
                MainThreadPoster.post(Runnable { notifyEmptyMessage(function2) })
            } else {
                val awardBean = JSON.parseObject(awardJson, AwardBean::class.java)
                center.saveProgress(awardBean.coinBalance, awardBean.earnAmount, awardBean.taskIndex, awardBean.taskTotal)
                awardBean.index = center.awardCount
                center.dealShowBalance(awardBean.token.toString()) { str ->
                    awardBean.dateCode = str
                    center.dealShowBalance(awardBean.coinBalance.toString()) {
                        successCallback?.invoke(awardBean)
                    }
                }
                center.getUserMode { mode ->
                    if (center.containsLotteryFlag(mode)) {
                        DramaCommonWebView.WebViewHolder.getInstance().reload()
                    }
                }
            }
        }

//region constants and instance
        @JvmField
        public val ACTION_KEY: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        private val CACHE_KEY: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        private const val CACHE_TIMEOUT_MS: Long = 600000L

        private const val CACHE_EXPIRE_MILLIS: Long = 1800000L

        public const val MODE_TWO: Int = 2

        public const val MODE_ONE: Int = 1

        public const val MAX_LONG: Long = Long.MAX_VALUE

        public const val MIN_LONG: Long = Long.MIN_VALUE

        public const val DEFAULT_TIMEOUT_MS: Long = 30000L

        private val dataCenterHolder: Lazy<DataCenter> = lazy { DataCenter() }

        private fun getDataCenter(): DataCenter {
            return dataCenterHolder.value
        }

        public fun getInstance(): DataCenter {
            return getDataCenter()
        }
//endregion
    }
}
