/*
 * When this preloaded ad closes, it shows the play-tip page with a PlayAdCallback built from the
 * same listener, presenter and activity, so the next ad's events also reach the listener. On
 * failure, it forwards the error with this drama and posts reopenPlayerAfterAd to the main thread.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.a.style.CPOnSPage
import unnamed.MainThreadPoster
import unnamed.MembershipTips

class PreloadAdCallback(
    private val activity: Activity,
    private val listener: CPOnSPage.DramaListener,
    private val presenter: DramaPlayPresenter
) : CPOnSPage.DramaListener() {
    override fun onAdClosed() {
        super.onAdClosed()
        CPOnSPage.show(activity, MembershipTips.playTip, PlayAdCallback(listener, presenter, activity))
    }

    override fun onAdFailed(error: String?) {
        super.onAdFailed(error)
        listener.drama = drama
        listener.onAdFailed(error)
        MainThreadPoster.post { presenter.reopenPlayerAfterAd(activity) }
    }
}
