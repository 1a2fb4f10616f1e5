/*
 * Creates ad components for ad slot requests and answers two eligibility checks. loadAd gives a
 * new SlotAdController a CallbackAdapter that forwards its AdListener events to an AdCallback4.
 * createAdModule wraps a new component in an AdModule. Components come back unloaded, so the
 * caller drives init and load.
 */
package com.syvetor.basis.componentprovider.ad

import unnamed.AdCallback4
import unnamed.AdComponent
import unnamed.AdFrequencyManager
import unnamed.AdModule
import unnamed.AdListener
import unnamed.AdPlatformManager
import unnamed.AdRequest
import unnamed.AdResultData
import unnamed.SlotAdController

/**
 * 广告服务：按广告位请求创建广告组件（[SlotAdController]，经聚合加载器取广告）
 */
class AdService internal constructor() {

    /**
     * 创建广告组件，尚未加载
     */
    fun createAdComponent(request: AdRequest): AdComponent = SlotAdController(request)

    /**
     * 创建带回调的广告组件，由调用方 init/load；广告事件转给 [callback]
     */
    fun loadAd(request: AdRequest, callback: AdCallback4): AdComponent =
        createAdComponent(request).apply { setAdListener(CallbackAdapter(callback)) }

    /**
     * 创建等待广告（激励等待）模块
     */
    fun createAdModule(request: AdRequest): AdModule = AdModule(createAdComponent(request))

    /**
     * 广告来源是否为已注册的广告平台
     */
    fun isValidAdSource(adSource: String?): Boolean =
        !adSource.isNullOrEmpty() && AdPlatformManager.getAdConfig(adSource) != null

    /**
     * 该广告位当前是否被频控规则禁止展示
     */
    fun isAdBlocked(adUnitId: String?): Boolean =
        !adUnitId.isNullOrEmpty() && AdFrequencyManager.getInstance().isAdBlocked(adUnitId)

    /**
     * 把广告组件的事件转成 [AdCallback4] 的回调：关闭即展示完成，跳过视频即跳过，曝光即可见，激励达成即发奖
     */
    private class CallbackAdapter(private val callback: AdCallback4) : AdListener() {
        // Each override forwards exactly one event with its argument unchanged. The adapter keeps
        // no state beyond the callback, and loadAd creates a fresh one per component.
        override fun onAdLoaded() = callback.onAdLoaded()

        override fun onAdFailed(errorMessage: String?) = callback.onAdFailed(errorMessage)

        override fun onAdShowed() = callback.onAdShowed()

        override fun onAdShowFailed(result: AdResultData?) = callback.onAdShowFailed(result)

        override fun onAdClicked() = callback.onAdClicked()

        override fun onAdExposed() = callback.onAdVisibilityChanged()

        override fun onSkippedVideo() = callback.onAdSkip()

        override fun onAdClosed() = callback.onAdComplete()

        override fun onStimulateSuccess() = callback.onAdRewarded()
    }
}
