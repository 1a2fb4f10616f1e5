/*
 * Entry points to content features supplied by a third-party SDK service that ComponentManager may
 * or may not provide. Each class asks getThirdSdkService() at call time and casts the result to
 * the sub-interface it needs. A missing or non-matching service turns calls into no-ops, empty
 * lists or a placeholder page. ContentComponent instead uses ResourceCache: requestChannels loads
 * a content source, and loadContent later looks it up by the same key to build a page.
 */
package com.syvetor.basis.componentprovider.content

import android.content.Context
import androidx.fragment.app.Fragment
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.thridggsdk.IThirdGGSdkService
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage
import com.talratra.guang.content.baidu.BaiduInfoFragment
import unnamed.AuthCallback
import unnamed.AuthManager
import unnamed.ContentPosInfo
import unnamed.DataListener
import unnamed.DramaDetail
import unnamed.DramaDetailConfig
import unnamed.DramaInfo
import unnamed.DrawWidgetHandler
import unnamed.LoadParams
import unnamed.ResourceCache
import unnamed.ResourceRequest

/**
 * 内容 SDK 的初始化
 */
class SdkService internal constructor(private val manager: ComponentManager) {
    fun init(context: Context?) {
        // With no service present, nothing is initialised.
        manager.getThirdSdkService()?.initSdk(context)
    }
}

/**
 * 短剧数据（穿山甲短剧），由第三方内容 SDK 服务请求
 */
class DramaService internal constructor(private val manager: ComponentManager) {

    /**
     * 按推荐分页请求短剧
     */
    fun requestAllDramaPage(context: Context, page: Int, pageSize: Int, callback: (List<DramaInfo>) -> Unit) {
        // If the service is missing or does not implement DramaService, the callback still fires
        // with an empty list, so the caller is not left waiting on this path.
        val sdk = manager.getThirdSdkService() as? IThirdGGSdkService.DramaService
        if (sdk == null) callback(emptyList()) else sdk.requestAllDramaPage(context, page, pageSize, callback)
    }

    /**
     * 按短剧 id 请求详情
     */
    fun requestDramaByIds(context: Context, ids: List<Long>, callback: (List<DramaInfo>) -> Unit) {
        // Same empty-list fallback as requestAllDramaPage.
        val sdk = manager.getThirdSdkService() as? IThirdGGSdkService.DramaService
        if (sdk == null) callback(emptyList()) else sdk.requestDramaByIds(context, ids, callback)
    }

    /**
     * 请求全部短剧
     */
    fun requestAllDrama(context: Context, callback: (List<DramaInfo>) -> Unit) {
        // Same empty-list fallback as requestAllDramaPage.
        val sdk = manager.getThirdSdkService() as? IThirdGGSdkService.DramaService
        if (sdk == null) callback(emptyList()) else sdk.requestAllDrama(context, callback)
    }

    fun fetchDramaList(context: Context, callback: @JvmSuppressWildcards (List<DramaInfo>) -> Unit) =
        requestAllDrama(context, callback)

    /**
     * 创建短剧的播放组件
     */
    fun createDramaDetail(context: Context, drama: DramaInfo, config: DramaDetailConfig, callback: (DramaDetail) -> Unit) {
        (manager.getThirdSdkService() as? IThirdGGSdkService.DramaService)?.createDramaDetail(context, drama, config, callback)
    }

    /**
     * 资讯（单频道）页面
     *
     * @param params 内容位（id、名称、会话）
     */
    fun loadNewsFragment(context: Context?, channel: String?, params: LoadParams?, callback: (Fragment) -> Unit) {
        // A null params gives a null posInfo; otherwise its four fields are copied into a new
        // ContentPosInfo.
        val posInfo = params?.let {
            ContentPosInfo().apply {
                contentPosId = it.contentPosId
                contentPosName = it.contentPosName
                channelIds = it.channelIds
                sessionId = it.sessionId
            }
        }
        (manager.getThirdSdkService() as? IThirdGGSdkService.NewsService)
            ?.buildNewsOneTabWidget(context, channel, posInfo, callback)
    }

    /**
     * 资讯页放进页签前调用：需要刷新的页签在显示时加载内容
     *
     * @param refreshType 刷新方式，资讯页只有显示时刷新一种
     */
    fun bindDpFragment(fragment: Fragment, needRefresh: Boolean, refreshType: Int) {
        // Sets the deprecated userVisibleHint to true; with needRefresh false the fragment is left
        // untouched.
        if (needRefresh) {
            @Suppress("DEPRECATION")
            fragment.userVisibleHint = true
        }
    }
}

/**
 * 百度资讯内容：按内容源取频道，再按频道创建资讯页
 */
class ContentComponent internal constructor() {

    /**
     * 加载内容源，回调它的频道列表（失败时为 null）
     */
    fun requestChannels(context: Context?, request: ResourceRequest, callback: (List<String>?) -> Unit) {
        // Loading and invoking the callback are left to ResourceCache.
        ResourceCache.getInstance().load(context, request, callback)
    }

