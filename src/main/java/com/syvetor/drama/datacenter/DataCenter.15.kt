package com.syvetor.drama.datacenter

import com.alibaba.fastjson.JSON
import com.syvetor.drama.model.DramaNetModel
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONObject
import unnamed.Drama
import unnamed.DramaInfo
import unnamed.DramaRequest
import unnamed.JsonMmkvStore
import unnamed.MainThreadPoster
import unnamed.StringDecoder
import unnamed.TimeProvider
import unnamed.TwoArgCallback
import unnamed.UserInfo2
import unnamed.UserProfile

// This excerpt shows one part of the DataCenter class: its shared constants and companion, its fields,
// and the methods that load user type, member state, user mode, drama history, ad config, balance
// texts, withdraw info and movie tickets. Members it uses that are declared in other parts of the class:
//   private var isLoading: Boolean
//   private var indexConfig: UserProfile.IndexConfig?
//   private fun invokeCallback(function: (Int) -> Unit, i: Int)
//   private fun requestWithCallback(l: Long, function: (Boolean) -> Unit)
//   private fun invokeUserTypeCallback(function: ((Int) -> Unit)?)
//   private fun runCheckWhetherItWorks(l: Long, function: (Boolean) -> Unit)
//   fun loadIfNeeded(l: Long = 0L, function: (Boolean) -> Unit)
//   fun fetchBalance(function: (UserProfile.BalanceInfo) -> Unit)
//   fun getUserExpAndLevel(rh: TwoArgCallback<in Long, in Int, Unit>)
//   fun checkNewUserAfterDelay(function: ((Boolean) -> Unit)?)
//   private fun applyConfig(json: JSONObject)
//   private fun handleVolleyError(e: VolleyError)
//   private fun applyResponse(drama: Drama, function: ((UserInfo2) -> Unit)?, function1: ((String) -> Unit)?, json: JSONObject)
//   private fun notifyFailure(function: ((String) -> Unit)?, e: VolleyError)
//   private fun requestRange(l: Long, l1: Long, function: (List<Drama>) -> Unit)
class DataCenter {
    private var movieTicketSecondary: Int = 0
    private var profileEntries: List<UserProfile.Entry>? = null
    private var lastResultCode: Int? = null
    private var latestInfo: UserProfile.FastAdConfig? = null
    private var dramaList: List<Drama>? = null
    private var userType: Int? = null
    private var memberInfo: UserProfile.MemberInfo? = null
    private var cachedTag: String? = null
    private var currentDrama: Drama? = null
    private var awardConfig: UserProfile.BalanceInfo? = null
    private var lastCode: Int? = null
    private var movieTicketPrimary: Int = 0

    private val resultCallbacks = CopyOnWriteArrayList<(Boolean) -> Unit>()

    private val pendingCallbacks = CopyOnWriteArrayList<(List<DramaInfo>) -> Unit>()

    private var fetching = AtomicBoolean(false)

