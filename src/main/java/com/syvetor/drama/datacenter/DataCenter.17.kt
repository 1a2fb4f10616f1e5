package com.syvetor.drama.datacenter

import com.syvetor.drama.model.DramaNetModel
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean

class DataCenter {
    
    companion object {
        val ACTION_KEY: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        private val CACHE_KEY: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private const val CACHE_EXPIRE_MILLIS: Long = 1800000L
        
        const val KIND_THREE: Int = 3
        const val MODE_ONE: Int = 1
        const val MODE_TWO: Int = 2

        @JvmField
        val DEFAULT_TIMEOUT_MS: Long = 30000L
        private const val CACHE_TIMEOUT_MS: Long = 600000L
        
        const val MAX_LONG = Long.MAX_VALUE
        
        val instance: DataCenter
            get() = dataCenter

        private val dataCenter: DataCenter
            get() = instanceHolder.value
    }

    private var dramaList: List<AdInfo3.ViewedDramaRecord>? = null
    private var currentDrama2: Drama? = null
    private var configData: AdInfo3.UserStatistics? = null

    private val refreshing: AtomicBoolean = AtomicBoolean()
    
    fun requestDramaDetail(ksDrama: DramaEpisode, callback: (Drama) -> Unit) {
        val dramaItem = Drama()
        dramaItem.setSourceType(2)
        dramaItem.setGzKsDrama(ksDrama)
        val tubeData = ksDrama.detail
        if (tubeData != null) {
            // Copies the viewing record of this drama and rebuilds its episode list with lock and finish state
            ensureLoaded { ok ->
                val list = getRecommendList(this)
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
                            
                            val treeSet1 = treeSetOf<Drama.Episode>()
                            val total = tubeData.totalEpisodes
                            for (idx in 0 until total) {
                                treeSet1.add(Drama.Episode.create(idx + 1, true))
                            }
                            
                            val treeSet2 = treeSetOf<Drama.Episode>()
                            val unlockedEpisodes = dramaItem.unlockedEpisodes
                            if (unlockedEpisodes != null) {
                                for (token in unlockedEpisodes) {
                                    val parts = token.split(*arrayOf<String>())
                                    if (!parts.isEmpty()) {
                                        try {
                                            if (parts.size > 1) {
                                                val start = parts[0].toInt()
                                                val end = parts[1].toInt()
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
                                                        dramaItem.episodes[number - 1].setFinished(true)
                                                    }
                                                }
                                            } else {
                                                dramaItem.episodes[parts[0].toInt() - 1].setFinished(true)
                                            }
                                        } catch (ignored: Exception) {
                                        }
                                    }
                                }
                                return@ensureLoaded
                            }
                            return@ensureLoaded
                        }
                    }
                }
            }
        }
        ThreadHelper.post {
            this@DataCenter.deliverDrama(callback, dramaItem)
        }
    }
    
    fun nextBalanceCouldWithDrawInfo(function: (AdInfo3.WithdrawInfo) -> Unit) {
        ensureRefreshed(-1L) { ok ->
            getUserExpAndLevel(withdrawInfoCallback(function))
        }
    }
    
    fun requestDramaListHistoryOnlyID(function: (String?) -> Unit) {
        val list = dramaList
        if (list != null && !list.isEmpty()) {
            val id = list[0].id
            if (id != null) {
                function(id)
                return
            }
        }
        ensureLoaded { ok ->
            val list2 = getRecommendList(this)
            if (list2 != null && !list2.isEmpty()) {
                val id = list2[0].id
                if (id != null) {
                    function(id)
                    return@ensureLoaded
                }
            }
            function(null)
        }
    }
    
    fun getCurrentDrama(): Drama? = currentDrama2
    
    fun searchDrama(term: String, callback: (List<Drama>) -> Unit) {
        val list = ArrayList<Drama>()
        ensureLoadedWithin(CACHE_EXPIRE_MILLIS, callback = searchDramaCallback(term, list, callback))
    }
    
    fun submitDramaIds(onSuccess: (List<String>) -> Unit, onFailure: (List<String>) -> Unit) {
        val deviceID = DeviceInfo.getStringList()
        DramaNetModel.getInstance().submitIds(
            deviceID,
            { this.handleResponse(onSuccess, onFailure, it) },
            { this.logVolleyError(it)
            })
    }
    
    fun isWeakNoYIP(callback: (Boolean) -> Unit) {
        getUserMode { mode ->
            if (mode == null) {
                checkMemberUser(isWeakNoYipCallback(callback))
            } else {
                callback(false)
            }
        }
    }
}
