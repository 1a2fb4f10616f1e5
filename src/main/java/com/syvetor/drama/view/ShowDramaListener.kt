package com.syvetor.drama.view

import android.os.SystemClock
import com.syvetor.drama.util.UserUtil
import unnamed.AdListener
import unnamed.AdLoader2
import unnamed.AdResultData
import unnamed.SensorsEventTracker
import unnamed.StringDecoder

class ShowDramaListener(private val view: NewUserTipView, private val loader: AdLoader2, private val code: Int) : AdListener() {
    var startTimeMillis = 0L
    var started = false
    override fun onAdReady() {
        super.onAdReady()
        view.resetAndDismissFor()
        loader.showTip(view.getActivityOf())
    }

    override fun onAdDismissed() {
        super.onAdDismissed()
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

    override fun onAdCompleted() {
        super.onAdCompleted()
        view.getCloseDialogView()?.hideAndRemove()
    }
    override fun onAdExposed() {
        super.onAdExposed()
        startTimeMillis = SystemClock.elapsedRealtime()
        started = true
        if (UserUtil.isCode1101(code) || UserUtil.isCode1102(code) || UserUtil.isCode1103(code) || UserUtil.isCode1104(code)) {
            view.showCloseDialogOf { view.reportShowDuration() }
        }
    }

    private fun NewUserTipView.reportShowDuration() {
        resetAndDismissFor()
        view.goToWatch()
        SensorsEventTracker.trackAdCloseWithTime(view.getAdController()?.getAdRequest()?.posId, StringDecoder.decrypt(byteArrayOf(), byteArrayOf()), SystemClock.elapsedRealtime() - startTimeMillis)
    }

    override fun onAdResult(adResultData: AdResultData?) {
        super.onAdResult(adResultData)
        if (!started) {
            view.resetAndDismissFor()
            view.goToWatch()
        }
    }
}
