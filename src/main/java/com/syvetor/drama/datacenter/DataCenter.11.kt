package com.syvetor.drama.datacenter

import android.annotation.SuppressLint
import android.os.SystemClock
import com.alibaba.fastjson.JSON
import com.syvetor.drama.util.OperateModeUtil
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.schedulers.Schedulers
import org.json.JSONException
import org.json.JSONObject
import unnamed.BackgroundExecutor
import unnamed.DateUtils2
import unnamed.DataListener
import unnamed.Drama
import unnamed.DramaSummary
import unnamed.JsonMmkvStore
import unnamed.MainThreadPoster
import unnamed.StringDecoder
import unnamed.UserProfile

class DataCenter private constructor() {

    companion object {
        private val instance: DataCenter by lazy { DataCenter() }
        fun getDataCenter(): DataCenter {
            return instance
        }
        private const val CACHE_EXPIRE_MILLIS = 30 * 60 * 1000L
        const val MODE_ONE = 1
        const val MODE_TWO = 2
        const val KIND_THREE = 3
        private val CACHE_KEY = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        const val DEFAULT_TIMEOUT_MS = 30_000L
        @JvmField
        val ACTION_KEY = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        const val MAX_LONG = Long.MAX_VALUE

    }

    var dataListener: DataListener? = null
    var currentDrama: Drama? = null
        private set
    private var awardConfig: UserProfile.ActivityConfig? = null
    private var newUserRedPocketCount = 0

    /**
     * 获取看完剧集的比例，配置未加载时先请求
     *
     * @param callback
     */
    fun getViewFinishEpisodeRatio(callback: (ratio: Double) -> Unit?) {
        awardConfig?.run {
            callback.invoke(viewFinishEpisodeRatio)
            return
        }
        fetchDramaInfo {
            awardConfig?.run {
                callback.invoke(viewFinishEpisodeRatio)
            }
        }
    }



    /**
     * 请求短剧列表(带缓存)
     *
     * @param function
     */
    fun getDramaList(function: (dramaList: List<Drama>?) -> Unit) {
        requestDramaListHistory(DEFAULT_TIMEOUT_MS, function)
    }

    fun getDramaIndexByCache(): UserProfile? {
        val mmkv = JSONObject().apply {
            put(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        }
        JsonMmkvStore.getValue(mmkv)?.run {
            try {
                val dramaIndex = JSON.parseObject(this, UserProfile::class.java)
                dramaIndex?.run {
                    if (!DateUtils2.isSameDay(
                            userStatisticalData.dataTime,
                            System.currentTimeMillis()
                        )
                    ) {
                        userStatisticalData?.apply {
                            todayAddTicketTimes = 0
                            todayViewEpisode = 0
                            todayFinishViewEpisode = 0
                        }
                        refreshCache(Long.MIN_VALUE) { }
                    }
                }
                return dramaIndex
            } catch (_: Exception) {
            }
        }
        return null
    }

    /**
     * 检测用户提现引导金额
     */
    fun getWithdrawGuideTest(function: (Int) -> Unit) {
        if (newUserRedPocketCount > 0) {
            function.invoke(newUserRedPocketCount)
            return
        }
        val mmkv = JSONObject().apply {
            put(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        }
        JsonMmkvStore.getValue(mmkv)?.run {
            try {
                val dramaIndex = JSON.parseObject(this, UserProfile::class.java)
                dramaIndex?.run {
                    newUserRedPocketCount = withdrawGuide
                    function.invoke(newUserRedPocketCount)
                    return
                }
            } catch (_: Exception) {
            }
        }
        fetchDramaInfo {
            function.invoke(newUserRedPocketCount)
        }
    }

    fun requestDramaListByHeatType(
        missCacheTime: Long,
        function: (dramaList: List<DramaSummary>?) -> Unit
    ) {
        val start = SystemClock.elapsedRealtime()
        StringDecoder.decode(byteArrayOf(), byteArrayOf()).run {
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + start
        } ?: ""
        fetchDramaList(missCacheTime = missCacheTime) { dramaList ->
            // 分类整理放到后台线程，结果回到主线程
            BackgroundExecutor.getInstance().execute {
                val detailList: MutableList<DramaSummary> = ArrayList()
                awardConfig?.dramaTypeConfigs?.forEach {
                    it?.run {
                        val summary = DramaSummary().apply {
                            type = it.type
                            typeName = it.typeName
                            items =
                                mergeItemsWith(
                                    missCacheTime,
                                    it.excludeIds,
                                    it.type,
                                    it.typeName,
                                    it.specialIdxConfigs,
                                    dramaList
                                )
                        }
                        detailList.add(summary)
                    }
                }

                MainThreadPoster.post {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())?.run {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                                (SystemClock.elapsedRealtime() - start)
                    } ?: null
                    function.invoke(detailList)
                }
            }
        }
    }

    @Throws(JSONException::class)
    fun getCachedWithdrawGuideCount(): Int {
        if (OperateModeUtil.getInstance().isOperateModeFive) {
            val mmkv = JSONObject().apply {
                put(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
            }
            JsonMmkvStore.getValue(mmkv)?.run {
                if (isNotEmpty()) {
                    try {
                        return this.toInt()
                    } catch (_: Exception) {
                    }
                }
            }
        }
        return 0
    }


    /**
     * 刷新剧集信息
     *
     * @param function
     */
    fun refreshData(function: ((refreshResult: Boolean) -> Unit?)?) {
        checkWhetherItWorks(MAX_LONG, function)
    }

    /**
     * 请求剧集信息
     * @param ids
     * @param missCacheTime
     */
    @SuppressLint("CheckResult")
    fun queryDramaListByIds(
        ids: List<String>,
        missCacheTime: Long,
        function: (dramaList: List<Drama>) -> Unit
    ) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val merger = createMerger(Long.MIN_VALUE)
        Observable.zip(
            Observable.create { emitter: ObservableEmitter<List<Drama>> ->
                requestDramaDetails(ids, emitter)
            },
            Observable.create { emitter: ObservableEmitter<Boolean> ->
                subscribeRefresh(this, missCacheTime, emitter)
            },
            Observable.create { emitter: ObservableEmitter<List<Drama>> ->
                emitEmptyList(emitter)
            },
            { list, refreshed, extra ->
                mergeDramaLists(merger, list, refreshed, extra)
            },
        ).subscribeOn(Schedulers.io())
            .subscribe( { list ->
                deliverList(function, list)
            },  { e ->
                handleFailure(function, e)
            })
    }

}
