/*
 * Wraps the KsAdSDK short-drama tube API. It loads drama lists as DataListener items, opens play
 * pages, and relays the SDK's page, video and lock callbacks to the app's GZKsContentPage
 * listeners as DramaEpisode objects. There are two page sources. getTubePage caches one
 * KsTubePage, which the list requests and openContentPage use. createTubePage builds the scene and
 * tubeParam that createContentPage later reuses, so createTubePage must run before
 * createContentPage. The three app listeners are fields that every SDK callback reads when an
 * event fires, so the latest page opened, or clearListeners, decides where events from all earlier
 * pages go.
 */
package com.hh.pangle.loader

import android.app.Activity
import android.content.Context
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsContentPage
import com.kwad.sdk.api.KsScene
import com.kwad.sdk.api.KsTubePage
import com.kwad.sdk.api.tube.KSTubeChannelData
import com.kwad.sdk.api.tube.KSTubeParam
import unnamed.DataListener
import unnamed.DeviceInfoHelper2
import unnamed.DramaEpisode
import unnamed.StringDecoder

class DramaKSLoader {
    /**
     * Built from the pageId of the first createTubePage call and never reset, not even by
     * releasePlayer; createContentPage passes it to loadTubePage as it stands.
     */
    private var scene: KsScene? = null
    /**
     * Assigned only in createTubePage, from the free and unlock counts of its first call; later
     * calls keep those first values.
     */
    private var tubeParam: KSTubeParam? = null
    /**
     * This field and the two below are read by the SDK callbacks at event time rather than
     * captured, so replacing or clearing them retargets the callbacks of pages that are already
     * open.
     */
    private var pageListener: GZKsContentPage.PageListener? = null
    private var videoListener: GZKsContentPage.VideoListener? = null
    private var interactListener: GZKsContentPage.InteractListener? = null
    /**
     * Filled lazily by getTubePage and cleared only by releasePlayer; createTubePage and
     * createContentPage never read it.
     */
    private var tubePage: KsTubePage? = null // 缓存 tubePage 实例

    companion object {
        /**
         * Copies the list-level fields of a channel entry and keeps the raw entry in channelData,
         * which the content-page methods later pass back to loadTubeContentPage; a null input
         * gives null, which mapNotNull in the list callbacks drops.
         */
        fun toDramaItem(tubeData: KSTubeChannelData?): DataListener? {
            if (tubeData == null) return null
            val dramaItem = DataListener()
            dramaItem.authorId = tubeData.authorId
            dramaItem.authorName = tubeData.authorName
            dramaItem.tubeId = tubeData.tubeId
            dramaItem.tubeName = tubeData.tubeName
            dramaItem.totalEpisodeCount = tubeData.totalEpisodeCount
            dramaItem.playCount = tubeData.playCount
            dramaItem.coverUrl = tubeData.coverUrl
            dramaItem.finished = tubeData.isFinished
            dramaItem.freeEpisodeCount = tubeData.freeEpisodeCount
            dramaItem.unlockEpisodeCount = tubeData.unlockEpisodeCount
            dramaItem.channelData = tubeData
            return dramaItem
        }

        /**
         * Returns null for a null item and also for an item without tubeData, so listeners can
         * receive null episodes; otherwise it copies id, position and duration, puts the
         * per-episode tube fields (including episodeNumber and locked) into an EnvelopeBuilder,
         * and keeps the raw item in contentItem.
         */
        fun toEpisode(episode: KsContentPage.ContentItem?): DramaEpisode? {
            if (episode == null) return null
            val tubeEpisode = episode.tubeData
            if (tubeEpisode == null) return null
            val dramaEpisode = DramaEpisode()
            dramaEpisode.id = episode.id
            dramaEpisode.position = episode.position
            dramaEpisode.videoDuration = episode.videoDuration

            val envelope = DramaEpisode.EnvelopeBuilder()
            envelope.authorId = tubeEpisode.authorId
            envelope.authorName = tubeEpisode.authorName
            envelope.tubeId = tubeEpisode.tubeId
            envelope.tubeName = tubeEpisode.tubeName
            envelope.episodeNumber = tubeEpisode.episodeNumber
            envelope.totalEpisodeCount = tubeEpisode.totalEpisodeCount
            envelope.playCount = tubeEpisode.playCount
            envelope.coverUrl = tubeEpisode.coverUrl
            envelope.finished = tubeEpisode.isFinished
            envelope.locked = tubeEpisode.isLocked
            envelope.freeEpisodeCount = tubeEpisode.freeEpisodeCount
            envelope.unlockEpisodeCount = tubeEpisode.unlockEpisodeCount
            dramaEpisode.tubeInfo = envelope

            dramaEpisode.contentItem = episode
            return dramaEpisode
        }
    }

