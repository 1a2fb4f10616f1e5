package com.syvetor.drama.datacenter

import android.os.SystemClock
import com.alibaba.fastjson.JSON
import com.syvetor.basis.componentprovider.ComponentManager
import io.reactivex.ObservableEmitter
import org.json.JSONObject
import java.math.BigDecimal
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.AppUtils3
import unnamed.DataListener
import unnamed.Drama
import unnamed.DramaInfo
import unnamed.JsonMmkvStore
import unnamed.MainThreadPoster
import unnamed.StringDecoder
import unnamed.UserProfile

// 短剧数据中心：缓存钱包与剧集数据，并把钱包数据写回 JSON 存储
class DataCenter {

    private var 用户档案缓存: UserProfile.UserStatistics? = null
    private var cachedText: String? = null
    private var currentIndex: Int = 0
    private var profileEntries: List<UserProfile.ProfileEntry>? = null
    private var cachedLevel: Int? = null
    private var currentDrama: Drama? = null
    private var totalCount: Int = 0
    private var profileSettings: UserProfile.ProfileSettings? = null
    private var isInitialized: Boolean = false
    private var dramaList: List<Drama>? = null
    private var retryCount: Int = 0
    private var cachedStatus: Int? = null
    private var profileStatus: UserProfile.ProfileStatus? = null
    private var cachedExtraText: String? = null
    private var lastDrama: Drama? = null
    private var 免费短剧钱包缓存: UserProfile.BalanceInfo? = null
    private var cachedType: Int? = null
    private var dramaDetailList: List<DramaInfo>? = null
    private var cachedFlag: Boolean? = null
    private var pageNumber: Int = 0
    private var profileExtra: UserProfile.ProfileExtra? = null
    private var lastUpdateTime: Long = 0
    private var dataListener: DataListener? = null
    private var profileRecords: List<UserProfile.ProfileRecord>? = null
    private var userMode: Int = 0
    private var selectedPosition: Int = 0

    init {
        val storeConfig = JSONObject()
        storeConfig.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        JsonMmkvStore.initialize(storeConfig)
    }

    private var recommendRequestTime: Long = -1L
    private val 正在加载剧集: AtomicBoolean = AtomicBoolean(false)
    private val recommendListeners: CopyOnWriteArrayList<(Boolean) -> Unit> = CopyOnWriteArrayList()
    private var sessionBaseTimestamp: Long = -1L
    private val dramaDetailLoading: AtomicBoolean = AtomicBoolean(false)
    private val dramaDetailListeners: CopyOnWriteArrayList<(List<DramaInfo>) -> Unit> = CopyOnWriteArrayList()
    private var 剧集缓存时间: Long = -1L
    private var 用户档案缓存时间: Long = -1L
    private var 免费短剧钱包缓存时间: Long = -1L
    private var 剧集缓存: HashMap<Int, List<Drama>> = HashMap()
    private var 免费短剧钱包加载中: AtomicBoolean = AtomicBoolean(false)
    private var 用户档案监听器列表: CopyOnWriteArrayList<(Int) -> Unit> = CopyOnWriteArrayList()

