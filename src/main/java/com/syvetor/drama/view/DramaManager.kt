/*
 * Singleton that fetches drama details for a list of ids, choosing one of two DataCenter requests
 * by source and answering through a callback with a success flag and the list.
 */
package com.syvetor.drama.view

import com.syvetor.drama.datacenter.DataCenter
import unnamed.Drama

/**
 * 按来源取一组剧的详情
 */
class DramaManager private constructor() {

    companion object {
        private val instance = DramaManager()

        @JvmStatic
        fun getInstance(): DramaManager = instance
    }

    /**
     * 取 ids 对应的剧；自有剧走自有详情，其余走内容 SDK 的剧目详情。回调 (是否取到, 剧列表)
     */
    fun getDefaultDrama(ids: List<String>, source: DramaSource, callback: (Boolean, List<Drama>) -> Unit) {
        // Only INNER takes requestDramaDetailList; CSJ and KS both go to requestDramaDetail. The
        // flag is just whether the list is non-empty, so an empty result reports false.
        if (source == DramaSource.INNER) {
            DataCenter.getInstance().requestDramaDetailList(ids) { callback(it.isNotEmpty(), it) }
        } else {
            DataCenter.getInstance().requestDramaDetail(ids) { callback(it.isNotEmpty(), it) }
        }
    }
}
