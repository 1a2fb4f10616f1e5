/*
 * Wraps the drama SDK for the app in two ways. It builds a drama detail widget whose ad unlocks
 * and playback events are routed through the caller's DramaDetailConfig and its adListener. It
 * also fetches drama lists by search, full catalog, recommendation or id. Every fetch first checks
 * DJXSdk.isStartSuccess and answers with an empty list or null when the SDK has not started, and
 * SDK errors are also turned into empty results. Multi-page loads chain requests, each page's
 * callback starting the next, until an empty page arrives. Id lookups retry on main-looper
 * Handlers with counts kept in instance fields, and DramaMapper turns each DJXDrama into a
 * DramaInfo that keeps the SDK object for later widget creation.
 */
package com.hh.pangle.loader

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bytedance.sdk.djx.DJXRewardAdResult
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.IDJXService
import com.bytedance.sdk.djx.IDJXWidget
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig
import com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode
import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo
import com.bytedance.sdk.djx.model.DJXDramaUnlockMethod
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams
import unnamed.DramaAdListener
import unnamed.DramaDetail
import unnamed.DramaDetailConfig
import unnamed.DramaInfo
import unnamed.MainThreadPoster
import unnamed.StringDecoder

/**
 * Holds per-instance retry state, so retries of fetchDramaById and fetchDramasByIds on one
 * instance share counters and handlers, while separate instances retry independently.
 */
