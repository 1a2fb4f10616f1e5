/*
 * Starts the ad SDK and its platform adapters, and builds ad components for pages. preInit records
 * the privacy choice. initBasic and init both start the SDK once through startSdk; initBasic then
 * loads ad source configs, and init initialises every adapter. Consent reaches AdPlatformManager
 * either when the SDK starts or directly from a later preInit, so the stored flag and the
 * platforms agree whichever comes first. createSizedAd and showAd read layout ratios and mute from
 * a page's JSON config.
 */
package com.syvetor.basis.componentprovider.ad

import android.app.Activity
import android.app.Application
import android.view.ViewGroup
import android.widget.FrameLayout
import com.blankj.utilcode.util.ScreenUtils
import org.json.JSONObject
import unnamed.AdComponent
import unnamed.AdConfigManager2
import unnamed.AdListener
import unnamed.AdPlatformManager
import unnamed.AdRequest
import unnamed.AdSdkHelper
import unnamed.AdSdk
import unnamed.LaunchConfig
import unnamed.LocalStore
import unnamed.SdkBootstrap
import unnamed.SlotAdController
import unnamed.StringDecoder

/**
 * 广告平台（各广告 SDK 适配器）的初始化与广告组件的创建、展示
 */
class AdProvider internal constructor() {

    /**
     * Held in memory only, so it is lost when the process ends.
     */
    private var testDeviceId: String? = null

    /**
     * Defaults to false, so if startSdk runs before any preInit the platforms are told consent was
     * not given.
     */
    private var privacyAgreed = false

    /**
     * Looked up on every call with the current app config rather than cached.
     */
    private fun platforms(): AdPlatformManager = AdPlatformManager.getInstance(SdkBootstrap.getAppConfig())

    /**
     * 广告 SDK 的全局配置：首次初始化时由启动配置生成（之后 preInit 负责告知隐私授权）
     */
    private fun startSdk(app: Application, config: LaunchConfig) {
        // Guards repeated starts: whichever of initBasic or init runs first starts the SDK, and
        // the later one goes straight to its platform step.
        if (SdkBootstrap.isInitialized()) return
        SdkBootstrap.init(app, AdSdkHelper.getInstance().getSdkClient(config))
        AdConfigManager2.init(app)
        // Applies the consent recorded by preInit at the moment the SDK starts.
        platforms().setPrivacyConsent(privacyAgreed)
    }

    /**
     * 预初始化：记下隐私授权状态，SDK 已启动时告知各广告平台
     */
    fun preInit(app: Application, privacyAgreed: Boolean) {
        this.privacyAgreed = privacyAgreed
        // Before the SDK has started only the field changes; startSdk applies it later.
        if (SdkBootstrap.isInitialized()) {
            platforms().setPrivacyConsent(privacyAgreed)
        }
    }

    /**
     * 基础初始化（无敏感权限）：登记服务端下发的广告源
     */
    fun initBasic(app: Application, config: LaunchConfig) {
        startSdk(app, config)
        platforms().loadAdConfigs()
    }

    /**
     * 完整初始化：启动 SDK 与各广告平台
     */
    fun init(app: Application, config: LaunchConfig) {
        startSdk(app, config)
        platforms().initAllAdapters()
    }

    /**
     * 调试时的测试设备标识
     */
    fun setTestDeviceId(deviceId: String?) {
        testDeviceId = deviceId
    }

    fun getTestDeviceId(): String? = testDeviceId

    /**
     * 广告 SDK 的版本号
     */
    fun getSDKVersionCode(): Int = AdSdk.getVersionCode()

    /**
     * 广告 SDK 的版本名
     */
    fun getSDKVersionName(): String = AdSdk.getSdkVersion()

    /**
     * 广告位已展示的次数
     */
    fun getShowCount(adId: String): Int = LocalStore.getCountFor(adId).toInt()

    /**
     * Each call builds a new controller; nothing is cached per request.
     */
    fun createAd(request: AdRequest): AdComponent = SlotAdController(request)

    /**
     * The listener is passed to setAdListener as given, including null.
     */
    fun createAd(request: AdRequest, listener: AdListener?): AdComponent =
        createAd(request).apply { setAdListener(listener) }

    /**
     * 按网页给出的屏幕宽高比例创建广告容器和广告组件
     */
    fun createSizedAd(activity: Activity, config: JSONObject, listener: AdListener?): AdComponent {
        val request = AdRequest()
        request.setActivity(activity)
        request.setAdKey(config.optString(StringDecoder.decode(ByteArray(0), ByteArray(0))))
        // Ratios default to 1.0, giving a full-screen container. For example, 0.5 on a
        // 1080-pixel-wide screen gives 540 pixels, with toInt truncating any fraction.
        val widthRatio = config.optDouble(StringDecoder.decode(ByteArray(0), ByteArray(0)), 1.0)
        val heightRatio = config.optDouble(StringDecoder.decode(ByteArray(0), ByteArray(0)), 1.0)
        val container = FrameLayout(activity)
        // The container is attached to the request here, not to any view hierarchy.
        container.layoutParams = ViewGroup.LayoutParams(
            (ScreenUtils.getScreenWidth() * widthRatio).toInt(),
            (ScreenUtils.getScreenHeight() * heightRatio).toInt()
        )
        request.setContainer(container)
        return createAd(request, listener)
    }

    /**
     * 按网页的配置（是否静音）在页面上展示广告
     */
    fun showAd(activity: Activity, config: JSONObject, adView: AdComponent) {
        // Mute defaults to false when the config omits the key, and it is set on the component's
        // params before show is called.
        adView.getParams().setMuted(config.optBoolean(StringDecoder.decode(ByteArray(0), ByteArray(0)), false))
        adView.show(activity)
    }
}
