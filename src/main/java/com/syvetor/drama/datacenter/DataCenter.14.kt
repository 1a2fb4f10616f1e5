package com.syvetor.drama.datacenter

import com.android.volley.Response
import com.syvetor.drama.model.DramaNetModel
import org.json.JSONObject
import unnamed.AwardBean
import unnamed.Drama
import unnamed.UserProfile.ActivityConfig
import unnamed.UserProfile.ActivityConfig.RecommendDrama
import unnamed.UserProfile.BalanceInfo
import unnamed.ConfigItem
import unnamed.UserProfile.MemberInfo
import unnamed.EarnProgressResult
import unnamed.StringDecoder
import unnamed.TwoArgCallback

/**
 * DataCenter - singleton facade over the drama server data
 */
class DataCenter private constructor() {

    fun isLotteryAndLevelWithdraw(callback: TwoArgCallback<Boolean, Int, Unit>) {
        getInstance().getUserMode { mode ->
            if (isLotteryMode(mode)) {
                callback.invoke(true, getSelectedIndex())
            } else {
                callback.invoke(false, getSelectedIndex())
            }
        }
    }

    fun isLotteryMode(mode: String?): Boolean {
        if (mode != null) {
            return mode.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        return false
    }

    // ==================== Mutable State ====================

    private var memberInfo: MemberInfo? = null
    private var balanceInfo: BalanceInfo? = null
    private var awardConfig: ActivityConfig? = null
    private var configItems: List<ConfigItem>? = null

    fun getAwardEpisode(callback: Function1<Int, Unit>) {
        val config = awardConfig
        if (config != null) {
            callback(config.globalAdAwardTicket)
        } else {
            loadConfig {
                awardConfig?.let {
                    callback(it.globalAdAwardTicket)
                }
            }
        }
    }

    fun loadMainInfo(callback: Function1<EarnProgressResult, Unit>) {
        DramaNetModel.getDramaNetModel().fetchMainInfo(
            Response.Listener<JSONObject?> { jsonObject -> onMainInfoResponse(callback, jsonObject) },
            Response.ErrorListener { error -> onMainInfoError(callback, error) }
        )
    }



    fun addUserExp(expToAdd: Long, callback: Function1<Boolean, Unit>) {
        getUserExpAndLevel(TwoArgCallback { currentExp, currentLevel ->
        })
    }

    // Returns a one-item list with the first top drama that no type config excludes, or an empty list.
    fun requestDramaZp(currentDramaId: Long, callback: Function1<List<Drama>, Unit>) {
        runWhenReady(currentDramaId) {
            val checkConfig = awardConfig
            if (checkConfig != null) {
                val list = checkConfig.topDramaConfigs
                if (list != null) {
                    for (openDramaConfig in list) {
                        if (openDramaConfig == null) continue
                        val videoList: MutableList<Drama> = ArrayList()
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

                        if (excludeApps.contains(openDramaConfig.dramaId.toString())) continue

                        val drama = Drama()
                        drama.sourceType = MODE_THREE
                        drama.gzZpDrama = openDramaConfig
                        drama.heatNum = openDramaConfig.heatNum
                        videoList.add(drama)

                        initDramaItem(drama)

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
                        return@runWhenReady
                    }
                }
            }
            callback(ArrayList<Drama>())
        }
    }

    fun getEpisodeBalanceAward(callback: Function1<Double, Unit>) {
        val config = awardConfig
        if (config != null) {
            callback(config.episodeBalanceAward)
        } else {
            loadConfig {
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
        DramaNetModel.getDramaNetModel().reportScore(
            amount,
            Response.Listener<JSONObject?> { jsonObject ->
                handleAwardResponse(
                    jsonObject,
                    onSuccess,
                    onError
                )
            },
            Response.ErrorListener { error ->
                onAwardError(
                    onError,
                    error
                )
            }
        )
    }

    fun getCarouselDramas(callback: Function1<List<RecommendDrama>?, Unit>) {
        if (awardConfig != null) {
            callback(memberInfo?.carouselDramas)
        } else {
            loadConfig {
                callback(memberInfo?.carouselDramas)
            }
        }
    }

    fun dealShowBalance(action: String, callback: Function1<String, Unit>) {
        fetchBalance(dealShowBalanceCallback(action, callback, this))
    }

    fun getAddBalance(callback: TwoArgCallback<String, String, Unit>) {
        fetchBalance(getAddBalanceCallback(callback, this))
    }

    companion object {
        private const val CACHE_TIMEOUT_MS: Long = 600000

        @JvmField
        val ACTION_KEY: String =
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private val CACHE_KEY = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        private const val CACHE_EXPIRE_MILLIS: Long = 30 * 60 * 1000L // 30 min

        // Mode constants
        const val MODE_ONE = 1
        const val MODE_TWO = 2
        const val MODE_THREE = 3

        const val MIN_LONG = Long.MIN_VALUE

        const val DEFAULT_TIMEOUT_MS: Long = 30000

        private val dataCenter by lazy {
            DataCenter()
        }


        fun getInstance(): DataCenter {
            return dataCenter
        }
    }

    private var dramaCache: HashMap<Int, MutableList<Drama>> = HashMap()
}
