/*
 * Shared base for main business services: resuming sends an analytics event, while both user-info
 * callbacks are empty hooks that subclasses may override.
 */
package com.syvetor.basis.componentprovider.main

import org.json.JSONObject
import unnamed.AdComponent
import unnamed.AnalyticsEvents

/**
 * 主业务服务的基类：回到前台时上报统计；广告关闭的回调留给子类补充埋点
 */
abstract class SensorMainBusinessService : IMainBusinessService {

    /**
     * 回到前台：上报恢复事件
     */
    override fun onResumeTracking() {
        // An empty JSONObject is sent, so the resume event carries no extra properties.
        AnalyticsEvents.reportResume(JSONObject())
    }

    /**
     * 广告关闭（子类补充埋点，基类无额外处理）
     */
    override fun onUserInfoUpdated(adComponent: AdComponent?) {
    }

    /**
     * 广告关闭（子类补充埋点，基类无额外处理）
     */
    override fun onUserInfoChanged(adComponent: AdComponent?) {
    }
}
