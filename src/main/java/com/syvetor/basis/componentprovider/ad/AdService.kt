package com.syvetor.basis.componentprovider.ad

import unnamed.AdCallback4
import unnamed.AdComponent
import unnamed.AdFrequencyManager
import unnamed.AdModule
import unnamed.AdPlatformManager
import unnamed.AdRequest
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
     * 创建带回调的广告组件，由调用方 init/load
     */
    fun loadAd(request: AdRequest, callback: AdCallback4): AdComponent =
        createAdComponent(request).apply { setAdListener(callback) }

    /**
     * 创建等待广告（激励等待）模块
     */
    fun createAdModule(request: AdRequest): AdModule = AdModule(request)

    /**
     * 广告来源是否为已注册的广告平台
     */
    fun isValidAdSource(adSource: String?): Boolean =
        !adSource.isNullOrEmpty() && AdPlatformManager.getAdConfig(adSource) != null

    /**
     * 该广告位当前是否被频控规则禁止展示
     */
    fun isAdBlocked(adUnitId: String?): Boolean =
        !adUnitId.isNullOrEmpty() && !AdFrequencyManager.getInstance().canShowAd(adUnitId)
}
