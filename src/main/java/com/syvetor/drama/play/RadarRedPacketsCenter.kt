/*
 * Drives a scan of the high-eCPM ad pool (AHighEcpmPool) that decides when to offer a red packet,
 * with all timed work posted to a main-looper Handler. startScanRedPacket attaches a pool listener
 * that re-runs checkScanRedPacket, posts a scan, and asks the pool to load ads. checkScanRedPacket
 * does nothing while paused or while a found packet is still being handled (adShowing); otherwise
 * it prunes pending entries against the pool and promotes at most one qualifying cache. The
 * completion callback handed to onRedPacketFound clears adShowing and posts the next scan, so
 * receivers must call it for scanning to continue.
 */
package com.syvetor.drama.play

import android.app.Activity
import android.os.Handler
import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import com.syvetor.drama.a.AHighEcpmDramaA
import com.syvetor.drama.a.AHighEcpmPool
import com.syvetor.drama.datacenter.DataCenter
import java.util.TreeSet
import unnamed.AdListener
import unnamed.AdLoader2
import unnamed.AdRequest
import unnamed.AppUtils
import unnamed.StringDecoder
import unnamed.RuleChecker

class RadarRedPacketsCenter {

    companion object {
        @JvmField
        val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        /**
         * Delay for the scan posted by scheduleScan: 60 * 1000 = 60000 ms.
         */
        private const val scanIntervalMillis = 60 * 1000L
        val instance by lazy { RadarRedPacketsCenter() }
    }
    private var onRedPacketsChanged: ((Set<ValidCache>) -> Unit)? = null
    /**
     * Receives the priority flag given to checkScanRedPacket, the promoted cache, and a completion
     * callback that must be called to release adShowing.
     */
    private var onRedPacketFound: ((Boolean, ValidCache, () -> Unit) -> Unit)? = null
    private var onRedPacketSelected: ((ValidCache) -> Unit)? = null
    private var paused = false
    private var adShowing = false

    private var adLoadedListener: ((AHighEcpmDramaA) -> Unit)? = null
    /**
     * Caches promoted by checkScanRedPacket; entries are dropped once their id leaves the pool,
     * and first() is read as the top entry in the set's own ordering.
     */
    private val pendingRedPackets = TreeSet<ValidCache>()
    /**
     * Caches ever promoted; nothing here removes them, so an id offered once is skipped by the
     * onRedPacketSelected step afterwards.
     */
    private val shownRedPackets = TreeSet<ValidCache>()


    private val handler by lazy {
        Handler(AppUtils.getApplication().mainLooper)
    }

    private val scanRunnable by lazy {
        Runnable {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            checkScanRedPacket()
        }
    }

    /**
     * Runs a check immediately, then replaces any queued scanRunnable with one due in 60 s.
     */
    private fun scheduleScan() {
        checkScanRedPacket()
        handler.removeCallbacks(scanRunnable)
        handler.postDelayed(scanRunnable, scanIntervalMillis)
    }

    private val adLoader: AdLoader2

    /**
     * One AdLoader2 is built per instance and reused by every startWatchBigVideo call.
     */
    init {
        val request = AdRequest().apply {
            this.setContext(AppUtils.getApplication())
            this.tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        adLoader = AdLoader2(request)
    }

    private fun isPending(taskId: String): Boolean {
        return pendingRedPackets.any { it.id == taskId }
    }

    private fun isShown(taskId: String): Boolean {
        return shownRedPackets.any { it.id == taskId }
    }

    fun getOnRedPacketSelected(): ((ValidCache) -> Unit)? {
        return onRedPacketSelected
    }

    fun getOnRedPacketsChanged(): ((Set<ValidCache>) -> Unit)? {
        return onRedPacketsChanged
    }

    fun getOnRedPacketFound(): ((Boolean, ValidCache, () -> Unit) -> Unit)? {
        return onRedPacketFound
    }

    fun setOnRedPacketsChanged(listener: ((Set<ValidCache>) -> Unit)?) {
        onRedPacketsChanged = listener
    }

    fun setOnRedPacketSelected(listener: ((ValidCache) -> Unit)?) {
        onRedPacketSelected = listener
    }

    fun setOnRedPacketFound(listener: ((Boolean, ValidCache, () -> Unit) -> Unit)?) {
        onRedPacketFound = listener
    }

    fun startScanRedPacket() {
        if (adLoadedListener == null) {
            // Created only once so the same function instance can later be passed to
            // removeListener in stopScan.
            adLoadedListener = {
                checkScanRedPacket()
            }
        }

        adLoadedListener?.let { AHighEcpmPool.getInstance().addListener(it) }
        adShowing = false

        scheduleScan()

        AHighEcpmPool.getInstance().loadAllAds()

    }

    fun pauseScan() {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        paused = true
    }

    fun resumeScan() {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        paused = false
        // Posts a plain lambda rather than scanRunnable, so removeCallbacks(scanRunnable) does not
        // cancel this 10 s check.
        handler.postDelayed({ checkScanRedPacket() }, 10 * 1000L)
    }

    fun stopScan() {
        adLoadedListener?.let { AHighEcpmPool.getInstance().removeListener(it) }
        paused = false
        adShowing = false
    }

    fun startWatchBigVideo(
        currentActivity: Activity,
        validCache: ValidCache,
        bookId: Int,
        chapterIndex: Int,
        onResult: (String?) -> Unit
    ) {
        // Replaces the shared loader's listener, so only the most recent call's onResult is
        // answered.
        adLoader.setListener(object : AdListener() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                adLoader.showTipWithText(currentActivity, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                checkScanRedPacket()
            }

            override fun onAdError(message: String?) {
                super.onAdError(message)
                onResult.invoke(null)
            }

            override fun onAdClosed() {
                super.onAdClosed()
                DataCenter.getInstance()
                    .requestUrl(bookId, if (chapterIndex == 0) 1 else chapterIndex, 1) { onResult.invoke(it) }
            }
        })
        adLoader.loadAdDefault()
    }

