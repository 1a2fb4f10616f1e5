/*
 * Contract for a pluggable content SDK that ARouter locates under PATH. It covers setup, identity
 * and a personalized-recommendation switch, plus four nested service contracts for dramas, KS
 * dramas, Draw videos and news. Most content requests return nothing and deliver results to a
 * Kotlin function listener instead, so callers must handle data that arrives later. The nested
 * interfaces are separate types, which an implementation of IThirdGGSdkService does not implement
 * unless it declares them too.
 */
package com.syvetor.basis.componentprovider.thridggsdk

import android.content.Context
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.template.IProvider
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage
import unnamed.ContentPosInfo
import unnamed.DataListener
import unnamed.DramaDetail
import unnamed.DramaDetailConfig
import unnamed.DramaInfo
import unnamed.DrawWidgetHandler

/**
 * 第三方内容 SDK（短剧、快手短剧、Draw 视频、资讯）的服务，ARouter 路径 [PATH]
 */
interface IThirdGGSdkService : IProvider {

    companion object {
        /**
         * ARouter resolves the implementation by this exact string, so changing it means changing
         * the route the implementation is registered under as well.
         */
        const val PATH = "/thridAd/provider/thridAdSdk"
    }

    /**
     * 初始化内容 SDK
     */
    fun initSdk(context: Context?)

    /**
     * getSdkVersionCode returns a number and getSdkVersionName a display string.
     */
    fun getSdkName(): String

    fun getSdkVersionCode(): Int

    fun getSdkVersionName(): String

    /**
     * 把本服务告知 ComponentManager
     */
    fun notifyComponentManager()

    /**
     * 个性化推荐开关
     */
    fun getPersonRec(): Boolean

    /**
     * Setter paired with getPersonRec; note that the two names differ, PersonRec against
     * PersonalRec.
     */
    fun setPersonalRec(personalRec: Boolean)

    /**
     * 短剧
     */
    interface DramaService {
        // Takes a List<Long> named keyword; the matching dramas come back through listener as a
        // list.
        fun requestDramaByIds(context: Context, keyword: List<Long>, listener: (List<DramaInfo>) -> Unit)

        // Paged counterpart of searchDrama: the same keyword plus page and pageSize.
        fun searchDramaPaged(context: Context, keyword: String, page: Int, pageSize: Int, listener: (List<DramaInfo>) -> Unit)

        // Single-drama lookup: the listener gets one DramaInfo rather than a list.
        fun requestDrama(context: Context, id: Long, listener: (DramaInfo) -> Unit)

        // Builds a detail for an already fetched DramaInfo with the given config; the DramaDetail
        // is delivered to listener, not returned.
        fun createDramaDetail(context: Context, drama: DramaInfo, config: DramaDetailConfig, listener: (DramaDetail) -> Unit)

        fun requestAllDrama(context: Context, listener: (List<DramaInfo>) -> Unit)

        fun requestAllDramaByRecommend(context: Context, listener: (List<DramaInfo>) -> Unit)

        fun requestAllDramaPaged(context: Context, page: Int, pageSize: Int, listener: (List<DramaInfo>) -> Unit)

        /**
         * 按推荐分页请求
         */
        fun requestAllDramaPage(context: Context, page: Int, pageSize: Int, listener: (List<DramaInfo>) -> Unit)

        fun searchDrama(context: Context, keyword: String, listener: (List<DramaInfo>) -> Unit)
    }

    /**
     * 快手短剧
     */
    interface DramaKSService {
        /**
         * Returns a Widget synchronously, whose fragment is non-null by the Widget type; item
         * clicks go to ksDrawItemClickListener.
         */
        fun createKsDrawWidget(
            context: Context?, id: Long, startIndex: Int, refreshCount: Int,
            ksDrawItemClickListener: GZKsContentPage.DrawItemClickListener
        ): GZKsContentPage.Widget

        /**
         * All four listeners are nullable, so callers may omit any of them. The last one takes an
         * InteractListener, which handles unlocking locked episodes.
         */
        fun createKsContentPage(
            dpWidgetLimitListener: DataListener?,
            directScreenListener: GZKsContentPage.DirectScreenListener?,
            requestListener: GZKsContentPage.RequestListener?,
            ksDrawItemClickListener: GZKsContentPage.InteractListener?
        ): GZKsContentPage.Widget

        fun preloadDrama(context: Context?, id: Long)

        /**
         * The listener is nullable; when given, it receives a single DataListener.
         */
        fun requestKsDrama(context: Context, p0: Long, startIndex: Long, ksPageLoadListener: ((DataListener) -> Unit)?)

        fun releaseKsResources()

        /**
         * Here and in the next two KS list requests the listener receives a nullable list, so
         * callers must handle null as well as empty.
         */
        fun requestKsDramaList(context: Context, p0: Long, ksPageLoadListener: ((List<DataListener>?) -> Unit)?)

        /**
         * Unlike the other KS list requests, this listener is not nullable. startIndex is an Int
         * here but a Long in requestKsDrama.
         */
        fun requestKsDramaPage(
            context: Context, p0: Long, startIndex: Int, refreshCount: Int,
            ksPageLoadListener: (List<DataListener>?) -> Unit
        )

        fun requestKsDramaByIds(context: Context, p0: Long, p1: List<Long>, ksPageLoadListener: ((List<DataListener>?) -> Unit)?)

        /**
         * 暂停当前播放
         */
        fun releaseDramaKs()

        /**
         * 恢复当前播放
         */
        fun clearDramaKsCache()
    }

    /**
     * Draw 视频
     */
    interface DrawService {
        /**
         * Takes a Fragment directly, whereas buildDrawWidget hands a Fragment and a DrawWidgetInfo
         * to fragmentHost when one is given.
         */
        fun showDrawWidget(fragment: Fragment, isVideo: Boolean, position: Int)

        fun buildDrawWidget(
            context: Context?, isVideo: Boolean, position: Int, videoCallback: DrawWidgetHandler,
            fragmentHost: ((Fragment, DrawWidgetHandler.DrawWidgetInfo) -> Unit)?
        )
    }

    /**
     * 资讯
     */
    interface NewsService {
        /**
         * Both news builders hand the created Fragment to a nullable listener;
         * buildNewsOneTabWidget adds a nullable channelId.
         */
        fun buildNewsTabsWidget(activity: Context?, contentConfig: ContentPosInfo?, listener: ((Fragment) -> Unit)?)

        fun buildNewsOneTabWidget(
            activity: Context?, channelId: String?, contentConfig: ContentPosInfo?,
            listener: ((Fragment) -> Unit)?
        )
    }
}