class DramaLoader {
    /**
     * Main-looper handler used only for fetchDramaById retries; it is created lazily on first use
     * and cleared before each post, so at most one delayed retry is queued on it.
     */
    private val requestDramaDramaIdRetryCountHandler: Handler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * Retry count for fetchDramasByIds; set back to 0 on success or after the last allowed retry
     * fails.
     */
    private var listRetryCount: Int = 0
    /**
     * Retry count for fetchDramaById, reset the same way as listRetryCount.
     */
    private var singleRetryCount: Int = 0
    /**
     * Main-looper handler used only for fetchDramasByIds retries, kept apart so list and single
     * lookups cancel only their own pending retries.
     */
    private val requestDramaDramaIdsRetryCountHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * 创建短剧详情Widget
     *
     * @param drama 短剧信息
     * @param detailConfig 详情页配置（控制功能显示/隐藏）
     * @return DramaDetail 短剧详情实例
     */
    fun createDramaWidget(drama: DramaInfo, detailConfig: DramaDetailConfig): DramaDetail {
        // Assigned only after the SDK creates the widget at the end of this method; the listener
        // closures capture this local, so callbacks that run before then see null and their
        // widget?. calls do nothing.
        var widget: IDJXWidget? = null
        // The cast throws ClassCastException unless csjDPDrama holds a DJXDrama, which is what
        // DramaMapper.toDramaItem stores there.
        val csjDPDrama = drama.csjDPDrama as DJXDrama
        // Last index taken from onDJXPageChange, starting at -1; showCustomAd moves the widget
        // back to it when a repeated unlock for the same episode is refused.
        var currentIndex = -1
        val totalCount = csjDPDrama.total
        // Episode count for the SDK's specific unlock mode: 20 percent of the total, but never
        // below 20. Example: 150 episodes gives 30; 80 episodes gives 16, so 20 is used; exactly
        // 100 gives 20.
        val adUnlockCount = if (totalCount * 0.2 > 20) (totalCount * 0.2).toInt() else 20

        // Together with pendingUnlockAd, remembers the episode index of the last unlock handled
        // and whether it was granted, so a second showCustomAd for the same index can be
        // recognised.
        var pendingUnlockIndex = -1
        var pendingUnlockAd = false

        // Unlock listener given to DJXDramaDetailConfig.obtain; showCustomAd answers each unlock
        // request through the CustomAdCallback it receives, and unlockFlowStart decides whether
        // the unlock is confirmed at all.
        val customAdCallback = object : IDJXDramaUnlockListener {
            private fun notifyAdShown(callback: IDJXDramaUnlockListener.CustomAdCallback) {
                callback.onShow("")
            }

            private fun notifyRewardVerified(callback: IDJXDramaUnlockListener.CustomAdCallback) {
                callback.onRewardVerify(DJXRewardAdResult(true))
            }

            // Records the index and outcome as pending, then reports to the SDK. When granted,
            // TTRewardActivity.start gets one lambda that reports the show and one that reports a
            // verified reward; when refused, a show and a failed reward are reported at once.
            private fun handleUnlockAd(
                callback: IDJXDramaUnlockListener.CustomAdCallback,
                targetIndex: Int,
                granted: Boolean
            ) {
                pendingUnlockIndex = targetIndex
                pendingUnlockAd = granted
                if (granted) {
                    TTRewardActivity.start({
                        notifyAdShown(callback)
                    }, {
                        notifyRewardVerified(callback)
                    })
                } else {
                    callback.onShow("")
                    callback.onRewardVerify(DJXRewardAdResult(false))
                }
            }

            override fun showCustomAd(
                unlockingDrama: DJXDrama,
                customAdCallback: IDJXDramaUnlockListener.CustomAdCallback,
            ) {
                // A second request for the same index after a granted unlock is answered as
                // failed, the widget is moved back to currentIndex, and the pending state is
                // cleared, so the next request for that index goes through isGated again.
                if (pendingUnlockIndex == unlockingDrama.index && pendingUnlockAd) {
                    handleUnlockAd(customAdCallback, unlockingDrama.index, false)
                    widget?.setCurrentDramaIndex(currentIndex)
                    pendingUnlockIndex = -1
                    pendingUnlockAd = false
                    return
                }
                // Ungated episodes are unlocked at once through the reward flow. Gated ones wait
                // for showAdGate, shown for the widget's own drama (csjDPDrama) at the unlocking
                // episode's index, and its grant or denial becomes a granted or refused unlock.
                if (!detailConfig.adListener.isGated(DramaMapper.toDramaItem(unlockingDrama), unlockingDrama.index)) {
                    handleUnlockAd(customAdCallback, unlockingDrama.index, true)
                } else {
                    detailConfig.adListener.showAdGate(
                        DramaMapper.toDramaItem(csjDPDrama),
                        unlockingDrama.index,
                        object : DramaAdListener.AdGateCallback {
                            override fun onGranted() {
                                handleUnlockAd(customAdCallback, unlockingDrama.index, true)
                            }

                            override fun onDenied() {
                                handleUnlockAd(customAdCallback, unlockingDrama.index, false)
                            }
                        })
                }

            }

            override fun unlockFlowEnd(
                drama: DJXDrama,
                errCode: IDJXDramaUnlockListener.UnlockErrorStatus?,
                map: Map<String, Any>?,
            ) {
                // 日志标签与内容（不输出）
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + drama.id +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + errCode +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + map
            }

            // Confirms an ad-based unlock for the drama only when the SDK passes a non-null
            // payload; with a null payload, unlockCallback is never called from here.
            override fun unlockFlowStart(
                drama: DJXDrama,
                unlockCallback: IDJXDramaUnlockListener.UnlockCallback,
                payload: Map<String, Any>?,
            ) {
                // 日志标签与内容（不输出）
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + drama.id +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + payload
                if (payload != null) {
                    unlockCallback.onConfirm(
                        DJXDramaUnlockInfo(
                            drama.id,
                            10, // 解锁所需集数
                            DJXDramaUnlockMethod.METHOD_AD
                        )
                    )
                }

            }
        }

        // The returned builder is configured step by step below and then passed into the widget
        // params; the custom listener is how every ad unlock reaches showCustomAd.
        val builder = DJXDramaDetailConfig.obtain(
            DJXDramaUnlockAdMode.MODE_SPECIFIC, adUnlockCount,
            customAdCallback
        )

        // ===== 全局控制配置 =====
        // 底部边距
        if (detailConfig.bottomOffset != -1) {
            // -1 in DramaDetailConfig means not set, so the SDK's own offset is kept; the same
            // rule applies to scriptTipsTopMargin and currentDuration below.
            builder.setBottomOffset(detailConfig.bottomOffset)
        }
        builder.infiniteScrollEnabled(false)

        // ===== 简介区域配置 =====
        // 脚本提示顶部边距
        if (detailConfig.scriptTipsTopMargin != -1) {
            // Applied only when the caller gave a value other than -1.
            builder.setScriptTipsTopMargin(detailConfig.scriptTipsTopMargin)
        }

        // ===== 基础信息区域配置 =====
        // 隐藏顶部信息
        builder.hideTopInfo(true)

        // 返回按钮：未设置返回监听时隐藏
        builder.hideBack(detailConfig.backClickListener == null, detailConfig.backClickListener)

        // 隐藏菜单按钮
        builder.hideMore(true)

        // 隐藏流量提示
        builder.hideCellularToast(true)

        // ===== 解锁区域配置 =====
        // 隐藏解锁弹窗
        builder.hideRewardDialog(true)

        // ===== 互动区域配置 =====
        // 隐藏底部信息区
        builder.hideBottomInfo(true)

        // 隐藏点赞按钮
        builder.hideLikeButton(true)

        // 隐藏追剧按钮
        builder.hideFavorButton(true)

        // ===== 监听器 =====
        builder.listener(object : IDJXDramaListener() {
            override fun onDJXClose() {
                detailConfig.adListener.onClose()
            }

            // Reacts only when the map holds an Int entry and that value is positive; then the
            // adListener is told and currentIndex is read from the map. If that read fails, the
            // exception is swallowed and currentIndex keeps its old value.
            override fun onDJXPageChange(index: Int, map: Map<String, Any>?) {
                if (map != null && map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] is Int) {
                    val isChange = map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] as Int
                    if (isChange > 0) {
                        detailConfig.adListener.onPageChange(index, map)
                        try {
                            currentIndex = map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] as Int
                        } catch (e: Exception) {
                        }
                    }
                }
            }

