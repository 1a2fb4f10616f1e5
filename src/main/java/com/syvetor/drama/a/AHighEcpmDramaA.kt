/*
 * Wraps one ad slot: at construction it builds a request for the given position and hands it to a
 * loader. A successful load reports this wrapper through the constructor callback. A failed load
 * schedules another load a minute later on the main thread, so failures keep retrying until one
 * succeeds.
 */
package com.syvetor.drama.a

import android.app.Activity
import android.os.Handler
import android.os.Looper
import unnamed.AdCallback4
import unnamed.AdInfo2
import unnamed.AdListener
import unnamed.AdRequest
import unnamed.AppContext
import unnamed.AdLoader2

/**
 * 高价值 ecpm 广告位.
 */
class AHighEcpmDramaA(
    /**
     * 高价值广告位的 position
     */
    var position: String,
    var onAdLoadedCallback: (AHighEcpmDramaA) -> Unit
) {
    companion object {
        /**
         * 加载失败后重试的延迟, 单位毫秒
         */
        private const val RETRY_DELAY_MS = 60000L
    }

    private var adCallback: AdCallback4? = null

    /**
     * Created on the first failure and bound to the main looper, so retries run on the UI thread
     * whichever thread reported the failure.
     */
    private val checkEcpmHandler by lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * 广告加载器, 加载成功时通知回调, 加载失败时延迟重试
     */
    private var ad: AdLoader2 = let {
        // The position is read once here, so assigning a new position later does not change the
        // request already built.
        val param = AdRequest().apply {
            setContext(AppContext.getApplication())
            setPosition(position)
            setEnabled(true)

            setAdListener(object: AdListener() {
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    this@AHighEcpmDramaA.onAdLoadedCallback(this@AHighEcpmDramaA)
                }

                override fun onAdFailed(errorMessage: String?) {
                    super.onAdFailed(errorMessage)
                    // Every failure posts a new retry with no limit, spaced 60000 ms after that
                    // failure.
                    checkEcpmHandler.postDelayed({ loadAd() }, RETRY_DELAY_MS)
                }
            })
        }

        AdLoader2(param)
    }

    val adInfo: AdInfo2?
        get() = this.ad.getAdInfo()

    /**
     * 预加载广告
     */
    fun loadAd() {
        this.ad.loadAdDefault()
    }

    /**
     * 展示广告, 然后重新预加载
     *
     * @param activity 展示广告所用的 activity
     */
    fun showAd(activity: Activity) {
        this.ad.showTip(activity)
        // Reloading straight after showing keeps a fresh ad ready for the next show.
        this.ad.loadAdDefault()
    }
}
