package com.syvetor.drama.datacenter

import io.reactivex.ObservableEmitter
import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import unnamed.CollectionUtils
import unnamed.Drama
import unnamed.UserProfile
import unnamed.DramaInfo
import unnamed.JsonMmkvStore
import unnamed.StringDecoder
import unnamed.ThreadHelper
import unnamed.UserInfo2
import unnamed.WithdrawConfig
import unnamed.WithdrawConfig.BalanceInfo
import unnamed.WithdrawConfig.WithdrawInfo

class DataCenter private constructor() {

    companion object {
        const val DEFAULT_TIMEOUT_MS = 30_000L
        private const val CACHE_EXPIRE_MILLIS = 30 * 60 * 1000L

        const val MAX_LONG = Long.MAX_VALUE

        private val instance: DataCenter by lazy { DataCenter() }

        val getInstance: DataCenter
            get() = instance
    }

    private val pendingCallbacks = CopyOnWriteArrayList<(List<DramaInfo>) -> Unit>()
    private val refreshing = AtomicBoolean(false)

    private var cachedList: List<DramaInfo>? = null
    private var dramaConfig: UserProfile? = null

    private var loadState = 0
    private var loadCount = 0

    private var adInfoData: BalanceInfo? = null
    private var awardList: List<WithdrawInfo>? = null

    private fun addCallback(callback: (List<DramaInfo>) -> Unit) {
        val cached = cachedList
        if (cached != null && !refreshing.get() && isCacheValid(MAX_LONG)) {
            ThreadHelper.execute {
                deliver(callback, cached)
            }
            return
        }
        pendingCallbacks.add(callback)
    }

    private fun requestAllDramaListOnSubscribe(
        maxId: Long,
        emitter: ObservableEmitter<List<Drama>>
    ) {
        requestDramaList(maxId) { items ->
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
            if (drama.info.id == dramaId) {
                val copy = Drama.copyOf(drama)
                val allEpisodes = CollectionUtils.newTreeSet<Drama.Episode>()
                for (index in 1..copy.info.totalEpisodes) {
                    allEpisodes.add(Drama.Episode.of(index, true))
                }
                val unlockedEpisodes = CollectionUtils.newTreeSet<Drama.Episode>()
                val unlockRanges = copy.unlockRanges
                if (unlockRanges != null) {
                    for (range in unlockRanges) {
                        val parts = range.split(*arrayOf<String>())
                        if (parts.isNotEmpty()) {
                            try {
                                if (parts.size > 1) {
                                    val start = parts[0].toInt()
                                    val end = parts[1].toInt()
                                    for (index in start..end) {
                                        unlockedEpisodes.add(Drama.Episode.of(index, false))
                                    }
                                    continue
                                }
                                unlockedEpisodes.add(Drama.Episode.of(parts[0].toInt(), false))
                            } catch (e: Exception) {
                            }
                        }
                    }
                }
                for (index in 1..copy.freeEpisodes) {
                    unlockedEpisodes.add(Drama.Episode.of(index, false))
                }
                // Replace the locked entries with their unlocked counterparts
                allEpisodes.removeAll(unlockedEpisodes)
                allEpisodes.addAll(unlockedEpisodes)
                val episodes = ArrayList<Drama.Episode>()
                episodes.addAll(allEpisodes)
                copy.episodes = episodes
                val markedRanges = copy.markedRanges
                if (markedRanges != null) {
                    for (range in markedRanges) {
                        val parts = range.split(*arrayOf<String>())
                        if (parts.isNotEmpty()) {
                            try {
                                if (parts.size > 1) {
                                    val start = parts[0].toInt()
                                    val end = parts[1].toInt()
                                    for (index in start..end) {
                                        copy.episodes[index - 1].marked = true
                                    }
                                    continue
                                }
                                copy.episodes[parts[0].toInt() - 1].marked = true
                            } catch (e: Exception) {
                            }
                        }
                    }
                }
                updateDrama(copy, true)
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

    private fun deliverWithdrawResult(callback: (Any?) -> Unit, result: WithdrawConfig.Response.Result) {
        callback.invoke(result.data)
    }

    private fun deliverFiltered(callback: (List<DramaInfo>) -> Unit, list: List<DramaInfo>) {
        callback.invoke(filterDramaList(list))
    }

    private fun deliverDrama(callback: (Drama) -> Unit, drama: Drama) {
        callback.invoke(drama)
    }

    fun isLoaded(): Boolean = loadState == 2

    fun containsKeyword(content: String?): Boolean {
        return content?.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())) == true
    }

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
                    saveDataJson(json)
                } catch (_: Exception) {
                }
            }
        }
    }

    fun findCurrentMaxWithdrawInfo(
        movieTicketBalanceBean: UserInfo2,
        withdrawInfo: (WithdrawInfo) -> Unit
    ) {
        subscribe2Internal(MAX_LONG) {
            queryBalance { _, _ ->
                awardList?.lastOrNull()?.let(withdrawInfo)
            }
        }
    }

    fun updateStatus(status: Int) {
        adInfoData?.userWithdrawInfo?.withdrawStatus = status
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
                saveDataJson(json)
            }
        }
    }

}
