/*
 * Keeps one shared cache of the user profile that the drama server returns and builds drama lists
 * from it. The profile covers the wallet, activity config, member info, viewing history, ticket
 * counts, exp and level. Changed parts are written back into a JSON record held by JsonMmkvStore,
 * mostly through reportTiming, which drops a write whose request time is older than the last
 * write. Most getters answer from a field or the stored record, and otherwise call
 * requestIndexNeedConfig and read the fields again in its callback; handleSyncResponse is where a
 * profile response is copied into those fields. Drama lists come from three RxJava sources zipped
 * together and combined by a ListMerger from createListMerger, then cached and handed out as
 * copies.
 */
package com.syvetor.drama.datacenter

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Service
import android.os.SystemClock
import com.alibaba.fastjson.JSON
import com.android.volley.VolleyError
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.a.DramaAService
import com.syvetor.drama.main.MainFlowWithdrawGuide
import com.syvetor.drama.model.DramaNetModel
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil
import com.syvetor.drama.web.DramaCommonWebView
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import unnamed.AppUtils3
import unnamed.AwardBean
import unnamed.BackgroundExecutor
import unnamed.CollectionUtils
import unnamed.DataListener
import unnamed.DateUtils2
import unnamed.DebugConfig
import unnamed.Drama
import unnamed.DramaIdLists
import unnamed.DramaInfo
import unnamed.DramaRequest
import unnamed.DramaSummary
import unnamed.EarnProgressResult
import unnamed.JsonMmkvStore
import unnamed.DramaEpisode
import unnamed.LocalStore
import unnamed.MainThreadPoster
import unnamed.NumberUtils2
import unnamed.ShortPlayConfig
import unnamed.StringDecoder
import unnamed.ThreadHelper
import unnamed.TimeProvider
import unnamed.UserInfo2
import unnamed.UserProfile

// 短剧数据中心：缓存钱包与剧集数据，并把钱包数据写回 JSON 存储
typealias ListMerger = (List<DramaInfo>, Boolean,
    List<Drama>) -> List<Drama>
/**
 * 剧集数据缓存类
 */
/**
 * DataCenter - singleton facade over the drama server data
 */
/**
 * 数据中心：缓存用户信息、余额、提现状态等数据。
 */

class DataCenter private constructor() {


    private var 用户档案缓存: UserProfile.UserStatistics? = null
    private var cachedText: String? = null
    private var currentIndex: Int = 0
    private var profileEntries: List<UserProfile.WithdrawInfo>? = null
    private var cachedLevel: Int? = null
    private var totalCount: Int = 0
    private var profileSettings: UserProfile.FastAdConfig? = null
    private var isInitialized: Boolean = false
    private var retryCount: Int = 0
    private var cachedStatus: Int? = null
    private var profileStatus: UserProfile.MemberInfo? = null
    private var cachedExtraText: String? = null
    private var lastDrama: Drama? = null
    // Reads and writes the same balanceInfo field, so an edit through this name is seen by
    // fetchBalance, adInfoData and every other wallet reader.
    private var 免费短剧钱包缓存: UserProfile.BalanceInfo?
        get() = balanceInfo
        set(value) { balanceInfo = value }
    private var cachedType: Int? = null
    private var dramaDetailList: List<DramaInfo>? = null
    private var cachedFlag: Boolean? = null
    private var pageNumber: Int = 0
    private var profileExtra: UserProfile.ActivityConfig? = null
    // Holds the user's exp. handleSyncResponse, getUserExpAndLevel and updateWithdrawInfo write
    // it, and the companion's getLastUpdateTime reads it.
    internal var lastUpdateTime: Long = 0
    private var profileRecords: List<UserProfile.ViewedDramaRecord>? = null
    private var userMode: Int = 0
    private var selectedPosition: Int = 0

    init {
        // Store lookups here are keyed by a JSONObject holding one pair, a key name and value from
        // StringDecoder, that selects the record JsonMmkvStore returns; most methods below repeat
        // this pattern before reading or writing.
        val storeConfig = JSONObject()
        storeConfig.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        JsonMmkvStore.getValue(storeConfig)
    }

    private var recommendRequestTime: Long = -1L
    private val 正在加载剧集: AtomicBoolean = AtomicBoolean(false)
    private val recommendListeners: CopyOnWriteArrayList<(Boolean) -> Unit> = CopyOnWriteArrayList()
    // Backed by lastFetchTime, so isCacheValid and the one-argument isFreshWithin measure age from
    // the same timestamp; writing it through either name moves both checks.
    private var sessionBaseTimestamp: Long
        get() = lastFetchTime
        set(value) { lastFetchTime = value }
    private val dramaDetailLoading: AtomicBoolean = AtomicBoolean(false)
    private val dramaDetailListeners: CopyOnWriteArrayList<(List<DramaInfo>) -> Unit> = CopyOnWriteArrayList()
    private var 剧集缓存时间: Long = -1L
    private var 用户档案缓存时间: Long = -1L
    private var 免费短剧钱包缓存时间: Long = -1L
    private var 剧集缓存: HashMap<Int, List<Drama>> = HashMap()
    private var 免费短剧钱包加载中: AtomicBoolean = AtomicBoolean(false)
    private var 用户档案监听器列表: CopyOnWriteArrayList<(Int) -> Unit> = CopyOnWriteArrayList()


    /**
     * 带回调的推荐剧集请求
     */
    private fun requestWithCallback(id: Long, callback: (Boolean) -> Unit) {
        requestIndexNeedConfig(id, callback)
    }