    /**
     * Builds the page only when none is cached, so context and pageId matter only on the first
     * call after construction or after releasePlayer; for example, a call with pageId 1 followed
     * by one with pageId 2 both use the page built for 1. The local scene shadows the field, which
     * stays untouched here, and the free and unlock counts are fixed at 0, unlike in
     * createTubePage.
     */
    private fun getTubePage(context: Context, pageId: Long): KsTubePage? {
        if (tubePage == null) {
            val scene = KsScene.Builder(pageId).build()
            tubePage = KsAdSDK.getLoadManager().loadTubePage(
                scene,
                KSTubeParam.obtain()
                    .setFreeEpisodeCount(0)
                    .setUnlockEpisodeCount(0)
                    .setShowTitleBar(false)
                    .setUserId(DeviceInfoHelper2.getDeviceId(context))
                    .setUserName("")
                    .setDisableUnLockTipDialog(true)
                    .setDisableAutoOpenPlayPage(true)
            )
        }
        return tubePage
    }

    /**
     * Asks the cached page for one page of tubes, and TubeListCallback always answers, with an
     * empty list on error; if loadTubePage gave null, nothing is requested and callBack is never
     * called.
     */
    fun requestDramaPage(context: Context, pageId: Long, pageNumber: Int, pageSize: Int, callBack: ((MutableList<DataListener>) -> Unit)?) {
        // 复用同一个 tubePage 实例
        val tubePage = getTubePage(context, pageId)
        tubePage?.requestTube(pageNumber, pageSize, TubeListCallback(callBack))
    }

    /**
     * Requests pages of 30 one after another, starting each request from the previous page's
     * callback, and stops at the first empty page. Example: pages 1 and 2 return 30 and 12 items
     * and page 3 returns none, so callBack gets 42 items. An error also arrives as an empty list,
     * so a failure partway through ends the loop with the partial list.
     */
    private fun requestAllKSDrama(context: Context, posID: Long, page: Int, allGZdpDramas: MutableList<DataListener>, callBack: ((MutableList<DataListener>) -> Unit)?) {
        requestDramaPage(context, posID, page, 30) { dramas ->
            if (dramas.isEmpty()) {
                // log message is built but not emitted
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + allGZdpDramas
                callBack?.invoke(allGZdpDramas)
            } else {
                allGZdpDramas.addAll(dramas)
                // The same list object is passed through every recursion, so items accumulate in
                // page order.
                requestAllKSDrama(context, posID, page + 1, allGZdpDramas, callBack)
            }
        }
    }

    /**
     * Paging starts at 1 with a fresh accumulator, so separate calls never share results.
     */
    fun fetchAllDramas(context: Context, pageId: Long, callBack: ((MutableList<DataListener>) -> Unit)?) {
        val allDramas = mutableListOf<DataListener>()
        requestAllKSDrama(context, pageId, 1, allDramas, callBack)
    }

    /**
     * Looks up one id through the silent callback: callBack gets the first match, or null for an
     * empty result, but it is never called on an SDK error or a null tube list.
     */
    fun requestKSDrama(context: Context, pageId: Long, dramaId: Long, callBack: ((DataListener?) -> Unit)?) {
        requestDramasByIds(context, pageId, mutableListOf(dramaId)) { dramas ->
            if (dramas.isNotEmpty()) {
                callBack?.invoke(dramas[0])
            } else {
                callBack?.invoke(null)
            }
        }
    }

