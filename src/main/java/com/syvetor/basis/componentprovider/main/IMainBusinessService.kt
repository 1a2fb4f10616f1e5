/*
 * The contract through which the host reaches the main business module, registered with ARouter as
 * an IProvider under PATH. It covers activity lifecycle forwarding, privacy and exit handling,
 * foreground and background tracking, routing to main page content, status bar styling, feature
 * flags and debug tools. Several flag methods return a nullable Boolean, leaving callers to choose
 * a default when the module gives no answer.
 */
package com.syvetor.basis.componentprovider.main

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.facade.template.IProvider
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.talratra.guang.debugtools.model.DebugModel
import org.json.JSONObject
import unnamed.AdComponent
import unnamed.HTWidget
import unnamed.PermissionCallback
import unnamed.ResultCallback
import unnamed.ResumeCallback
import unnamed.RouteTarget
import unnamed.UserExtInfo

/**
 * 主业务模块提供给宿主（主页面、启动流程）的服务，ARouter 路径 [PATH]
 */
interface IMainBusinessService : IProvider {

    companion object {
        /**
         * Lookups use this path, so the implementation must be registered under the same string.
         */
        const val PATH = "/main_business/service/main"
    }

    /**
     * 业务页面创建好后回调
     */
    interface Callback {
        /**
         * Receives the fragment that routeToFragment builds.
         */
        fun onFragment(fragment: LayoutBaseFragment)
    }

    fun onNewIntent(activity: Activity?, intent: Intent?)

    fun onActivityCreated(activity: Activity?, savedInstanceState: Bundle?)

    fun onActivityResumed(activity: Activity?)

    fun onMainExit()

    fun onMainActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    fun onDramaActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    fun onPrivacyChanged(compliant: Boolean)

    fun isNotLoggedIn(value: String?): Boolean

    fun isLaunchedFromCategory(): Boolean

    fun handleExit(activity: Activity?, confirm: Runnable?, cancel: Runnable?)

    fun isSettingEnabled(): Boolean

    /**
     * 初始化视频播放器
     */
    fun initVideoPlayer()

    fun isServiceEnabled(): Boolean

    /**
     * 应用回到前台
     */
    fun onResumeTracking()

    fun onCreateActivity(activity: Activity?)

    fun initRouterService()

    fun isAdBlocked(): Boolean

    fun checkRouteSupported(): Boolean?

    fun getResumeCallback(): ResumeCallback?

    /**
     * 应用退到后台
     */
    fun onStopTracking()

    fun openMainPage(): Boolean

    fun postNotify(activity: Activity?)

    fun getRouteTarget(): String

    fun onConfigReceived(source: JSONObject?)

    fun handleWidgetInit(widget: HTWidget?)

    fun getMdaResult(): UserExtInfo?

    fun getDebugModel(): DebugModel?

    /**
     * 按路由信息创建主页面内容
     */
    fun routeToFragment(activity: Activity?, routeInfo: RouteTarget?, callback: Callback?)

    fun requestPermissionThen(callback: PermissionCallback?)

    fun isDramaMode(): Boolean

    fun isTargetChannel(): Boolean

    fun runAfterPermission(activity: Activity, runnable: Runnable)

    fun applyUserTestConfig(obj: JSONObject?)

    fun applyUserGroupConfig(obj: JSONObject?)

    fun restoreStatusBar(activity: Activity)

    fun applyImmersiveBar(activity: Activity)

    fun onUserInfoUpdated(adComponent: AdComponent?)

    fun onUserInfoChanged(adComponent: AdComponent?)

    fun isCustomEnabled(): Boolean?

    fun getCustomTitle(): String?

    fun getCustomTabPath(): String?

    fun getCustomHomePath(): String?

    fun isSupported(): Boolean

    fun isGuideEnabled(): Boolean

    fun isAuditEnabled(): Boolean

    /**
     * The return type allows null, so callers must handle a route that yields no fragment.
     */
    fun createFragment(routeInfo: RouteTarget?): LayoutBaseFragment?

    fun getLaunchCallback(): ResultCallback<Boolean>?
}
