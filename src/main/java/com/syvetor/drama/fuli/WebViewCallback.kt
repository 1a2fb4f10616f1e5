/*
 * Any page-load result, true or false, triggers the same notifyFragmentLoaded call.
 */
package com.syvetor.drama.fuli

import unnamed.ResultCallback

/**
 * 福利页网页加载结束：通知等待页面加载完成的一方
 */
class WebViewCallback : ResultCallback<Boolean> {
    override fun onResult(result: Boolean) {
        DramaFuliFragment.notifyFragmentLoaded()
    }
}
