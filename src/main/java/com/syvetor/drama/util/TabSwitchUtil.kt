/*
 * Loads and opens a tab-switch ad when the user lands on the Fuli or Mine tab. checkShowSwitchAd
 * first checks a minimum interval since the last ad closed, then waits for the target fragment to
 * finish loading. loadA then gets two ad positions from getAPosition and schedules a load through
 * ACompareLoadCenter. On load, the ad opens only if the interval still holds and switchAdEnabled
 * is false. Closing it records lastLoadTime and preloads the next ad. All state lives in the
 * companion object, so every caller of the single instance shares it.
 */
package com.syvetor.drama.util

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.fuli.DramaFuliFragment
import com.syvetor.drama.mine.DramaMineFragment
import unnamed.AdListener
import unnamed.AdResultData
import unnamed.MembershipTips
import unnamed.StringDecoder

class TabSwitchUtil private constructor() {
    companion object {
        /**
         * Set to true the first time that tab is checked before its fragment has loaded, so at
         * most one deferred load is registered per tab. These flags are never reset.
         */
        private var fuliAdRequested = false
        private var mineAdRequested = false
        // 刷新广告的最小间隔，默认60s
        private var adIntervalMillis = 60 * 1000L // 间隔时间

        /**
         * While true, a loaded ad is kept but not opened. It starts as true, so nothing opens
         * until setSwitchAdEnabled(false) or setFirstTabSelected(false) is called.
         */
        private var switchAdEnabled = true


        /**
         * Time the last ad was closed. At 0 the elapsed time is huge, so the first check passes.
         */
        private var lastLoadTime: Long = 0L

        /**
         * Filled by getAPosition only for modes 1, 4 and 5. Once both values are non-empty, later
         * calls return them without observing the operate mode again.
         */
        private var cachedPositionA = ""
        private var cachedPositionB = ""

        /**
         * Runs when the companion object is first initialized, so the config fetch starts at that
         * point.
         */
        init{
            initAdIntervalSec()
        }

        /**
         * Replaces the 60 s default only when a config arrives with a positive interval. For
         * example, 30 becomes 30000 ms. A null, zero or negative value keeps the default.
         */
        private fun initAdIntervalSec(){
            DataCenter.getInstance().getFastAdConfig {
                if (it != null && it.interactionAdIntervalSec > 0) {
                    adIntervalMillis =  ((it.interactionAdIntervalSec) * 1000).toLong()
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${it.interactionAdIntervalSec}"
                }
            }
        }

        @JvmField
        val instance: TabSwitchUtil = InstanceHolder.getInstance()

        fun getInstance(): TabSwitchUtil = instance

        fun get(): TabSwitchUtil = instance
    }

    /**
     * Holds the one instance. The private constructor stops any other instance from being created.
     */
    object InstanceHolder {
        private val instance = TabSwitchUtil()

        fun getInstance(): TabSwitchUtil {
            return instance
        }
    }

    /**
     * 是否开启切页加载功能
     */
    fun setSwitchAdEnabled(enabled: Boolean) {
         // Writes the shared companion field, so the change applies to every caller.
         switchAdEnabled = enabled
    }


    /**
     * Passes true for operate modes 1, 4 and 5, the same modes for which getAPosition returns real
     * positions.
     */
    fun isNeedShowSwitchAd( function: (Boolean) -> Unit) {
        val observer: (Int) -> Unit = { operateMode ->
            function(operateMode == 1 || operateMode == 4 || operateMode == 5)
        }
        OperateModeUtil.getInstance().observeOperateMode(
            observer
        )
    }

    /**
     * 预加载广告
     */
    fun preLoadTabSwitchAd(activity: Activity) {
        // Shows posA through CPOnSPage and loads posB directly. Called again after every close to
        // prepare the next ad.
        getAPosition { posA, posB ->
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${MembershipTips.unlockTip}"
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            CPOnSPage.show(activity, posA)
            ACompareLoadCenter.instanceLazy.loadDirect(posB, activity)
        }
    }

