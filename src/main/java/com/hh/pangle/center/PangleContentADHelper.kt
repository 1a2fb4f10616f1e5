/*
 * Starts two content SDKs, DPSdk for draw and news feeds and DJXSdk for dramas, and then hands out
 * widgets and drama data through helper loaders. Each DPSdk- or drama-backed public method goes
 * through ensureInitialized or checkDramaInit. When setup is not finished or fails, the method
 * re-posts itself through ThreadHelper after 200 ms, with no limit on attempts. initDpSdk runs
 * initDramaSdk first and calls DPSdk.init only from its success callback, so the drama step must
 * report success before DPSdk starts. The flags sdkInitializing and initializing block a second
 * setup while one runs, and each refused call reports an error, which becomes another delayed
 * retry.
 */
package com.hh.pangle.center

import android.content.Context
import android.text.TextUtils
import androidx.fragment.app.Fragment
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.DJXSdkConfig
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPSdkConfig
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage
import com.hh.pangle.loader.DramaKSLoader
import com.hh.pangle.loader.DramaLoader
import com.talratra.guang.content.base.model.ContentConfig
import com.talratra.guang.content.base.model.ContentConfigPlatform
import org.json.JSONObject
import unnamed.AdConfig
import unnamed.AppContext
import unnamed.AppSettings
import unnamed.AuthCallback
import unnamed.AuthInfo
import unnamed.DataListener
import unnamed.DramaInfo
import unnamed.DramaDetail
import unnamed.DramaDetailConfig
import unnamed.DrawHelper
import unnamed.DrawWidgetHandler
import unnamed.ItemClickTracker
import unnamed.NewsFragmentFactory
import unnamed.RandomStringGenerator
import unnamed.SettingsStore
import unnamed.StringDecoder
import unnamed.TextValidator
import unnamed.ThreadHelper
import unnamed.ResultCallback

class PangleContentADHelper private constructor() {

    /**
     * True while initDramaSdk's asynchronous setup runs; its failure paths reset it, and the
     * companion setter lets code outside this class change it.
     */
    private var initializing = false
    /**
     * Set from the DPSdk.start result; ensureInitialized takes its fast path only when this is
     * true.
     */
    private var pangleInitialized: Boolean = false
    /**
     * Guards initDpSdk against overlapping runs; cleared in the DPSdk.start callback, in the drama
     * error callback, or when an exception is caught.
     */
    private var sdkInitializing = false
    private var drawHelper = DrawHelper()
    private var dramaLoader = DramaLoader()
    private var dramaKsLoader = DramaKSLoader()
    /**
     * Filled on the first resolveAppId call and reused afterward, so later changes to settings or
     * config do not change the app ID.
     */
    private var cachedAppId: String? = null
    private var loginHelper = NewsFragmentFactory()
    /**
     * Makes the lifecycle listener register only once per helper, even though initDpSdk can run
     * many times through retries.
     */
    private var firstInit = true
    /**
     * Read by checkDramaInit; within this class it changes only through setDramaInitialized.
     */
    private var dramaInitialized = false

    companion object {
        /**
         * Created on first access under a lock, so every caller shares one set of flags and
         * loaders.
         */
        val instance: PangleContentADHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { PangleContentADHelper() }

        @JvmStatic
        @JvmName("helper")
        fun getInstance(): PangleContentADHelper = instance

        @JvmStatic
        fun setDramaInitialized(helper: PangleContentADHelper, initialized: Boolean) {
            helper.dramaInitialized = initialized
        }

        @JvmStatic
        fun setInitializing(helper: PangleContentADHelper, initializing: Boolean) {
            helper.initializing = initializing
        }
    }

    /**
     * If a run is already in progress, the caller gets errorCallback at once, and the public
     * builders turn that into a 200 ms retry.
     */
    private fun initDpSdk(context: Context, successCallback: (() -> Unit)?, errorCallback: (() -> Unit)?) {
        if (sdkInitializing) {
            errorCallback?.invoke()
            return  // 有初始化任务
        }
        try {
            sdkInitializing = true
            val builder = DPSdkConfig.Builder()
                .debug(AdConfig.isDebug())
            val appId = resolveAppId()
            // Deferred so DPSdk.init runs only after the drama step reports success; the string
            // argument of the start callback is ignored.
            val callback = {
                DPSdk.init(
                    context.applicationContext,
                    appId,
                    builder.build()
                )
                DPSdk.start { success, s ->
                    pangleInitialized = success
                    if (!success) {
                        errorCallback?.invoke()
                    } else {
                        successCallback?.invoke()
                    }
                    sdkInitializing = false
                }
            }

            // Any drama failure, including a refusal because initializing is already set, clears
            // sdkInitializing so a later retry can begin again.
            initDramaSdk(context, callback) {
                sdkInitializing = false
                errorCallback?.invoke()
            }
            // Registered right after initDramaSdk returns, before its asynchronous work has
            // finished.
            if (firstInit) {
                firstInit = false
                // 监听app事件
                AppContext.getApplication()
                    .registerActivityLifecycleCallbacks(ItemClickTracker())
            }

        } catch (e: Exception) {
            sdkInitializing = false
            errorCallback?.invoke()
        }
    }

