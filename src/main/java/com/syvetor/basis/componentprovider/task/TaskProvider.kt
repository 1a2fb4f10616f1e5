/*
 * Runs work off or on the main thread and starts the post-launch scheduler once. execute, post and
 * runTask all hand a task to BackgroundExecutor. postToMain queues it on a main-looper Handler,
 * and startDeferred starts AdScheduler.
 */
package com.syvetor.basis.componentprovider.task

import android.os.Handler
import android.os.Looper
import unnamed.AdScheduler
import unnamed.BackgroundExecutor
import unnamed.SdkBootstrap

/**
 * 任务执行：后台单线程执行埋点等不碰界面的任务；主线程投递；启动后的延后任务（定时统计上报）
 */
class TaskProvider internal constructor() {

    private val mainHandler = Handler(Looper.getMainLooper())
    private var deferredStarted = false

    /**
     * 在后台线程执行
     */
    fun execute(task: Runnable) {
        BackgroundExecutor.getInstance().execute(task)
    }

    fun post(task: Runnable) = execute(task)

    fun runTask(task: Runnable) = execute(task)

    /**
     * 投递到主线程执行
     */
    fun postToMain(task: Runnable) {
        // The task runs after any messages already queued on the main looper, even when called
        // from the main thread.
        mainHandler.post(task)
    }

    /**
     * 启动完成后开始延后任务：定时统计上报
     */
    fun startDeferred() {
        // If no application is available yet, the flag stays false, so a later call can still
        // start the scheduler. After one successful start, further calls return at once.
        if (deferredStarted || SdkBootstrap.getApplication() == null) {
            return
        }
        deferredStarted = true
        AdScheduler.start()
    }
}