    fun requestUserType(callback: ((Int) -> Unit)?) {
        val json = JSONObject()
        json.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val cached = JsonMmkvStore.read(json)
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
            DramaNetModel.instance.requestUserConfig({ response -> applyConfig(response) }, { error -> handleVolleyError(error) })
        } else {
            MainThreadPoster.post { invokeUserTypeCallback(callback) }
        }
    }

    fun memberUserWhetherItWorks(cacheTime: Long, callback: ((Boolean) -> Unit)?) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        runCheckWhetherItWorks(cacheTime) { _ ->
            if (indexConfig != null) {
                val userMemberInfo = memberInfo?.userMemberInfo
                if (userMemberInfo != null) {
                    val status = userMemberInfo.status
                    if (status == 20) {
                        isLoading = true
                        MainThreadPoster.post { callback?.invoke(true) }
                        return@runCheckWhetherItWorks
                    }
                    if (status == 0) {
                        MainThreadPoster.post { callback?.invoke(false) }
                        if (isLoading) {
                            checkNewUserAfterDelay { _ -> }
                            isLoading = false
                        }
                        return@runCheckWhetherItWorks
                    }
                    // membership still running until its expire time
                    if (TimeProvider.getInstance().now() < userMemberInfo.expireTime) {
                        isLoading = true
                        MainThreadPoster.post { callback?.invoke(true) }
                        return@runCheckWhetherItWorks
                    }
                }
                MainThreadPoster.post { callback?.invoke(false) }
            }
        }
    }

    fun userMode(callback: (String?) -> Unit) {
        val cachedTag = this.cachedTag
        if (cachedTag != null) {
            callback(cachedTag)
            return
        }
        loadIfNeeded { _ ->
            val tag = this.cachedTag
            if (tag != null) {
                callback(tag)
                return@loadIfNeeded
            }
            callback(null)
        }
    }

    fun requestDramaListHistory(cacheTime: Long, callback: (List<Drama>) -> Unit) {
        run {
            dramaSourceType { sourceType ->
                if (sourceType == DRAMA_SOURCE_TYPE_NO_HISTORY) {
                    MainThreadPoster.post { callback(ArrayList()) }
                    return@dramaSourceType
                }
                requestRange(MAX_TIME, cacheTime) { dramas -> callback(dramas) }
            }
        }
    }

    fun dealShowWithdrawBalance(
        loadingMsg: String,
        done: (String) -> Unit,
    ) {
        fetchBalance { info ->
            MainThreadPoster.post {
                val balance = info.withdrawBalance ?: "0"
                done(balance + loadingMsg)
            }
        }
    }

    fun requestDrama(
        drama: Drama,
        request: DramaRequest,
        onSuccess: ((UserInfo2) -> Unit)?,
        onFailure: ((String) -> Unit)?,
    ) {
        request.dramaId = drama.dramaId
        DramaNetModel.instance.postDramaRequest(
            request,
            { response -> applyResponse(drama, onSuccess, onFailure, response) },
            { error -> notifyFailure(onFailure, error) },
        )
    }

    fun getUserMemberInfo(): UserProfile.MemberInfo.UserMemberInfo? {
        val memberInfo = this.memberInfo
        return memberInfo?.userMemberInfo
    }

    fun dealShowFanli(
        loadingMsg: String,
        done: (String) -> Unit,
    ) {
        fetchBalance { info ->
            MainThreadPoster.post {
                val fanli = info.fanli ?: "0"
                done(fanli + loadingMsg)
            }
        }
    }

    fun fastAdConfig(callback: (UserProfile.FastAdConfig?) -> Unit) {
        val latestInfo = this.latestInfo
        if (latestInfo != null) {
            callback(latestInfo)
            return
        }
        loadIfNeeded { _ ->
            val config = this.latestInfo
            if (config != null) {
                callback(config)
                return@loadIfNeeded
            }
            callback(null)
        }
    }

    fun requestUserMovieTicket(callback: TwoArgCallback<in Int, in Int, Unit>) {
        val json = JSONObject()
        json.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val cached = JsonMmkvStore.read(json)
        if (cached != null) {
            try {
                val profile = JSON.parseObject(cached, UserProfile::class.java)
                if (profile != null) {
                    movieTicketPrimary = profile.ticketPrimary
                    movieTicketSecondary = profile.ticketSecondary
                }
            } catch (e: Exception) {
                // an unreadable cached value is ignored
            }
        }
        requestWithCallback(LONG_CACHE_TIME) { _ ->
            callback.onDone(movieTicketPrimary, movieTicketSecondary)
        }
    }

    fun currentBalanceCouldWithDrawInfo(withdrawInfoFun: (UserProfile.WithdrawInfo) -> Unit) {
        loadIfNeeded { _ ->
            getUserExpAndLevel(TwoArgCallback<Long, Int, Unit> { exp, level ->
                withdrawInfoFun(UserProfile.WithdrawInfo(exp, level))
            })
        }
    }

    fun setCurrentDrama(currentDrama: Drama?) {
        this.currentDrama = currentDrama
    }

    fun dramaSourceType(callback: (Int) -> Unit) {
        val lastCode = this.lastCode
        if (lastCode != null) {
            val sourceType = lastCode
            MainThreadPoster.post { invokeCallback(callback, sourceType) }
            return
        }
        loadIfNeeded { _ ->
            val loadedType = this.lastCode
            if (loadedType != null) {
                MainThreadPoster.post { callback(loadedType) }
                return@loadIfNeeded
            }
            MainThreadPoster.post { callback(DRAMA_SOURCE_TYPE_DEFAULT) }
        }
    }

    companion object {
        const val MIN_TIME = Long.MIN_VALUE
        const val DRAMA_SOURCE_TYPE_DEFAULT = 1
        const val DRAMA_SOURCE_TYPE_OTHER = 3
        const val MAX_TIME = Long.MAX_VALUE
        const val DRAMA_SOURCE_TYPE_NO_HISTORY = 2
        private const val LONG_CACHE_TIME = 1800000L
        const val SHORT_CACHE_TIME = 30000L

        @JvmField
        val SHARED_TEXT: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        private val INTERNAL_TEXT: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        private val dataCenter: DataCenter by lazy { DataCenter() }

        val instance: DataCenter
            get() = dataCenter
    }
}