    /**
     * Reads a JSON settings value and takes one field from it as the signing input. If that field
     * is present, it starts DJXSdk, fetches the user, signs and logs in. With a null or empty
     * value, or an empty field, DJXSdk is skipped and successCallback fires at once.
     */
    private fun initDramaSdk(context: Context , successCallback: (() -> Unit)?, errorCallback: (() -> Unit)?){
        if (initializing) {
            errorCallback?.invoke()
            return  //有初始化任务
        }
        try {
            initializing = true
            val appId = resolveAppId()
            SettingsStore.getInstance().fetchValueTwo(object : ResultCallback<String?> {
                override fun onResult(value: String?) {
                    var ts = ""
                    if (!TextUtils.isEmpty(value) ){
                        val jsonObject =
                            JSONObject(value)
                         ts = jsonObject.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    }
                   // An empty ts means no drama login: initializing is cleared and success is
                   // reported without touching DJXSdk.
                   if (TextUtils.isEmpty(ts)){
                       initializing = false
                       successCallback?.invoke()
                   }else{
                       val config = DJXSdkConfig.Builder()
                           .debug(AdConfig.isDebug())
                           .build()

                       DJXSdk.init(context.applicationContext, appId, config)
                       DJXSdk.start { success, s ->
                           if (success) {
                               ComponentManager.getInstance().login().fetchUserInfo(object : AuthCallback {
                                   // The info argument is not used; the user ID is read back from
                                   // the login component instead.
                                   override fun onResponse(info: AuthInfo?) {
                                       // 获取短剧用户ID
                                       val userId = ComponentManager.getInstance().login().userInfo.userId
                                       // 调用签名
                                       val nonce = RandomStringGenerator.generateDefault()
                                       // Whole seconds, because the division truncates:
                                       // 1234567890123 ms becomes 1234567890.
                                       val timestamp = System.currentTimeMillis() / 1000
                                       val params = hashMapOf(StringDecoder.decode(byteArrayOf(), byteArrayOf()) to userId)
                                       // Signs ts together with a random nonce, the seconds
                                       // timestamp and a one-entry map holding the user ID; the
                                       // resulting string is passed to login.
                                       val signString = DJXSdk.service().getSignString(ts, nonce, timestamp, params)
                                       // initializing is not cleared on this path here; the
                                       // outcome goes to UserFetchCallback together with this
                                       // instance and both callbacks.
                                       DJXSdk.service().login(signString, UserFetchCallback(this@PangleContentADHelper, successCallback, errorCallback))
                                   }

                                   override fun onFailure(s: String?) {
                                       initializing = false
                                       errorCallback?.invoke()
                                   }
                               })

                           } else {
                               initializing = false
                               errorCallback?.invoke()

                           }
                       }
                   }

                }
            })


        } catch (e: Exception) {
            initializing = false
            errorCallback?.invoke()
        }
    }
    /**
     * Reports success only when dramaInitialized is true. After initDramaSdk finishes, the flag is
     * checked again, and error is reported if it is still false, so callers keep retrying. When
     * the SDK is not yet allowed, initPangleContent queues DPSdk setup and the caller is told to
     * retry.
     */
    private fun checkDramaInit(context: Context,success: () -> Unit, error: () -> Unit) {
        when {
            dramaInitialized -> success()
            ComponentManager.getInstance().sdkProvider().isSdkAllowed() -> initDramaSdk(context, {
                if (dramaInitialized) success() else error()
            }, error)
            else -> {
                initPangleContent(context)
                error()
            }
        }
    }

