/*
 * Relays reward-wait outcomes to registered pages. It replays the latest result and the finished
 * flag to listeners that register late. No method resets this state, so a listener added after
 * onWaitFinished still receives both callbacks immediately.
 */
package com.syvetor.basis.componentprovider.ad

import java.util.concurrent.CopyOnWriteArrayList

/**
 * 激励等待的结果：等待广告的模块（AdLoader4）在此报告，关心结果的页面注册 [Listener]；
 * 最近一次结果会补发给后注册的监听者
 */
class RewardWaitService internal constructor() {

    interface Listener {
        /**
         * @param shouldWait 是否需要等待
         * @param success    等待的广告是否请求成功
         */
        fun onWaitResult(shouldWait: Boolean, success: Boolean)

        fun onWaitFinished()
    }

    /**
     * Copy-on-write, so listeners can be added or removed while a notification loop is iterating.
     */
    private val listeners = CopyOnWriteArrayList<Listener>()
    private var lastResult: Pair<Boolean, Boolean>? = null
    private var finished = false

    fun addListener(listener: Listener) {
        // addIfAbsent ignores a duplicate registration, but the replay below still runs for that
        // listener.
        listeners.addIfAbsent(listener)
        lastResult?.let { listener.onWaitResult(it.first, it.second) }
        if (finished) {
            listener.onWaitFinished()
        }
    }

    fun removeListener(listener: Listener) {
        listeners.remove(listener)
    }

    /**
     * Stored before notifying. A listener added while this loop runs therefore gets the result
     * once, by replay, because the copy-on-write iteration does not see it.
     */
    fun onWaitResult(shouldWait: Boolean, success: Boolean) {
        lastResult = shouldWait to success
        listeners.forEach { it.onWaitResult(shouldWait, success) }
    }

    fun onWaitFinished() {
        finished = true
        listeners.forEach { it.onWaitFinished() }
    }
}
