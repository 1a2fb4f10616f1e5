/*
 * Holds tasks and listeners until the splash screen stops showing, then runs them on the main
 * thread. Every public entry point posts to a main-looper Handler, so the pending list and the
 * watching flag are only touched on the main thread. A single watcher Runnable polls the splash
 * state every 200 ms. Once it sees the splash gone, it runs the queued tasks in order and tells
 * each listener false. The watching flag keeps more than one polling loop from running at a time.
 */
package com.syvetor.basis.componentprovider.main

import android.os.Handler
import android.os.Looper
import com.syvetor.main.view.SplashScreen
import java.util.concurrent.CopyOnWriteArrayList
import unnamed.ResultCallback

/**
 * 启动（开屏）状态：开屏显示期间任务排队，开屏结束后在主线程依次执行，并通知监听者（结果为 false 表示已不在启动中）
 */
class StartupProvider internal constructor() : IMainService {

    private val handler = Handler(Looper.getMainLooper())
    private val pending = ArrayList<Runnable>()
    /**
     * Copy-on-write list, so a listener may remove itself from inside onResult while the watcher
     * is iterating.
     */
    private val listeners = CopyOnWriteArrayList<ResultCallback<Boolean>>()
    /**
     * True while a watcher run is posted or rescheduled; cleared only when the watcher flushes, so
     * a later watch() can start a new loop.
     */
    private var watching = false

    private val watcher = object : Runnable {
        override fun run() {
            if (isStartupInProgress()) {
                // Splash still up, so check again in 200 ms. For example, checks fall at 0, 200,
                // 400 and 600 ms, so a splash that closes at 500 ms is seen at 600 ms.
                handler.postDelayed(this, CHECK_INTERVAL_MS)
                return
            }
            watching = false
            // The queue is copied and cleared before any task code executes, so each queued task
            // runs once.
            val tasks = ArrayList(pending)
            pending.clear()
            tasks.forEach { it.run() }
            // Listeners are told false on every flush, not just the first, so a listener that
            // stays registered hears again after each later flush.
            listeners.forEach { it.onResult(false) }
        }
    }

    /**
     * 开屏是否还在显示
     */
    fun isStartupInProgress(): Boolean = SplashScreen.isShowing()

    /**
     * addIfAbsent ignores a listener already registered. Posting watch() makes the watcher run
     * even with no queued tasks, so the listener is told false once the splash is gone, at once if
     * it already is.
     */
    fun addStartupListener(listener: ResultCallback<Boolean>) {
        listeners.addIfAbsent(listener)
        handler.post { watch() }
    }

    fun removeStartupListener(listener: ResultCallback<Boolean>) {
        listeners.remove(listener)
    }

    /**
     * The splash check happens inside the posted block on the main thread. A task posted after the
     * splash has closed runs right away, which can be before queued tasks the watcher has not
     * flushed yet.
     */
    override fun runWhenReady(task: Runnable) {
        handler.post {
            if (isStartupInProgress()) {
                pending.add(task)
                watch()
            } else {
                task.run()
            }
        }
    }

    /**
     * runTask, execute, postTask and registerMainService are plain aliases with identical
     * behavior.
     */
    override fun runTask(task: Runnable) = runWhenReady(task)

    override fun execute(task: Runnable) = runWhenReady(task)

    override fun postTask(task: Runnable) = runWhenReady(task)

    override fun registerMainService(task: Runnable) = runWhenReady(task)

    /**
     * Starts the polling loop unless one is already pending.
     */
    private fun watch() {
        if (!watching) {
            watching = true
            handler.post(watcher)
        }
    }

    private companion object {
        const val CHECK_INTERVAL_MS = 200L
    }
}
