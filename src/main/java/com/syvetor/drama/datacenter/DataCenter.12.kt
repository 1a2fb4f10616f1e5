package com.syvetor.drama.datacenter

import com.syvetor.drama.model.DramaNetModel
import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArrayList
import unnamed.AdInfo3
import unnamed.CollectionUtils
import unnamed.Drama
import unnamed.DramaInfo
import unnamed.StringDecoder
import unnamed.ThreadHelper

class DataCenter private constructor() {

    private var dramaList: List<AdInfo3.ViewedDramaRecord>? = null
    private var indexConfig: AdInfo3.ItemDetail? = null

    private var cachedUserMode: String? = null
    private val pendingCallbacks = CopyOnWriteArrayList<(List<DramaInfo>) -> Unit>()

    companion object {

        @JvmField
        val ACTION_KEY = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )

        private val CACHE_KEY = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )

        const val MODE_ONE = 1

        const val MODE_TWO = 2

        const val KIND_THREE = 3

        private const val CACHE_EXPIRE_MILLIS = 30 * 60 * 1000L

        const val MAX_LONG = Long.MAX_VALUE

        private val INSTANCE: DataCenter by lazy {
            DataCenter()
        }

        @JvmStatic
        fun getInstance(): DataCenter {
            return INSTANCE
        }
    }

    fun requestDramaDetailList(dramaIds: List<String>, successCallback: (List<Drama>) -> Unit) {
        requestDramaZp(Long.MIN_VALUE) { dramaItemList ->
            val selectedDramaList = ArrayList<Drama>()
            if (indexConfig != null) {
                for (dramaId in dramaIds) {
                    val drama = findItemFor(dramaId, dramaItemList)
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
        DramaNetModel.getDramaNetModel().submitRecord(
            dramaId,
            dramaSourceType,
            episode,
            uniqueId,
            url,
            duration,
            { response ->
                applyDramaResponse(episode, drama, errorCallback, successCallback, response)
            }, { error ->
                onRequestError(errorCallback, error)
            })
    }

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
                    if (selectedDrama.dramaId == drama.id) {
                        if (updateGlobal) {
                            selectedDrama.gzdpDrama.currentEpisode = drama.lastViewNo
                        }
                        totalEpisodes = selectedDrama.countEpisodes()
                        matched = true
                    }
                }

                KIND_THREE -> {
                    if (selectedDrama.gzZpDrama.id == drama.id) {
                        if (updateGlobal) {
                            selectedDrama.gzZpDrama.lastViewNo = drama.lastViewNo
                        }
                        totalEpisodes = selectedDrama.gzZpDrama.unlockCount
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

    fun requestUrl(mode: Int, offset: Int, limit: Int, successCallback: (String) -> Unit) {
        requestDramaList(mode, offset, limit, null, successCallback)
    }

    fun fetchUnlockEpisode(successCallback: (Int) -> Unit) {
        val cached = indexConfig
        val cachedInfo = cached?.unlockEpisodeConfigInfo
        if (cachedInfo != null) {
            ThreadHelper.postToMain {
                deliverInfo(
                    successCallback,
                    cachedInfo
                )
            }
            return
        }
        awaitConfig { loadSuccess ->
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

    fun requestDramaDetail(dramaId: String, successCallback: (Drama) -> Unit) {
        val dramaIds = ArrayList<String>()
        dramaIds.add(dramaId)
        requestDramaDetails(dramaIds, DramaDetailCallback(successCallback))
    }

    fun getRealUserMode(successCallback: (String?) -> Unit) {
        val modeId = cachedUserMode
        if (modeId != null) {
            successCallback.invoke(modeId)
            return
        }
        awaitConfig { _ ->
            val loadedModeId = cachedUserMode
            if (loadedModeId != null) {
                successCallback.invoke(loadedModeId)
            } else {
                successCallback.invoke(null)
            }
        }
    }
}
