/*
 * Any readiness result, true or false, only calls DramaMineFragment.markLoaded().
 */
package com.syvetor.drama.mine

import unnamed.ResultCallback

/**
 * 我的页网页就绪：通知等待页面加载完成的一方
 */
class WebViewReadyCallback : ResultCallback<Boolean> {
    override fun onResult(result: Boolean) {
        DramaMineFragment.markLoaded()
    }
}
