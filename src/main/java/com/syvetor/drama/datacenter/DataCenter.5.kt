package com.syvetor.drama.datacenter

import com.alibaba.fastjson.JSON
import com.android.volley.VolleyError
import com.syvetor.drama.util.UserUtil
import com.syvetor.drama.web.DramaCommonWebView
import io.reactivex.ObservableEmitter
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.Lazy
import org.json.JSONObject
import unnamed.Drama
import unnamed.DataListener
import unnamed.DramaInfo
import unnamed.MainThreadPoster
import unnamed.StringDecoder
import unnamed.TimeProvider
import unnamed.UserInfo2
import unnamed.UserProfile

public class DataCenter {

    public companion object {
        private const val TEN_MINUTES_MS: Long = 600000L
        public const val MIN_TIMESTAMP: Long = Long.MIN_VALUE
        public const val TYPE_ONE: Int = 1
        public const val MAX_TIMESTAMP: Long = Long.MAX_VALUE
        public const val TYPE_TWO: Int = 2
        private const val THIRTY_MINUTES_MS: Long = 1800000L
        public const val THIRTY_SECONDS_MS: Long = 30000L

        @JvmField
        public val DEFAULT_KEY: String = StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf())
        private val ACTION_KEY: String = StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf())
        private val dataCenterHolder: Lazy<DataCenter> = lazy { DataCenter() }
        private fun getDataCenter(): DataCenter {
            return dataCenterHolder.value
        }
        public fun getInstance(): DataCenter {
            return getDataCenter()
        }

        private fun applyResponse(
            dataCenter: DataCenter,
            drama: Drama,
            onSuccess: (Boolean) -> Unit,
            onError: (Boolean) -> Unit,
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
            dataCenter.applyEpisodeSelection(drama, false)
            dataCenter.getUserMode { mode ->
                if (dataCenter.containsLotteryFlag(mode)) {
                    DramaCommonWebView.WebViewHolder.getInstance().refresh()
                }
            }
            MainThreadPoster.post {
                notifyResult(onSuccess, userInfo)
            }
        }

        private fun subscribeRefresh(
            dataCenter: DataCenter,
            timestamp: Long,
            emitter: ObservableEmitter<Boolean>
        ) {
            StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf())
            dataCenter.refreshAsync(timestamp) { isSuccess ->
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
            if (UserUtil.newUser == null) {
                UserUtil.setNewUser(profile.newUser)
            }
            dataCenter.newUserRedPocketCount = profile.withdrawGuide
            StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf())
            dataCenter.fastAdConfig = profile.fastAdConfig
            TimeProvider.getInstance().setTime(profile.awardMovieTicket)
            dataCenter.reportTiming(JSONObject(dataString), timestamp)
            MainThreadPoster.postOnce({ requestIndex(dataCenter) }, true)
            onSuccess.invoke(true)
        }

        public fun formatAmount(dataCenter: DataCenter, balanceInfo: UserProfile.BalanceInfo, s: String): String {
            return dataCenter.resolveDiscount(balanceInfo, s)
        }
    }

    private var loadState: Int = 0
    private var autoPlay: Boolean? = null
    private var balanceInfo: UserProfile.BalanceInfo? = null
    private var dramaList: List<UserProfile.ViewedDramaRecord>? = null
    private var loadCount: Int = 0
    private var awardList: List<UserProfile.WithdrawInfo>? = null
    private var memberInfo: UserProfile.MemberInfo? = null
    private var awardCount: Int = 0
    private var lastResultCode: Int? = null
    private var episodeIndex: Int? = null
    private var newUserRedPocketCount: Int = 0
    private var fastAdConfig: UserProfile.FastAdConfig? = null
    private var awardConfig: UserProfile.ActivityConfig? = null
    private var cachedUserMode: String? = null
    private var cachedTag: String? = null
    private var cachedList: List<DramaInfo>? = null
    private var pageSize: Int = 0
    private var currentDrama: Drama? = null
    private var lastCode: Int? = null
    private var errorCode: Int = 0
    private var configData: UserProfile.StatisticalData? = null
    private var lastUpdateTime: Long = 0L
    private var dataListener: DataListener? = null
    private var requestTime: Long = 0L
    private val isRequesting: AtomicBoolean = AtomicBoolean()
    private val refreshCallbacks: CopyOnWriteArrayList<(Boolean) -> Unit> = CopyOnWriteArrayList()
    private var lastRequestTime: Long = 0L
    private val isSyncing: AtomicBoolean = AtomicBoolean()
    private var lastReportTime: Long = 0L
    private var lastSyncTime: Long = 0L
    private var lastCheckTime: Long = -1L
}
