/*
 * Wraps AdLoader2 so that a full-screen or rewarded ad is loaded, shown with a tip once it loads,
 * and reduced to one Boolean for the caller. Each call builds its own loader and its own listener
 * state, so calls do not share flags.
 */
package com.syvetor.drama.play

import android.app.Activity
import unnamed.AdListener
import unnamed.AdLoader2
import unnamed.AdResultData

/**
 * 播放页按位置加载并播放全屏广告或激励视频，播完把结果交给回调
 */
class AdOrderUtil private constructor() {

    companion object {
        /**
         * Renames the JVM getter of this private lazy property so it does not clash with
         * getInstance() below.
         */
        @get:JvmName("instanceLazy")
        private val instance by lazy { AdOrderUtil() }

        @JvmStatic
        fun getInstance(): AdOrderUtil = instance
    }

    /**
     * 全屏视频：关闭时回调 true，加载或展示失败回调 false
     */
    fun loadFullAd(positionId: String, activity: Activity, tip: String, onResult: (Boolean) -> Unit) {
        load(positionId, activity, tip, false, onResult)
    }

    /**
     * 激励视频：type 为 1 时要看完拿到奖励才回调 true，其他类型关闭即算完成；失败回调 false
     */
    fun loadVideoAd(positionId: String, activity: Activity, tip: String, type: Int, onResult: (Boolean) -> Unit) {
        load(positionId, activity, tip, type == 1, onResult)
    }

    private fun load(positionId: String, activity: Activity, tip: String, needReward: Boolean, onResult: (Boolean) -> Unit) {
        // Declared before construction so the listener can reach the loader it belongs to.
        var loader: AdLoader2? = null
        var rewarded = false
        var finished = false
        // Makes sure onResult runs at most once, for example when a show failure is followed by a
        // close.
        fun finish(result: Boolean) {
            if (!finished) {
                finished = true
                onResult(result)
            }
        }
        loader = AdLoader2(activity, positionId, object : AdListener() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                if (activity.isFinishing) {
                    // If the load finishes after the activity has begun finishing, the ad is not
                    // shown and the result is false.
                    finish(false)
                } else {
                    loader?.showTipWithText(activity, tip)
                }
            }

            override fun onRewardFinish() {
                super.onRewardFinish()
                rewarded = true
            }

            override fun onAdClosed() {
                super.onAdClosed()
                // With needReward true, closing before onRewardFinish gives false; with needReward
                // false, any close gives true.
                finish(!needReward || rewarded)
            }

            override fun onAdShowFailed(adError: AdResultData?) {
                super.onAdShowFailed(adError)
                finish(false)
            }

            override fun onAdFailed(errMsg: String?) {
                super.onAdFailed(errMsg)
                finish(false)
            }
        })
        loader.loadAdDefault()
    }
}
