/*
 * Holds work until the session may start. execute posts each task to the main looper, where it
 * either runs or is parked in pending. onLaunch sets launched and drains the queue on the main
 * thread. Both queueing and draining happen inside main-thread posts, so only that thread touches
 * pending.
 */
package com.syvetor.basis.componentprovider.app

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.syvetor.basis.componentprovider.account.LoginService
import com.syvetor.basis.componentprovider.account.ReportedUserProvider
import com.syvetor.basis.componentprovider.push.IPushService
import unnamed.AppSettings
import unnamed.ResultCallback

/**
 * 用户会话：同意隐私协议、会话开始（[onLaunch]）之后才允许初始化内容 SDK、上报统计；
 * 之前提交的任务排队，会话开始时在主线程执行
 */
class SessionProvider internal constructor(
    private val loginService: LoginService,
    private val reportedUserProvider: ReportedUserProvider
) {

    private val handler = Handler(Looper.getMainLooper())
    private val pending = ArrayList<Runnable>()

    /**
     * Volatile because onLaunch may set it on any thread while posted tasks read it on the main
     * thread.
     */
    @Volatile
    private var launched = false

    /**
     * 会话是否已开始（已同意隐私协议）
     */
    fun isSdkAllowed(): Boolean = launched || AppSettings.getInstance().isSettingEnabled()

    /**
     * 会话开始后执行
     */
    fun runWhenAllowed(context: Context?, task: Runnable) = execute(task)

    fun execute(task: Runnable) {
        handler.post {
            // Checked when the posted block runs, not when it is posted. A task queued just before
            // onLaunch therefore runs directly if launched is already true by then. The
            // AppSettings check can also allow tasks before any launch.
            if (isSdkAllowed()) {
                task.run()
            } else {
                pending.add(task)
            }
        }
    }

    fun runOnReady(task: Runnable) = execute(task)

    /**
     * 会话开始后回调 true
     */
    fun awaitReady(callback: ResultCallback<Boolean>) = execute(Runnable { callback.onResult(true) })

    /**
     * 会话开始：执行排队的任务
     */
    fun onLaunch() {
        // Set before the drain is posted, so tasks posted after this point run directly instead of
        // queueing.
        launched = true
        handler.post {
            // The list is copied and cleared first, then each task runs once in the order it was
            // queued.
            val tasks = ArrayList(pending)
            pending.clear()
            tasks.forEach { it.run() }
        }
    }

    /**
     * 推送服务：应用没有集成推送
     */
    fun getPushService(): IPushService? = null

    fun getSession(): LoginService = loginService

    fun getUserProvider(): ReportedUserProvider = reportedUserProvider
}
