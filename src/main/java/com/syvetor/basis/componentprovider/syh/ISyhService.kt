package com.syvetor.basis.componentprovider.syh

import com.syvetor.basis.componentprovider.syh.bean.ValidCache

/**
 * 广告缓存查询
 */
interface ISyhService {

    /**
     * 广告位上可用的缓存，按 ecpm 从高到低，最多查 [count] 条
     */
    fun getValidCaches(positionId: String, count: Int): List<ValidCache>
}