    /**
     * 为频道创建资讯页，回调页面和刷新它的 Runnable
     *
     * @param contentPosId 内容源（[requestChannels] 时的 key）
     * @param needRefresh  刷新时是否重新请求内容
     * @param sourceType   内容来源类型，百度资讯
     */
    fun loadContent(
        context: Context?, contentPosId: String?, channel: String, needRefresh: Boolean, sourceType: Int,
        callback: (Fragment, Runnable) -> Any?
    ) {
        // If nothing was loaded under this key, the method returns without invoking the callback.
        // A null key is looked up as an empty string.
        val provider = ResourceCache.getInstance().getResource(contentPosId ?: "") ?: return
        val fragment = provider.createFragment(channel)
        // Built in every case. With needRefresh false, or a fragment that is not a
        // BaiduInfoFragment, running it does nothing.
        val refresh = Runnable {
            if (needRefresh) {
                (fragment as? BaiduInfoFragment)?.requestData()
            }
        }
        // The callback's return value is ignored.
        callback.invoke(fragment, refresh)
    }
}

/**
 * Draw 视频页
 */
class DrawWidgetProvider internal constructor(private val manager: ComponentManager) {
    fun createDrawWidget(
        context: Context?, isVideo: Boolean, position: Int, handler: DrawWidgetHandler,
        fragmentHost: (Fragment, DrawWidgetHandler.DrawWidgetInfo) -> Unit
    ) {
        (manager.getThirdSdkService() as? IThirdGGSdkService.DrawService)?.buildDrawWidget(
            context, isVideo, position, handler,
            object : (Fragment, DrawWidgetHandler.DrawWidgetInfo) -> Unit {
                // An explicit function object that forwards both arguments unchanged to
                // fragmentHost.
                override fun invoke(fragment: Fragment, info: DrawWidgetHandler.DrawWidgetInfo) {
                    fragmentHost(fragment, info)
                }
            }
        )
    }
}

/**
 * 快手短剧：剧集播放页、短剧列表页、播放控制
 */
class KsDramaService internal constructor(private val manager: ComponentManager) {

    /**
     * Resolved on each call, so every method below becomes a no-op or falls back when the service
     * is absent.
     */
    private fun sdk(): IThirdGGSdkService.DramaKSService? =
        manager.getThirdSdkService() as? IThirdGGSdkService.DramaKSService

    /**
     * 剧集播放页
     */
    fun loadContentPage(
        drama: DataListener?,
        pageListener: GZKsContentPage.PageListener?,
        videoListener: GZKsContentPage.VideoListener?,
        interactListener: GZKsContentPage.InteractListener?
    ): GZKsContentPage.ContentPage? {
        // Each non-null listener is wrapped in an object that also implements DirectScreenListener
        // (or RequestListener) and forwards the original interface's calls to it by delegation.
        // Null listeners stay null.
        val page = pageListener?.let { object : GZKsContentPage.DirectScreenListener, GZKsContentPage.PageListener by it {} }
        val video = videoListener?.let { object : GZKsContentPage.RequestListener, GZKsContentPage.VideoListener by it {} }
        return sdk()?.createKsContentPage(drama, page, video, interactListener)
    }

    /**
     * 短剧列表页，点击某部剧回调 [onItemClick]
     *
     * @param userId         当前用户（列表页按设备区分用户）
     * @param unlockEpisodes 可看的集数
     * @param freeEpisodes   免费集数
     */
    fun createContentPage(
        context: Context?, userId: String?, unlockEpisodes: Int, freeEpisodes: Int,
        onItemClick: (DataListener?) -> Unit
    ): GZKsContentPage.DramaKSPageModel {
        // The content position id comes from the manager and is converted with toLong(); item
        // clicks are forwarded unchanged to onItemClick.
        val page = sdk()?.createKsDrawWidget(
            context, manager.getContentPosId().toLong(), freeEpisodes, unlockEpisodes,
            GZKsContentPage.DrawItemClickListener { drama -> onItemClick(drama) }
        )
        // Without the service the shared EMPTY_PAGE is returned, so the result is never null,
        // though its fragment is.
        return page ?: EMPTY_PAGE
    }

    fun pausePlay() {
        sdk()?.releaseDramaKs()
    }

    fun resumePlay() {
        sdk()?.clearDramaKsCache()
    }

    /**
     * 播放页关闭：释放播放资源
     */
    fun destroy() {
        sdk()?.releaseKsResources()
    }

    private companion object {
        /**
         * One stateless placeholder reused across calls.
         */
        val EMPTY_PAGE = object : GZKsContentPage.DramaKSPageModel {
            override val fragment: Fragment? = null
        }
    }
}

/**
 * 首页需要的配置（随设备登录信息下发）
 */
class ConfigService internal constructor() {
    fun requestIndexNeedConfig(callback: AuthCallback) {
        // Issues the same AuthManager.requestAuth call as LoginService.fetchUserInfo.
        AuthManager.getInstance().requestAuth(callback)
    }
}