    /**
     * Loads a new tube page from the scene and tubeParam fields, which only createTubePage
     * assigns, then opens the play page for the drama's raw channel entry. The listeners are
     * stored first, so this page's events, and those of earlier pages, reach the new listeners.
     */
    fun createContentPage(drama: DataListener?, pageListener: GZKsContentPage.PageListener?, videoListener: GZKsContentPage.VideoListener?, interactListener: GZKsContentPage.InteractListener?): GZKsContentPage.PageHolder {
        this.pageListener = pageListener
        this.videoListener = videoListener
        this.interactListener = interactListener
        val tubePage = KsAdSDK.getLoadManager().loadTubePage(scene, tubeParam)
        // A null drama or a null page from the SDK leaves contentPage null, so the listener setup
        // is skipped and the holder receives null.
        val contentPage = tubePage?.loadTubeContentPage(drama?.channelData)
        contentPage?.setPageListener(object : KsContentPage.PageListener {
            override fun onPageEnter(item: KsContentPage.ContentItem?) {
                this@DramaKSLoader.pageListener?.onEnter(toEpisode(item))
            }
            override fun onPageLeave(item: KsContentPage.ContentItem?) {
                this@DramaKSLoader.pageListener?.onLeave(toEpisode(item))
            }
            override fun onPagePause(item: KsContentPage.ContentItem?) {
                this@DramaKSLoader.pageListener?.onPause(toEpisode(item))
            }
            override fun onPageResume(item: KsContentPage.ContentItem?) {
                this@DramaKSLoader.pageListener?.onResume(toEpisode(item))
            }
        })
        contentPage?.setVideoListener(object : KsContentPage.VideoListener {
            override fun onVideoPlayStart(item: KsContentPage.ContentItem?) {
                this@DramaKSLoader.videoListener?.onStart(toEpisode(item))
            }
            override fun onVideoPlayPaused(item: KsContentPage.ContentItem?) {
                this@DramaKSLoader.videoListener?.onPaused(toEpisode(item))
            }
            override fun onVideoPlayResume(item: KsContentPage.ContentItem?) {
                this@DramaKSLoader.videoListener?.onResume(toEpisode(item))
            }
            override fun onVideoPlayCompleted(item: KsContentPage.ContentItem?) {
                this@DramaKSLoader.videoListener?.onCompleted(toEpisode(item))
            }
            override fun onVideoPlayError(item: KsContentPage.ContentItem?, code: Int, extra: Int) {
                this@DramaKSLoader.videoListener?.onError(toEpisode(item), code, extra)
            }
        })
        bindInteractListener(contentPage)
        return ContentPageHolder(contentPage)
    }

    /**
     * Only the first call fixes tubeParam and scene; later calls with other counts or another
     * pageId reuse the first values. Each call still loads a new tube page and attaches a
     * PageInteractListener built from pageListener and this loader.
     */
    fun createTubePage(context: Context?, pageId: Long, defaultFreeEpoInt: Int, defaultUnlockEpoInt: Int, pageListener: GZKsContentPage.PageInteractListener): GZKsContentPage.PageHolder {
        if (tubeParam == null) {
            tubeParam = KSTubeParam.obtain()
                .setFreeEpisodeCount(defaultFreeEpoInt)
                .setUnlockEpisodeCount(defaultUnlockEpoInt)
                .setShowTitleBar(false)
                .setUserId(DeviceInfoHelper2.getDeviceId(context))
                .setUserName("")
                .setDisableUnLockTipDialog(true)
                .setDisableAutoOpenPlayPage(true)
        }

        if (scene == null) {
            scene = KsScene.Builder(pageId).build()
        }
        val tubePage = KsAdSDK.getLoadManager().loadTubePage(scene, tubeParam)
        tubePage?.setPageInteractListener(PageInteractListener(pageListener, this))
        return TubePageHolder(tubePage)
    }

