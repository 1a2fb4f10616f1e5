/*
 * Provides one service object, registered under a router path, that implements the news, draw,
 * drama and KS drama interfaces of IThirdGGSdkService. Most methods hand their arguments straight
 * to the PangleContentADHelper singleton, so the helper owns the requests, widgets and caches
 * while this class adapts signatures and filters nulls. initSdk sets up both the helper and AdSdk,
 * but only when the feature flag is on and a context is given. The two news builders turn the
 * caller's ContentPosInfo into a ContentConfig, send an analytics event with it, then pass it to
 * the helper.
 */
package com.hh.pangle.provider

import android.content.Context

import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.facade.annotation.Route
import com.bytedance.sdk.dp.DPUpdate
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.thridggsdk.IThirdGGSdkService
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage
import com.hh.pangle.center.PangleContentADHelper
import com.talratra.guang.content.base.model.ContentConfig

import unnamed.AppConstants
import unnamed.AppSettings
import unnamed.AppUtils3
import unnamed.AdSdk
import unnamed.Analytics
import unnamed.ContentPosInfo
import unnamed.DataListener
import unnamed.DebugConfig
import unnamed.DramaDetail
import unnamed.DramaDetailConfig
import unnamed.DramaInfo
import unnamed.DrawWidgetHandler
import unnamed.DrawWidgetLauncher
import unnamed.Settings2
import unnamed.StringDecoder

/**
 * Registered under this router path so callers can look the service up by path instead of
 * constructing it directly.
 */