    /**
     * 检查是否需要显示切页广告
     */
    fun checkShowSwitchAd(activity: Activity,fragmentClsName : String) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${fragmentClsName}"
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${DramaFuliFragment::class.simpleName}"
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${DramaMineFragment::class.simpleName}"
        // 检测当前时间是否已经满足广告间隔时间
        val elapsed =  System.currentTimeMillis() - lastLoadTime
        // Example: with a 60000 ms interval, a check 30000 ms after the last close gives elapsed
        // 30000, which is below the interval, so the method returns and loads nothing.
        if (elapsed < adIntervalMillis) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${elapsed}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${adIntervalMillis}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
            return
        }

        // Matches on the simple class name. Any other fragment name does nothing.
        if (fragmentClsName == (DramaFuliFragment::class.simpleName)) {
            // If the fragment has already loaded, the ad loads now. Otherwise the load is deferred
            // until the fragment loads, and the interval is checked again later in onAdLoaded.
            if (DramaFuliFragment.isFragmentLoadFinish.get()) {
                loadA(activity)
            } else {
                if (!fuliAdRequested) {
                    fuliAdRequested = true
                    DramaFuliFragment.whenFragmentLoaded {
                        loadA(activity)
                    }
                }
            }
        } else if (fragmentClsName == (DramaMineFragment::class.simpleName)) {
            if (DramaMineFragment.isFragmentLoadFinish.get()) {
                loadA(activity)
            } else {
                if (!mineAdRequested) {
                    mineAdRequested = true
                    DramaMineFragment.whenLoaded {
                        loadA(activity)
                    }
                }
            }
        }
    }

    /**
     * Returns the cached pair when both values are set. For modes other than 1, 4 and 5 it passes
     * two empty strings and leaves the cache unchanged, so the next call observes the mode again.
     */
    private fun getAPosition(callback: (String, String) -> Unit) {
        if (cachedPositionA.isNotEmpty() && cachedPositionB.isNotEmpty()) {
            callback(cachedPositionA, cachedPositionB)
        } else {
            // 运营模式为 1、4、5 时才有切页广告位
            OperateModeUtil.getInstance().observeOperateMode { operateMode ->
                when (operateMode) {
                    1 -> {
                        cachedPositionA = MembershipTips.unlockTip
                        cachedPositionB = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        callback(cachedPositionA, cachedPositionB)
                    }

                    4 -> {
                        cachedPositionA = MembershipTips.unlockTip
                        cachedPositionB = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        callback(cachedPositionA, cachedPositionB)
                    }

                    5 -> {
                        cachedPositionA = MembershipTips.unlockTip
                        cachedPositionB = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        callback(cachedPositionA, cachedPositionB)
                    }

                    else -> {
                        callback("", "")
                    }
                }
            }
        }
    }

    /**
     * Builds one request with both positions at weight 1.0, with posA also given level 1.
     * scheduleLoads starts the loading, and the listener decides whether the ad opens.
     */
    private fun loadA(activity: Activity) {

        getAPosition { posA, posB ->
            val request2 = ACompareLoadCenter.Request2()
            request2.activity = activity
            request2.items = mapOf(posA to ACompareLoadCenter.Request2.Score().apply {
                weight = 1.0
                level = 1
            }, posB to ACompareLoadCenter.Request2.Score().apply {
                weight = 1.0
            })
            request2.listener = object : AdListener() {
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    // Checked again because loading finishes after the check in checkShowSwitchAd.
                    // An ad closed in between moves lastLoadTime forward.
                    val elapsed =  System.currentTimeMillis() - lastLoadTime
                    if (elapsed < adIntervalMillis) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${elapsed}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${adIntervalMillis}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
                        return
                    }

                    // While the flag is true, for example after setFirstTabSelected(true), the
                    // loaded ad is not opened.
                    if (switchAdEnabled) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        return
                    }
                    // Opens through openBest using the same request that scheduled the load.
                    ACompareLoadCenter.instanceLazy.openBest(request2)
                }

                override fun onAdShowed() {
                    super.onAdShowed()
                }

                override fun onAdFailed(code: String?) {
                    super.onAdFailed(code)
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${code}"
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                    // The close time is recorded first so the interval counts from this close,
                    // then the next ad is preloaded.
                    lastLoadTime = System.currentTimeMillis()
                    preLoadTabSwitchAd(activity)
                }

                override fun onAdShowFailed(result: AdResultData?) {
                    super.onAdShowFailed(result)
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${result?.message}"
                }
            }

            ACompareLoadCenter.instanceLazy.scheduleLoads(request2)
        }
    }

    /**
     * 回到第一个 tab 时不再弹出已加载的切页广告
     */
    fun setFirstTabSelected(selected: Boolean) = setSwitchAdEnabled(selected)

    /**
     * Same as isNeedShowSwitchAd.
     */
    fun checkNeedShowSwitchAd(function: (Boolean) -> Unit) = isNeedShowSwitchAd(function)

    /**
     * Same as checkShowSwitchAd.
     */
    fun showSwitchAd(activity: Activity, fragmentClsName: String) = checkShowSwitchAd(activity, fragmentClsName)
}
