/*
 * Start-up helpers. StatProvider reports app start events through AnalyticsEvents. MediaProvider
 * initialises the video player through the main business module and clears the playback progress
 * cache's current drama.
 */
package com.syvetor.basis.componentprovider.app

import android.app.Application
import com.syvetor.basis.componentprovider.main.IMainBusinessService
import unnamed.AnalyticsEvents
import unnamed.PlaybackProgressCache

/**
 * 启动统计
 */
class StatProvider internal constructor() {

    /**
     * In-memory flag, so reportInit fires at most once per StatProvider instance, while
     * markStartTime runs on every openApp.
     */
    private var opened = false

    /**
     * 应用打开：记下启动时间，首次上报初始化事件
     */
    fun openApp() {
        AnalyticsEvents.markStartTime()
        if (!opened) {
            opened = true
            AnalyticsEvents.reportInit()
        }
    }

    /**
     * 上报启动（每次进程只报一次）
     */
    fun reportLaunch() {
        AnalyticsEvents.reportLaunch()
    }
}

/**
 * 视频播放：播放器由主业务模块配置
 */
class MediaProvider internal constructor(private val mainBusiness: () -> IMainBusinessService?) {

    fun start(app: Application) {
        // If the main business module is absent, nothing is initialised.
        mainBusiness()?.initVideoPlayer()
    }

    /**
     * 清掉当前剧的播放进度记录对象
     */
    fun reset() {
        PlaybackProgressCache.getInstance().setCurrentDrama(null)
    }
}
