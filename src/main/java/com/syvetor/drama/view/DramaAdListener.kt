package com.syvetor.drama.view

import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.a.ACompareLoadCenter.Request2
import unnamed.AdListener
import unnamed.AdResultData
import unnamed.StringDecoder

internal class DramaAdListener(
    private val tipView: NewUserTipView, private val request: Request2
) : AdListener() {
    override fun onShown() {
        super.onShown()

        NewUserTipView.checkShowToastOf(tipView)
    }

    override fun onClosed() {
        super.onClosed()
        NewUserTipView.resetAndDismissFor(tipView)
        ACompareLoadCenter.instance.openBest(request)
        ACompareLoadCenter.instance.removeRequest(request)
    }

    override fun onCompleted() {
        super.onCompleted()
        NewUserTipView.resetAndDismissFor(tipView)
        tipView.goToWatch()
    }

    override fun onError(result: AdResultData?) {
        super.onError(result)
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + result?.message
        NewUserTipView.resetAndDismissFor(tipView)
        tipView.goToWatch()
    }

    override fun onFailed(message: String?) {
        super.onFailed(message)
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + message
        NewUserTipView.resetAndDismissFor(tipView)
        tipView.goToWatch()
    }
}
