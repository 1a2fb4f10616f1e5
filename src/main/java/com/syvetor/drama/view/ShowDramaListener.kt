/*
 * Reacts to ad lifecycle callbacks on behalf of a NewUserTipView. A load dismisses the tip and
 * shows the ad through the loader, while a close, a load failure or an early show failure
 * dismisses the tip and moves on to watching. Exposure records the start time that close reporting
 * subtracts from, and the code decides whether a close dialog appears.
 */
package com.syvetor.drama.view

import android.os.SystemClock
import com.syvetor.drama.util.UserUtil
import unnamed.AdListener
import unnamed.AdLoader2
import unnamed.AdResultData
import unnamed.SensorsEventTracker
import unnamed.StringDecoder

class ShowDramaListener(private val view: NewUserTipView, private val loader: AdLoader2, private val code: Int) : AdListener() {
    /**
     * Set from elapsedRealtime on exposure, and subtracted from it when a close is reported.
     */
    var startTimeMillis = 0L
    /**
     * Becomes true on exposure, so a show failure after that point leaves the view alone.
     */
    var started = false
    override fun onAdLoaded() {
        super.onAdLoaded()
        view.resetAndDismissFor()
        loader.showTip(view.getActivityOf())
    }

    override fun onAdClosed() {
        super.onAdClosed()
        view.resetAndDismissFor()
        view.goToWatch()
        SensorsEventTracker.trackAdCloseWithTime(view.getAdController()?.getAdRequest()?.posId, StringDecoder.decrypt(byteArrayOf(), byteArrayOf()), SystemClock.elapsedRealtime() - startTimeMillis)
    }


    override fun onAdFailed(msg: String?) {
        super.onAdFailed(msg)
        StringDecoder.decrypt(byteArrayOf(), byteArrayOf())
        val message = StringDecoder.decrypt(byteArrayOf(), byteArrayOf()) + msg
        view.resetAndDismissFor()
        view.goToWatch()
    }

    override fun onVideoFinish() {
        super.onVideoFinish()
        view.getCloseDialogView()?.hideAndRemove()
    }
    override fun onAdExposed() {
        super.onAdExposed()
        startTimeMillis = SystemClock.elapsedRealtime()
        started = true
        // Only these four codes get a close dialog, whose action dismisses, goes to watching and
        // reports the duration.
        if (UserUtil.isCode1101(code) || UserUtil.isCode1102(code) || UserUtil.isCode1103(code) || UserUtil.isCode1104(code)) {
            view.showCloseDialogOf { view.reportShowDuration() }
        }
    }

    private fun NewUserTipView.reportShowDuration() {
        resetAndDismissFor()
        view.goToWatch()
        SensorsEventTracker.trackAdCloseWithTime(view.getAdController()?.getAdRequest()?.posId, StringDecoder.decrypt(byteArrayOf(), byteArrayOf()), SystemClock.elapsedRealtime() - startTimeMillis)
    }

    override fun onAdShowFailed(adResultData: AdResultData?) {
        super.onAdShowFailed(adResultData)
        if (!started) {
            view.resetAndDismissFor()
            view.goToWatch()
        }
    }
}