            // This and the following overrides up to onDurationChange, except onDJXVideoPlay,
            // forward SDK events to detailConfig.adListener unchanged.
            override fun onDJXRequestFail(code: Int, msg: String?, map: Map<String, Any>?) {
                detailConfig.adListener.onRequestFail(code, msg, map)
            }

            override fun onDJXRequestStart(map: Map<String, Any>?) {
                detailConfig.adListener.onRequestStart(map)
            }

            override fun onDJXRequestSuccess(list: List<Map<String, Any>>?) {
                detailConfig.adListener.onRequestSuccess(list)
            }

            override fun onDJXSeekTo(offSet: Int, duration: Long) {
                detailConfig.adListener.onSeekTo(offSet, duration)
            }

            override fun onDJXVideoCompletion(map: Map<String, Any>?) {
                detailConfig.adListener.onVideoCompletion(map)
                // 视频播放完成
            }

            override fun onDJXVideoContinue(map: Map<String, Any>?) {
                // 视频继续播放
                detailConfig.adListener.onVideoContinue(map)
            }

            override fun onDJXVideoOver(map: Map<String, Any>?) {
                detailConfig.adListener.onVideoOver(map)
            }

            override fun onDJXVideoPause(map: Map<String, Any>?) {
                // 视频暂停
                detailConfig.adListener.onVideoPause(map)
            }

            // Reads the playing episode index from the map, which needs an Int entry for the cast
            // to succeed. Gated episodes are paused and hidden after a 300 ms post and then the
            // gate is shown; ungated ones forward onVideoPlay right away.
            override fun onDJXVideoPlay(map: Map<String, Any>?) {
                val curIndex = map?.get(StringDecoder.decode(byteArrayOf(), byteArrayOf())) as Int
                if (detailConfig.adListener.isGated(drama, curIndex)) {
                    // Pauses the widget's fragment and marks it not visible to the user while the
                    // gate is up; the ?. calls do nothing if the widget or its fragment is null.
                    MainThreadPoster.postDelayed({
                        widget?.fragment?.onPause()
                        widget?.fragment?.userVisibleHint = false
                        detailConfig.adListener.showAdGate(drama, curIndex, object : DramaAdListener.AdGateCallback {
                            override fun onGranted() {
                                MainThreadPoster.postDelayed({
                                    // After a further 300 ms, the fragment is resumed and
                                    // onVideoPlay is forwarded only if it still exists and reports
                                    // isResumed; otherwise the grant has no effect here.
                                    if (widget?.fragment != null && widget!!.fragment!!.isResumed) {
                                        widget!!.fragment!!.onResume()
                                        widget!!.fragment!!.userVisibleHint = true
                                        detailConfig.adListener.onVideoPlay(map)
                                    }
                                }, 300L)

                            }

                            override fun onDenied() {
                                // Denial keeps the fragment paused and hidden, and onVideoPlay is
                                // never forwarded for this episode.
                                widget?.fragment?.onPause()
                                widget?.fragment?.userVisibleHint = false
                            }

                        })
                    }, 300L)
                } else {
                    detailConfig.adListener.onVideoPlay(map)
                }
                // 视频开始播放
            }