    // Called from applyDramaResponse with a config id taken from the server reply; the -1 that
    // optInt falls back to when the key is missing leaves the wallet untouched. The in-memory
    // wallet is changed first, so it keeps the new id and ratios even when the stored record is
    // absent or the write throws.
    private fun 更新选中剧集(index: Int) {


// 1. 基础合法性校验
        if (index == -1) return
        val currentInfo = 免费短剧钱包缓存 ?: return
        val currentWithdrawInfo = currentInfo.userWithdrawInfo ?: return

// 2. 核心更新逻辑
        currentWithdrawInfo.configId = index

            // The loop does not stop at a match, so when two ratio configs share the id, the
            // ratios of the last one remain.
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
                // Passing -1 as the request time skips reportTiming's staleness check, so this
                // local edit is written even if a newer server response was stored meanwhile.
                reportTiming(fullRoot, -1L)
            } catch (e: Exception) {
                // 持久化失败时忽略
            }
        }
    }

    // Writes the balance and the display balance into both the in-memory wallet and the stored
    // wallet object, and the two count arguments only into the stored object. Nothing is written
    // when the in-memory wallet is null, though the root is still saved again. newRawMoney is
    // accepted alongside the others by every caller shown.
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

                // The display balance is derived from the new balance through resolveDiscount, so
                // it follows the current tag and withdraw ratio config rather than being stored as
                // given.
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
        reportTiming(fullRoot, -1L)
    }

    // True only once a base timestamp has been set (a value of 0 means never) and at most expire
    // milliseconds have passed. With a timestamp of 10000 and expire 30000, a check at 40000
    // passes and one at 40001 fails. elapsedRealtime keeps wall-clock changes out of the
    // comparison, and MAX_LONG makes any set timestamp count as valid.
    private fun isCacheValid(expire: Long): Boolean {
        return sessionBaseTimestamp > 0 && (SystemClock.elapsedRealtime() - sessionBaseTimestamp) <= expire
    }

    // The thresholds are parsed from StringDecoder text and checked in order, so a value at or
    // above the first gets 2 before the second is looked at; a threshold text that is not numeric
    // makes BigDecimal throw NumberFormatException.
    internal fun resolveLevel(decimal: BigDecimal): Int {
        return when {
            decimal >= BigDecimal(StringDecoder.decode(byteArrayOf(), byteArrayOf())) -> 2
            decimal >= BigDecimal(StringDecoder.decode(byteArrayOf(), byteArrayOf())) -> 3
            else -> 4
        }
    }

    private var pageSize: Int = 0
    private var cacheTimestamp = 0L
    private var cachedUserMode: String? = null

    private var dramaList2: List<Drama>? = null

    private val initialized = AtomicBoolean()

    // Shared queue of list callbacks: requestDramaItemsByCSJ drains it when a load ends, and
    // addCallback appends to it while a load is running.
    private val pendingCallbacks = CopyOnWriteArrayList<(List<DramaInfo>) -> Unit>()
    // With countListeners, makes requestUserType single-flight: set while a user type request is
    // out, cleared by notifyCountListeners or notifyDefaultCount after the queued listeners are
    // served.
    private var fetching = AtomicBoolean()
    // Remembers that the last memberUserWhetherItWorks check found an active membership, so a
    // later status of 0 can trigger one reload.
    private var isLoading: Boolean = false
    private var countListeners = CopyOnWriteArrayList<(Int) -> Unit>()

    // Filled from the profile's firstUnlockAwardStatus; needShowNewUserRedPocket treats 1 as
    // showing the red pocket and any other non-null value as not.
    private var lastResultCode: Int? = null
    private var episodeIndex: Int? = null

    // Holds the user level. It also backs addProgress and loadedCount, and award and user info
    // beans copy it into their level field.
    private var awardCount: Int = 0
    // handleSyncResponse fills this with the current movie ticket count and pageSize with the
    // total count. reportPage, pageIndex and getCurrentStatus read and write these same two
    // fields.
    private var errorCode: Int = 0

    private var loading = false


    // Sets errorCode and pageSize, then copies both into the stored record. applyResponse passes
    // the current and total movie ticket counts here, and the error paths pass the current value
    // lowered by one.
    private fun reportPage(code: Int, size: Int) {
        errorCode = code
        pageSize = size
        val reqData = JSONObject().apply {
            put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        val readedStr = JsonMmkvStore.getValue(reqData)
        if (readedStr != null) {
            try {
                val data = JSONObject(readedStr)
                data.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), errorCode)
                data.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), pageSize)
                reportTiming(data, -1L)
            } catch (_: Exception) {
            }
        }
    }

    // Most cache misses in this class end up here. The Long that callers pass (MAX_LONG, MIN_LONG,
    // -1 or a duration) goes unchanged into RequestIndexNeedConfigCallback together with this
    // instance and the callback, and the callback's Boolean is whatever that object reports.
    private fun requestIndexNeedConfig(isNeedOneDrama: Long, pos: (Boolean) -> Unit) {
        ComponentManager.getInstance().getConfigService()
            .requestIndexNeedConfig(RequestIndexNeedConfigCallback(isNeedOneDrama, this, pos))
    }

    @SuppressLint("CheckResult")
    private fun fetchMergedDramaLists(size: Long, maxId: Long, pos: (List<Drama>) -> Unit) {
        val center = this
        val observable1 = Observable.create<List<DramaInfo>> { emitter -> emitAllDramaList(center, size, emitter) }
        val observable2 = Observable.create<Boolean> { emitter -> emitDramaList(center, size, emitter) }
        val observable3 = Observable.create<List<Drama>> { emitter -> emitDramaZpList(center, size, emitter) }

        val merger = createListMerger(maxId)
        Observable.zip(
            observable1, observable2, observable3,
            { list1, flag, list3 -> applyListMerger(merger, list1, flag, list3) }
        ).subscribeOn(Schedulers.io())
            .subscribe(
                { result -> filterUnreceivedItems(pos, center, size, result) },
                { error -> returnEmptyList(pos, error) }
            )
    }


    private var pageIndex: Int
        get() = errorCode
        set(value) { errorCode = value }


    private var historyData: MutableList<UserProfile.ViewedDramaRecord>?
        get() = dramaList
        set(value) { dramaList = value }

    private var currentPageItems: List<DramaInfo>? = null

    private var remainingItems: List<Drama>? = null

    private var imCacheKey: String? = null

    private var activityConfig: UserProfile.ActivityConfig?
        get() = awardConfig
        set(value) { awardConfig = value }

    private var fastAdConfig: UserProfile.FastAdConfig? = null

    private var isPage: Boolean = false


    private var dramaCount: Int = 0

    private var pageCount: Int = 0

    private var cachedCode: Int? = null

    private var withdrawInfoList: MutableList<UserProfile.WithdrawInfo>? = null

    private val imListenerList = CopyOnWriteArrayList<(Boolean) -> Unit>()


    private val dramaLoadReq = AtomicBoolean()


    private var cacheExpireAt: Long = 0L


    // Linear search that returns the stored element itself, not a copy as findMatching does, so
    // changes to the result reach the list it came from.
    private fun findDramaByKey(s: String?, list: List<Drama>): Drama? {
        for (item in list) {
            if (item.dramaId == s) {
                return item
            }
        }
        return null
    }

    // The start time lets handleSyncResponse and reportTiming ignore a response whose request
    // began before the latest store write. z decides whether the reply replaces awardConfig;
    // firstTimeInit passes true.
    internal fun requestDramaData(z: Boolean, function: (Boolean) -> Unit) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val startTime = SystemClock.elapsedRealtime()
        DramaNetModel.instance.reportPlayback(z, { response ->
            handleSyncResponse(startTime, this, function, z, response)
        }, { error ->
            notifyFailure2(function, error)
        })
    }

    // Shallow copy: the list is new, but the DramaInfo objects are shared with the source, so a
    // caller can reorder or drop items without affecting the cache yet still sees field edits.
    private fun copyItems(list: List<DramaInfo>): MutableList<DramaInfo> {
        val result = ArrayList<DramaInfo>()
        for (item in list) {
            result.add(item)
        }
        return result
    }

    // A null list returns before anything happens, so an existing history stays in place.
    // Otherwise the list replaces dramaList in memory and the JSON array, when present, replaces
    // the history entry in the stored record. Callers take both from the same response.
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
            this.reportTiming(payload, -1L)
        } catch (e: Exception) {
            // a malformed stored value is skipped
        }
    }

    private fun requestDramaItemsByCSJ(l: Long, function: (List<DramaInfo>) -> Unit) {
        val cachedItems = this.currentPageItems
        // Serves the cached page when it is younger than l milliseconds; with the 30000 passed by
        // queryDramaList, a list fetched at 100000 is reused until 130000. Delivery is posted to
        // the main thread even on a hit.
        if (cachedItems != null && this.isFreshWithin(l, this.cacheTimestamp)) {
            MainThreadPoster.post(Runnable { deliverCopiedList(function, this, cachedItems) })
            return
        }
        // only one load runs at a time; callers arriving meanwhile are queued and served when it ends
        if (this.dramaLoadReq.compareAndSet(false, true)) {
            this.pendingCallbacks.add(function)
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // The first post stores the list and its time; the nested post delivers to the queue
            // in a later main-thread message, after any addCallback posts already waiting. Each
            // callback gets its own copy, and the flag is cleared last so no new load starts
            // mid-delivery.
            commonRequestGZdpDramaList { dramaItemsData ->
                MainThreadPoster.post(Runnable {
                    this.currentPageItems = dramaItemsData
                    this.cacheTimestamp = SystemClock.elapsedRealtime()
                    MainThreadPoster.post(Runnable {
                        for (callback in this.pendingCallbacks) {
                            callback.invoke(copyItems(dramaItemsData))
                        }
                        this.pendingCallbacks.clear()
                        this.dramaLoadReq.set(false)
                    })
                })
            }
        } else {
            // Queuing runs on the main thread, the thread that drains the queue. addCallback may
            // instead answer from cachedList when that field holds a list and no refresh is
            // marked.
            MainThreadPoster.post(Runnable { addCallback(function) })
        }
    }

    private var memberInfo: UserProfile.MemberInfo? = null

    private var cachedTag: String? = null
    private var lastFetchTime: Long = 0


    // Despite its name, this is the common writer for the stored record: the payload is wrapped
    // with the record's key pair and saved with putValue. A request time other than -1 that is
    // older than lastCheckTime drops the write. A request at 5000 after a write at 6000 is
    // skipped. lastCheckTime starts at -1, so the first timed write proceeds, and afterwards holds
    // the time of the write, not the request.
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

    // Same element-sharing copy as copyItems, exposed as a read-only List.
    private fun copyList(lists: List<DramaInfo>): List<DramaInfo> {
        val item = mutableListOf<DramaInfo>()
        for (i in lists) {
            item.add(i)
        }
        return item
    }

    // Negative values are skipped; applyResponse passes -1.0 when the field cannot be read, so a
    // missing value writes nothing. The value is set two objects deep and each level is put back
    // into its parent before saving. If either nested object is missing, the record is not
    // written.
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
                    reportTiming(obj2, -1L)
                }
            }
        }
    }

    // Converts an amount only when cachedTag contains the marker and the wallet's configId matches
    // a ratio config. Otherwise the amount is just formatted. The amount is divided by
    // withdrawRatio × 0.01, with 4 passed as the scale. With a ratio of 50, 1.2 becomes 1.2 / 0.5
    // = 2.4 before formatting. fetchBalance and onEarnReceiveResponse use this for the amounts
    // they show.
    internal fun resolveDiscount(info: UserProfile.BalanceInfo, amount: String): String {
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
                                // BigDecimal(0.01) takes the exact binary value of the double,
                                // slightly above 0.01, so the ratio string carries a long
                                // expansion; only the later scaled division limits the digits.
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
        return NumberUtils2.formatNumber(amount)
    }

    // Returns a copy of the first drama with the id, so the caller can change it without touching
    // the list; null when none matches.
    internal fun findMatching(id: String, dramas: List<Drama>): Drama? {
        for (firstOrNull in dramas) {
            if (firstOrNull.dramaId == id) return Drama.copyDrama(firstOrNull)
        }
        return null
    }


    private var loadState: Int = 0
    private var autoPlay: Boolean? = null
    private var balanceInfo: UserProfile.BalanceInfo? = null
    private var loadCount: Int = 0
    private var awardList: List<UserProfile.WithdrawInfo>? = null
    @get:JvmName("newUserRedPocketCountValue")
    var newUserRedPocketCount: Int = 0
        private set
    private var awardConfig: UserProfile.ActivityConfig? = null
    private var lastCode: Int? = null
    private var requestTime: Long = 0L
    private val isRequesting: AtomicBoolean = AtomicBoolean()
    private val refreshCallbacks: CopyOnWriteArrayList<(Boolean) -> Unit> = CopyOnWriteArrayList()
    private var lastRequestTime: Long = 0L
    private val isSyncing: AtomicBoolean = AtomicBoolean()
    private var lastReportTime: Long = 0L
    private var lastSyncTime: Long = 0L
    private var lastCheckTime: Long = -1L


    /**
     * 剧目相关数据缓存
     */
    private var dramaCache: HashMap<Int, MutableList<Drama>> = HashMap()


    private var cacheTimeMillis: Long = 0


    // Same rule as isCacheValid: false until lastFetchTime has been set above zero, then true
    // while the age in milliseconds is at most killTime.
    internal fun isFreshWithin(killTime: Long): Boolean {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        if (lastFetchTime > 0L && SystemClock.elapsedRealtime() - lastFetchTime <= killTime) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return true
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        return false
    }

    // Builds the list for one drama type, reusing dramaCache[type] while it is younger than
    // mergeResult. cacheTimeMillis is shared by all types, so rebuilding any one type restarts the
    // freshness window for every cached type. Excluded ids are filtered on both paths, and callers
    // only ever get copies, so the cached list cannot be changed from outside.
    internal fun mergeItems(
        mergeResult: Long,
        id: List<String>,
        type: Int,
        s: String,
        dramaDispersedList: List<UserProfile.ActivityConfig.DramaType.SpecialIdxConfig?>?,
        dramas: List<Drama>
    ): MutableList<Drama> {
        if (dramaCache.containsKey(type)) {
            val cachedDramas = dramaCache[type]
            //根据缓存时间判断是否直接使用缓存
            if (cachedDramas != null && isFreshWithin(mergeResult, cacheTimeMillis)) {
                val result = mutableListOf<Drama>()
                cachedDramas.forEach {
                    if (!id.contains(it.getDramaId())) {
                        result.add(Drama.copyDrama(it))
                    }
                }
                return result
            }
        }

        //可以开始刷新缓存
        val formatDramas = ArrayList<Drama>()
        // Type 0 takes every drama that is not excluded. Other types keep only dramas whose
        // getCoverImage() equals s, and requestDramaListByHeatType passes the type's typeName as
        // s. gzType is written on the caller's original objects before they are copied.
        if (type == 0) {
            dramas.forEach {
                it.gzType = type
                if (!id.contains(it.getDramaId())) {
                    formatDramas.add(Drama.copyDrama(it))
                }
            }
        } else {
            dramas.forEach {
                it.gzType = type
                if (it.getCoverImage() == s && !id.contains(it.getDramaId())) {
                    formatDramas.add(Drama.copyDrama(it))
                }
            }
        }

        val list3 = mutableListOf<Drama>()
        val list2 = mutableListOf<Drama>()


        val hashMap = HashMap<Int, Drama>()
        // A delivered drama (source type 3) never enters the insertion map. A drama matching
        // several dispersed configs is added to list2 once per match. When two configs share an
        // idx, the one seen last keeps the slot.
        for (it in formatDramas) {
            //是否是投放剧 是的话加入list3
            if (it.sourceType == SOURCE_TYPE_DELIVERED) {
                list3.add(it)
            } else {
                //是否是插入剧 是的话加入list2
                dramaDispersedList?.forEach { dispersedConfig ->
                    if (dispersedConfig != null) {
                        if (dispersedConfig.id == it.getDramaId()) {
                            list2.add(it)
                            hashMap[dispersedConfig.idx] = it
                        }
                    }
                }
            }
        }

        //移除所有插入剧和投放剧
        formatDramas.removeAll(list2)
        formatDramas.removeAll(list3)
        val keySet = CollectionUtils.sortedSetOf<Int>()
        keySet.addAll(hashMap.keys)
        // Positions are applied in the sorted set's iteration order, and the list grows as it
        // goes. With [A,B,C] and idx 0→Z, 1→X, 5→Y: Z is dropped because 0 is not above 0, X goes
        // in at 0 to give [X,A,B,C], and 5 is not below the size 4, so Y is appended.
        keySet.iterator().forEach {
            val drama = hashMap[it]
            if (drama != null) {
                if (formatDramas.size > it) {
                    if (it > 0) {
                        formatDramas.add(it - 1, drama)
                    }
                } else {
                    formatDramas.add(drama)
                }
            }
        }

        //添加投放剧到首位
        formatDramas.addAll(0, list3)


        //缓存数据
        val cacheData = formatDramas
        // The cached list is the working list itself; the copies returned below keep callers from
        // altering it.
        dramaCache[type] = cacheData
        cacheTimeMillis = SystemClock.elapsedRealtime()

        val mutableListOf = mutableListOf<Drama>()
        cacheData.forEach {
            mutableListOf.add(Drama.copyDrama(it))
        }
        return mutableListOf
    }


    // Viewing records from the profile's viewDramaDetails. applyEpisodeSelection, resolveLevel and
    // requestDramaListHistoryOnlyID read them, and persistItems and addOrUpdateDrama replace them.
    var dramaList: MutableList<UserProfile.ViewedDramaRecord>? = null
    open var configData: UserProfile.UserStatistics? = null

    open var cachedList: List<DramaInfo>? = null


    private val booleanCallbacks = CopyOnWriteArrayList<(Boolean) -> Unit>()

    // Replaces the first in-memory record with the same id; when none matches, the list is left as
    // is and nothing is added. The stored array element whose key field equals buymentDrama's gets
    // replaced, and nothing is saved when no element matches. A non-object element makes
    // getJSONObject throw, which the catch swallows.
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
                            reportTiming(debug, -1L)
                        }
                    } catch (_: Exception) {
                    }
                }
            }
        }
    }

    // Sets configData whenever counter is non-null. The stored record is updated only when it
    // exists and counterDrama is non-null, so memory can move ahead of the store.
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
                    reportTiming(debugConfigJsonObject, -1L)
                } catch (_: Exception) {
                }
            }
        }
    }


    private var addProgress: Int
        get() = awardCount
        set(value) { awardCount = value }

    private var getProgress: UserProfile.ActivityConfig?
        get() = awardConfig
        set(value) { awardConfig = value }

    private var mergeLists: MutableList<out Drama>? = null

    private var index: Int? = null


    // optString returns an empty string rather than null when the key is missing, so the failure
    // branch runs only when json itself is null. bean.level takes the level known before
    // updateWithdrawInfo stores bean.userLevel. successCallback runs only after both display texts
    // are resolved, the award text first.
    private fun handleAwardResponse(
        successCallback: (AwardBean) -> Unit,
        failCallback: (Any?) -> Unit,
        json: JSONObject?
    ) {
        val data = json?.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        if (data != null) {
            val bean = JSON.parseObject(data, AwardBean::class.java)
            saveProgress(bean.balance, bean.totalBalance, bean.addTimes, bean.adTimes)
            bean.level = addProgress
            updateWithdrawInfo(bean.userExp, bean.userLevel)
            // The award text is resolved first, then the balance, before the award is delivered
            dealShowBalance(bean.awardBalance.toString()) { valueText ->
                bean.nickname = valueText
                dealShowBalance(bean.balance.toString()) { balanceText -> bean.token = balanceText; successCallback(bean) }
            }
            // Runs alongside the balance lookups, not after them: once the user mode is known, a
            // lottery mode makes the shared web view refresh.
            getUserMode { status ->
                if (containsLotteryFlag(status)) {
                    DramaCommonWebView.getInstance().notifyRefresh()
                }
            }
        } else {
            MainThreadPoster.runOnMainThread { notifyEmpty(failCallback) }
        }
    }

    private fun returnEmptyList(callback: (List<Drama>) -> Unit) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        callback(ArrayList())
    }

    // Same age rule with an explicit timestamp, where 0 means never loaded;
    // requestDramaItemsByCSJ, mergeItems and filterUnreceivedItems pass their own cache times.
    private fun isFreshWithin(maxAgeMillis: Long, timestamp: Long): Boolean {
        return timestamp > 0L && SystemClock.elapsedRealtime() - timestamp <= maxAgeMillis
    }

    // Only in operate mode four does this force a config request, with MIN_LONG, and the result is
    // ignored.
    private fun checkOperateMode() {
        OperateModeUtil.getInstance().getOperateMode { mode ->
            if (OperateModeUtil.getInstance().isOperateModeFour(mode)) {
                requestIndexNeedConfig(MIN_LONG) { }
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

    // The returned merger discards everything, including the existing top dramas, when the refresh
    // flag is false. Otherwise it wraps each non-excluded DramaInfo as a Drama, overlays viewing
    // history with applyEpisodeSelection, sets unlockIndex and heat from the activity config, and
    // puts existing in front.
    private fun createListMerger(time: Long): ListMerger {
        return object : ListMerger {
            override fun invoke(list: List<DramaInfo>, refresh: Boolean, existing: List<Drama>): List<Drama> {
                if (!refresh) {
                    return ArrayList()
                }
                // Collect the drama ids that the activity config excludes
                val excludedIds = ArrayList<String>()
                // The exclusions are the union of every type config's excludeIds, compared against
                // the id's string form; a drama excluded by any one type is left out of the whole
                // list.
                getProgress?.dramaTypeConfigs?.forEach { group ->
                    if (group != null) {
                        excludedIds.addAll(group.excludeIds)
                    }
                }
                val result = ArrayList<Drama>()
                for (info in list) {
                    if (!excludedIds.contains(info.dramaId.toString())) {
                        val dramaItem = Drama()
                        dramaItem.gzdpDrama = info
                        result.add(dramaItem)
                        applyEpisodeSelection(dramaItem, true)
                        val config = getProgress
                        if (config != null) {
                            val settings = config.unlockEpisodeConfigInfo
                            if (settings != null) {
                                // A per-drama override wins over the default value
                                val match = settings.specialUnlockConfigs?.firstOrNull {
                                    it != null && info.dramaId.toString() == it.id.toString()
                                }
                                if (match != null) {
                                    dramaItem.unlockIndex = match.idx
                                } else {
                                    dramaItem.unlockIndex = config.unlockEpisodeConfigInfo.globalUnlockEpisode
                                }
                            }
                            // The lookup continues across type configs, so when several types list
                            // the same drama, the heat values from the last matching type remain.
                            config.dramaTypeConfigs?.forEach { group ->
                                group.specialIdxConfigs?.firstOrNull { it.id == dramaItem.getDramaId() }?.let { item ->
                                    dramaItem.heatType = item.heatType
                                    dramaItem.heatNum = item.heatNum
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


    /**
     * 计算价格
     */
    internal fun calculatePrice(currentBalance: UserProfile.BalanceInfo, value: String): String {
        var newPrice = value
        val tag = cachedTag
        // 没有标签，按照正常逻辑处理
        if (tag == null) {
            return NumberUtils2.formatNumber(
                newPrice
            )
        }
        if (tag.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
            || tag.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
        ) {
            val configId = currentBalance.userWithdrawInfo?.configId
            // 找不到配置Id，按照正常逻辑处理
            configId ?: return NumberUtils2.formatNumber(newPrice)
            // 按照配置Id处理
            val configIdText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + configId
            val originPriceText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + newPrice

            // 按配置去找
            val confList = currentBalance.withdrawBalanceRatioConfigs
            if (confList != null) {
                confList.forEach {
                    if (it != null && it.configId == configId) {
                        val findConfigText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it

                        // 优先使用用户自定义的分成比例
                        val cashbackRatioBigDecimal = if (currentBalance.userWithdrawInfo.cashbackRatio != Double.MIN_VALUE) {
                            BigDecimal(currentBalance.userWithdrawInfo.cashbackRatio).multiply(BigDecimal(0.01))
                        } else {
                            BigDecimal(it.cashbackRatio).multiply(BigDecimal(0.01))
                        }
                        val withdrawRatioValueBigDecimal = BigDecimal(it.withdrawRatio).multiply(BigDecimal(0.01))

                        val cashbackRatioText =
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + cashbackRatioBigDecimal
                        val withdrawRatioText =
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + withdrawRatioValueBigDecimal

                        // The floor is minEcpm divided by a StringDecoder constant, and it
                        // replaces the value whenever the value is not greater than it, which
                        // includes equality.
                        val minConfig = awardConfig
                        if (minConfig != null) {
                            // 前置检测下当前首选的价格是否低于了最低限(minEcpm)
                            // 如果低于，拿最低限去计算
                            val withdrawRatioV = NumberUtils2.divideDefaultScale(
                                minConfig.minEcpm, StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            )
                            if (NumberUtils2.isGreater(value, withdrawRatioV).not()) {
                                newPrice = withdrawRatioV
                            }
                        }

                        val basePriceText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + newPrice

                        // 用收益*分成比例去计算
                        newPrice = BigDecimal(
                            newPrice
                        ).multiply(cashbackRatioBigDecimal).setScale(4, RoundingMode.HALF_UP)
                            .toString()

                        val cashbackPriceText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + newPrice

                        // 上限保护
                        val maxConfig = awardConfig
                        if (maxConfig != null && NumberUtils2.isGreater(
                                newPrice, maxConfig.maxBalanceAward
                            )
                        ) {
                            newPrice = maxConfig.maxBalanceAward
                        }

                        val constrainedPriceText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + newPrice

                        // 根据可提现的额度反推广告价格
                        val newBalanceBigDecimal = BigDecimal(newPrice)
                            .divide(
                                withdrawRatioValueBigDecimal, 4, RoundingMode.HALF_UP
                            )
                        newPrice = newBalanceBigDecimal.toString()

                        val withdrawPriceText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + newPrice

                        return NumberUtils2.formatNumber(newPrice)
                    }
                }
            }
        } else if (containsLotteryFlag(cachedTag)) {
            val tagText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + cachedTag
            val originPriceText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + newPrice
            val cashbackRatioBigDecimal =
                BigDecimal(currentBalance.cashbackRate).multiply(BigDecimal(0.01))
            val cashbackRatioText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + cashbackRatioBigDecimal
            newPrice = BigDecimal(newPrice).multiply(cashbackRatioBigDecimal)
                .setScale(4, RoundingMode.HALF_UP).toString()
            val cashbackPriceText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + newPrice

            // 按第一档满足当前广告次数的倍率调整价格
            val redpackRateReverses = currentBalance.adTimesRedpackRateReverses
            if (redpackRateReverses != null) {
                for (redpackRateReverse in redpackRateReverses) {
                    if (currentBalance.adTimes + 1 >= redpackRateReverse.adTimes) {
                        val redpackRate = BigDecimal(redpackRateReverse.redpackRate)
                        val redpackRateText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + redpackRate
                        val reversedPrice = BigDecimal(newPrice)
                            .multiply(redpackRate)
                            .setScale(4, RoundingMode.HALF_UP).toString()
                        val reversedPriceText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + reversedPrice
                        newPrice = NumberUtils2.multiplyBigDecimal(
                            reversedPrice, StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        ).toString()

                        val newPriceText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + newPrice
                        val tagPriceText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + newPrice
                        break
                    }
                }
            }

            return NumberUtils2.formatNumber(
                newPrice
            )
        }
        return NumberUtils2.formatNumber(newPrice)
    }


    private val refreshing = AtomicBoolean(false)

    private var dramaConfig: UserProfile? = null


    // Another name for balanceInfo; updateStatus edits the wallet through it.
    private var adInfoData: UserProfile.BalanceInfo?
        get() = balanceInfo
        set(value) { balanceInfo = value }

    // A caller arriving during a load is answered at once from cachedList on a ThreadHelper thread
    // when that list exists, no refresh is marked and lastFetchTime is set. Otherwise the caller
    // waits in pendingCallbacks for the running load.
    private fun addCallback(callback: (List<DramaInfo>) -> Unit) {
        val cached = cachedList
        if (cached != null && !refreshing.get() && isCacheValid(MAX_LONG)) {
            ThreadHelper.execute {
                deliverFiltered(callback, cached)
            }
            return
        }
        pendingCallbacks.add(callback)
    }

    private fun requestAllDramaListOnSubscribe(
        maxId: Long,
        emitter: ObservableEmitter<List<Drama>>
    ) {
        // The list is emitted through ThreadHelper.post instead of directly from the fetch
        // callback.
        fetchDramaList(maxId) { items ->
            ThreadHelper.post {
                emitter.onNext(items)
            }
        }
    }

    private fun emitEmptyList(emitter: ObservableEmitter<List<Drama>>) {
        emitter.onNext(ArrayList())
    }

    /**
     * Returns a copy of the drama with the given id whose episode list is rebuilt:
     * unlocked ranges and free episodes are unlocked, marked ranges get flagged.
     */
    private fun findDramaWithEpisodes(dramaId: String, dramas: List<Drama>): Drama? {
        for (drama in dramas) {
            if (drama.getDramaId() == dramaId) {
                val copy = Drama.copyDrama(drama)
                val allEpisodes = CollectionUtils.newTreeSet<Drama.Episode>()
                // Every episode from 1 to the total starts in the set with the flag true; entries
                // from unlock tokens and from 1..unlockIndex are built with false and swapped in
                // below.
                for (index in 1..copy.getTotalEpisodes()) {
                    allEpisodes.add(Drama.Episode.create(index, true))
                }
                val unlockedEpisodes = CollectionUtils.newTreeSet<Drama.Episode>()
                val unlockRanges = copy.unlockedEpisodes
                if (unlockRanges != null) {
                    for (range in unlockRanges) {
                        // Each token gives either a start..end range from its first two parts or a
                        // single index; a token that fails to parse is skipped without affecting
                        // the others.
                        val parts = range.split(*arrayOf<String>())
                        if (parts.isNotEmpty()) {
                            try {
                                if (parts.size > 1) {
                                    val start = parts[0].toInt()
                                    val end = parts[1].toInt()
                                    for (index in start..end) {
                                        unlockedEpisodes.add(Drama.Episode.create(index, false))
                                    }
                                    continue
                                }
                                unlockedEpisodes.add(Drama.Episode.create(parts[0].toInt(), false))
                            } catch (e: Exception) {
                            }
                        }
                    }
                }
                // An unlockIndex of 0 or less makes this range empty, so only the tokens unlock
                // anything.
                for (index in 1..copy.unlockIndex) {
                    unlockedEpisodes.add(Drama.Episode.create(index, false))
                }
                // Replace the locked entries with their unlocked counterparts
                allEpisodes.removeAll(unlockedEpisodes)
                allEpisodes.addAll(unlockedEpisodes)
                val episodes = ArrayList<Drama.Episode>()
                episodes.addAll(allEpisodes)
                copy.episodes = episodes
                val markedRanges = copy.finishedEpisodes
                if (markedRanges != null) {
                    for (range in markedRanges) {
                        val parts = range.split(*arrayOf<String>())
                        if (parts.isNotEmpty()) {
                            try {
                                if (parts.size > 1) {
                                    val start = parts[0].toInt()
                                    val end = parts[1].toInt()
                                    for (index in start..end) {
                                        // An index outside the episode list throws here; the catch
                                        // then drops the rest of that token, while earlier indexes
                                        // stay marked.
                                        copy.episodes[index - 1].finished = true
                                    }
                                    continue
                                }
                                copy.episodes[parts[0].toInt() - 1].finished = true
                            } catch (e: Exception) {
                            }
                        }
                    }
                }
                // Applies the viewing record for this drama on top, which can rebuild episodes
                // again and copy the history fields onto the copy.
                applyEpisodeSelection(copy, true)
                return copy
            }
        }
        return null
    }

    private fun notifyMessage(callback: ((String) -> Unit)?) {
        callback?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    private fun notifyFallbackMessage(callback: ((String) -> Unit)?) {
        callback?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    private fun notifyDefaultMessage(callback: ((String) -> Unit)?) {
        callback?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    private fun deliverBalance(callback: ((UserInfo2) -> Unit)?, bean: UserInfo2) {
        callback?.invoke(bean)
    }

    private fun deliverWithdrawResult(callback: (Any?) -> Unit, result: UserProfile.WithdrawInfo) {
        callback.invoke(result)
    }

    private fun deliverFiltered(callback: (List<DramaInfo>) -> Unit, list: List<DramaInfo>) {
        callback.invoke(copyList(list))
    }

    private fun deliverDrama(callback: (Drama) -> Unit, drama: Drama) {
        callback.invoke(drama)
    }

    // loadState comes from the profile's lotteryAndLevelWithdrawVersion, so this reports whether
    // that version equals 2.
    fun isLoaded(): Boolean = loadState == 2

    // A null content gives false, not an exception.
    fun containsKeyword(content: String?): Boolean {
        return content?.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())) == true
    }

    // A null array leaves the stored record unchanged; otherwise it replaces one entry of the
    // record.
    private fun uploadArray(array: JSONArray?) {
        if (array != null) {
            val request = JSONObject()
            request.put(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            val value = JsonMmkvStore.getValue(request)
            if (value != null) {
                try {
                    val json = JSONObject(value)
                    json.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), array)
                    reportTiming(json, -1L)
                } catch (_: Exception) {
                }
            }
        }
    }

    // Needs two stages in order: the config has to be loaded first, then the exp and level reading
    // hands both to FindCurrentMaxWithdrawInfoCallback with the ticket balance bean.
    fun findCurrentMaxWithdrawInfo(
        movieTicketBalanceBean: UserInfo2,
        withdrawInfo: (UserProfile.WithdrawInfo?) -> Unit
    ) {
        requestIndexNeedConfig(MAX_LONG) {
            getUserExpAndLevel(FindCurrentMaxWithdrawInfoCallback(this, withdrawInfo, movieTicketBalanceBean))
        }
    }

    // The in-memory flag changes first and stays changed even when the stored record lacks the
    // nested wallet or withdraw objects, in which case nothing is saved. Each level is put back
    // into its parent before reportTiming writes the root.
    fun updateStatus(status: Int) {
        adInfoData?.userWithdrawInfo?.reachConfigAllWithdrawTimes = status
        val request = JSONObject()
        request.put(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        val json = JSONObject(JsonMmkvStore.getValue(request))
        val dataObject = json.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        if (dataObject != null) {
            val withdrawObject = dataObject.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            if (withdrawObject != null) {
                try {
                    withdrawObject.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), status)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

                dataObject.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), withdrawObject)
                json.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), dataObject)
                reportTiming(json, -1L)
            }
        }
    }


    var dataListener: DataListener? = null
    // The JVM names keep the property's accessors from clashing with the explicit getCurrentDrama
    // and setCurrentDrama methods.
    @get:JvmName("currentDramaValue")
    @set:JvmName("currentDramaValue")
    var currentDrama: Drama? = null

    fun getCurrentDrama(): Drama? = currentDrama

    /**
     * 获取看完剧集的比例，配置未加载时先请求
     *
     * @param callback
     */
    fun getViewFinishEpisodeRatio(callback: (ratio: Double) -> Unit?) {
        // If awardConfig is still null when the config request answers, callback is not called at
        // all.
        awardConfig?.run {
            callback.invoke(viewFinishEpisodeRatio)
            return
        }
        requestIndexNeedConfig(MAX_LONG) {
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
        // Uses the 30-second window for the merged drama list; requestDramaListHistory may answer
        // with an empty list instead, depending on the source type.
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
                // Only the returned object is reset when the stored stats are from another day;
                // the stored record keeps its old counters until a later response overwrites it.
                // The refresh with MIN_VALUE runs without waiting.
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
                        requestIndexNeedConfig(Long.MIN_VALUE) { }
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
        // Only a positive count short-circuits, so a count of 0 is read again on every call. A
        // stored profile is trusted even when its withdrawGuide is 0, and the network path is used
        // only when no profile can be parsed.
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
        requestIndexNeedConfig(MAX_LONG) {
            function.invoke(newUserRedPocketCount)
        }
    }

    fun requestDramaListByHeatType(
        missCacheTime: Long,
        function: @JvmSuppressWildcards (dramaList: List<DramaSummary>) -> Unit
    ) {
        val start = SystemClock.elapsedRealtime()
        StringDecoder.decode(byteArrayOf(), byteArrayOf()).run {
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + start
        } ?: ""
        // Builds one DramaSummary per type config on a background thread, each through mergeItems
        // with the same freshness window, and posts the result list to the main thread.
        fetchDramaList(missCacheTime) { dramaList ->
            // 分类整理放到后台线程，结果回到主线程
            BackgroundExecutor.getInstance().execute {
                val detailList: MutableList<DramaSummary> = ArrayList()
                awardConfig?.dramaTypeConfigs?.forEach {
                    it?.run {
                        val summary = DramaSummary().apply {
                            type = it.type
                            typeName = it.typeName
                            dramas =
                                mergeItems(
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
        if (OperateModeUtil.getInstance().isOperateModeFive()) {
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
    fun refreshData(function: ((refreshResult: Boolean) -> Unit)?) {
        // MAX_LONG is passed as the age limit to memberUserWhetherItWorks, which passes it on to
        // requestIndexNeedConfig.
        memberUserWhetherItWorks(MAX_LONG, function)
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
        val merger = createListMerger(Long.MIN_VALUE)
        // The first source turns the ids into DramaInfo by id, the second reports the config
        // refresh, and the third is an empty list, so no top dramas are prepended. A false refresh
        // makes the merger return an empty list.
        Observable.zip(
            Observable.create { emitter: ObservableEmitter<List<DramaInfo>> ->
                emitDramaDetails(ids, emitter)
            },
            Observable.create { emitter: ObservableEmitter<Boolean> ->
                subscribeRefresh(this, missCacheTime, emitter)
            },
            Observable.create { emitter: ObservableEmitter<List<Drama>> ->
                emitEmptyList(emitter)
            },
            { list, refreshed, extra ->
                applyListMerger(merger, list, refreshed, extra)
            },
        ).subscribeOn(Schedulers.io())
            .subscribe( { list ->
                deliverCopiedItems(function, list)
            },  { e ->
                returnEmptyList(function, e)
            })
    }


    internal var indexConfig: UserProfile.ActivityConfig?
        get() = awardConfig
        set(value) { awardConfig = value }


    fun requestDramaDetailList(dramaIds: List<String>, successCallback: (List<Drama>) -> Unit) {
        // requestDramaZp yields at most one top drama, so only ids naming that drama come back,
        // each rebuilt with episode state. A null indexConfig gives an empty list. The result is
        // posted to the main thread.
        requestDramaZp(Long.MIN_VALUE) { dramaItemList ->
            val selectedDramaList = ArrayList<Drama>()
            if (indexConfig != null) {
                for (dramaId in dramaIds) {
                    val drama = findDramaWithEpisodes(dramaId, dramaItemList)
                    if (drama != null) {
                        selectedDramaList.add(drama)
                    }
                }
            }
            ThreadHelper.postToMain {
                successCallback.invoke(selectedDramaList)
            }
        }
    }


    fun requestEpisodeUrl(
        drama: Drama,
        dramaId: String,
        dramaSourceType: Int,
        episode: Int,
        uniqueId: String,
        url: String,
        duration: Int,
        successCallback: ((Int) -> Unit)?,
        errorCallback: ((String) -> Unit)?
    ) {
        val uniqueKey =
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dramaId +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dramaSourceType +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + episode
        // On success, episode goes to applyDramaResponse as its mode argument, which that method
        // compares with 2. Failures go to the two-argument onRequestError, which posts the error
        // message to the main thread.
        DramaNetModel.instance.submitRecord(
            dramaId,
            dramaSourceType,
            episode,
            uniqueId,
            url,
            duration,
            { response ->
                applyDramaResponse(this, episode, drama, errorCallback, successCallback, response)
            }, { error ->
                onRequestError(errorCallback, error)
            })
    }

    // Copies the first viewing record that matches by source type and id onto selectedDrama and
    // rebuilds its episode list. Only source types 1 and 3 have an id check, so other types never
    // match. With updateGlobal true, the record's last viewed number is also written into the
    // wrapped drama's current episode field.
    fun applyEpisodeSelection(
        selectedDrama: Drama,
        updateGlobal: Boolean
    ) {
        dramaList?.forEach { drama ->
            if (selectedDrama.sourceType != drama.dramaSourceType) {
                return@forEach
            }

            var matched = false
            var totalEpisodes = 0

            when (selectedDrama.sourceType) {
                MODE_ONE -> {
                    if (selectedDrama.getDramaId() == drama.id) {
                        if (updateGlobal) {
                            selectedDrama.gzdpDrama.currentEpisode = drama.lastViewNo
                        }
                        totalEpisodes = selectedDrama.getTotalEpisodes()
                        matched = true
                    }
                }

                KIND_THREE -> {
                    if (selectedDrama.gzZpDrama.dramaId == drama.id) {
                        if (updateGlobal) {
                            selectedDrama.gzZpDrama.current = drama.lastViewNo
                        }
                        totalEpisodes = selectedDrama.gzZpDrama.maxEpisodeNo
                        matched = true
                    }
                }
            }

            if (matched) {
                selectedDrama.lastViewNo = drama.lastViewNo
                selectedDrama.lastViewTime = drama.lastViewTime
                selectedDrama.unlockedEpisodes = drama.unLockEpisodes
                selectedDrama.finishedEpisodes = drama.finishEpisodes
                selectedDrama.viewOrder = drama.viewOrder
                selectedDrama.receivedAwardNo = drama.receiveFinishAwardNo

                val serverUnlockedEpisodes =
                    CollectionUtils.createTreeSet<Drama.Episode>()
                // The total comes from getTotalEpisodes for source type 1 and from maxEpisodeNo
                // for type 3. All episodes start with the flag true before the unlocked ones are
                // swapped in.
                for (i in 0 until totalEpisodes) {
                    serverUnlockedEpisodes.add(
                        Drama.Episode.create(i + 1, true)
                    )
                }

                val localUnlockedEpisodes =
                    CollectionUtils.createTreeSet<Drama.Episode>()
                if (selectedDrama.unlockedEpisodes != null) {
                    for (range in selectedDrama.unlockedEpisodes) {
                        val indexes = range.split(*arrayOf<String>())
                        if (indexes.isEmpty()) continue
                        try {
                            if (indexes.size > 1) {
                                var index = indexes[0].toInt()
                                val endIndex = indexes[1].toInt()
                                while (index <= endIndex) {
                                    localUnlockedEpisodes.add(
                                        Drama.Episode.create(index, false)
                                    )
                                    index++
                                }
                            } else {
                                localUnlockedEpisodes.add(
                                    Drama.Episode.create(indexes[0].toInt(), false)
                                )
                            }
                        } catch (ignored: Exception) {
                            // ignored
                        }
                    }
                }

                // Episodes 1 through unlockIndex are added to the unlocked set whatever the record
                // lists; an index below 1 adds none.
                if (selectedDrama.unlockIndex >= 1) {
                    for (i in 1..selectedDrama.unlockIndex) {
                        localUnlockedEpisodes.add(
                            Drama.Episode.create(i, false)
                        )
                    }
                }

                serverUnlockedEpisodes.removeAll(localUnlockedEpisodes)
                serverUnlockedEpisodes.addAll(localUnlockedEpisodes)

                val finalEpisodes =
                    ArrayList<Drama.Episode>().apply { addAll(serverUnlockedEpisodes) }
                selectedDrama.episodes = finalEpisodes

                if (selectedDrama.finishedEpisodes != null) {
                    for (range in selectedDrama.finishedEpisodes) {
                        val indexes = range.split(*arrayOf<String>())
                        if (indexes.isEmpty()) continue
                        try {
                            if (indexes.size > 1) {
                                var start = indexes[0].toInt()
                                val end = indexes[1].toInt()
                                while (start <= end) {
                                    selectedDrama.episodes[start - 1].finished = true
                                    start++
                                }
                            } else {
                                selectedDrama.episodes[indexes[0].toInt() - 1].finished = true
                            }
                        } catch (ignored: Exception) {
                            // ignored
                        }
                    }
                }
                // Only the first matching record is applied.
                return
            }
        }
    }

    // Forwards to requestDramaList with a null task id; the callback gets the display text
    // onEarnReceiveResponse produces, or null.
    fun requestUrl(mode: Int, offset: Int, limit: Int, successCallback: (String?) -> Unit) {
        requestDramaList(mode, offset, limit, null, successCallback)
    }

    // Answers on the main thread. Once the config request answers, the callback gets the global
    // unlock episode, or 0 when no unlock info is loaded.
    fun fetchUnlockEpisode(successCallback: (Int) -> Unit) {
        val cachedInfo = indexConfig?.unlockEpisodeConfigInfo
        if (cachedInfo != null) {
            ThreadHelper.postToMain {
                successCallback.invoke(
                    cachedInfo.globalUnlockEpisode
                )
            }
            return
        }
        requestIndexNeedConfig(MAX_LONG) { loadSuccess ->
            val loadedInfo = indexConfig?.unlockEpisodeConfigInfo
            if (loadedInfo != null) {
                ThreadHelper.postToMain {
                    successCallback.invoke(
                        loadedInfo.globalUnlockEpisode
                    )
                }
            } else {
                ThreadHelper.postToMain {
                    successCallback.invoke(0)
                }
            }
        }
    }

    fun requestDramaDetail(dramaId: String, successCallback: (Drama?) -> Unit) {
        val dramaIds = ArrayList<String>()
        dramaIds.add(dramaId)
        // Wraps the id in a one-item list; RequestDramaDetailCallback turns the resulting list
        // into the single drama or null.
        requestDramaDetail(dramaIds, RequestDramaDetailCallback(successCallback))
    }

    // cachedUserMode holds the profile's realUserMode; the callback gets null when the config
    // request brings none.
    fun getRealUserMode(successCallback: (String?) -> Unit) {
        val modeId = cachedUserMode
        if (modeId != null) {
            successCallback.invoke(modeId)
            return
        }
        requestIndexNeedConfig(MAX_LONG) { _ ->
            val loadedModeId = cachedUserMode
            if (loadedModeId != null) {
                successCallback.invoke(loadedModeId)
            } else {
                successCallback.invoke(null)
            }
        }
    }


    //索引配置数据


    //用户信息


    fun requestUserStatisticalData(callback: (UserProfile.UserStatistics) -> Unit) {
        // Passes CACHE_EXPIRE_MILLIS, 30 minutes, as the age limit. When configData is still null,
        // callback is not called.
        requestWithCallback(CACHE_EXPIRE_MILLIS) {
            MainThreadPoster.post {
                configData?.let {
                    callback(it)
                }
            }
        }
    }

    fun requestMinEcpm(callback: (String) -> Unit) {
        // Always issues a config request, even when indexConfig is already loaded; nothing is
        // delivered if it stays null.
        requestIndexNeedConfig(MAX_LONG) {
            indexConfig?.let { activityConfig ->
                callback(activityConfig.minEcpm)
            }
        }
    }

    /** The goods on offer and their supplier, as far as they are known. */
    val goodsStore: goods.GoodConfigs = goods.GoodConfigs()

    // A non-null awardConfig counts as loaded, and the goods then come from memberInfo, so the
    // function can receive null.
    fun getMemberGoodsConfigs(function: (List<UserProfile.MemberInfo.MemberGoods>?) -> Unit) {
        if (awardConfig != null) {
            function(memberInfo?.memberGoodsConfigs)
        } else {
            requestIndexNeedConfig(MAX_LONG, MemberGoodsConfigsCallback(function, this))
        }
    }

    fun getUserExpAndLevel(callback: (Long, Int) -> Unit) {
        val reqParams = JSONObject().apply {
            put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        val stored = JsonMmkvStore.getValue(reqParams)
        // A parsable stored profile answers at once and also refreshes lastUpdateTime and
        // awardCount; otherwise UserExpCallback handles the config request's answer.
        if (stored != null) {
            try {
                val profile = JSON.parseObject(stored, UserProfile::class.java)
                if (profile != null) {
                    lastUpdateTime = profile.userExp
                    awardCount = profile.userLevel
                    callback.invoke(profile.userExp, profile.userLevel)
                    return
                }
            } catch (e: Exception) {
            }
        }
        requestIndexNeedConfig(MAX_LONG, UserExpCallback(callback, this))
    }

    fun setCurrentDrama(drama: Drama?) {
        this.currentDrama = drama
    }

    fun getExpRangeForLv(level: Int, function: (Pair<Long, Long>) -> Unit) {
        awardConfig?.lvConfigs?.let { lvConfigs ->
            lvConfigs.forEach { userLevelConfig ->
                if (userLevelConfig.lv == level) {
                    function(userLevelConfig.startExp to userLevelConfig.endExp)
                    return
                }
            }
        }
        // Unlike the cached path, this loop does not stop at a match, so each level config with
        // that level invokes function, and none does when no level matches.
        requestIndexNeedConfig(MAX_LONG, {
            indexConfig?.lvConfigs?.forEach { userLevelConfig ->
                if (userLevelConfig.lv == level) {
                    function(userLevelConfig.startExp to userLevelConfig.endExp)
                }
            }
        })
    }

    /// 新用户推荐
    fun getNewUserRecommend(function: (List<UserProfile.ActivityConfig.RecommendDrama>) -> Unit) {
        // let returns Unit, never null, so the elvis branch runs only when awardConfig is null.
        awardConfig?.let {
            function(it.recommendDramaConfigs)
        } ?: requestIndexNeedConfig(MAX_LONG, {
            indexConfig?.let {
                function(it.recommendDramaConfigs)
            }
        })
    }

    fun requestDramaDetailZP(dramaId: String, function: (Drama?) -> Unit) {
        requestDramaDetailList(arrayListOf(dramaId), DataCenterRequestDramaDetailZP2(function))
    }

    // Order of sources: the drama's own viewOrder, then a positive viewOrder from its viewing
    // record, which is copied back onto the drama, and finally loadCount + 1. With the profile's
    // viewOrder at 7 and no record, the result is 8.
    fun resolveLevel(drama: Drama): Int {
        if (drama.viewOrder > 0) return drama.viewOrder
        // 从已记录的列表中查找
        dramaList?.forEach{ dramaViewLog->
            if (dramaViewLog.id == drama.getDramaId()){
                if (dramaViewLog.viewOrder > 0){
                    drama.viewOrder = dramaViewLog.viewOrder
                    return dramaViewLog.viewOrder
                }
            }
        }
        return loadCount + 1
    }

    fun updateUserLevel(level: Int) {
        // Despite the method name, the level goes into reachMinWithdrawTimes, in memory first and
        // then two objects deep in the stored record, saved only when both nested objects exist.
        balanceInfo?.userWithdrawInfo?.reachMinWithdrawTimes = level
        val jsonObject = JSONObject().apply {
            put(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        }
        JsonMmkvStore.getValue(jsonObject)?.let {
            val parentObject = JSONObject(it)
            parentObject.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                ?.let { nestedObject ->
                    nestedObject.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        ?.let { levelObject ->
                            try {
                                // 更新JSON对象中的值
                                levelObject.put(
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                    level
                                )
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                            // 写回上层对象并保存
                            nestedObject.put(
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                levelObject
                            )
                            parentObject.put(
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                nestedObject
                            )
                            reportTiming(parentObject, -1L)
                        }
                }
        }
    }

    //按提现比例计算到账金额
    fun buildEncodedParam(money: UserProfile.BalanceInfo, s: String): String {
        // Multiplies the amount by withdrawRatio × 0.01, with 4 passed as the scale, the inverse
        // of resolveDiscount's division. For example, 10 with a ratio of 30 gives 3.0000 before
        // formatting. Without withdraw info, the amount is only formatted.
        var s = s
        money.userWithdrawInfo?.let { userWithdrawInfo ->
            // 比例乘以0.01
            val percentage = BigDecimal(userWithdrawInfo.withdrawRatio)
                .multiply(BigDecimal(0.01)).toString()
            val percentageText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + percentage
            //乘法
            val result = NumberUtils2.multiplyScaled(s, percentage, 4)
            val s1 = result.toString()
            //计算后的最终提现到账金额
            s = NumberUtils2.formatNumber(s1)
            val resultText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + s1
        } ?: run {
            s = NumberUtils2.formatNumber(s)
        }
        return s
    }

    fun requestDramaDetail(dramaIds: List<String>, function: (List<Drama>) -> Unit) {
        // -1 is passed as the age limit, which subscribeRefresh hands to requestIndexNeedConfig.
        // DataCenterRequestDramaDetail3 receives the merged list together with the requested ids.
        queryDramaListByIds(dramaIds, -1, DataCenterRequestDramaDetail3(dramaIds, this, function))
    }


    fun isLotteryAndLevelWithdraw(callback: (Boolean, Int) -> Unit) {
        // The Int passed along is loadState, the loaded lotteryAndLevelWithdrawVersion, in both
        // branches.
        getInstance().getUserMode { mode ->
            if (isLotteryMode(mode)) {
                callback.invoke(true, getSelectedIndex())
            } else {
                callback.invoke(false, getSelectedIndex())
            }
        }
    }

    // A null mode is never a lottery mode; otherwise the check is a plain substring test.
    fun isLotteryMode(mode: String?): Boolean {
        if (mode != null) {
            return mode.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        return false
    }

    // ==================== Mutable State ====================

    private var configItems: List<UserProfile.ActivityConfig.DramaType>? = null

    fun getAwardEpisode(callback: Function1<Int, Unit>) {
        val config = awardConfig
        if (config != null) {
            callback(config.globalAdAwardTicket)
        } else {
            requestIndexNeedConfig(MAX_LONG) {
                awardConfig?.let {
                    callback(it.globalAdAwardTicket)
                }
            }
        }
    }

    // The callback gets the parsed result or null, always through a main-thread post.
    fun loadMainInfo(callback: Function1<EarnProgressResult?, Unit>) {
        DramaNetModel.instance.fetchMainInfo(
            { jsonObject -> parseDramaInfo(this, callback, jsonObject) },
            { error -> MainThreadPoster.post { callback(null) } }
        )
    }


    fun addUserExp(expToAdd: Long, callback: Function1<Boolean, Unit>) {
        // The exp to add goes to AddUserExpCallback together with the current exp and level read
        // by getUserExpAndLevel.
        getUserExpAndLevel(AddUserExpCallback(expToAdd, this))
    }

    // Returns a one-item list with the first top drama that no type config excludes, or an empty list.
    fun requestDramaZp(currentDramaId: Long, callback: Function1<List<Drama>, Unit>) {
        requestIndexNeedConfig(currentDramaId) {
            val checkConfig = awardConfig
            if (checkConfig != null) {
                val list = checkConfig.topDramaConfigs
                if (list != null) {
                    for (openDramaConfig in list) {
                        if (openDramaConfig == null) continue
                        val videoList: MutableList<Drama> = ArrayList()
                        // The exclusions are rebuilt for each top config from every type config's
                        // excludeIds.
                        val excludeApps: MutableList<String> = ArrayList()

                        val conf = awardConfig
                        if (conf != null) {
                            val typeCfgs = conf.dramaTypeConfigs
                            if (typeCfgs != null) {
                                for (dramaTypeConfig in typeCfgs) {
                                    if (dramaTypeConfig == null) continue
                                    excludeApps.addAll(dramaTypeConfig.excludeIds)
                                }
                            }
                        }

                        // A top drama excluded by any type config is passed over, and the next one
                        // in the list is tried.
                        if (excludeApps.contains(openDramaConfig.dramaId.toString())) continue

                        val drama = Drama()
                        drama.sourceType = MODE_THREE
                        drama.gzZpDrama = openDramaConfig
                        drama.heatNum = openDramaConfig.heatNum
                        videoList.add(drama)

                        // The viewing history is applied before unlockIndex and heat are set from
                        // the activity config.
                        applyEpisodeSelection(drama, true)

                        // Unlock index
                        val targetConfig = awardConfig
                        if (targetConfig != null) {
                            val unlockConfig = targetConfig.unlockEpisodeConfigInfo
                            var hit = false
                            if (unlockConfig != null) {
                                val specials = unlockConfig.specialUnlockConfigs
                                if (specials != null) {
                                    for (assetConfig in specials) {
                                        if (assetConfig == null) continue
                                        if (openDramaConfig.dramaId.toString() == assetConfig.id.toString()) {
                                            drama.unlockIndex = assetConfig.idx
                                            hit = true
                                            break
                                        }
                                    }
                                }
                                if (!hit) {
                                    drama.unlockIndex = unlockConfig.globalUnlockEpisode
                                }
                            }

                            val dramaTypes = targetConfig.dramaTypeConfigs
                            if (dramaTypes != null) {
                                for (dramaTypeConfig in dramaTypes) {
                                    val specialIdxConfigs = dramaTypeConfig.specialIdxConfigs
                                    if (specialIdxConfigs != null) {
                                        for (specialIdxConfig in specialIdxConfigs) {
                                            if (specialIdxConfig.id == drama.gzZpDrama.dramaId.toString()) {
                                                drama.heatType = specialIdxConfig.heatType
                                                drama.heatNum = specialIdxConfig.heatNum
                                                break
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        callback(videoList)
                        return@requestIndexNeedConfig
                    }
                }
            }
            // Reached when awardConfig is null, the list is missing, or every top drama is
            // excluded or null; the callback then gets an empty list.
            callback(ArrayList<Drama>())
        }
    }

    fun getEpisodeBalanceAward(callback: Function1<Double, Unit>) {
        val config = awardConfig
        if (config != null) {
            callback(config.episodeBalanceAward)
        } else {
            requestIndexNeedConfig(MAX_LONG) {
                awardConfig?.let {
                    callback(it.episodeBalanceAward)
                }
            }
        }
    }

    fun requestBalanceAward(
        drama: Drama,
        amount: Double?,
        onSuccess: Function1<AwardBean, Unit>?,
        onError: Function1<String, Unit>?
    ) {
        // The response goes to the companion's handleAwardResponse, which updates the wallet and
        // builds display texts; a network error posts a message to onError.
        DramaNetModel.instance.reportScore(
            amount,
            { jsonObject ->
                handleAwardResponse(
                    this,
                    onSuccess,
                    onError,
                    jsonObject
                )
            },
            { error ->
                notifyFailure(
                    onError,
                    error
                )
            }
        )
    }

    fun getCarouselDramas(callback: Function1<List<UserProfile.ActivityConfig.RecommendDrama>?, Unit>) {
        // A loaded awardConfig is the signal; the carousel list itself comes from memberInfo and
        // can be null.
        if (awardConfig != null) {
            callback(memberInfo?.carouselDramas)
        } else {
            requestIndexNeedConfig(MAX_LONG) {
                callback(memberInfo?.carouselDramas)
            }
        }
    }

    // The display text comes from DealShowBalanceCallback once fetchBalance has a wallet;
    // handleAwardResponse nests two such calls to fill an award bean.
    fun dealShowBalance(action: String, callback: Function1<String, Unit>) {
        fetchBalance(DealShowBalanceCallback(action, callback, this))
    }

    fun getAddBalance(callback: (String?, String?) -> Unit) {
        fetchBalance(GetAddBalanceCallback(callback, this))
    }


    private var movieTicketSecondary: Int = 0
    private var latestInfo: UserProfile.FastAdConfig?
        get() = fastAdConfig
        set(value) { fastAdConfig = value }
    internal var userType: Int? = null
    private var movieTicketPrimary: Int = 0

    private val resultCallbacks = CopyOnWriteArrayList<(Boolean) -> Unit>()


    // A stored user type answers synchronously when it parses as an Int, and a null callback with
    // any stored value returns right away. Otherwise only one request runs at a time. A null
    // callback still enters the queue as an empty function, so the request warms the store. A
    // failure answers every queued listener with 1.
    fun requestUserType(callback: ((Int) -> Unit)?) {
        val json = JSONObject()
        json.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val cached = JsonMmkvStore.getValue(json)
        if (cached != null && cached.isNotEmpty()) {
            if (callback == null) {
                return
            }
            try {
                callback(cached.toInt())
                return
            } catch (e: Exception) {
                // an unreadable cached value falls through to the request below
            }
        }
        if (fetching.compareAndSet(false, true)) {
            countListeners.add(callback ?: {})
            DramaNetModel.instance.requestUserConfig({ response -> applyConfig(this, response) }, { error -> notifyDefaultCount(this) })
        } else {
            // A caller arriving during a running request is handled on the main thread by
            // addUserTypeCallback, which queues it or starts a new request if the first has
            // finished.
            MainThreadPoster.post { addUserTypeCallback(callback, this) }
        }
    }

    // Reports membership once the config loads; with a null indexConfig, callback is not called.
    // memberType 20 counts as active and 0 as inactive. Any other type counts as active while
    // TimeProvider's server time is before expireTime. For example, type 10 with expireTime an
    // hour ahead gives true.
    fun memberUserWhetherItWorks(cacheTime: Long, callback: ((Boolean) -> Unit)?) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        requestIndexNeedConfig(cacheTime) { _ ->
            if (indexConfig != null) {
                val userMemberInfo = memberInfo?.userMemberInfo
                if (userMemberInfo != null) {
                    val status = userMemberInfo.memberType
                    if (status == 20) {
                        isLoading = true
                        MainThreadPoster.post { callback?.invoke(true) }
                        return@requestIndexNeedConfig
                    }
                    if (status == 0) {
                        MainThreadPoster.post { callback?.invoke(false) }
                        // An inactive status following an active one triggers a reload through
                        // checkNewUserAfterDelay, and isLoading is cleared right after that call
                        // is made.
                        if (isLoading) {
                            checkNewUserAfterDelay { _ -> }
                            isLoading = false
                        }
                        return@requestIndexNeedConfig
                    }
                    // membership still running until its expire time
                    if (TimeProvider.getInstance().now() < userMemberInfo.expireTime) {
                        isLoading = true
                        MainThreadPoster.post { callback?.invoke(true) }
                        return@requestIndexNeedConfig
                    }
                }
                MainThreadPoster.post { callback?.invoke(false) }
            }
        }
    }

    fun userMode(callback: (String?) -> Unit) {
        // cachedTag is the profile's userMode; it is what calculatePrice, resolveDiscount and the
        // lottery checks test.
        val cachedTag = this.cachedTag
        if (cachedTag != null) {
            callback(cachedTag)
            return
        }
        requestIndexNeedConfig(MAX_LONG) { _ ->
            val tag = this.cachedTag
            if (tag != null) {
                callback(tag)
                return@requestIndexNeedConfig
            }
            callback(null)
        }
    }

    fun requestDramaListHistory(cacheTime: Long, callback: @JvmSuppressWildcards (List<Drama>) -> Unit) {
        run {
            // When the source type is DRAMA_SOURCE_TYPE_NO_HISTORY, the callback gets an empty
            // list on the main thread. Otherwise fetchRange swaps its arguments, so cacheTime
            // becomes the freshness window and MAX_TIME the value handed to createListMerger.
            dramaSourceType { sourceType ->
                if (sourceType == DRAMA_SOURCE_TYPE_NO_HISTORY) {
                    MainThreadPoster.post { callback(ArrayList()) }
                    return@dramaSourceType
                }
                fetchRange(MAX_TIME, cacheTime, DataCenterRequestDramaListHistory112(this, callback))
            }
        }
    }

    fun dealShowWithdrawBalance(
        loadingMsg: String,
        done: (String) -> Unit,
    ) {
        // Same path as dealShowBalance, through a callback object that receives loadingMsg and
        // done once fetchBalance has the wallet.
        fetchBalance(DealShowWithdrawBalanceCallback(loadingMsg, done, this))
    }

    fun requestDrama(
        drama: Drama,
        request: DramaRequest,
        onSuccess: ((UserInfo2) -> Unit)?,
        onFailure: ((String) -> Unit)?,
    ) {
        // The drama's id is set into the request before posting, overwriting any id the caller put
        // there; applyResponse handles the reply.
        request.dramaId = drama.getDramaId()
        DramaNetModel.instance.postDramaRequest(
            request,
            { response -> applyResponse(this, drama, onSuccess, onFailure, response) },
            { error -> notifyFailure(onFailure, error) },
        )
    }

    fun getUserMemberInfo(): UserProfile.MemberInfo.UserMemberInfo? {
        return this.memberInfo?.userMemberInfo
    }

    fun dealShowFanli(
        loadingMsg: String,
        done: (String) -> Unit,
    ) {
        // Same fetchBalance path as dealShowWithdrawBalance, with a different callback object.
        fetchBalance(DealShowFanliCallback(loadingMsg, done, this))
    }

    // latestInfo is another name for fastAdConfig, which handleSyncResponse fills from the
    // profile; the callback gets null when the request brings none.
    fun fastAdConfig(callback: (UserProfile.FastAdConfig?) -> Unit) {
        val latestInfo = this.latestInfo
        if (latestInfo != null) {
            callback(latestInfo)
            return
        }
        requestIndexNeedConfig(MAX_LONG) { _ ->
            val config = this.latestInfo
            if (config != null) {
                callback(config)
                return@requestIndexNeedConfig
            }
            callback(null)
        }
    }

    fun requestUserMovieTicket(callback: (Int, Int) -> Unit) {
        val json = JSONObject()
        json.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val cached = JsonMmkvStore.getValue(json)
        // The stored profile only pre-fills the two ticket fields. The request below is made on
        // every call, with a 30-minute limit, and UserMovieTicketHandler answers the callback.
        if (cached != null) {
            try {
                val profile = JSON.parseObject(cached, UserProfile::class.java)
                if (profile != null) {
                    movieTicketPrimary = profile.currMovieTicket
                    movieTicketSecondary = profile.totalMovieTicket
                }
            } catch (e: Exception) {
                // an unreadable cached value is ignored
            }
        }
        requestWithCallback(LONG_CACHE_TIME, UserMovieTicketHandler(callback, this))
    }

    fun currentBalanceCouldWithDrawInfo(withdrawInfoFun: (UserProfile.WithdrawInfo?) -> Unit) {
        requestIndexNeedConfig(MAX_LONG) { _ ->
            getUserExpAndLevel(CouldWithDrawInfoCallback(this, withdrawInfoFun))
        }
    }

    // lastCode is set by handleSyncResponse only while it is null, so the first loaded source type
    // stays for the life of this instance. Answers are posted to the main thread, and a failed
    // load gives DRAMA_SOURCE_TYPE_DEFAULT (1).
    fun dramaSourceType(callback: (Int) -> Unit) {
        val lastCode = this.lastCode
        if (lastCode != null) {
            val sourceType = lastCode
            MainThreadPoster.post { invokeCallback(callback, sourceType) }
            return
        }
        requestIndexNeedConfig(MAX_LONG) { _ ->
            val loadedType = this.lastCode
            if (loadedType != null) {
                MainThreadPoster.post { callback(loadedType) }
                return@requestIndexNeedConfig
            }
            MainThreadPoster.post { callback(DRAMA_SOURCE_TYPE_DEFAULT) }
        }
    }


    /**
     * 通过回调返回是否为新用户，优先读取本地缓存
     */
    fun checkNewUser(callback: (Boolean) -> Unit) {
        val cacheKeyArgs = JSONObject()
        cacheKeyArgs.put(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        val cachedJson = JsonMmkvStore.getValue(cacheKeyArgs)
        // A parsable stored profile overwrites autoPlay on each call, so the stored flag wins over
        // the value the last network response set.
        if (cachedJson != null) {
            try {
                val userProfile = JSON.parseObject(cachedJson, UserProfile::class.java)
                if (userProfile != null) {
                    this.autoPlay = userProfile.newUser
                }
            } catch (_: Exception) {
            }
        }
        autoPlay?.let { cached ->
            callback(cached)
            return
        }
        requestIndexNeedConfig(MAX_LONG) {
            autoPlay?.let { loaded -> callback(loaded) }
        }
    }

    // Takes the same award handling as requestBalanceAward, started by fetchCount; errors post the
    // message from invokeCallback.
    fun loadUserInfo(onSuccess: ((AwardBean) -> Unit)?, onError: ((String) -> Unit)?) {
        DramaNetModel.instance.fetchCount(
            { data -> handleAwardResponse(this, onSuccess, onError, data) },
            { error -> notifyFailureAsync(onError, error) }
        )
    }

    /**
     * 查询用户余额信息，优先读取本地缓存，结果在主线程回调
     */
    fun fetchBalance(callback: (UserProfile.BalanceInfo) -> Unit) {
        val cacheKeyArgs = JSONObject()
        cacheKeyArgs.put(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        // The stored profile's wallet replaces balanceInfo on each call, even with null. An
        // in-memory wallet edit therefore survives here only if it was also written to the stored
        // record. showBalance is recomputed before the wallet is handed over on the main thread.
        val cachedJson = JsonMmkvStore.getValue(cacheKeyArgs)
        if (cachedJson != null) {
            try {
                val userProfile = JSON.parseObject(cachedJson, UserProfile::class.java)
                if (userProfile != null) {
                    this.balanceInfo = userProfile.balanceInfo
                }
            } catch (_: Exception) {
            }
        }
        balanceInfo?.let { info ->
            info.showBalance = resolveDiscount(info, info.balance.toString())
            MainThreadPoster.runOnMainThread { callback(info) }
            return
        }
        requestIndexNeedConfig(MAX_LONG) {
            balanceInfo?.let { info ->
                info.showBalance = resolveDiscount(info, info.balance.toString())
                MainThreadPoster.runOnMainThread { callback(info) }
            }
        }
    }

    /**
     * 通过回调返回是否展示新用户红包及其数量，优先读取本地缓存
     */
    fun needShowNewUserRedPocket(callback: (Boolean, Int) -> Unit) {
        // The stored profile sets both the status and the count; a status of 1 means show, and the
        // count goes along unchanged either way.
        val cacheKeyArgs = JSONObject()
        cacheKeyArgs.put(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        val cachedJson = JsonMmkvStore.getValue(cacheKeyArgs)
        if (cachedJson != null) {
            try {
                val userProfile = JSON.parseObject(cachedJson, UserProfile::class.java)
                if (userProfile != null) {
                    lastResultCode = userProfile.firstUnlockAwardStatus
                    newUserRedPocketCount = userProfile.withdrawGuide
                }
            } catch (_: Exception) {
            }
        }
        lastResultCode?.let {
            if (lastResultCode == 1) {
                callback.invoke(true, newUserRedPocketCount)
            } else {
                callback.invoke(false, newUserRedPocketCount)
            }
            return
        }
        requestIndexNeedConfig(MAX_LONG) {
            lastResultCode?.let {
                if (lastResultCode == 1) {
                    callback.invoke(true, newUserRedPocketCount)
                } else {
                    callback.invoke(false, newUserRedPocketCount)
                }
            }
        }
    }

    /**
     * 并行拉取三路数据，合并后回调
     */
    @SuppressLint("CheckResult")
    fun requestRecommendDramas(type: Int, ids: List<String>, time: Long, callback: (List<Drama>) -> Unit) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Requests one page of the given type with Int.MAX_VALUE as its size, and zips it with the
        // config refresh and the top drama list for the same window. The merged list is copied
        // before delivery.
        val typeSource = Observable.create<List<DramaInfo>> { emitter -> emitRecommendDramaList(type, emitter) }
        val resultSource = Observable.create<Boolean> { emitter -> emitRecommendResult(this, time, emitter) }
        val dramaSource = Observable.create<List<Drama>> { emitter -> emitDramaZpList(this, time, emitter) }
        val merger = createListMerger(time)
        Observable.zip(
            typeSource,
            resultSource,
            dramaSource,
            Function3<List<DramaInfo>, Boolean, List<Drama>, List<Drama>> { list, b, list1 ->
                combineResults(merger, list, b, list1)
            }
        )
            .subscribeOn(Schedulers.io())
            .subscribe({ list -> deliverCopiedItems(callback, list) }, { e -> returnEmptyList(callback, e) })
    }

    // A null content gives false, not an exception.
    fun containsKeyword2(content: String?): Boolean {
        if (content != null) {
            return content.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        return false
    }

    fun requestAllDramaListByFirstHeatType(timeoutMillis: Long, callback: @JvmSuppressWildcards (List<DramaSummary>) -> Unit) {
        val startTime = SystemClock.elapsedRealtime()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val cacheTag = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + startTime
        // fetchRange swaps its arguments, so timeoutMillis is the freshness window.
        // RequestAllDramaListCallback receives the start time and the window along with the merged
        // list.
        fetchRange(
            Long.MAX_VALUE,
            timeoutMillis,
            RequestAllDramaListCallback(startTime, this, timeoutMillis, callback)
        )
    }

    fun requestDramaList(pageIndex: Int, batchSize: Int, type: Int, taskId: String?, callback: (String?) -> Unit) {
        // Despite the name, this reports play with the page, batch size and type.
        // onEarnReceiveResponse turns the reply into the reward text; a network error posts the
        // empty-string callback.
        DramaNetModel.instance.reportPlay(
            pageIndex,
            batchSize,
            type,
            taskId,
            { data -> onEarnReceiveResponse(this, callback, data) },
            { error -> notifyErrorCallback(callback, error) }
        )
    }

    /**
     * 判断当前用户是否为抽奖与等级提现类型
     */
    fun isLotteryAndLevelWithdraw(callback: (Boolean) -> Unit) {
        getInstance().getUserMode { mode ->
            if (containsLotteryFlag(mode)) {
                callback(true)
            } else {
                callback(false)
            }
        }
    }

    fun getNewUserRedPocketCount(): Int = newUserRedPocketCount

    fun getLevelLotteryRewardBubble(callback: ((Boolean) -> Unit)?) {
        // Uses a one-second limit, so a config loaded more than a second earlier is not treated as
        // current here, unlike the MAX_LONG callers.
        memberUserWhetherItWorks(1000L, callback)
    }

    /**
     * 更新内存中的值，并写回本地缓存
     */
    fun updateWithdrawInfo(awardId: Long?, errorCode: Int?) {
        if (awardId == null && errorCode == null) return
        awardId?.let { lastUpdateTime = it }
        errorCode?.let { awardCount = it }

        val cacheKeyArgs = JSONObject()
        cacheKeyArgs.put(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        val cachedJson = JsonMmkvStore.getValue(cacheKeyArgs)
        if (cachedJson != null) {
            try {
                val root = JSONObject(cachedJson)
                awardId?.let { root.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), it) }
                errorCode?.let { root.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), it) }
                reportTiming(root, -1L)
            } catch (_: Exception) {
            }
        }
    }

    /**
     * 是否会员用户
     */
    fun checkMemberUser(callback: (Boolean) -> Unit) {
        // A loaded awardConfig is treated as the loaded signal, and membership means only that
        // memberInfo is non-null.
        awardConfig?.let {
            callback(memberInfo != null)
            return
        }
        requestIndexNeedConfig(MAX_LONG) { callback(memberInfo != null) }
    }

    /**
     * 当前余额是否可提现
     */
    fun isBalanceWithdrawable(callback: (Boolean) -> Unit) {
        // Only lottery-mode users go on to the withdraw info check; everyone else gets false
        // without a request.
        isLotteryAndLevelWithdraw { isMatch ->
            if (isMatch) {
                getCurrentBalanceCouldWithDrawInfo(CurrentBalanceCouldWithDrawCallback(callback, this))
            } else {
                callback(false)
            }
        }
    }

    fun getLotteryAndLevelWithdrawVersion(callback: (Int) -> Unit) {
        // A loadState of 0 means not loaded yet, so a user whose version really is 0 triggers a
        // config request on each call.
        if (loadState != 0) {
            callback(loadState)
            return
        }
        requestIndexNeedConfig(MAX_LONG) { callback(loadState) }
    }


    private var currentDrama2: Drama? = null

    
    // Wraps the episode as a source type 2 Drama. Without detail it is delivered as is. Otherwise,
    // once the config loads, the first viewing record of type 2 with the detail's id is copied in
    // and the episode list rebuilt from the detail's episode total. Either way, delivery goes
    // through ThreadHelper.post.
    fun requestDramaDetail(ksDrama: DramaEpisode, callback: (Drama) -> Unit) {
        val dramaItem = Drama()
        dramaItem.sourceType = 2
        dramaItem.gzKsDrama = ksDrama
        val tubeData = ksDrama.detail
        if (tubeData != null) {
            // Copies the viewing record of this drama and rebuilds its episode list with lock and finish state
            requestIndexNeedConfig(MAX_LONG) { ok ->
                val list = getRecommendList()
                    if (list != null) {
                        for (viewedDramaRecord in list) {
                        if (viewedDramaRecord.dramaSourceType == 2 &&
                            tubeData.id.toString() == viewedDramaRecord.id) {
                            dramaItem.lastViewNo = viewedDramaRecord.lastViewNo
                            dramaItem.lastViewTime = viewedDramaRecord.lastViewTime
                            dramaItem.unlockedEpisodes = viewedDramaRecord.unLockEpisodes
                            dramaItem.finishedEpisodes = viewedDramaRecord.finishEpisodes
                            dramaItem.viewOrder = viewedDramaRecord.viewOrder
                            dramaItem.receivedAwardNo = viewedDramaRecord.receiveFinishAwardNo
                            
                            val treeSet1 = CollectionUtils.treeSetOf<Drama.Episode>()
                            val total = tubeData.totalEpisodes
                            for (idx in 0 until total) {
                                treeSet1.add(Drama.Episode.create(idx + 1, true))
                            }
                            
                            val treeSet2 = CollectionUtils.treeSetOf<Drama.Episode>()
                            val unlockedEpisodes = dramaItem.unlockedEpisodes
                            if (unlockedEpisodes != null) {
                                for (token in unlockedEpisodes) {
                                    val parts = token.split(*arrayOf<String>())
                                    if (!parts.isEmpty()) {
                                        try {
                                            if (parts.size > 1) {
                                                val start = parts[0].toInt()
                                                val end = parts[1].toInt()
                                                // Here a range whose start is past its end adds
                                                // nothing, instead of relying on an empty Kotlin
                                                // range.
                                                if (start <= end) {
                                                    for (idx in start..end) {
                                                        treeSet2.add(Drama.Episode.create(idx, false))
                                                    }
                                                }
                                            } else {
                                                treeSet2.add(Drama.Episode.create(parts[0].toInt(), false))
                                            }
                                        } catch (ignored: Exception) {
                                        }
                                    }
                                }
                            }
                            
                            val unlockIndex = dramaItem.unlockIndex
                            if (unlockIndex >= 1) {
                                for (k2 in 1..unlockIndex) {
                                    treeSet2.add(Drama.Episode.create(k2, false))
                                }
                            }
                            
                            treeSet1.removeAll(treeSet2)
                            treeSet1.addAll(treeSet2)
                            val array = ArrayList<Drama.Episode>()
                            array.addAll(treeSet1)
                            dramaItem.episodes = array
                            
                            val finishedEpisodes = dramaItem.finishedEpisodes
                            if (finishedEpisodes != null) {
                                for (token in finishedEpisodes) {
                                    val parts = token.split(*arrayOf<String>())
                                    if (!parts.isEmpty()) {
                                        try {
                                            if (parts.size > 1) {
                                                val start = parts[0].toInt()
                                                val end = parts[1].toInt()
                                                if (start <= end) {
                                                    for (number in start..end) {
                                                        dramaItem.episodes[number - 1].finished = true
                                                    }
                                                }
                                            } else {
                                                dramaItem.episodes[parts[0].toInt() - 1].finished = true
                                            }
                                        } catch (ignored: Exception) {
                                        }
                                    }
                                }
                                // Both breaks leave the record loop, so only the first matching
                                // record is used.
                                break
                            }
                            break
                        }
                    }
                }
                ThreadHelper.post {
                    this@DataCenter.deliverDrama(callback, dramaItem)
                }
            }
            return
        }
        ThreadHelper.post {
            this@DataCenter.deliverDrama(callback, dramaItem)
        }
    }
    
    fun nextBalanceCouldWithDrawInfo(function: (UserProfile.WithdrawInfo?) -> Unit) {
        // Passes -1 as the age limit, unlike currentBalanceCouldWithDrawInfo's MAX_LONG, before
        // NextBalanceWithDrawCallback reads the exp and level.
        requestIndexNeedConfig(-1L) { ok ->
            getUserExpAndLevel(NextBalanceWithDrawCallback(this, function))
        }
    }
    
    // Returns the id of the first viewing record, from memory when present, otherwise after a
    // config load. The function gets null when the list is empty or the first id is null.
    fun requestDramaListHistoryOnlyID(function: (String?) -> Unit) {
        val list = dramaList
        if (list != null && !list.isEmpty()) {
            val id = list[0].id
            if (id != null) {
                function(id)
                return
            }
        }
        requestIndexNeedConfig(MAX_LONG) { ok ->
            val list2 = getRecommendList()
            if (list2 != null && !list2.isEmpty()) {
                val id = list2[0].id
                if (id != null) {
                    function(id)
                    return@requestIndexNeedConfig
                }
            }
            function(null)
        }
    }
    
    fun getCurrentDrama2(): Drama? = currentDrama2
    
    fun searchDrama(term: String, callback: (List<Drama>) -> Unit) {
        val list = ArrayList<Drama>()
        // Uses the 30-minute window; SearchDramaHandler receives the term, an empty result list to
        // fill and the callback.
        fetchDramaList(CACHE_EXPIRE_MILLIS, SearchDramaHandler(term, list, callback))
    }
    
    fun submitDramaIds(onSuccess: (List<String>) -> Unit, onFailure: (List<String>) -> Unit) {
        // The stored string list is sent as is. On a network error only the error is logged, so
        // neither callback runs.
        val deviceID = LocalStore.getStringList()
        DramaNetModel.instance.submitIds(
            deviceID,
            { parseDramaIdLists(this, onSuccess, onFailure, it) },
            { logVolleyError(it)
            })
    }
    
    fun isWeakNoYIP(callback: (Boolean) -> Unit) {
        // True only when no user mode is loaded and the user is not a member; any loaded mode
        // gives false.
        getUserMode { mode ->
            if (mode == null) {
                checkMemberUser { isMember -> callback(!isMember) }
            } else {
                callback(false)
            }
        }
    }


    // ---- members the rest of the app calls, on top of the request methods above

    internal var lastFetchTime2: Long
        get() = lastFetchTime
        set(value) { lastFetchTime = value }

    // Shared with isRequesting so outside code can test and set the same flag.
    internal val readyFlag: AtomicBoolean
        get() = isRequesting

    internal val listeners: CopyOnWriteArrayList<(Boolean) -> Unit>
        get() = refreshCallbacks

    // Holds the profile's withdrawInfos.
    internal val resultList: List<UserProfile.WithdrawInfo>?
        get() = awardList

    // The user level, as stored in awardCount.
    internal val loadedCount: Int
        get() = awardCount

    internal fun getRecommendList(): List<UserProfile.ViewedDramaRecord>? = dramaList

    // The current movie ticket count that handleSyncResponse and reportPage store in errorCode.
    internal fun getCurrentStatus(): Int = errorCode

    // The total movie ticket count kept in pageSize.
    internal fun getPageCount(): Int = pageSize

    // The arguments are swapped on purpose: to becomes the freshness window and from the value
    // given to createListMerger.
    private fun fetchRange(from: Long, to: Long, callback: (List<Drama>) -> Unit) {
        fetchMergedDramaLists(to, from, callback)
    }

    private fun fetchDramaList(missCacheTime: Long, function: (List<Drama>) -> Unit) {
        // MAX_LONG goes to createListMerger; missCacheTime is the freshness window for every
        // source.
        fetchMergedDramaLists(missCacheTime, MAX_LONG, function)
    }

    // The JVM name keeps this getter from clashing with the explicit getDramaIndexByCache method.
    val dramaIndexByCache: UserProfile?
        @JvmName("dramaIndexByCacheValue")
        get() = getDramaIndexByCache()

    // saaspArea, getUserState and getUserGroup all return the new-user red pocket count.
    val saaspArea: Int
        get() = newUserRedPocketCount

    fun getUserState(): Int = newUserRedPocketCount

    fun getUserGroup(): Int = newUserRedPocketCount

    // 1 before any user type is loaded, the same default applyConfig and notifyDefaultCount use.
    fun getUserType(): Int = userType ?: 1

    fun getUserMode(callback: (String?) -> Unit) = userMode(callback)

    fun requestUserMode(callback: (String?) -> Unit) = userMode(callback)

    fun containsLotteryFlag(mode: String?): Boolean = isLotteryMode(mode)

    fun shouldShowUserLevel(mode: String?): Boolean = containsLotteryFlag(mode)

    fun getFastAdConfig(callback: (UserProfile.FastAdConfig?) -> Unit) = fastAdConfig(callback)

    fun requestUserState(callback: (Int) -> Unit) = getWithdrawGuideTest(callback)

    fun requestDramaSourceType(callback: (Int) -> Unit) = dramaSourceType(callback)

    fun fetchUserType(callback: (Int) -> Unit) = requestUserType(callback)

    fun loadUserType(callback: (Int) -> Unit) = requestUserType(callback)

    fun checkNewUserRedPocket(callback: (Boolean, Int) -> Unit) = needShowNewUserRedPocket(callback)

    fun checkLotteryAndLevelWithdraw(callback: (Boolean, Int) -> Unit) = isLotteryAndLevelWithdraw(callback)

    fun binaryLeaf(callback: (Boolean, Int) -> Unit) = isLotteryAndLevelWithdraw(callback)

    private fun getSelectedIndex(): Int = loadState

    fun getCurrentBalanceCouldWithDrawInfo(withdrawInfoFun: (UserProfile.WithdrawInfo?) -> Unit) =
        currentBalanceCouldWithDrawInfo(withdrawInfoFun)

    fun requestWithdrawInfo(function: (UserProfile.WithdrawInfo?) -> Unit) = nextBalanceCouldWithDrawInfo(function)

    fun requestEnabled(callback: (Boolean) -> Unit) = isBalanceWithdrawable(callback)

    fun getGlobalAdAwardTicket(callback: (Int) -> Unit) = getAwardEpisode(callback)

    fun requestNewestDramaId(function: (String?) -> Unit) = requestDramaListHistoryOnlyID(function)

    // requestData and fetchAwardConfig pass MIN_LONG, while preLoadDramaAWithdrawInfo passes
    // MAX_LONG to the same loader.
    fun requestData(callback: (Boolean) -> Unit) = requestIndexNeedConfig(MIN_LONG, callback)

    fun fetchAwardConfig(callback: (Boolean) -> Unit) = requestIndexNeedConfig(MIN_LONG, callback)

    fun preLoadDramaAWithdrawInfo(callback: (Boolean) -> Unit) = requestIndexNeedConfig(MAX_LONG, callback)

    fun fetchUserStatisticalData(callback: (UserProfile.UserStatistics) -> Unit) = requestUserStatisticalData(callback)

    fun receiveNewUserAward(onSuccess: ((AwardBean) -> Unit)?, onError: ((String) -> Unit)?) = loadUserInfo(onSuccess, onError)

    fun receiveRedEnvelope(duration: Int, cdTime: Int, type: Int, callback: (String?) -> Unit) =
        requestDramaList(duration, cdTime, type, null, callback)

    fun requestAddMovieTicket(drama: Drama, request: DramaRequest, onSuccess: ((UserInfo2) -> Unit)?, onFailure: ((String) -> Unit)?) =
        requestDrama(drama, request, onSuccess, onFailure)

    fun requestDramaSource(drama: Drama, request: DramaRequest, onSuccess: ((UserInfo2) -> Unit)?, onFailure: ((String) -> Unit)?) =
        requestDrama(drama, request, onSuccess, onFailure)

    // Claims the award for watching a drama to its end.
    fun addMovieTicketByOver(
        drama: Drama,
        cId: String,
        position: Int,
        episodeNo: Int,
        qid: String?,
        extra: String?,
        wId: Int,
        onSuccess: ((UserInfo2) -> Unit)?,
        onFailure: ((String) -> Unit)?
    ) {
        val request = DramaRequest()
        request.position = position
        request.episodeNo = episodeNo
        // A drama whose episode list is null reports 0 episodes.
        request.episodeCount = drama.episodes?.size ?: 0
        request.cId = cId
        request.qid = qid
        request.wId = wId
        requestDrama(drama, request, onSuccess, onFailure)
    }

    fun queryEarnProgressRedEnvelope(callback: (EarnProgressResult?) -> Unit) = loadMainInfo(callback)

    fun requestDetails(dramaIds: List<String>, function: (List<Drama>) -> Unit) = requestDramaDetail(dramaIds, function)

    fun fetchCarouselDramas(dramaIds: List<String>, function: (List<Drama>?) -> Unit) = requestDramaDetail(dramaIds, function)

    fun requestDramaList(onFirst: (List<String>) -> Unit, onSecond: (List<String>) -> Unit) = submitDramaIds(onFirst, onSecond)

    fun getDramaByRecommend(page: Int, titles: List<String>, callback: (List<Drama>) -> Unit) =
        requestRecommendDramas(page, titles, DEFAULT_TIMEOUT_MS, callback)

    fun getDramaListByHeatType(function: (List<DramaSummary>) -> Unit) = requestDramaListByHeatType(DEFAULT_TIMEOUT_MS, function)

    fun getAllDramaListByHeatType(function: (List<DramaSummary>) -> Unit) = requestDramaListByHeatType(DEFAULT_TIMEOUT_MS, function)

    fun loadDramaSummaries(function: (List<DramaSummary>) -> Unit) = requestDramaListByHeatType(DEFAULT_TIMEOUT_MS, function)

    fun getAllDramaTypeList(callback: (List<DramaSummary>) -> Unit) = requestAllDramaListByFirstHeatType(DEFAULT_TIMEOUT_MS, callback)

    fun queryDramaList(function: (List<DramaInfo>) -> Unit) = requestDramaItemsByCSJ(DEFAULT_TIMEOUT_MS, function)

    fun loadDramaList(function: (List<DramaInfo>) -> Unit) = requestDramaItemsByCSJ(DEFAULT_TIMEOUT_MS, function)

    // The drama on the play screen.
    fun updateDrama(drama: Drama?) {
        // Kept apart from currentDrama: setting one leaves the other unchanged.
        currentDrama2 = drama
    }

    fun recordDrama(drama: Drama?) = updateDrama(drama)

    // Reloads the index and reports whether the membership is active.
    fun checkNewUserAfterDelay(function: ((Boolean) -> Unit)?) = memberUserWhetherItWorks(MIN_LONG, function)

    fun checkInnerBuyAvailable(callback: (Boolean) -> Unit) {
        // A null or empty goods list means not available.
        getMemberGoodsConfigs { goods -> callback(!goods.isNullOrEmpty()) }
    }

    // Loads the index for the first time; the callback gets 200 once it is loaded.
    fun firstTimeInit(callback: (Int) -> Unit) {
        // The true flag makes this load replace awardConfig. The callback gets -1 when loading
        // fails, and both results are posted to the main thread.
        requestDramaData(true) { loaded -> MainThreadPoster.post { callback(if (loaded) 200 else -1) } }
    }

    fun enterWithdrawTestGuideDialog(activity: Activity) {
        // The guide count is read first, and only then is the config request made with
        // MainFlowWithdrawGuide holding that count and the activity.
        getWithdrawGuideTest { code -> requestIndexNeedConfig(MAX_LONG, MainFlowWithdrawGuide(code, activity)) }
    }

    fun fetchShortPlayConfig(callback: (ShortPlayConfig.ShortPlayConfigResultBean?) -> Unit) {
        DramaNetModel.instance.requestDefault({ response ->
            val data = response?.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            // A parse failure becomes null; the callback runs on the main thread on both success
            // and network error.
            val bean = try {
                JSON.parseObject(data, ShortPlayConfig.ShortPlayConfigResultBean::class.java)
            } catch (e: Exception) {
                null
            }
            MainThreadPoster.post { callback(bean) }
        }, { MainThreadPoster.post { callback(null) } })
    }

    val dramaAService: Class<out Service>
        get() = DramaAService::class.java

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

        /**
         * Kotlin's lazy defaults to synchronized initialization, so concurrent first accesses
         * build one DataCenter.
         */
        private val dataCenterHolder: Lazy<DataCenter> = lazy { DataCenter() }

        /**
         * Evaluated when the companion initializes, so the instance exists from the first use of
         * the companion on, and every accessor below returns this same object.
         */
        @JvmField
        val instance: DataCenter = dataCenterHolder.value

        val 数据中心: DataCenter
            get() = instance

        /**
         * 处理推荐结果，并在主线程发射到Observable
         */
        private fun emitRecommendResult(dataCenter: DataCenter, limit: Long, emitter: ObservableEmitter<Boolean>) {
            // Feeds requestRecommendDramas' Boolean source, emitted on the main thread.
            dataCenter.requestIndexNeedConfig(limit) { result ->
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
            combiner: ListMerger,
            first: List<DramaInfo>,
            flag: Boolean,
            second: List<Drama>
        ): List<Drama> {
            return combiner(first, flag, second)
        }

        /**
         * 按剧集 id 请求剧集详情，并把结果发射到Observable
         */
        private fun emitDramaDetails(dramaIds: List<String>, emitter: ObservableEmitter<List<DramaInfo>>) {
            // Ids that do not parse as Long are dropped silently, so the reply can hold fewer
            // dramas than requested; a null reply emits an empty list.
            val ids = ArrayList<Long>()
            for (id in dramaIds) {
                try {
                    ids.add(id.toLong())
                } catch (e: Exception) {
                    // 跳过无法解析的 id
                }
            }
            ComponentManager.getInstance().getDramaService()
                .requestDramaByIds(AppUtils3.getApplication(), ids) { dramas: List<DramaInfo>? ->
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
    

        private val dataCenter: DataCenter
            @JvmName("dataCenterValue")
            get() = dataCenterHolder.value

        private val CACHE_KEY = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private const val CACHE_TIMEOUT_MS: Long = 10 * 60 * 1000L

        private fun emitRecommendDramaList(page: Int, emitter: ObservableEmitter<List<DramaInfo>>) {
            // Int.MAX_VALUE is passed as the page size so one page holds the whole type.
            ComponentManager.getInstance().getDramaService()
                .requestAllDramaPage(AppUtils3.getApplication(), page, Int.MAX_VALUE) { list: List<DramaInfo> ->
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + list.size
                    MainThreadPoster.post { emitter.onNext(list) }
                }
        }

        private fun onRequestError(function: ((String) -> Unit)?, error: VolleyError) {
            MainThreadPoster.execute { notifyErrorMessage(function) }
        }

        private fun deliverResponse(function: (JSONObject?) -> Unit, data: JSONObject?) {
            function(data)
        }

        // Queues the callback while a user type request is running, otherwise starts one.
        private fun addUserTypeCallback(function: ((Int) -> Unit)?, center: DataCenter) {
            // A null callback is dropped here, not queued as an empty function.
            if (function != null) {
                if (center.fetching.get()) {
                    center.countListeners.add(function)
                } else {
                    center.requestUserType(function)
                }
            }
        }

        /**
         * The error is not inspected; the caller gets an empty list.
         */
        private fun returnEmptyList(pos: (List<Drama>) -> Unit, error: Throwable) {
            pos(ArrayList())
        }

        private fun postListResult(function: (List<DramaInfo>) -> Unit, list: List<DramaInfo>) {
            MainThreadPoster.execute { dispatchList(list, function) }
        }

        private fun emitAllDramaList(center: DataCenter, size: Long, emitter: ObservableEmitter<List<DramaInfo>>) {
            center.requestDramaItemsByCSJ(size) { list ->
                MainThreadPoster.post { emitter.onNext(list) }
            }
        }

        private fun deliverCopiedList(function: (List<DramaInfo>) -> Unit, center: DataCenter, list: List<DramaInfo>) {
            function(center.copyList(list))
        }

        private fun parseDramaIdLists(
            center: DataCenter,
            onFirst: (List<String>) -> Unit,
            onSecond: (List<String>) -> Unit,
            json: JSONObject?
        ) {
            // Each id list is passed on independently, so one callback can run while the other
            // does not.
            val s = json?.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            if (s != null) {
                val idLists = JSON.parseObject(s, DramaIdLists::class.java)
                if (idLists != null) {
                    val firstIds = idLists.firstIds
                    if (firstIds != null) {
                        onFirst(firstIds)
                    }
                    val secondIds = idLists.secondIds
                    if (secondIds != null) {
                        onSecond(secondIds)
                    }
                }
            }
        }

        /**
         * Listeners are served, the queue cleared, and the flag reset last, so a request started
         * from inside a listener waits its turn instead of joining this batch.
         */
        private fun notifyCountListeners(center: DataCenter, count: Int) {
            for (listener in center.countListeners) {
                listener(count)
            }
            center.countListeners.clear()
            center.fetching.set(false)
        }

        private fun deliverNull(function: (Any?) -> Unit) {
            function(null)
        }

        private fun notifyErrorMessage(function: ((String) -> Unit)?) {
            function?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        /**
         * 1 is the fallback type when the request fails.
         */
        private fun notifyDefaultCount(center: DataCenter) {
            for (listener in center.countListeners) {
                listener(1)
            }
            center.countListeners.clear()
            center.fetching.set(false)
        }

        private fun emitDramaZpList(center: DataCenter, size: Long, emitter: ObservableEmitter<List<Drama>>) {
            // Feeds the top-drama source of the zipped lists, emitted on the main thread.
            center.requestDramaZp(size) { list ->
                MainThreadPoster.post { emitter.onNext(list) }
            }
        }
    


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
            if (cachedItems != null && center.isFreshWithin(l, center.cacheExpireAt)) {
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
            // Despite the name, cacheExpireAt holds the time the list was stored, and
            // isFreshWithin measures age from it.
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

        /**
         * The VolleyError is not inspected; the callback gets a fixed message on the main thread.
         */
        @JvmStatic
        private fun notifyFailure(function: ((String) -> Unit)?, e: VolleyError) {
            MainThreadPoster.post {
                invokeEmptyCallback(function)
            }
        }

        @JvmStatic
        private fun notifyErrorCallback(function: (String) -> Unit, e: VolleyError) {
            MainThreadPoster.post {
                invokeEmptyString(function)
            }
        }

        @JvmStatic
        private fun onRequestError(center: DataCenter, function: ((String) -> Unit)?, e: VolleyError) {
            MainThreadPoster.post {
                invokeEmptyString(function)
            }
            // The stored current value is lowered by one, never below zero: 3 becomes 2 and 0
            // stays 0.
            val previousPage = center.pageIndex - 1
            center.reportPage(if (previousPage < 0) 0 else previousPage, center.pageSize)
        }

        @JvmStatic
        private fun invokeEmptyString(function: ((String) -> Unit)?) {
            function?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        @JvmStatic
        private fun handleAwardResponse(center: DataCenter, successCallback: ((AwardBean) -> Unit)?, function2: ((String) -> Unit)?, response: JSONObject?) {
            val awardJson = response?.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            if (awardJson == null) {
                MainThreadPoster.post(Runnable { invokeEmptyString(function2) })
            } else {
                val awardBean = JSON.parseObject(awardJson, AwardBean::class.java)
                center.saveProgress(awardBean.balance, awardBean.totalBalance, awardBean.addTimes, awardBean.adTimes)
                awardBean.level = center.awardCount
                center.dealShowBalance(awardBean.awardBalance.toString()) { str ->
                    awardBean.nickname = str
                    center.dealShowBalance(awardBean.balance.toString()) {
                        awardBean.token = it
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
        private const val CACHE_EXPIRE_MILLIS: Long = 1800000L

        fun getDataCenter(): DataCenter {
            return dataCenterHolder.value
        }

        public fun getInstance(): DataCenter {
            return getDataCenter()
        }
//endregion
    


        fun getInstanceHolder(): DataCenter {
            return dataCenterHolder.value
        }

        fun getLastUpdateTime(dataCenter: DataCenter): Long {
            return dataCenter.lastUpdateTime
        }

        fun getPageCount(dataCenter: DataCenter): Int {
            return dataCenter.pageSize
        }

        /**
         * Any network error becomes false, with nothing else changed.
         */
        private fun notifyFailure2(callback: Function1<Boolean, Unit>, error: VolleyError) {
            callback(false)
        }

        /**
         * 0x7530 is 30000, the same span as DEFAULT_TIMEOUT_MS.
         */
        fun fetchRecords(dataCenter: DataCenter, arg1: Long = 0x7530, arg2: List<String>, arg3: Int, arg4: String, arg5: List<UserProfile.ActivityConfig.DramaType.SpecialIdxConfig>, arg6: List<Drama>): List<Drama> {
            return dataCenter.mergeItems(arg1, arg2, arg3, arg4, arg5, arg6);
        }

        fun requestRange(dataCenter: DataCenter, from: Long, to: Long, callback: Function1<List<Drama>, Unit>) {
            dataCenter.fetchRange(from, to, callback);
        }

        /**
         * The VolleyError is ignored; the message from invokeCallback goes out on the main thread.
         */
        private fun notifyFailureAsync(callback: Function1<String, Unit>?, error: VolleyError) {
            MainThreadPoster.post {
                invokeCallback(callback)
            }
        }

        /**
         * The type defaults to 1 when the field is missing. It is stored with putValue directly,
         * bypassing reportTiming's staleness check, before the listeners are served. When the
         * response lacks the object, no listener is notified and fetching is left set.
         */
        private fun applyConfig(dataCenter: DataCenter, response: JSONObject) {
            var config = response.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            if (config != null) {
                val value = config.optInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0x1)
                val jsons = JSONObject()
                jsons.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()),)
                jsons.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), value,)
                JsonMmkvStore.putValue(jsons)

                dataCenter.userType = value
                MainThreadPoster.post {
                    notifyCountListeners(dataCenter, value)
                }
            }
        }

        private fun invokeCallback(callback: Function1<String, Unit>?) {
            if (callback != null) {
                callback(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
        }
    

        public const val MIN_TIMESTAMP: Long = Long.MIN_VALUE
        public const val TYPE_ONE: Int = 1
        public const val MAX_TIMESTAMP: Long = Long.MAX_VALUE
        public const val TYPE_TWO: Int = 2
        private const val THIRTY_MINUTES_MS: Long = 1800000L
        public const val THIRTY_SECONDS_MS: Long = 30000L

        @JvmField
        public val DEFAULT_KEY: String = StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf())

        /**
         * Applies a successful drama request in order: wallet progress, ticket counts, duration,
         * stats, the two stored arrays, exp and level, then episode state. onSuccess is posted
         * independently of the two dealShowBalance callbacks, and nickname and token are filled
         * whenever those run.
         */
        private fun applyResponse(
            dataCenter: DataCenter,
            drama: Drama,
            onSuccess: ((UserInfo2) -> Unit)?,
            onError: ((String) -> Unit)?,
            response: JSONObject?
        ) {
            val dataString = response?.optString(StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf()))
            if (dataString == null) {
                MainThreadPoster.post {
                    invokeEmptyCallback(onError)
                }
                return
            }
            val responseJson = JSONObject(dataString)
            val userInfo = JSON.parseObject(dataString, UserInfo2::class.java)
            dataCenter.saveProgress(userInfo.balance, userInfo.totalBalance, userInfo.addTimes, userInfo.adTimes)
            dataCenter.reportPage(userInfo.currMovieTicket, userInfo.totalMovieTicket)
            // The duration is written only when the key exists, and reportDuration also drops the
            // -1.0 fallback.
            if (responseJson.has(StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf()))) {
                dataCenter.reportDuration(responseJson.optDouble(StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf()), -1.0))
            }
            dataCenter.updateCurrentDrama(userInfo.userStatisticalData, responseJson.optJSONObject(StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf())))
            dataCenter.uploadArray(responseJson.optJSONArray(StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf())))
            dataCenter.persistItems(userInfo.viewDramaDetails, responseJson.optJSONArray(StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf())))
            userInfo.level = dataCenter.awardCount
            dataCenter.updateWithdrawInfo(userInfo.userExp, userInfo.userLevel)
            dataCenter.dealShowBalance(userInfo.awardBalance.toString()) { result ->
                userInfo.nickname = result
            }
            dataCenter.dealShowBalance(userInfo.balance.toString()) { result ->
                userInfo.token = result
            }
            // false keeps the wrapped drama's current episode while refreshing its unlock and
            // finish state from the history persistItems just stored.
            dataCenter.applyEpisodeSelection(drama, false)
            dataCenter.getUserMode { mode ->
                if (dataCenter.containsLotteryFlag(mode)) {
                    DramaCommonWebView.WebViewHolder.getInstance().refresh()
                }
            }
            MainThreadPoster.post {
                onSuccess?.invoke(userInfo)
            }
        }

        private fun subscribeRefresh(
            dataCenter: DataCenter,
            timestamp: Long,
            emitter: ObservableEmitter<Boolean>
        ) {
            StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf())
            // The Boolean source for queryDramaListByIds; a false result makes the merger return
            // an empty list.
            dataCenter.requestIndexNeedConfig(timestamp) { isSuccess ->
                StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf())
                StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf())
                emitter.onNext(isSuccess)
            }
        }

        public fun getMemberInfo(dataCenter: DataCenter): UserProfile.MemberInfo? {
            return dataCenter.memberInfo
        }

        private fun logVolleyError(error: VolleyError) {
            StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf())
            error.toString()
        }

        /**
         * Copies a profile response into the fields the getters read. Some fields are guarded:
         * awardConfig changes only when updateAwardConfig is set, lastCode and the UserUtil
         * new-user flag only when still unset. The raw response is then stored with the same
         * request time, the user type is refreshed once, and onSuccess gets true.
         */
        private fun handleSyncResponse(
            timestamp: Long,
            dataCenter: DataCenter,
            onSuccess: (Boolean) -> Unit,
            updateAwardConfig: Boolean,
            response: JSONObject?
        ) {
            StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf())
            // A response older than the last check counts as already applied.
            if (timestamp != -1L) {
                if (dataCenter.lastCheckTime != -1L && timestamp < dataCenter.lastCheckTime) {
                    StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf())
                    StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf())
                    StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf())
                    onSuccess.invoke(true)
                    return
                }
            }
            val dataString = response?.optString(StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf()))
            if (dataString == null) {
                // The Boolean reaches the requestDramaData caller: false when the response or its
                // data cannot be parsed, with no field changed.
                onSuccess.invoke(false)
                return
            }
            val profile = JSON.parseObject(dataString, UserProfile::class.java)
            if (profile == null) {
                onSuccess.invoke(false)
                return
            }
            if (updateAwardConfig) {
                dataCenter.awardConfig = profile.configInfo
            }
            if (dataCenter.lastCode == null) {
                dataCenter.lastCode = profile.dramaSourceType
            }
            dataCenter.cachedTag = profile.userMode
            StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf())
            dataCenter.cachedUserMode = profile.realUserMode
            StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf())
            dataCenter.loadState = profile.lotteryAndLevelWithdrawVersion
            dataCenter.autoPlay = profile.newUser
            dataCenter.balanceInfo = profile.balanceInfo
            dataCenter.errorCode = profile.currMovieTicket
            dataCenter.pageSize = profile.totalMovieTicket
            dataCenter.configData = profile.userStatisticalData
            dataCenter.dramaList = profile.viewDramaDetails
            dataCenter.awardList = profile.withdrawInfos
            dataCenter.loadCount = profile.viewOrder
            dataCenter.memberInfo = profile.memberInfo
            dataCenter.awardCount = profile.userLevel
            dataCenter.lastUpdateTime = profile.userExp
            dataCenter.lastResultCode = profile.firstUnlockAwardStatus
            dataCenter.episodeIndex = profile.firstUnlockAwardEpisodeNo
            if (UserUtil.getNewUser() == null) {
                UserUtil.setNewUser(profile.newUser)
            }
            dataCenter.newUserRedPocketCount = profile.withdrawGuide
            StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf())
            dataCenter.fastAdConfig = profile.fastAdConfig
            // The server time set here is what memberUserWhetherItWorks compares membership expiry
            // against.
            TimeProvider.getInstance().setTime(profile.currTime)
            dataCenter.reportTiming(JSONObject(dataString), timestamp)
            // Passing null runs requestUserType only to fill the stored user type.
            MainThreadPoster.postOnce({ dataCenter.requestUserType(null) }, true)
            onSuccess.invoke(true)
        }

        /**
         * Gives outside callers resolveDiscount's conversion of an amount by the wallet's withdraw
         * ratio.
         */
        public fun formatAmount(dataCenter: DataCenter, balanceInfo: UserProfile.BalanceInfo, s: String): String {
            return dataCenter.resolveDiscount(balanceInfo, s)
        }
    

        const val DEFAULT_TYPE = 1

        /**
         * mergeItems moves dramas of this source type to the front of every type list.
         */
        const val SOURCE_TYPE_DELIVERED = 3

        const val NO_EXPIRE = Long.MAX_VALUE

        private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        private val sInstance: DataCenter get() = dataCenterHolder.value

        fun get(): DataCenter = sInstance

        private fun commonRequestGZdpDramaList(callback: (List<DramaInfo>) -> Unit) {
            // Supplies requestDramaItemsByCSJ's single-flight load with the full DramaInfo list
            // from the drama service.
            ComponentManager.getInstance().getDramaService()
                .requestAllDrama(AppUtils3.getApplication()) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it.size
                    callback(it)
                }
        }

        /**
         * A failed user type request answers all queued listeners with 1 on the main thread and
         * frees the flag.
         */
        private fun onRequestError(center: DataCenter, error: VolleyError) {
            MainThreadPoster.post { notifyDefaultCount(center) }
        }

        private fun deliverUserInfo(callback: (UserInfo2) -> Unit, info: UserInfo2) {
            callback(info)
        }

        private fun invokeCallback(callback: ((Int) -> Unit)?, value: Int) {
            callback?.invoke(value)
        }

        private fun onRequestFailure(callback: (String?) -> Unit, throwable: Throwable) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            MainThreadPoster.post { invokeCallback(callback) }
        }

        // 解析领取结果，更新余额后在主线程回调奖励文案
        private fun onEarnReceiveResponse(center: DataCenter, callback: (String?) -> Unit, response: JSONObject) {
            // If the data object is missing, the callback is not called. A balance of -1.0, the
            // fallback, is not saved. optDouble without a fallback returns NaN for a missing or
            // unreadable value, which the callback sees as null. Otherwise the added amount is
            // shown through resolveDiscount with the wallet fetchBalance returns.
            response.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))?.let { data ->
                data.optDouble(StringDecoder.decode(byteArrayOf(), byteArrayOf()), -1.0)
                val addBalance = data.optDouble(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                val balance = data.optDouble(StringDecoder.decode(byteArrayOf(), byteArrayOf()), -1.0)
                // -1 表示未返回余额
                if (balance != -1.0) {
                    center.saveProgress(balance, null, null, null)
                }
                center.fetchBalance { info ->
                    MainThreadPoster.post {
                        if (addBalance.isNaN()) {
                            callback(null)
                        } else {
                            callback(center.resolveDiscount(info, addBalance.toString()))
                        }
                    }
                }
            }
        }
    

        const val KIND_THREE = 3


        private fun applyDramaResponse(
            dataCenter: DataCenter,
            mode: Int,
            drama: Drama,
            callback: ((String) -> Unit)?,
            onNext: ((Int) -> Unit)?,
            b: JSONObject?
        ) {
            val nested = b?.optJSONObject(StringDecoder.decode(
                byteArrayOf(),
                    byteArrayOf())
            )
            // A missing data object posts the message and lowers the stored current ticket count
            // by one, floored at zero.
            if (nested != null) {
                val totalEp = nested.optInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0)
                dataCenter.reportPage(
                    nested.optInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0),
                    nested.optInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0)
                )
                dataCenter.更新选中剧集(
                    nested.optInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), -1)
                )
                try {
                    val stats = JSON.parseObject(
                        nested.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf())),
                        UserProfile.UserStatistics::class.java
                    )
                    // mode is the episode number from requestEpisodeUrl. For 2, an unchanged
                    // finished-episode total posts the message and a changed one posts totalEp to
                    // onNext. With no current stats, neither callback runs; any other mode posts
                    // totalEp.
                    if (mode == 2) {
                        val currentStats = dataCenter.configData
                        if (currentStats != null) {
                            if (currentStats.totalFinishViewEpisode == stats.totalFinishViewEpisode) {
                                MainThreadPoster.post { notifyMessage(callback) }
                            } else {
                                MainThreadPoster.post { notifyIndex2(onNext, totalEp) }
                            }
                        }
                    } else {
                        MainThreadPoster.post { notifyIndex2(onNext, totalEp) }
                    }
                    // A parse failure above skips this stats update and both callbacks, but the
                    // history and episode steps below still run.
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
                // false leaves the wrapped drama's current episode as it was.
                dataCenter.applyEpisodeSelection(drama, false)
            } else {
                MainThreadPoster.post { notifyMessage(callback) }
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
            // A null response, a missing field or a parse failure all give the callback null on
            // the main thread.
            if (b != null) {
                val taskResultStr = b.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                try {
                    val earnProgressResult = JSON.parseObject(
                        taskResultStr, EarnProgressResult::class.java)
                    MainThreadPoster.post { callback(earnProgressResult) }
                } catch (e: Exception) {
                    MainThreadPoster.post { callback(null) }
                }
            } else {
                MainThreadPoster.post { callback(null) }
            }
        }

        private fun dispatchList(list: List<DramaInfo>?, callback: (List<DramaInfo>) -> Unit) {
            // A null list becomes an empty one, so callbacks never receive null.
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
            currentList: List<DramaInfo>,
            flag: Boolean,
            cachedList: List<Drama>
        ): List<Drama> {
            return merge(currentList, flag, cachedList)
        }

        /**
         * The Boolean source for fetchMergedDramaLists, emitted through MainThreadPoster.execute.
         */
        private fun emitDramaList(m: DataCenter, timeoutMs: Long, emitter: ObservableEmitter<Boolean>) {
            m.requestIndexNeedConfig(timeoutMs) { result ->
                MainThreadPoster.execute { emitter.onNext(result) }
            }
        }
    

        private const val SHORT_CACHE_EXPIRE_MILLIS = 10 * 60 * 1000L

        fun instance(): DataCenter = dataCenter
    

        private fun onVolleyError(
            callback: (UserProfile?) -> Unit,
            error: VolleyError
        ) {
            // The error is not inspected; the callback gets null on the main thread.
            MainThreadPoster.post {
                callback(null)
            }
        }
    

        val getInstance: DataCenter
            get() = instance
    


    


        val INSTANCE: DataCenter
            get() = dataCenterHolder.value
    

        private val instanceHolder: Lazy<DataCenter>
            get() = dataCenterHolder
    

        fun getUserInfo(): DataCenter {
            return dataCenter
        }
    

        const val MIN_TIME = Long.MIN_VALUE
        const val DRAMA_SOURCE_TYPE_DEFAULT = 1
        const val DRAMA_SOURCE_TYPE_OTHER = 3
        const val MAX_TIME = Long.MAX_VALUE
        /**
         * requestDramaListHistory answers with an empty list for this source type.
         */
        const val DRAMA_SOURCE_TYPE_NO_HISTORY = 2
        /**
         * 30 minutes, the limit requestUserMovieTicket passes when it reloads the profile.
         */
        private const val LONG_CACHE_TIME = 1800000L
        const val SHORT_CACHE_TIME = 30000L

        @JvmField
        val SHARED_TEXT: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        private val INTERNAL_TEXT: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    

    

    
    }
}