    companion object {

        private const val TEN_MINUTES_MS = 600000L
        const val MIN_LONG = Long.MIN_VALUE // 最小Long值
        const val MODE_ONE = 1
        const val MODE_THREE = 3
        const val MAX_LONG = Long.MAX_VALUE // 最大Long值
        const val MODE_TWO = 2
        private const val 缓存过期时间转换毫秒 = 30 * 60 * 1000L // 30分钟
        const val DEFAULT_TIMEOUT_MS = 30000L // 30秒

        @JvmField
        val ACTION_KEY: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private val 缓存键: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        private val dataCenterHolder: Lazy<DataCenter> = lazy { DataCenter() }

        private val instance: DataCenter
            get() = dataCenterHolder.value

        val 数据中心: DataCenter
            get() = instance

        /**
         * 处理推荐结果，并在主线程发射到Observable
         */
        private fun emitRecommendResult(dataCenter: DataCenter, limit: Long, emitter: ObservableEmitter<Boolean>) {
            dataCenter.fetchAllDramaByRecommend(limit) { result ->
                MainThreadPoster.post { emitter.onNext(result) }
            }
        }

        private fun invokeIntCallback(callback: (Int) -> Unit, value: Int) {
            callback(value)
        }

        private fun invokeWithDecodedText(callback: ((String) -> Unit)?) {
            callback?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        private fun combineResults(
            combiner: (List<*>?, Boolean?, List<*>?) -> List<*>?,
            first: List<*>?,
            flag: Boolean?,
            second: List<*>?
        ): List<*>? {
            return combiner(first, flag, second)
        }

        /**
         * 按剧集 id 请求剧集详情，并把结果发射到Observable
         */
        private fun emitDramaDetails(dramaIds: List<String>, emitter: ObservableEmitter<List<DramaInfo>>) {
            val ids = ArrayList<Long>()
            for (id in dramaIds) {
                try {
                    ids.add(id.toLong())
                } catch (e: Exception) {
                    // 跳过无法解析的 id
                }
            }
            ComponentManager.getInstance().getDramaService()
                .requestDramaDetail(AppUtils3.getContext(), ids) { dramas: List<DramaInfo>? ->
                    if (dramas == null) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        emitter.onNext(ArrayList())
                    } else {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        emitter.onNext(dramas)
                    }
                }
        }
    }

    /**
     * 带回调的推荐剧集请求
     */
    private fun requestWithCallback(id: Long, callback: (Boolean) -> Unit) {
        fetchAllDramaByRecommend(id, callback)
    }

    private fun 更新选中剧集(index: Int) {


// 1. 基础合法性校验
        if (index == -1) return
        val currentInfo = 免费短剧钱包缓存 ?: return
        val currentWithdrawInfo = currentInfo.userWithdrawInfo ?: return

// 2. 核心更新逻辑
        currentWithdrawInfo.configId = index

            val newRatios = currentInfo.withdrawBalanceRatioConfigs
            // 3. 寻找并同步比例数据
            newRatios?.forEach { ratio ->
                if (ratio != null && ratio.configId == index) {
                    currentWithdrawInfo.cashbackRatio = ratio.cashbackRatio
                    currentWithdrawInfo.withdrawRatio = ratio.withdrawRatio
                }
            }

        // 4. 更新后立即进行持久化存储
        val keyRequest = JSONObject().apply {
            put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        val rawJson = JsonMmkvStore.getValue(keyRequest)

        if (rawJson != null) {
            try {
                val fullRoot = JSONObject(rawJson)
                // 将当前最新的对象序列化
                val updatedWalletData = JSONObject(JSON.toJSONString(免费短剧钱包缓存))
                fullRoot.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), updatedWalletData)
                persistJson(fullRoot)
            } catch (e: Exception) {
                // 持久化失败时忽略
            }
        }
    }

    private fun saveProgress(
        newMoney: Double? = null,
        newRawMoney: Double? = null,
        totalEpisodes: Int? = null,
        newEpisodeIndex: Int? = null
    ) {
        val keyRequest = JSONObject().apply {
            put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        val rawJson = JsonMmkvStore.getValue(keyRequest)
        val fullRoot = JSONObject(rawJson)
        val walletJson = fullRoot.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val walletCache = 免费短剧钱包缓存
        if (walletCache != null) {
            if (newMoney != null) {
                walletCache.balance = newMoney
                walletJson?.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), walletCache.balance)

                walletCache.showBalance = resolveDiscount(walletCache, newMoney.toString())
                walletJson?.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), walletCache.showBalance)
            }

            if (totalEpisodes != null) {
                walletJson?.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), totalEpisodes)
            }

            if (newEpisodeIndex != null) {
                walletJson?.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), newEpisodeIndex)
            }
        }
        fullRoot.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), walletJson)
        persistJson(fullRoot)
    }

    private fun isCacheValid(expire: Long): Boolean {
        return sessionBaseTimestamp > 0 && (SystemClock.elapsedRealtime() - sessionBaseTimestamp) <= expire
    }

    private fun resolveLevel(decimal: BigDecimal): Int {
        return when {
            decimal >= BigDecimal(StringDecoder.decode(byteArrayOf(), byteArrayOf())) -> 2
            decimal >= BigDecimal(StringDecoder.decode(byteArrayOf(), byteArrayOf())) -> 3
            else -> 4
        }
    }

}
