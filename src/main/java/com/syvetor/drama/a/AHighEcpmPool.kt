/*
 * Holds one shared pool of four slot wrappers, all created on the first getInstance call. Every
 * wrapper reports its loads into a single callback that fans out to the registered listeners.
 * Callers register listeners, then call loadAllAds, and read validCaches to merge cached entries
 * across every slot's position.
 */
package com.syvetor.drama.a

import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import unnamed.CollectionUtils
import unnamed.StringDecoder

/**
 * HighEcpm的广告位池子
 */
class AHighEcpmPool private constructor() {
    companion object {
        private val INSTANCE by lazy { AHighEcpmPool() }

        /**
         * 保证只有一个 HighEcpmPool
         */
        fun getInstance() = INSTANCE
    }

    /**
     * The lambda reads listeners only when a load completes, so it can refer to a list that is
     * declared below it.
     */
    private val onAdLoadedCallback: (AHighEcpmDramaA) -> Unit = { ad ->
        this.listeners.forEach { listener ->
            listener(ad)
        }
    }

    /**
     * 注册多个监听器
     */
    private val listeners = mutableListOf<(AHighEcpmDramaA) -> Unit>()

    private val ads = mutableListOf<AHighEcpmDramaA>()

    init {
        this.ads.add(AHighEcpmDramaA(StringDecoder.decode(byteArrayOf(), byteArrayOf()), onAdLoadedCallback))
        this.ads.add(AHighEcpmDramaA(StringDecoder.decode(byteArrayOf(), byteArrayOf()), onAdLoadedCallback))
        this.ads.add(AHighEcpmDramaA(StringDecoder.decode(byteArrayOf(), byteArrayOf()), onAdLoadedCallback))
        this.ads.add(AHighEcpmDramaA(StringDecoder.decode(byteArrayOf(), byteArrayOf()), onAdLoadedCallback))
    }

    /**
     * 汇总所有广告位的有效缓存
     */
    val validCaches: Set<ValidCache>
        get() {
            // Results from all slots go into one set, so an entry returned for more than one
            // position appears once.
            val caches = CollectionUtils.treeSetOf<ValidCache>()
            this.ads.forEach { ad ->
                val caches0 = ComponentManager.getInstance().getCacheComponent().getValidCaches(ad.position, 6)
                // Empty results are skipped and add nothing, so when no slot has a cache the
                // getter returns an empty set.
                if (caches0.isNotEmpty()) {
                    caches.addAll(caches0)
                }
            }

            return caches
        }

    /**
     * 预加载所用的广告
     */
    fun loadAllAds() {
        this.ads.forEach { ad -> ad.loadAd() }
    }

    /**
     * 移除一个监听器, 如果存在的话
     */
    fun removeListener(function: (AHighEcpmDramaA) -> Unit) {
        this.listeners.remove(function)
    }

    /**
     * 添加一个监听器
     */
    fun addListener(function: (AHighEcpmDramaA) -> Unit) {
        // Duplicates are not checked: adding the same lambda twice makes it run twice per load,
        // and remove deletes only one copy.
        this.listeners.add(function)
    }
}
