package com.syvetor.drama.datacenter

import com.alibaba.fastjson.JSON
import org.json.JSONException
import org.json.JSONObject
import java.math.BigDecimal
import unnamed.Drama
import unnamed.JsonMmkvStore
import unnamed.MainThreadPoster
import unnamed.NumberUtils2
import unnamed.StringDecoder
import unnamed.TwoArgCallback
import unnamed.UserProfile

class DataCenter private constructor() {

    //索引配置数据
    private var awardConfig: UserProfile.ActivityConfig? = null

    private var dramaList: List<UserProfile.ViewedDramaRecord>? = null

    private var currentDrama: Drama? = null

    private var awardCount: Int = 0

    //用户信息
    private var memberInfo: UserProfile.MemberInfo? = null

    private var balanceInfo: UserProfile.BalanceInfo? = null

    private var lastUpdateTime: Long = 0L

    private var loadCount: Int = 0

    private var cacheTimestamp: Long = 0


    fun requestUserStatisticalData(callback: (UserProfile.UserStatistics) -> Unit) {
        requestWithCallback(CACHE_EXPIRE_MILLIS) {
            MainThreadPoster.post {
                getConfigData()?.let {
                    callback(it)
                }
            }
        }
    }

    fun requestMinEcpm(callback: (String) -> Unit) {
        requestWithCallbackNoTimeout(MAX_LONG) {
            getIndexConfig()?.let { activityConfig ->
                callback(activityConfig.minEcpm)
            }
        }
    }

    fun getMemberGoodsConfigs(function: (List<UserProfile.MemberInfo.MemberGoods>?) -> Unit) {
        if (awardConfig != null) {
            function(memberInfo?.memberGoodsConfigs)
        } else {
            loadData(function = MemberGoodsConfigsCallback(function, this))
        }
    }

    fun getUserExpAndLevel(callback: TwoArgCallback<Long, Int, Unit>) {
        val reqParams = JSONObject().apply {
            put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        val stored = JsonMmkvStore.getValue(reqParams)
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
        loadData(function = UserExpAndLevelCallback(callback, this))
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
        loadData(function = {
            getIndexConfig()?.lvConfigs?.forEach { userLevelConfig ->
                if (userLevelConfig.lv == level) {
                    function(userLevelConfig.startExp to userLevelConfig.endExp)
                }
            }
        })
    }

    /// 新用户推荐
    fun getNewUserRecommend(function: (List<UserProfile.ActivityConfig.RecommendDrama>) -> Unit) {
        awardConfig?.let {
            function(it.recommendDramaConfigs)
        } ?: loadData(function = {
            getIndexConfig()?.let {
                function(it.recommendDramaConfigs)
            }
        })
    }

    fun requestDramaDetailZP(dramaId: String, function: (Drama?) -> Unit) {
        requestDramaDetailList(arrayListOf(dramaId), DramaDetailZpCallback(function))
    }

    fun resolveLevel(drama: Drama): Int {
        if (drama.viewOrder > 0) return drama.viewOrder
        // 从已记录的列表中查找
        dramaList?.forEach{ dramaViewLog->
            if (dramaViewLog.id == drama.dramaId){
                if (dramaViewLog.viewOrder > 0){
                    drama.viewOrder = dramaViewLog.viewOrder
                    return dramaViewLog.viewOrder
                }
            }
        }
        return loadCount + 1
    }

    fun updateUserLevel(level: Int) {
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
                            saveConfig(parentObject)
                        }
                }
        }
    }

    //按提现比例计算到账金额
    fun buildEncodedParam(money: UserProfile.BalanceInfo, s: String): String {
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
        queryDramaListByIds(dramaIds, -1, DramaDetailCallback(dramaIds, this, function))
    }

    companion object {
        val ACTION_KEY = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        private val CACHE_KEY = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        const val MODE_ONE = 1
        const val MODE_TWO = 2

        // 单位毫秒
        private const val CACHE_EXPIRE_MILLIS = 30 * 60 * 1000L//30分钟

        private val instanceHolder: DataCenter by lazy { DataCenter() }

        val instance: DataCenter
            get() = instanceHolder

        const val MAX_LONG = 0x7FFFFFFFFFFFFFFFL
    }
}
