/*
 * Handles the outcome of an ad load that ACompareLoadCenter starts for a NewUserTipView. When an
 * ad loads, it resets the tip view, asks the load center to open the best result and then drops
 * the request. When the ad closes or any failure is reported, it resets the tip view and continues
 * with goToWatch.
 */
package com.syvetor.drama.view

import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.a.ACompareLoadCenter.Request2
import unnamed.AdListener
import unnamed.AdResultData
import unnamed.StringDecoder

internal class DramaAdListener(
    private val tipView: NewUserTipView, private val request: Request2
) : AdListener() {
    override fun onAdShowed() {
        super.onAdShowed()

        // A shown ad only triggers the tip view's toast check; the reset waits for the ad to close
        // or fail.
        NewUserTipView.checkShowToastOf(tipView)
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        NewUserTipView.resetAndDismissFor(tipView)
        // The request is removed only after openBest has been called with it.
        ACompareLoadCenter.instance.openBest(request)
        ACompareLoadCenter.instance.removeRequest(request)
    }

    override fun onAdClosed() {
        super.onAdClosed()
        NewUserTipView.resetAndDismissFor(tipView)
        tipView.goToWatch()
    }

    override fun onAdShowFailed(result: AdResultData?) {
        super.onAdShowFailed(result)
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + result?.message
        NewUserTipView.resetAndDismissFor(tipView)
        tipView.goToWatch()
    }

    override fun onAdFailed(message: String?) {
        super.onAdFailed(message)
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + message
        NewUserTipView.resetAndDismissFor(tipView)
        tipView.goToWatch()
    }
}