            override fun onDurationChange(duration: Long) {
                detailConfig.adListener.onDurationChange(duration)
                // 视频时长变化
            }

            override fun onRewardDialogShow(map: Map<String, Any>?) {
                // 解锁弹窗显示
            }

            override fun onDramaSwitch(map: Map<String, Any>?) {
                // 切换剧集
            }

            override fun onUnlockDialogAction(action: String?, map: Map<String, Any>?) {
                // 解锁弹窗按钮点击
            }

            override fun onDramaGalleryClick(map: Map<String, Any>?) {
                // 短剧列表点击
            }

            override fun onDramaGalleryShow(map: Map<String, Any>?) {
                // 短剧列表显示
            }

            override fun createCustomView(
                parent: ViewGroup?,
                map: Map<String, Any>?
            ): View? {
                return null
            }
        })

        // ===== 创建参数 =====
        val params = DJXWidgetDramaDetailParams.obtain(
            csjDPDrama.id,
            drama.currentEpisode,
            builder
        )
        params.from(DJXWidgetDramaDetailParams.DJXDramaEnterFrom.DEFAULT)

        // seek
        if (detailConfig.currentDuration != -1) {
            params.currentDuration(detailConfig.currentDuration)
        }
        // The widget is created last, after builder and params are complete; from here on, the
        // listener closures see a non-null widget.
        widget = DJXSdk.factory().createDramaDetail(params)
        // Adapter exposing the SDK widget through the app's DramaDetail interface; each method
        // uses widget!!, relying on the assignment just above.
        return object : DramaDetail {
            override fun getFragment(): Fragment {
                return widget!!.fragment
            }

            override fun destroy() {
                widget!!.destroy()
            }

            override fun refresh() {
                widget!!.refresh()
            }

            override fun backRefresh() {
                widget!!.backRefresh()
            }

            override fun canBackPress(): Boolean {
                return widget!!.canBackPress()
            }

            override fun getCurrentDramaIndex(): Int {
                return widget!!.getCurrentDramaIndex()
            }

            override fun setCurrentDramaIndex(index: Int) {
                widget!!.setCurrentDramaIndex(index)
            }

            override fun scrollToTop() {
                widget!!.scrollToTop()
            }

            override fun seekTo(currentIndex: Int, seekSpeed: Long) {
                widget!!.seekTo(seekSpeed)
            }

        }
    }

    /**
     * 搜索短剧（带分页和近似匹配参数）
     *
     * @param searchString 搜索关键词
     * @param matchApprox 是否开启近似匹配
     * @param page 页码（从1开始）
     * @param limit 每页数量
     * @param callBack 回调
     */
    fun searchDramaByPage(
        searchString: String,
        matchApprox: Boolean,
        page: Int,
        limit: Int,
        callBack: (List<DramaInfo>) -> Unit,
    ) {
        // When the SDK has not started, an empty list is delivered before any request is made; the
        // other list fetches follow the same rule.
        if (!DJXSdk.isStartSuccess()) {
            callBack(ArrayList())
            return
        }
        // Errors and a null list both yield an empty list, so an empty result means either no
        // matches or a failed request; null entries are dropped by mapNotNull through toDramaItem.
        DJXSdk.service().searchDrama(
            searchString, matchApprox, page, limit,
            object : IDJXService.IDJXDramaCallback {
                override fun onError(code: Int, msg: String?) {
                    // 日志标签与内容（不输出）
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code +
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg
                    callBack(ArrayList())
                }

                override fun onSuccess(dataList: List<DJXDrama?>?, info: Map<String?, Any?>?) {
                    // 日志标签与内容（不输出）
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dataList?.size
                    if (dataList != null) {
                        val dramas = dataList.mapNotNull { DramaMapper.toDramaItem(it) }
                        callBack(dramas)
                    } else {
                        callBack(ArrayList())
                    }
                }
            }
        )
    }

    /**
     * 搜索短剧
     *
     * @param searchString 搜索关键词
     * @param matchApprox 是否开启近似匹配
     * @param callBack 回调
     */
    fun searchDramas(
        searchString: String,
        matchApprox: Boolean,
        callBack: (List<DramaInfo>) -> Unit,
    ) {
        // Collects every result page, starting at page 1, into a fresh list; see searchDrama for
        // when it stops.
        searchDrama(searchString, matchApprox, 1, ArrayList(), callBack)
    }

    /**
     * 加载所有短剧（从第一页开始递归加载）
     */
    fun loadAllDramas(callBack: (List<DramaInfo>) -> Unit) {
        // Starts the page-by-page chain in requestAllDrama with an empty accumulator.
        requestAllDrama(1, ArrayList(), callBack)
    }

    /**
     * 单页加载所有短剧
     *
     * @param page 页码（从1开始）
     * @param limit 每页数量
     * @param callBack 回调
     */
    fun fetchAllDramas(
        page: Int,
        limit: Int,
        callBack: (List<DramaInfo>) -> Unit,
    ) {
        if (!DJXSdk.isStartSuccess()) {
            callBack(ArrayList())
            return
        }
        DJXSdk.service().requestAllDrama(
            page,
            limit,
            true,
            object : IDJXService.IDJXDramaCallback {
                override fun onError(code: Int, msg: String?) {
                    // 日志标签与内容（不输出）
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code +
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg
                    // An error becomes an empty list, which also ends the paging loop in
                    // requestAllDrama.
                    callBack(ArrayList())
                }

                override fun onSuccess(dataList: List<DJXDrama?>?, info: Map<String?, Any?>?) {
                    // 日志标签与内容（不输出）
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dataList?.size
                    if (dataList != null) {
                        val dramas = dataList.mapNotNull { DramaMapper.toDramaItem(it) }
                        callBack(dramas)
                    } else {
                        callBack(ArrayList())
                    }
                }
            }
        )
    }

    /**
     * 根据ID列表批量获取短剧详细信息
     */
    fun fetchDramasByIds(ids: List<Long>, callBack: (List<DramaInfo>) -> Unit) {
        // Cancels any retry still queued from an earlier call, so overlapping calls leave no
        // duplicate retry pending.
        requestDramaDramaIdsRetryCountHandler.removeCallbacksAndMessages(null)
        if (!DJXSdk.isStartSuccess()) {
            callBack(ArrayList())
            return
        }
        DJXSdk.service().requestDrama(ids, object : IDJXService.IDJXDramaCallback {
            override fun onSuccess(dataList: MutableList<out DJXDrama?>?, info: MutableMap<String, Any?>?) {
                // 日志标签与内容（不输出）
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dataList?.size
                // Success resets the shared count, so the next failure starts again with a full
                // set of retries.
                listRetryCount = 0
                requestDramaDramaIdsRetryCountHandler.removeCallbacksAndMessages(null)
                if (dataList != null) {
                    val dramas = dataList.mapNotNull { DramaMapper.toDramaItem(it) }
                    callBack(dramas)
                } else {
                    callBack(ArrayList())
                }
            }

            override fun onError(code: Int, msg: String?) {
                // 日志标签与内容（不输出）
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg
                // 失败后最多重试3次，每次间隔200ms
                if (listRetryCount < 3) {
                    this@DramaLoader.requestDramaDramaIdsRetryCountHandler.removeCallbacksAndMessages(null)
                    // Re-issues the same request 200 ms later on the main looper and then counts
                    // the retry. When the SDK answers after fetchDramasByIds returns, failures at
                    // counts 0, 1 and 2 each schedule a retry and raise the count to 1, 2 and 3;
                    // the next failure sees 3, so at most four requests are made.
                    this@DramaLoader.requestDramaDramaIdsRetryCountHandler.postDelayed({
                        fetchDramasByIds(ids, callBack)
                        listRetryCount++
                    }, 200)
                } else {
                    // Out of retries: the count is reset for later calls and an empty list is
                    // reported.
                    listRetryCount = 0
                    this@DramaLoader.requestDramaDramaIdsRetryCountHandler.removeCallbacksAndMessages(null)
                    callBack(ArrayList())
                }
            }
        })
    }

    /**
     * 获取推荐短剧（单页）
     */
    fun fetchRecommendDramas(page: Int, limit: Int, callBack: (List<DramaInfo>) -> Unit) {
        if (!DJXSdk.isStartSuccess()) {
            callBack(ArrayList())
            return
        }
        DJXSdk.service().requestAllDramaByRecommend(
            page,
            limit,
            object : IDJXService.IDJXDramaCallback {
                override fun onError(code: Int, msg: String?) {
                    // 日志标签与内容（不输出）
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code +
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg
                    // An error becomes an empty list, which also ends the loop in
                    // requestAllDramaByRecommend.
                    callBack(ArrayList())
                }

                override fun onSuccess(dataList: List<DJXDrama?>?, info: Map<String?, Any?>?) {
                    // 日志标签与内容（不输出）
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dataList?.size
                    if (dataList != null) {
                        val dramas = dataList.mapNotNull { DramaMapper.toDramaItem(it) }
                        callBack(dramas)
                    } else {
                        callBack(ArrayList())
                    }
                }
            }
        )
    }

    /**
     * 根据ID获取单个短剧详细信息
     *
     * @param id 短剧ID
     */
    fun fetchDramaById(id: Long, callBack: (DramaInfo?) -> Unit) {
        // Cancels a pending single-id retry from an earlier call, the same way fetchDramasByIds
        // does.
        requestDramaDramaIdRetryCountHandler.removeCallbacksAndMessages(null)
        if (!DJXSdk.isStartSuccess()) {
            callBack(null)
            return
        }
        DJXSdk.service().requestDrama(mutableListOf(id), object : IDJXService.IDJXDramaCallback {
            override fun onSuccess(dataList: MutableList<out DJXDrama?>?, info: MutableMap<String, Any?>?) {
                // 日志标签与内容（不输出）
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dataList?.size
                singleRetryCount = 0
                requestDramaDramaIdRetryCountHandler.removeCallbacksAndMessages(null)
                // Only the first element is used; a null or empty list gives null, and a null
                // first element also gives null through toDramaItem.
                if (dataList != null && dataList.isNotEmpty()) {
                    callBack(DramaMapper.toDramaItem(dataList[0]))
                } else {
                    callBack(null)
                }
            }

            override fun onError(code: Int, msg: String?) {
                // 日志标签与内容（不输出）
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg
                // 失败后最多重试3次，每次间隔200ms
                if (singleRetryCount < 3) {
                    this@DramaLoader.requestDramaDramaIdRetryCountHandler.removeCallbacksAndMessages(null)
                    // Same retry scheme as fetchDramasByIds: up to three delayed re-calls 200 ms
                    // apart, counted in singleRetryCount.
                    this@DramaLoader.requestDramaDramaIdRetryCountHandler.postDelayed({
                        fetchDramaById(id, callBack)
                        singleRetryCount++
                    }, 200)
                } else {
                    // Out of retries: the handler is cleared, the count is reset and null is
                    // reported.
                    this@DramaLoader.requestDramaDramaIdRetryCountHandler.removeCallbacksAndMessages(null)
                    singleRetryCount = 0
                    callBack(null)
                }
            }
        })
    }

    /**
     * 加载推荐短剧（从第一页开始递归加载，累计达到1000个时停止）
     */
    fun loadRecommendDramas(callBack: (List<DramaInfo>) -> Unit) {
        // Starts the recommend chain at page 1; it stops at an empty page or once 1000 items are
        // gathered.
        requestAllDramaByRecommend(1, ArrayList(), callBack)
    }

    // ==================== 私有递归方法 ====================

    private fun requestAllDrama(
        page: Int,
        allGZdpDramas: MutableList<DramaInfo>,
        callBack: (List<DramaInfo>) -> Unit,
    ) {
        // Requests one page with limit Integer.MAX_VALUE, appends it to the shared accumulator and
        // recurses on page + 1 until a page comes back empty. Because fetchAllDramas turns errors
        // into an empty list, a failure on page 3 ends the loop and delivers pages 1 and 2.
        fetchAllDramas(page, Integer.MAX_VALUE) { dramas ->
            if (dramas.isEmpty()) {
                // 日志标签与内容（不输出）
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + allGZdpDramas.size
                // The accumulator itself is handed to the callback, not a copy.
                callBack(allGZdpDramas)
            } else {
                allGZdpDramas.addAll(dramas)
                requestAllDrama(page + 1, allGZdpDramas, callBack)
            }
        }
    }

    private fun requestAllDramaByRecommend(
        page: Int,
        allGZdpDramas: MutableList<DramaInfo>,
        callBack: (List<DramaInfo>) -> Unit,
    ) {
        // Same chain as requestAllDrama, but over the recommend feed and with a size cap.
        fetchRecommendDramas(page, Integer.MAX_VALUE) { dramas ->
            if (dramas.isEmpty()) {
                // 日志标签与内容（不输出）
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + allGZdpDramas.size
                callBack(allGZdpDramas)
            } else {
                allGZdpDramas.addAll(dramas)
                // Stops once 1000 or more are collected, so the result can exceed 1000: with pages
                // of 400 the totals are 400, 800 and then 1200, and all 1200 are delivered.
                if (allGZdpDramas.size >= 1000) {
                    callBack(allGZdpDramas)
                } else {
                    requestAllDramaByRecommend(page + 1, allGZdpDramas, callBack)
                }
            }
        }
    }

    private fun searchDrama(
        query: String,
        isFuzzy: Boolean,
        page: Int,
        allGZdpDramas: MutableList<DramaInfo>,
        callBack: (List<DramaInfo>) -> Unit,
    ) {
        // Each page goes through searchDramaByPage, whose empty result on error or on a
        // not-started SDK also ends the search and returns what was gathered so far.
        searchDramaByPage(
            query,
            isFuzzy,
            page = page,
            Integer.MAX_VALUE,
            callBack = {
                if (it.isEmpty()) {
                    // 日志标签与内容（不输出）
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + allGZdpDramas.size
                    callBack(allGZdpDramas)
                } else {
                    allGZdpDramas.addAll(it)
                    searchDrama(query, isFuzzy, page + 1, allGZdpDramas, callBack)
                }
            });
    }

    /**
     * DJXDrama → DramaInfo 转换
     *
     * - 将SDK的数据模型转换为DramaInfo
     * - 保留原始数据引用 (csjDPDrama)
     */
    companion object DramaMapper {

        /**
         * 转换单个短剧数据
         *
         * @param drama SDK的短剧数据对象
         * @return DramaInfo 短剧数据对象，drama为null时返回null
         *
         * 字段映射说明:
         * - dramaId: SDK id 转为字符串
         * - title: 直接映射
         * - coverImage: 封面图片
         * - totalEpisodes: 总集数
         * - currentEpisode: 当前集数
         * - csjDPDrama: 保留原始对象，供SDK Widget使用
         */
        fun toDramaItem(drama: DJXDrama?): DramaInfo? {
            // Returns a new DramaInfo with fields copied from drama; a null input returns null,
            // which the mapNotNull callers rely on to drop null entries.
            if (drama != null) {
                return DramaInfo().apply {
                    // 基本信息映射
                    this.dramaId = drama.id.toString()
                    this.title = drama.title

                    // 封面图片
                    this.coverImage = drama.coverImage

                    // 状态和集数信息
                    this.status = drama.status
                    this.totalEpisodes = drama.total
                    // currentEpisode takes the SDK's index, and createDramaWidget later passes it
                    // as the starting episode of the widget params.
                    this.currentEpisode = drama.index

                    // 类型
                    this.type = drama.type

                    // 简介
                    this.description = drama.desc

                    // 其他字段
                    this.scriptName = drama.scriptName           // 脚本名称
                    this.scriptAuthor = drama.scriptAuthor       // 脚本作者

                    // 保留原始SDK对象，供 createDramaWidget() 使用
                    this.csjDPDrama = drama
                }
            }else{
                return null
            }
        }
    }
}
