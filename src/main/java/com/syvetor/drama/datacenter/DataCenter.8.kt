package com.syvetor.drama.datacenter

import android.os.SystemClock
import com.alibaba.fastjson.JSON
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.web.DramaCommonWebView
import org.json.JSONObject
import unnamed.AwardBean
import unnamed.Drama
import unnamed.DramaInfo
import unnamed.MainThreadPoster
import unnamed.StringDecoder
import unnamed.UserProfile

/**
 * 剧集数据缓存类
 */
class DataCenter private constructor() {

    companion object {
        private val dataCenter: DataCenter get() = dataCenterHolder.value
        const val MODE_ONE = 1
        const val DEFAULT_TIMEOUT_MS = 30_000L
        private val CACHE_KEY: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        const val MIN_LONG = Long.MIN_VALUE
        const val MAX_LONG = Long.MAX_VALUE
        @JvmField
        val ACTION_KEY: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private val dataCenterHolder = lazy { DataCenter() }
        private const val CACHE_EXPIRE_MILLIS = 30 * 60 * 1000L
        private const val SHORT_CACHE_EXPIRE_MILLIS = 10 * 60 * 1000L
        const val MODE_TWO = 2
        const val KIND_THREE = 3

        val instance: DataCenter get() = dataCenter
    }

    private var lastFetchTime: Long = 0L

    private var addProgress: Int = 0

    private var getProgress: UserProfile.ActivityConfig? = null

    private var mergeLists: MutableList<out Drama>? = null

    private var index: Int? = null

    private var lastUpdateTime: Long = 0L

    private fun handleAwardResponse(
        successCallback: (AwardBean) -> Unit,
        failCallback: (Any?) -> Unit,
        json: JSONObject?
    ) {
        val data = json?.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        if (data != null) {
            val bean = JSON.parseObject(data, AwardBean::class.java)
            updateRewardInfo(bean.amount, bean.totalAmount, bean.count, bean.totalCount)
            bean.progress = addProgress
            updateProgress(bean.nextTime, bean.nextCount)
            // The value text is resolved first, then the amount, before the award is delivered
            fetchValue(bean.value.toString()) { valueText ->
                bean.valueText = valueText
                fetchValue(bean.amount.toString()) { successCallback(bean) }
            }
            fetchStatus { status ->
                if (shouldRefresh(status)) {
                    DramaCommonWebView.getInstance().notifyRefresh()
                }
            }
        } else {
            MainThreadPoster.runOnMainThread { notifyFailure(failCallback) }
        }
    }

    private fun returnEmptyList(callback: (List<Drama>) -> Unit) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        callback(ArrayList())
    }

    private fun isFreshWithin(maxAgeMillis: Long, timestamp: Long): Boolean {
        return timestamp > 0L && SystemClock.elapsedRealtime() - timestamp <= maxAgeMillis
    }

    private fun checkOperateMode() {
        OperateModeUtil.getInstance().fetchMode { mode ->
            if (OperateModeUtil.getInstance().isModeEnabled(mode)) {
                refreshIndex { }
            }
        }
    }

    private fun applyListMerger(
        merger: ListMerger,
        list: List<DramaInfo>,
        refresh: Boolean,
        existing: List<Drama>
    ): List<Drama> {
        return merger.invoke(list, refresh, existing)
    }

    private fun notifyEmpty(callback: (Any?) -> Unit) {
        callback(null)
    }

    private fun createListMerger(time: Long): ListMerger {
        return object : ListMerger {
            override fun invoke(list: List<DramaInfo>, refresh: Boolean, existing: List<Drama>): List<Drama> {
                if (!refresh) {
                    return ArrayList()
                }
                // Collect the drama ids that the activity config excludes
                val excludedIds = ArrayList<String>()
                getProgress?.groups?.forEach { group ->
                    if (group != null) {
                        excludedIds.addAll(group.excludedIds)
                    }
                }
                val result = ArrayList<Drama>()
                for (info in list) {
                    if (!excludedIds.contains(info.id.toString())) {
                        val dramaItem = Drama()
                        dramaItem.info = info
                        result.add(dramaItem)
                        fillDramaItem(dramaItem)
                        val config = getProgress
                        if (config != null) {
                            val settings = config.settings
                            if (settings != null) {
                                // A per-drama override wins over the default value
                                val match = settings.overrides?.firstOrNull {
                                    it != null && info.id.toString() == it.dramaId.toString()
                                }
                                if (match != null) {
                                    dramaItem.settingValue = match.value
                                } else {
                                    dramaItem.settingValue = config.settings.defaultValue
                                }
                            }
                            config.groups?.forEach { group ->
                                group.items?.firstOrNull { it.dramaId == dramaItem.getDramaId() }?.let { item ->
                                    dramaItem.itemValue = item.value
                                    dramaItem.itemExtra = item.extra
                                }
                            }
                        }
                    }
                }
                result.addAll(0, existing)
                return result
            }
        }
    }
}
