/*
 * Wraps another DramaListener for the played ad. Before forwarding a close, show or failure, it
 * copies this listener's drama onto the wrapped one so both refer to the same drama. Failure and
 * skip also post reopenPlayerAfterAd for the activity to the main thread.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.a.style.CPOnSPage
import unnamed.MainThreadPoster

class PlayAdCallback(
    private val listener: CPOnSPage.DramaListener,
    private val presenter: DramaPlayPresenter,
    private val activity: Activity
) : CPOnSPage.DramaListener() {
    override fun onAdClosed() {
        super.onAdClosed()
        listener.drama = drama
        listener.onAdClosed()
    }

    override fun onAdShowed() {
        super.onAdShowed()
        listener.drama = drama
        listener.onAdShowed()
    }

    override fun onAdFailed(error: String?) {
        super.onAdFailed(error)
        listener.drama = drama
        listener.onAdFailed(error)
        MainThreadPoster.post { presenter.reopenPlayerAfterAd(activity) }
    }

    /**
     * A skip is not forwarded to the wrapped listener; only the player reopen is posted.
     */
    override fun onSkippedVideo() {
        super.onSkippedVideo()
        MainThreadPoster.post { presenter.reopenPlayerAfterAd(activity) }
    }
}
