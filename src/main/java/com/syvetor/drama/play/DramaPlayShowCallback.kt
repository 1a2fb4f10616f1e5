/*
 * An ad listener that turns onAdShowed into the overridable onShow hook, after the base listener
 * has handled the event.
 */
package com.syvetor.drama.play

import com.syvetor.drama.a.style.CPOnSPage

/**
 * 播放页暂停广告的监听：广告展示出来时回调 onShow
 */
open class DramaPlayShowCallback : CPOnSPage.Listener() {

    /**
     * 广告已展示，子类在这里处理（如暂停抢红包）
     */
    open fun onShow() {
        // 默认不处理
    }

    override fun onAdShowed() {
        super.onAdShowed()
        onShow()
    }
}