    /**
     * Uses the same listener wiring as createContentPage, but takes the play page from
     * getTubePage's cached page, so it needs no prior createTubePage call; the result goes into a
     * ContextContentPageHolder.
     */
    fun openContentPage(context: Context, pageId: Long, drama: DataListener?, pageListener: GZKsContentPage.PageListener?, videoListener: GZKsContentPage.VideoListener?, interactListener: GZKsContentPage.InteractListener?): GZKsContentPage.PageHolder {
        // 复用同一个 tubePage 实例
        val tubePage = getTubePage(context, pageId)
        this.pageListener = pageListener
        this.videoListener = videoListener
        this.interactListener = interactListener

        val contentPage = tubePage?.loadTubeContentPage(drama?.channelData)

        contentPage?.setPageListener(object : KsContentPage.PageListener {
            override fun onPageEnter(item: KsContentPage.ContentItem?) {
                this@DramaKSLoader.pageListener?.onEnter(toEpisode(item))
            }

            override fun onPageLeave(item: KsContentPage.ContentItem?) {
                this@DramaKSLoader.pageListener?.onLeave(toEpisode(item))
            }

            override fun onPagePause(item: KsContentPage.ContentItem?) {
                this@DramaKSLoader.pageListener?.onPause(toEpisode(item))
            }

            override fun onPageResume(item: KsContentPage.ContentItem?) {
                this@DramaKSLoader.pageListener?.onResume(toEpisode(item))
            }
        })
        contentPage?.setVideoListener(object : KsContentPage.VideoListener {
            override fun onVideoPlayStart(item: KsContentPage.ContentItem?) {
                this@DramaKSLoader.videoListener?.onStart(toEpisode(item))
            }

            override fun onVideoPlayPaused(item: KsContentPage.ContentItem?) {
                this@DramaKSLoader.videoListener?.onPaused(toEpisode(item))
            }

            override fun onVideoPlayResume(item: KsContentPage.ContentItem?) {
                this@DramaKSLoader.videoListener?.onResume(toEpisode(item))
            }

            override fun onVideoPlayCompleted(item: KsContentPage.ContentItem?) {
                this@DramaKSLoader.videoListener?.onCompleted(toEpisode(item))
            }

            override fun onVideoPlayError(item: KsContentPage.ContentItem?, code: Int, extra: Int) {
                this@DramaKSLoader.videoListener?.onError(toEpisode(item), code, extra)
            }
        })
        bindInteractListener(contentPage)
        return ContextContentPageHolder(contentPage)
    }

    // the locked-episode questions of the play page go to the app's interact listener
    private fun bindInteractListener(contentPage: KsContentPage?) {
        // With no app interact listener set, isNeedBlock answers false, and showAdIfNeeded neither
        // shows anything nor calls the SDK's reward callback.
        contentPage?.setInteractListener(object : KsContentPage.InteractListener {
            override fun isNeedBlock(item: KsContentPage.ContentItem?): Boolean =
                this@DramaKSLoader.interactListener?.isNeedBlock(toEpisode(item)) ?: false

            override fun showAdIfNeeded(activity: Activity?, item: KsContentPage.ContentItem?, callback: KsContentPage.InteractListener.RewardCallback?) {
                // Wraps the SDK reward callback so the app's outcome, success or an error code,
                // goes straight back to the SDK.
                this@DramaKSLoader.interactListener?.showAdIfNeeded(activity, toEpisode(item), object : GZKsContentPage.InteractListener.RewardCallback {
                    override fun onRewardArrived() {
                        callback?.onRewardArrived()
                    }

                    override fun onRewardFail(errorCode: Int) {
                        callback?.onRewardFail(errorCode)
                    }
                })
            }
        })
    }

    /**
     * Requests the given ids on the cached page; TubeListSilentCallback answers only on a success
     * that carries a tube list.
     */
    fun requestDramasByIds(context: Context, pageId: Long, dramaIds: MutableList<Long>, callBack: ((MutableList<DataListener>) -> Unit)?) {
        // 复用同一个 tubePage 实例
        val tubePage = getTubePage(context, pageId)
        tubePage?.requestTube(dramaIds, TubeListSilentCallback(callBack))
    }

    /**
     * Calls the SDK's static pause on its current player; no page held by this loader is
     * referenced.
     */
    fun pausePlayer() {
        KsAdSDK.pauseCurrentPlayer()
    }

    fun resumePlayer() {
        KsAdSDK.resumeCurrentPlayer()
    }

    /**
     * Pauses playback, detaches the app listeners from the callbacks of pages already open, and
     * drops the cached page so the next getTubePage builds a new one with the pageId given then;
     * scene and tubeParam are kept.
     */
    fun releasePlayer() {
        pausePlayer()
        clearListeners()
        tubePage = null
    }

    /**
     * Open pages keep firing callbacks, but they find null listeners and do nothing, and
     * isNeedBlock then answers false.
     */
    fun clearListeners() {
        pageListener = null
        videoListener = null
        interactListener = null
    }
}
