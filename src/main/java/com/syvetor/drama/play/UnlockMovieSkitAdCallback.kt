/*
 * Drives the rewarded-video unlock of one episode through the ad's lifecycle callbacks. Loading
 * reports true to onResult and hands tip handling to UnlockAdLoadedLambda through the operate-mode
 * observer, while showing preloads the next unlock ad and registers UnlockAdShowedLambda the same
 * way. The reward grants the episode through one of two presenter ticket calls. An error reports
 * false and passes an error message, the episode number and the episode to the view.
 */
package com.syvetor.drama.play

import android.text.TextUtils
import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType
import com.syvetor.drama.util.OperateModeUtil
import unnamed.AdCallback4
import unnamed.AdLoader2
import unnamed.Drama
import unnamed.StringDecoder

class UnlockMovieSkitAdCallback(
    private val onResult: (Boolean) -> Unit,
    private val presenter: DramaPlayPresenter,
    private val episodeNo: Int,
    private val episode: Drama.Episode,
    private val adLoader: AdLoader2,
    private val ticketId: String?,
    private val drama: Drama,
) : AdCallback4() {
    override fun onAdLoaded() {
        super.onAdLoaded()
        onResult.invoke(true)
        OperateModeUtil.getInstance()
            .observeOperateMode(UnlockAdLoadedLambda(adLoader, presenter))
    }

    override fun onAdRewarded() {
        super.onAdRewarded()
        // Without a ticket id the plain unlock is used, otherwise the ticket-based one
        if (TextUtils.isEmpty(ticketId)) {
            presenter.addMovieTicket(
                drama,
                episodeNo,
                episode.index.toInt()
            )
        } else {
            // The ticket path also records which ad paid for the unlock, passing adLoader's ad id
            // as a string and the REWARD_VIDEO source type.
            presenter.addMovieTicket1103(
                drama,
                episodeNo,
                episode.index.toInt(),
                ticketId,
                adLoader.adInfo.adId.toString(),
                AInfoAdSourceType.REWARD_VIDEO.type,
                UnlockAdClosedLambda
            )
        }
    }

    override fun onAdError(reason: String?) {
        super.onAdError(reason)
        onResult.invoke(false)
        reportTicketError()
    }

    override fun onAdShowed() {
        super.onAdShowed()
        presenter.preloadUnlockAd()
        OperateModeUtil.getInstance()
            .observeOperateMode(UnlockAdShowedLambda(presenter))
    }

    private fun reportTicketError() {
        // When the presenter has no view, the error is dropped without a report.
        presenter.view?.addMovieTicketError(
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ), episodeNo, episode
        )
    }
}
