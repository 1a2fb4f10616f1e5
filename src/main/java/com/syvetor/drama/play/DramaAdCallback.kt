/*
 * Ad listener that returns its loader through the callback when the ad closes. On failure it
 * returns null and posts the presenter's refreshAfterAd to the main thread.
 */
package com.syvetor.drama.play

import unnamed.AdListener
import unnamed.AdLoader2
import unnamed.MainThreadPoster

class DramaAdCallback(
    private val callback: (AdLoader2?) -> Unit,
    private val presenter: DramaPlayPresenter,
    private val loader: AdLoader2?
) : AdListener() {
    override fun onAdClosed() {
        super.onAdClosed()
        callback(loader)
    }

    override fun onAdFailed(error: String?) {
        super.onAdFailed(error)
        callback(null)
        MainThreadPoster.post { presenter.refreshAfterAd() }
    }
}