    /**
     * 获取appid
     */
    private fun resolveAppId(): String {
        // Both are decoded on every call but used only while the cache is empty.
        val configAppId = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val decodedAppId = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Picks the app ID once, starting from decodedAppId and replacing it with configAppId when
        // TextValidator accepts it. With the feature flag on, the config provider must also enable
        // the switch. Example: flag on, provider disabled, configAppId valid, so decodedAppId is
        // kept.
        if (cachedAppId == null) {
            cachedAppId = decodedAppId
            if (AppSettings.getInstance().isFeatureEnabled) {
                if (ComponentManager.getInstance().configProvider()
                        .isEnabled(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                ) {
                    if (TextValidator.isValid(configAppId)) {
                        cachedAppId = configAppId
                    }
                }
            } else {
                if (TextValidator.isValid(configAppId)) {
                    cachedAppId = configAppId
                }
            }
        }
        // cachedAppId is assigned above whenever it was null, so the assertion holds.
        return cachedAppId!!
    }

    /**
     * Works like checkDramaInit but is keyed on pangleInitialized for DPSdk-backed widgets; a call
     * made while another setup runs fails fast and is retried by the caller.
     */
    private fun ensureInitialized(context: Context, success: () -> Unit, error: () -> Unit) {
        when {
            pangleInitialized -> success()
            ComponentManager.getInstance().sdkProvider().isSdkAllowed() -> initDpSdk(context, success, error)
            else -> {
                initPangleContent(context)
                error()
            }
        }
    }



    /**
     * Builds the widget only after drama init succeeds. On error, the whole call is re-posted with
     * the same arguments after 200 ms, so callBack fires only from a successful attempt.
     */
    fun createDramaDetail(context: Context, gzdpDrama: DramaInfo, dramaDetailConfig: DramaDetailConfig, callBack: (DramaDetail?) -> Unit) {
        checkDramaInit(context, {
            val detail = dramaLoader.createDramaWidget(gzdpDrama, dramaDetailConfig)
            callBack(detail)
        }, {
            ThreadHelper.postDelayed({createDramaDetail(context, gzdpDrama, dramaDetailConfig, callBack)}, 200)
        })
    }

    /**
     * Same retry pattern as createDramaDetail; the loader delivers the result through callBack.
     */
    fun requestDrama(context: Context, dramaId: Long, callBack: (DramaInfo?) -> Unit) {
        checkDramaInit(context, {
            dramaLoader.fetchDramaById(dramaId, callBack)
        }, {
            ThreadHelper.postDelayed({requestDrama(context, dramaId, callBack)}, 200)
        })
    }

    fun requestAllDrama(context: Context, callBack: (List<DramaInfo>) -> Unit) {
        checkDramaInit(context, {
            dramaLoader.loadAllDramas(callBack)
        }, {
            ThreadHelper.postDelayed({requestAllDrama(context, callBack)}, 200)
        })
    }

    fun requestAllDramaByRecommend(context: Context, callBack: (List<DramaInfo>) -> Unit) {
        checkDramaInit(context, {
            dramaLoader.loadRecommendDramas(callBack)
        }, {
            ThreadHelper.postDelayed({requestAllDramaByRecommend(context, callBack)}, 200)
        })
    }

    /**
     * Paged overload; page and count pass unchanged to the loader.
     */
    fun requestAllDramaByRecommend(context: Context, page: Int, count: Int, callBack: (List<DramaInfo>) -> Unit) {
        checkDramaInit(context, {
            dramaLoader.fetchRecommendDramas(page, count, callBack)
        }, {
            ThreadHelper.postDelayed({requestAllDramaByRecommend(context, page, count, callBack)}, 200)
        })
    }

    fun requestAllDrama(context: Context, page: Int, count: Int, callBack: (List<DramaInfo>) -> Unit) {
        checkDramaInit(context, {
            dramaLoader.fetchAllDramas(page, count, callBack)
        }, {
            ThreadHelper.postDelayed({requestAllDrama(context, page, count, callBack)}, 200)
        })
    }

    fun requestDrama(context: Context, dramaIds: List<Long>, callBack: (List<DramaInfo>) -> Unit) {
        checkDramaInit(context, {
            dramaLoader.fetchDramasByIds(dramaIds, callBack)
        }, {
            ThreadHelper.postDelayed({requestDrama(context, dramaIds, callBack)}, 200)
        })
    }

    /**
     * Paged search; query, the isFuzzy flag, page and count pass straight to the loader on each
     * attempt.
     */
    fun searchDrama(context: Context, query: String, isFuzzy: Boolean,  page: Int, count: Int, callBack: (List<DramaInfo>) -> Unit) {
        checkDramaInit(context, {
            dramaLoader.searchDramaByPage(query, isFuzzy, page, count, callBack)
        }, {
            ThreadHelper.postDelayed({searchDrama(context, query, isFuzzy, page, count, callBack)}, 200)
        })
    }

    fun searchDrama(context: Context, query: String, isFuzzy: Boolean,  callBack: (List<DramaInfo>) -> Unit) {
        checkDramaInit(context, {
            dramaLoader.searchDramas(query, isFuzzy, callBack)
        }, {
            ThreadHelper.postDelayed({searchDrama(context, query, isFuzzy, callBack)}, 200)
        })
    }

    /**
     * The KS methods skip the init checks and return or forward whatever DramaKSLoader gives.
     */
    fun requestKsDrama(context: Context, dramaId: Long, episodeIndex: Long, callback: ((DataListener) -> Unit)?) {
      // A null drama is dropped, so callback is not invoked in that case.
      dramaKsLoader.requestKSDrama(context, dramaId, episodeIndex) { drama -> drama?.let { callback?.invoke(it) } }
    }

    fun requestKsDramaPage(context: Context, dramaId: Long, pcursor: Int, amount: Int, callback: ((List<DataListener>) -> Unit)?) {
        dramaKsLoader.requestDramaPage(context, dramaId, pcursor, amount, callback)
    }

    fun requestKsDramaList(context: Context, amount: Long, callback: ((List<DataListener>) -> Unit)?) {
        dramaKsLoader.fetchAllDramas(context, amount, callback)
    }

    fun requestKsDramaByIds(context: Context, dramaId: Long, episodeIndex: List<Long>, callback: ((List<DataListener>) -> Unit)?) {
        dramaKsLoader.requestDramasByIds(context, dramaId, episodeIndex.toMutableList(), callback)
    }

    fun createKsDrawWidget(
        context: Context?,
        dramaId: Long,
        episodeNumber: Int,
        cardHeight: Int,
        callback: GZKsContentPage.TubePageCallback
    ): GZKsContentPage.Page {
        return   dramaKsLoader.createTubePage(context,dramaId,episodeNumber,cardHeight,callback)
    }

     fun createKsContentPage(
        config: DataListener?,
        topBarView: GZKsContentPage.TopBarProvider?,
        sourceInfo: GZKsContentPage.SourceInfo?,
        callback: GZKsContentPage.InteractListener?
    ): GZKsContentPage.Page {
       return   dramaKsLoader.createContentPage(config,topBarView , sourceInfo,callback)
    }

    fun createKsContentPageFull(
        context: Context,
        dramaId: Long,
        config: DataListener?,
        topBarView: GZKsContentPage.TopBarProvider?,
        sourceInfo: GZKsContentPage.SourceInfo?,
        callback: GZKsContentPage.InteractListener?
    ): GZKsContentPage.Page {
      return  dramaKsLoader.openContentPage(context, dramaId, config, topBarView, sourceInfo, callback)
    }

    /**
     * These three only forward to the KS loader's player controls: resumePlayer, pausePlayer and
     * releasePlayer in that order.
     */
    fun clearDramaKsCache() {
        dramaKsLoader.resumePlayer()
    }

    fun releaseDramaKs() {
     dramaKsLoader.pausePlayer()
    }

    fun releaseKsResources() {
        dramaKsLoader.releasePlayer()
    }

    /**
     * Defers initDpSdk, with no callbacks, until the SDK provider allows it; the outcome shows
     * only in pangleInitialized.
     */
    fun initPangleContent(context: Context) {
        ComponentManager.getInstance().sdkProvider().runWhenAllowed(context) { initDpSdk(context, null, null) }
    }

    fun buildDrawWidget(
        context: Context,
        enableRefresh: Boolean = true,
        progressBarStyle: Int,
        quizDrawWidgetHandler: DrawWidgetHandler,
        callBack: (Fragment, DrawWidgetHandler.DrawWidgetInfo) -> Unit
    ) {
        ensureInitialized(context, {
            val builder = drawHelper.buildWidget(enableRefresh, progressBarStyle, quizDrawWidgetHandler)
            val wrappedInfo = DrawWidgetInfoWrapper(builder)
            // An empty Fragment is passed when the builder returns none, so callBack always
            // receives a Fragment.
            callBack.invoke(builder.fragment() ?: Fragment(), wrappedInfo)
        }, {
            ThreadHelper.postDelayed({buildDrawWidget(context, enableRefresh, progressBarStyle, quizDrawWidgetHandler, callBack)}, 200)
        })
    }

    fun buildNewsTabsWidget(
        context: Context,
        contentConfig: ContentConfig,
        callBack: (Fragment) -> Unit
    ) {
        // The caller's contentConfig is changed in place before init; a retry sets the same values
        // again, so repeating gives the same result.
        contentConfig.platform = ContentConfigPlatform.CSJ_INFO.platform
        contentConfig.type = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        contentConfig.style = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ensureInitialized(context, {
            callBack(loginHelper.createNewsTabsFragment(contentConfig))
        }, {
            ThreadHelper.postDelayed({buildNewsTabsWidget(context, contentConfig, callBack)}, 200)
        })
    }


    /**
     * Same flow as buildNewsTabsWidget but builds a fragment for one channel category.
     */
    fun buildNewsOneTabWidget(
        context: Context,
        channelCategory: String,
        contentConfig: ContentConfig,
        callBack: (Fragment) -> Unit
    ) {
        contentConfig.platform = ContentConfigPlatform.CSJ_INFO.platform
        contentConfig.type = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        contentConfig.style = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ensureInitialized(context, {
            callBack(loginHelper.createSingleTabFragment(channelCategory, contentConfig))
        }, {
            ThreadHelper.postDelayed({buildNewsOneTabWidget(context, channelCategory, contentConfig, callBack)}, 200)
        })
    }


}
