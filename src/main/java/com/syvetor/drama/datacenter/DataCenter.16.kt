package com.syvetor.drama.datacenter

import android.annotation.SuppressLint
import android.os.SystemClock
import com.alibaba.fastjson.JSON
import com.syvetor.drama.model.DramaNetModel
import io.reactivex.Observable
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import unnamed.AwardBean
import unnamed.Drama
import unnamed.DramaSummary
import unnamed.JsonMmkvStore
import unnamed.MainThreadPoster
import unnamed.StringDecoder
import unnamed.TwoArgCallback
import unnamed.UserProfile

/**
 * 数据中心：缓存用户信息、余额、提现状态等数据。
 */
class DataCenter private constructor() {

    private var autoPlay: Boolean? = null
    private var configData: UserProfile.UserStatistics? = null
    private var newUserRedPocketCount: Int = 0
    private var lastResultCode: Int? = null
    private var memberInfo: UserProfile.MemberInfo? = null
    private var balanceInfo: UserProfile.BalanceInfo? = null
    private var awardConfig: UserProfile.ActivityConfig? = null
    private var awardCount: Int = 0
    private var lastUpdateTime: Long = 0
    private var lastCode: Int? = null
    private var errorCode: Int = 0
    private var loadState: Int = 0
    private var cacheExpireAt: Long = 0L
    private var cacheTimeMillis: Long = 0L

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
        if (cachedJson != null) {
            try {
                val userProfile = JSON.parseObject(cachedJson, UserProfile::class.java)
                if (userProfile != null) {
                    this.autoPlay = userProfile.autoPlay
                }
            } catch (_: Exception) {
            }
        }
        autoPlay?.let { cached ->
            callback(cached)
            return
        }
        ensureUserLoaded {
            autoPlay?.let { loaded -> callback(loaded) }
        }
    }

    fun loadUserInfo(onSuccess: ((AwardBean) -> Unit)?, onError: ((String) -> Unit)?) {
        DramaNetModel.getInstance().fetchCount(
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
        ensureBalanceLoaded {
            balanceInfo?.let { info ->
                info.showBalance = resolveDiscount(info, info.balance.toString())
                MainThreadPoster.runOnMainThread { callback(info) }
            }
        }
    }

    /**
     * 通过回调返回是否展示新用户红包及其数量，优先读取本地缓存
     */
    fun needShowNewUserRedPocket(callback: TwoArgCallback<Boolean, Int, Unit>) {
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
                    lastResultCode = userProfile.lastResultCode
                    newUserRedPocketCount = userProfile.newUserRedPocketCount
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
        ensureUserLoaded {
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
        val typeSource = Observable.create<List<Drama>> { emitter -> requestRecommendDramaList(type, emitter) }
        val resultSource = Observable.create<Boolean> { emitter -> emitRecommendResult(this, time, emitter) }
        val dramaSource = Observable.create<List<Drama>> { emitter -> emitRecommendDramas(this, time, emitter) }
        val merger = createMerger(time)
        Observable.zip(
            typeSource,
            resultSource,
            dramaSource,
            Function3<List<Drama>, Boolean, List<Drama>, List<Drama>> { list, b, list1 ->
                combineResults(merger, list, b, list1)
            }
        )
            .subscribeOn(Schedulers.io())
            .subscribe({ list -> deliverCopiedItems(callback, list) }, { e -> onLoadError(callback, e) })
    }

    fun containsKeyword(content: String?): Boolean {
        if (content != null) {
            return content.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        return false
    }

    fun requestAllDramaListByFirstHeatType(timeoutMillis: Long, callback: (List<DramaSummary>) -> Unit) {
        val startTime = SystemClock.elapsedRealtime()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val cacheTag = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + startTime
        fetchDramaListRange(
            Long.MAX_VALUE,
            timeoutMillis,
            RequestAllDramaListCallback(startTime, this, timeoutMillis, callback)
        )
    }

    fun requestDramaList(pageIndex: Int, batchSize: Int, type: Int, taskId: String?, callback: (String) -> Unit) {
        DramaNetModel.getInstance().reportPlay(
            pageIndex,
            batchSize,
            type,
            taskId,
            { data -> handleEarnResponse(this, callback, data) },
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
        checkWhetherItWorks(1000L, callback)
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
                saveJsonConfig(root)
            } catch (_: Exception) {
            }
        }
    }

    /**
     * 是否会员用户
     */
    fun checkMemberUser(callback: (Boolean) -> Unit) {
        awardConfig?.let {
            callback(memberInfo != null)
            return
        }
        ensureUserLoaded { callback(memberInfo != null) }
    }

    /**
     * 当前余额是否可提现
     */
    fun isBalanceWithdrawable(callback: (Boolean) -> Unit) {
        isLotteryAndLevelWithdraw { isMatch ->
            if (isMatch) {
                getCurrentBalanceCouldWithDrawInfo(CurrentBalanceCouldWithDrawCallback(callback, this))
            } else {
                callback(false)
            }
        }
    }

    fun getLotteryAndLevelWithdrawVersion(callback: (Int) -> Unit) {
        if (loadState != 0) {
            callback(loadState)
            return
        }
        ensureUserLoaded { callback(loadState) }
    }

    companion object {
        const val MIN_TIME = Long.MIN_VALUE
        const val MODE_ONE = 1
        const val MAX_TIME = Long.MAX_VALUE
        const val MODE_TWO = 2
        const val DEFAULT_TIMEOUT_MS = 30000L

        private val dataCenter by lazy { DataCenter() }

        fun getInstance(): DataCenter = dataCenter
    }
}