    fun showNextRedPacket(): Boolean {

        val newData = AHighEcpmPool.getInstance().validCaches
        // Pruning happens only when the pool is non-empty; with an empty pool, pending entries are
        // kept here.
        if (newData.isNotEmpty()) {
            // Drop pending entries that are no longer in the pool
            val expired = pendingRedPackets.filter { item ->
                !newData.any { it.id == item.id }
            }.toSet()
            pendingRedPackets.removeAll(expired)
        }

        if (pendingRedPackets.isNotEmpty()) {
            // Removes the first pending entry and reports success without running the rule check.
            pendingRedPackets.pollFirst()
            return true
        }

        if (newData.isNotEmpty()) {

            newData.forEach {
                // return@forEach skips only this cache when there is no drama index; it does not
                // end the method.
                val cur = DataCenter.getInstance().dramaIndexByCache?: return@forEach
                if (RuleChecker.passesRule(cur.highEcpmJudgeList, cur.highEcpmComparePre, it.ecpm.toString())) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Also cancels any queued scanRunnable first, so a check from any source resets the periodic
     * timer.
     */
    fun checkScanRedPacket(priority: Boolean = false) {
        handler.removeCallbacks(scanRunnable)

        if (paused) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }

        if (adShowing) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }

        val newData = AHighEcpmPool.getInstance().validCaches

        // An empty pool clears all pending entries and notifies with the live, now empty, set.
        if (newData.isEmpty()) {
            pendingRedPackets.clear()
            onRedPacketsChanged?.invoke(pendingRedPackets)
            return
        }

        // Hands only the first pool cache whose id is not in shownRedPackets to
        // onRedPacketSelected; return@run leaves this block, not the method.
        kotlin.run {
            for (item in newData) {
                val taskId = item.id
                if (!isShown(taskId)) {
                    onRedPacketSelected?.invoke(item)
                    return@run
                }
            }
        }

        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + newData
        // Pending entries that are no longer in the pool
        val needRemoveNetDataSet = pendingRedPackets.filter { item ->
            val taskId = item.id
            !newData.any { it.id == taskId }
        }.toSet()

        if (needRemoveNetDataSet.isNotEmpty()) {
            pendingRedPackets.removeAll(needRemoveNetDataSet)
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + pendingRedPackets
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        for (item in newData) {

            val taskId = item.id
            if (isPending(taskId)) {
                onRedPacketsChanged?.invoke(pendingRedPackets)
            } else {
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + item.ecpm
                // Stops scanning the rest of the pool once a non-pending cache does not beat the
                // top pending one, e.g. pending top 50 against item 40 ends the loop.
                if (pendingRedPackets.isNotEmpty() && pendingRedPackets.first().ecpm >= item.ecpm) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    break
                }



                // Without a drama index this cache is skipped and the next one is tried.
                val cur = DataCenter.getInstance().dramaIndexByCache?: continue
                if (RuleChecker.passesRule(cur.highEcpmJudgeList, cur.highEcpmComparePre, item.ecpm.toString())) {

                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + item.ecpm

                    // The cache is recorded as pending and shown before listeners run, so later
                    // checks treat its id as already handled.
                    pendingRedPackets.add(item)
                    shownRedPackets.add(item)
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + pendingRedPackets
                    onRedPacketsChanged?.invoke(pendingRedPackets)
                    adShowing = true


                    // Scanning stays blocked by adShowing until the receiver calls this callback,
                    // which then reschedules scanRunnable 10 s later.
                    onRedPacketFound?.invoke(priority, item) {
                        adShowing = false
                        handler.removeCallbacks(scanRunnable)
                        handler.postDelayed(scanRunnable, 10 * 1000L)
                    }
                    return
                }

            }
        }
        // Reached when no cache is promoted: after a break, after a full pass, or when every cache
        // is skipped.
        onRedPacketsChanged?.invoke(pendingRedPackets)
    }


}