@Route(path = "/thridAd/provider/thridAdSdk")
class ThirdGGSdkService : IThirdGGSdkService, IThirdGGSdkService.NewsService,
    IThirdGGSdkService.DrawService, IThirdGGSdkService.DramaKSService, IThirdGGSdkService.DramaService {

    companion object {
        /**
         * Position id sent with the current component in notifyComponentManager; no other member
         * reads it.
         */
        private const val DEFAULT_POS_ID = 1000006
    }

    /**
     * Does nothing; all SDK setup is in initSdk.
     */
    override fun init(context: Context?) {
    }

    override fun initSdk(context: Context?) {
        // Both the feature flag and a non-null context are required; otherwise the call returns
        // silently and neither the helper nor AdSdk is initialized.
        if (AppSettings.getInstance().isFeatureEnabled() && context != null) {
            PangleContentADHelper.getInstance().initPangleContent(context)
            // The settings' enabled flag copies the debug flag, so it is true in debug builds and
            // false otherwise.
            val config = Settings2.newBuilder()
                .setEnabled(DebugConfig.isDebug())
                .build()

            // Uses the application object from AppUtils3 rather than the passed context.
            AdSdk.initialize(AppUtils3.getApplication(), config)
        }
    }
    override fun getSdkName(): String {
        return StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }


    override fun getSdkVersionCode(): Int {
        // A fixed integer returned as is; it is not queried from the SDK at run time.
        return 3020142
    }

    override fun getSdkVersionName(): String {
        return StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    override fun notifyComponentManager() {
        // The current component is read at call time, so whichever component is current then is
        // notified with DEFAULT_POS_ID.
        ComponentManager.getInstance().notifyComponent(ComponentManager.getInstance().getCurrentComponent(), DEFAULT_POS_ID)
    }


    override fun requestDramaByIds(
        context: Context,
        keyword: List<Long>,
        listener: (List<DramaInfo>) -> Unit
    ) {
        // The list holds drama ids, not text, and is passed unchanged to the helper.
        PangleContentADHelper.getInstance().requestDrama(context, keyword, listener)
    }




    //剧场
    override fun searchDramaPaged(
        context: Context,
        keyword: String,
        page: Int,
        pageSize: Int,
        listener: (List<DramaInfo>) -> Unit
    ) {
        // Passes a fixed true as the helper's third argument, the same value the unpaged
        // searchDrama uses.
        PangleContentADHelper.getInstance().searchDrama(context, keyword, true, page, pageSize, listener)
    }

    override fun getPersonRec(): Boolean {
        // The personalized-recommendation switch is read and written directly on DPUpdate, not
        // through the helper.
        return DPUpdate.getPersonRec()
    }

    override fun setPersonalRec(personalRec: Boolean) {
        DPUpdate.setPersonalRec(personalRec)
    }


    override fun createKsDrawWidget(context: Context?, id: Long, startIndex: Int, refreshCount: Int, ksDrawItemClickListener: GZKsContentPage.DrawItemClickListener): GZKsContentPage.Widget {
        return PangleContentADHelper.getInstance()
            .createKsDrawWidget(context, id, startIndex, refreshCount, ksDrawItemClickListener)
    }

    override fun createKsContentPage(dpWidgetLimitListener: DataListener?, directScreenListener: GZKsContentPage.DirectScreenListener?, requestListener: GZKsContentPage.RequestListener?, ksDrawItemClickListener: GZKsContentPage.InteractListener?): GZKsContentPage.Widget {
        return PangleContentADHelper.getInstance().createKsContentPage(dpWidgetLimitListener, directScreenListener, requestListener, ksDrawItemClickListener)
    }

    /**
     * Does nothing for any id; no preloading happens.
     */
    override fun preloadDrama(context: Context?, id: Long) {

    }



    override fun requestKsDrama(context: Context, p0: Long, startIndex: Long, ksPageLoadListener: ((DataListener) -> Unit)?) {

        PangleContentADHelper.getInstance().requestKsDrama(context, p0, startIndex, ksPageLoadListener)
    }

    override fun releaseKsResources() {
        PangleContentADHelper.getInstance().releaseKsResources()
    }

    override fun requestKsDramaList(context: Context, p0: Long, ksPageLoadListener: ((List<DataListener>?) -> Unit)?) {
        PangleContentADHelper.getInstance().requestKsDramaList(context, p0, ksPageLoadListener)
    }


    override fun requestKsDramaPage(context: Context, p0: Long,startIndex:Int, refreshCount: Int, ksPageLoadListener: (List<DataListener>?) -> Unit) {
        PangleContentADHelper.getInstance().requestKsDramaPage(context, p0, startIndex, refreshCount, ksPageLoadListener)
    }

    override fun requestKsDramaByIds(context: Context, p0: Long, p1: List<Long>, ksPageLoadListener: ((List<DataListener>?) -> Unit)?) {
        PangleContentADHelper.getInstance().requestKsDramaByIds(context, p0, p1, ksPageLoadListener)
    }

    override fun releaseDramaKs() {
        PangleContentADHelper.getInstance().releaseDramaKs()
    }

    override fun showDrawWidget(fragment: Fragment, isVideo: Boolean, position: Int) {
        // Shows the widget through DrawWidgetLauncher inside the given fragment, without going
        // through the helper.
        DrawWidgetLauncher.create(fragment, isVideo, position).show()
    }

    override fun buildDrawWidget(context: Context?, isVideo: Boolean, position: Int, videoCallback: DrawWidgetHandler, fragmentHost: ((Fragment, DrawWidgetHandler.DrawWidgetInfo) -> Unit)?) {
        // Nothing is built unless both context and fragmentHost are non-null; in that case
        // videoCallback is never handed on. isVideo reaches the helper as enableRefresh and
        // position as progressBarStyle.
        context?.let { context->
            fragmentHost?.let { fragmentHost->
                PangleContentADHelper.getInstance().buildDrawWidget(
                    context = context,
                    enableRefresh = isVideo,
                    progressBarStyle = position,
                    quizDrawWidgetHandler = videoCallback,
                    callBack = fragmentHost
                )
            }
        }
    }

    override fun clearDramaKsCache() {
        PangleContentADHelper.getInstance().clearDramaKsCache()
    }

    override fun requestDrama(context: Context, id: Long, listener: (DramaInfo) -> Unit) {
        // The helper's result can be null; it?.let drops it, so listener runs only with a non-null
        // DramaInfo and is not called otherwise.
        PangleContentADHelper.getInstance().requestDrama(context, id) { it?.let(listener) }
    }

    override fun createDramaDetail(
        context: Context,
        drama: DramaInfo,
        config: DramaDetailConfig,
        listener: (DramaDetail) -> Unit
    ) {
        // Same null filter as requestDrama: listener gets only a non-null DramaDetail.
        PangleContentADHelper.getInstance().createDramaDetail(context, drama, config) { it?.let(listener) }
    }

    override fun requestAllDrama(context: Context, listener: (List<DramaInfo>) -> Unit) {

        PangleContentADHelper.getInstance().requestAllDrama(context, listener)
    }

    override fun requestAllDramaByRecommend(context: Context, listener: (List<DramaInfo>) -> Unit) {

        PangleContentADHelper.getInstance().requestAllDramaByRecommend(context, listener)
    }

    override fun requestAllDramaPaged(context: Context, page: Int, pageSize: Int, listener: (List<DramaInfo>) -> Unit) {

        // Maps onto the helper's paged overload of requestAllDrama.
        PangleContentADHelper.getInstance().requestAllDrama(context, page, pageSize, listener)
    }

    override fun requestAllDramaPage(context: Context, page: Int, pageSize: Int, listener: (List<DramaInfo>) -> Unit) {

        // Despite the similar name, this paged variant calls the recommendation overload, unlike
        // requestAllDramaPaged.
        PangleContentADHelper.getInstance().requestAllDramaByRecommend(context, page, pageSize, listener)
    }

    override fun searchDrama(context: Context, keyword: String, listener: (List<DramaInfo>) -> Unit) {
        // Uses the helper's overload without paging, with the same fixed true flag as
        // searchDramaPaged.
        PangleContentADHelper.getInstance().searchDrama(context, keyword, true, listener)
    }

    override fun buildNewsTabsWidget(
        activity: Context?,
        contentConfig: ContentPosInfo?,
        listener: ((Fragment) -> Unit)?
    ) {
        // A missing context or listener returns early: no config is built, no event is sent and no
        // widget is requested.
        if (activity == null || listener == null) return
        // Assigns to the caller's own object, so its channel ids become an empty list; if
        // contentConfig is null this is skipped and the built config gets null channelIds.
        contentConfig?.channelIds = arrayListOf()
        val contentConfig: ContentPosInfo? = contentConfig
        val news: ContentConfig = buildContentConfig(contentConfig)
        // The event is sent before the widget request, so it is logged whatever the helper then
        // does.
        Analytics.newEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf())).withContent(news).send()
        PangleContentADHelper.getInstance().buildNewsTabsWidget(
            context = activity,
            contentConfig =news,
            callBack = listener
        )
    }

    override fun buildNewsOneTabWidget(
        activity: Context?,
        channelId: String?,
        contentConfig: ContentPosInfo?,
        listener: ((Fragment) -> Unit)?
    ) {
        // channelId is required as well, since it becomes both the channel list and the
        // channelCategory.
        if (activity == null || channelId == null || listener == null) return
        // Overwrites the caller's channel ids with one element, e.g. channelId "x" gives ["x"],
        // which buildContentConfig then copies.
        contentConfig?.channelIds = arrayListOf(channelId)
        val contentConfig: ContentPosInfo? = contentConfig
        val news: ContentConfig = buildContentConfig(contentConfig)
        Analytics.newEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf())).withContent(news).send()

        PangleContentADHelper.getInstance().buildNewsOneTabWidget(
            context = activity,
            channelCategory = channelId,
            contentConfig =  news,
            callBack = listener
        )
    }

    /**
     * Copies position id, name, channel ids and session id from contentConfig, each becoming null
     * when contentConfig is null; prdId is always AppConstants.PRODUCT_ID whatever the input.
     */
    private fun buildContentConfig(contentConfig: ContentPosInfo?): ContentConfig {
        return ContentConfig().apply {
            contentPosId = contentConfig?.contentPosId
            contentPosName = contentConfig?.contentPosName
            prdId = AppConstants.PRODUCT_ID
            channelIds = contentConfig?.channelIds
            setSessionId(contentConfig?.sessionId)
        }
    }

}
