/*
 * Small host-side components for the main page. MainProvider decides whether the launcher activity
 * is on top with the splash gone. RedPocketComponent delays a timer through StartupProvider, and
 * HostViewComponent reports no views and does nothing on lifecycle calls. StatusNotifier fans a
 * change signal out to registered Runnables.
 */
package com.syvetor.basis.componentprovider.view

import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.basis.componentprovider.main.StartupProvider
import com.syvetor.main.view.SplashScreen
import java.util.concurrent.CopyOnWriteArrayList
import unnamed.AppUtils3

/**
 * 主页面状态
 */
class MainProvider internal constructor() {

    /**
     * 主页面（启动入口页面）在最上层且开屏已结束
     */
    fun isMainPageActive(): Boolean {
        // No top activity, or no launch intent for this package, means false.
        val top = ActivityUtils.getTopActivity() ?: return false
        val app = AppUtils3.getApplication()
        val launcher: Intent = app.packageManager.getLaunchIntentForPackage(app.packageName) ?: return false
        // Matches by fully qualified class name, so a subclass of the launcher activity has a
        // different name and does not match.
        return launcher.component?.className == top.javaClass.name && !SplashScreen.isShowing()
    }
}

/**
 * 新人红包弹窗：开屏结束后才开始自动关闭的倒计时
 */
class RedPocketComponent internal constructor(private val startupProvider: StartupProvider) {
    fun registerStartCloseTimer(startTimer: Runnable) {
        // runWhenReady posts to the main thread, so the timer starts there and only after the
        // splash has closed.
        startupProvider.runWhenReady(startTimer)
    }
}

/**
 * 宿主的悬浮组件（整点视图、充电页面）。应用没有集成这些组件：没有视图在显示，也没有自己的页面
 */
class HostViewComponent internal constructor() {

    /**
     * Returns a fixed false, and getActivityName below a fixed null.
     */
    fun isViewShowing(): Boolean = false

    /**
     * 组件自己的页面名，没有时为 null
     */
    fun getActivityName(): String? = null

    /**
     * 应用回到前台（没有组件需要恢复）
     */
    fun onForeground() {
    }

    /**
     * 应用退到后台（没有组件需要暂停）
     */
    fun onBackground() {
    }

    /**
     * 刷新组件内容（没有组件）
     */
    fun refresh() {
    }

    /**
     * 同步组件状态（没有组件）
     */
    fun notifyState() {
    }
}

/**
 * 状态变化通知：激励等待状态变化时通知已注册的监听者
 */
class StatusNotifier internal constructor() {

    private val listeners = CopyOnWriteArrayList<Runnable>()

    fun addListener(listener: Runnable) {
        listeners.addIfAbsent(listener)
    }

    fun removeListener(listener: Runnable) {
        listeners.remove(listener)
    }

    fun notifyStatusChanged() {
        // Listeners run synchronously on the caller's thread in registration order. Copy-on-write
        // iteration lets a listener remove itself mid-notify, and addIfAbsent keeps a listener
        // from being registered twice.
        listeners.forEach { it.run() }
    }
}
