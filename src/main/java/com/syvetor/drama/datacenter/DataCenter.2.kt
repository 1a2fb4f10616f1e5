package com.syvetor.drama.datacenter

import android.annotation.SuppressLint
import com.alibaba.fastjson.JSON
import com.android.volley.VolleyError
import com.syvetor.basis.componentprovider.ComponentManager
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONObject
import unnamed.Drama
import unnamed.DramaIdLists
import unnamed.DramaInfo
import unnamed.JsonMmkvStore
import unnamed.MainThreadPoster
import unnamed.AppUtils3
import unnamed.ResponseData
import unnamed.StringDecoder
import unnamed.UserProfile

class DataCenter {
    private var pageSize: Int = 0
    private var cacheTimestamp = 0L
    private var cachedUserMode: String? = null
    private var configData: UserProfile.UserStatistics? = null

    private var dramaList: List<UserProfile.ViewedDramaRecord>? = null
    private var dramaList2: List<Drama>? = null
    private var currentDrama: Drama? = null

    private val initialized = AtomicBoolean()

    private val pendingCallbacks = CopyOnWriteArrayList<(List<DramaInfo>) -> Unit>()
    private var fetching = AtomicBoolean()
    private var countListeners = CopyOnWriteArrayList<(Int) -> Unit>()

    private var lastResultCode: Int? = null
    private var episodeIndex: Int? = null

    private var awardCount: Int = 0
    private var errorCode: Int = 0

    private var loading = false

    companion object {
        private val dataCenter by lazy { DataCenter() }

        val instance: DataCenter
            get() = dataCenter

        private val CACHE_KEY = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private const val CACHE_TIMEOUT_MS: Long = 10 * 60 * 1000L
        const val MODE_ONE: Int = 1

        private fun emitRecommendDramaList(page: Int, emitter: ObservableEmitter<List<DramaInfo>>) {
            ComponentManager.getInstance().getDramaService()
                .requestRecommendDramaList(AppUtils3.getApplication(), page, Int.MAX_VALUE) { list: List<DramaInfo> ->
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + list.size
                    MainThreadPoster.post { emitter.onNext(list) }
                }
        }

        private fun onRequestError(function: ((String) -> Unit)?, error: VolleyError) {
            MainThreadPoster.execute { notifyErrorMessage(function) }
        }

        private fun deliverResponse(function: (ResponseData?) -> Unit, data: ResponseData?) {
            function(data)
        }

        // Queues the callback while a user type request is running, otherwise starts one.
        private fun addUserTypeCallback(function: ((Int) -> Unit)?, center: DataCenter) {
            if (function != null) {
                if (center.fetching.get()) {
                    center.countListeners.add(function)
                } else {
                    center.loadUserType(function)
                }
            }
        }

        private fun returnEmptyList(pos: (List<Drama>) -> Unit, error: Throwable) {
            pos(ArrayList())
        }

        private fun postListResult(function: (List<Drama>) -> Unit, list: List<DramaInfo>) {
            MainThreadPoster.execute { dispatchList(list, function) }
        }

        private fun emitAllDramaList(center: DataCenter, size: Long, emitter: ObservableEmitter<List<DramaInfo>>) {
            center.fetchDramaItems(size) { list ->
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

        private fun notifyDefaultCount(center: DataCenter) {
            for (listener in center.countListeners) {
                listener(1)
            }
            center.countListeners.clear()
            center.fetching.set(false)
        }

        private fun emitDramaZpList(center: DataCenter, size: Long, emitter: ObservableEmitter<List<Drama>>) {
            center.requestDramaZp(size) { list ->
                MainThreadPoster.post { emitter.onNext(list) }
            }
        }
    }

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
                postJsonReport(data)
            } catch (_: Exception) {
            }
        }
    }

    private fun requestIndexNeedConfig(isNeedOneDrama: Long, pos: (Boolean) -> Unit) {
        ComponentManager.getInstance().getConfigService()
            .requestIndexNeedConfig(RequestIndexNeedConfigCallback(isNeedOneDrama, this, pos))
    }

    @SuppressLint("CheckResult")
    private fun fetchMergedDramaLists(size: Long, maxId: Long, pos: (List<Drama>) -> Unit) {
        val center = this
        val observable1 = Observable.create<List<DramaInfo>> { emitter -> emitAllDramaList(center, size, emitter) }
        val observable2 = Observable.create<Boolean> { emitter -> emitDramaList(center, size, emitter) }
        val observable3 = Observable.create<List<DramaInfo>> { emitter -> requestAllDramaList(center, size, emitter) }

        val merger = createMerger(maxId)
        Observable.zip(
            observable1, observable2, observable3,
            { list1, flag, list3 -> mergeLists(merger, list1, flag, list3) }
        ).subscribeOn(Schedulers.io())
            .subscribe(
                { result -> filterUnreceivedItems(pos, center, size, result) },
                { error -> returnEmptyList(pos, error) }
            )
    }

}
