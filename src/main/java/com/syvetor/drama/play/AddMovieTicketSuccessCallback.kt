/*
 * Handles the string returned after a movie ticket is added, and acts only when DataCenter marks
 * that string as a lottery flag or keyword, or the bean's currMovieTicket is nonzero. It builds
 * one follow-up lambda that picks what happens next from the real operate mode, the withdraw info
 * and the new-user red pocket code. For some red pocket codes the lambda runs at once with null
 * locations. For the others it goes to the success dialog inside a MovieTicketSuccessCallback. The
 * follow-ups write shared state on the activity and its upLevelDramaDialog, and call presenter
 * methods on the same episode and bean.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil
import org.greenrobot.eventbus.EventBus
import unnamed.Drama
import unnamed.MainThreadPoster
import unnamed.MembershipTips
import unnamed.PlayEvent
import unnamed.StringDecoder
import unnamed.UserInfo2

/**
 * The activity, episode and bean are held so the work can run later. It implements the (String?)
 * -> Unit function type, so it can be passed wherever such a callback is expected.
 */
class AddMovieTicketSuccessCallback(
    private val movieTicketBalanceBean: UserInfo2,
    private val activity: DramaPlayActivity,
    private val episode: Drama.Episode
) : (String?) -> Unit {
    override fun invoke(s: String?) {
        val dataCenter = DataCenter.getInstance()
        // If none of the three checks holds, invoke does nothing. For example, with
        // currMovieTicket 0 and s matching neither the flag nor a keyword, nothing is shown or
        // requested.
        if (dataCenter.containsLotteryFlag(s)
            || dataCenter.containsKeyword(s) || movieTicketBalanceBean.currMovieTicket != 0
        ) {
            val bean = movieTicketBalanceBean
            // This is defined before the branching so that the immediate paths and the dialog path
            // share the same follow-up. The two IntArray locations go only to
            // showSuccessMovieTicketAni; every direct call in this method passes null for both.
            val successMovieTicketDramaDialogRunnable: (IntArray?, IntArray?) -> Unit = { ivMoveTickectLocation, ivRedPocketLocation ->
                OperateModeUtil.getInstance().getRealOperateMode {
                    // modes 4 and 5 look up the current withdraw info first
                    if (it == 4 || it == 5) {
                        // The lookup answers through a callback. A null result means no withdraw
                        // info was found, and the upgrade dialog is skipped.
                        DataCenter.getInstance().findCurrentMaxWithdrawInfo(
                            movieTicketBalanceBean
                        ) {
                            if (it == null) {
                                // The avatarUrl is compared with a decoded constant. A match sends
                                // the flow to an ad with a loading indicator and
                                // MovieTicketRunnableChecked. A mismatch shows the animation
                                // instead.
                                if (movieTicketBalanceBean?.avatarUrl == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                                    activity.showLoading(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                    // The episode is stored on the activity before the ad is
                                    // requested, so activity code can reach it outside this
                                    // callback.
                                    activity.isWithdrawGuideTest3CurrentEpisode = episode
                                    activity.presenter.showAdWithDefaultDelay(
                                        activity,
                                        MovieTicketRunnableChecked(
                                            activity,
                                            episode,
                                            movieTicketBalanceBean
                                        )
                                    )
                                } else {
                                    // On the guide path the bean is marked as having watched an
                                    // ad, is tagged with the episode and is kept as
                                    // lastLockMovieTicketBalanceBean. This path neither posts
                                    // PlayEvent nor requests the ticket.
                                    if (activity.withdrawGuideTest8ShowGuide()) {
                                        bean.hasWatchedAd = true
                                        bean.statusInfo = episode
                                        activity.lastLockMovieTicketBalanceBean = bean
                                        activity.dramaBalanceView.showSuccessMovieTicketAni(
                                            activity.flAni,
                                            ivMoveTickectLocation,
                                            ivRedPocketLocation,
                                            movieTicketBalanceBean
                                        )
                                    } else {
                                        activity.dramaBalanceView.showSuccessMovieTicketAni(
                                            activity.flAni,
                                            ivMoveTickectLocation,
                                            ivRedPocketLocation,
                                            movieTicketBalanceBean
                                        )
                                        // PlayEvent(1) is posted only when dramaSourceType is 1.
                                        // The ticket request below runs either way.
                                        if (activity.dramaSourceType == 1) {
                                            EventBus.getDefault().post(PlayEvent(1))
                                        }
                                        activity.presenter.requestUserMovieTicket(
                                            episode,
                                            movieTicketBalanceBean
                                        )
                                    }
                                }
                            } else {
                                // Both dialog runnables are set before refreshWithdrawInfo and the
                                // main-thread post, so they are in place when the dialog runs.
                                // Closing uses MovieTicketRunnableNoCheck, and the confirm button
                                // uses MovieTicketRunnableChecked.
                                activity.upLevelDramaDialog.closeRunnable = (
                                    MovieTicketRunnableNoCheck(
                                        activity,
                                        bean,
                                        episode
                                    )
                                )
                                activity.upLevelDramaDialog.iSeeRunnable = (
                                    MovieTicketRunnableChecked(
                                        activity,
                                        episode,
                                        movieTicketBalanceBean
                                    )
                                )
                                activity.upLevelDramaDialog.refreshWithdrawInfo(it)
                                MainThreadPoster.post(activity.upLevelDramaDialogRunnable)
                                // On a mismatch the same dialog runnable is posted twice more:
                                // once now and once after 800 ms. Together with the earlier post,
                                // that makes three posts on this path.
                                if (movieTicketBalanceBean?.avatarUrl == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                                    // On a match, a coin tip page is shown with
                                    // AddMovieTicketCoinTipCallback, and no animation is played.
                                    CPOnSPage.showPage(
                                        activity,
                                        MembershipTips.coinTip,
                                        com.syvetor.drama.play.AddMovieTicketCoinTipCallback(
                                            activity
                                        )
                                    )
                                } else {
                                    activity.dramaBalanceView.showSuccessMovieTicketAni(
                                        activity.flAni,
                                        ivMoveTickectLocation,
                                        ivRedPocketLocation,
                                        movieTicketBalanceBean
                                    )
                                    MainThreadPoster.post(activity.upLevelDramaDialogRunnable)
                                    MainThreadPoster.postDelayed(
                                        activity.upLevelDramaDialogRunnable,
                                        800L
                                    )
                                }
                            }
                        }
                    } else {
                        // Modes other than 4 and 5 skip the withdraw lookup. Red pocket codes 1102
                        // and 1104 reuse the avatarUrl split from above, and any other code goes
                        // straight to the animation and the ticket request.
                        val redPocketCount = DataCenter.getInstance().getNewUserRedPocketCount()
                        if (UserUtil.isCode1102(redPocketCount) || UserUtil.isCode1104(redPocketCount)) {
                            if (movieTicketBalanceBean?.avatarUrl == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                                activity.showLoading(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                activity.isWithdrawGuideTest3CurrentEpisode = episode
                                activity.presenter.showAdWithDefaultDelay(
                                    activity,
                                    MovieTicketRunnableChecked(
                                        activity,
                                        episode,
                                        movieTicketBalanceBean
                                    )
                                )
                            } else {
                                activity.dramaBalanceView.showSuccessMovieTicketAni(
                                    activity.flAni,
                                    ivMoveTickectLocation,
                                    ivRedPocketLocation,
                                    movieTicketBalanceBean
                                )
                                if (activity.dramaSourceType == 1) {
                                    EventBus.getDefault().post(PlayEvent(1))
                                }
                                activity.presenter.requestUserMovieTicket(
                                    episode,
                                    movieTicketBalanceBean
                                )
                            }
                        } else {
                            activity.dramaBalanceView.showSuccessMovieTicketAni(
                                activity.flAni,
                                ivMoveTickectLocation,
                                ivRedPocketLocation,
                                movieTicketBalanceBean
                            )
                            if (activity.dramaSourceType == 1) {
                                EventBus.getDefault().post(PlayEvent(1))
                            }
                            activity.presenter.requestUserMovieTicket(episode, movieTicketBalanceBean)
                        }
                    }
                }
            }
            // A lottery flag with red pocket code 6, 8, 10, 14 or 15 sets hasSignedIn, plays the
            // animation and runs the follow-up at once. Both guide branches do this, and only the
            // non-guide branch may post PlayEvent(1).
            if (dataCenter.containsLotteryFlag(s)) {
                val redPocketCount = dataCenter.getNewUserRedPocketCount()
                if (UserUtil.isCode6(redPocketCount) || UserUtil.isCode8(redPocketCount)
                    || UserUtil.isCode10(redPocketCount) || UserUtil.isCode14(redPocketCount)
                    || UserUtil.isCode15(redPocketCount)
                ) {
                    if (activity.withdrawGuideTest8ShowGuide()) {
                        movieTicketBalanceBean.hasSignedIn = true
                        activity.dramaBalanceView.showSuccessMovieTicketAni(
                            activity.flAni,
                            null,
                            null,
                            movieTicketBalanceBean
                        )
                        // The follow-up can play showSuccessMovieTicketAni again, so on some paths
                        // the animation is requested twice with null locations.
                        successMovieTicketDramaDialogRunnable.invoke(null, null)
                    } else {
                        if (activity.dramaSourceType == 1) {
                            EventBus.getDefault().post(PlayEvent(1))
                        }
                        movieTicketBalanceBean.hasSignedIn = true
                        activity.dramaBalanceView.showSuccessMovieTicketAni(
                            activity.flAni,
                            null,
                            null,
                            movieTicketBalanceBean
                        )
                        successMovieTicketDramaDialogRunnable.invoke(null, null)
                    }
                    // Returning here skips the success dialog below.
                    return
                }
            } else {
                // Without a lottery flag, only red pocket codes 1103, 1106, 1107 and 1108 run the
                // follow-up at once. Any other code falls through to the dialog.
                val redPocketCount = dataCenter.getNewUserRedPocketCount()
                if (UserUtil.isCode1103(redPocketCount) || UserUtil.isCode1107(redPocketCount)
                    || UserUtil.isCode1106(redPocketCount) || UserUtil.isCode1108(redPocketCount)
                ) {
                    if (activity.dramaSourceType == 1) {
                        EventBus.getDefault().post(PlayEvent(1))
                    }
                    movieTicketBalanceBean.hasSignedIn = true
                    activity.dramaBalanceView.showSuccessMovieTicketAni(
                        activity.flAni,
                        null,
                        null,
                        movieTicketBalanceBean
                    )
                    successMovieTicketDramaDialogRunnable.invoke(null, null)
                    return
                }
            }
            // This is reached when an immediate path did not match. The dialog gets the original
            // string s and the follow-up, and MovieTicketSuccessCallback decides when to call it.
            activity.successMovieTicketDramaDialog(
                callBack = MovieTicketSuccessCallback(
                    movieTicketBalanceBean,
                    s,
                    activity,
                    episode,
                    successMovieTicketDramaDialogRunnable
                )
            )
        }
    }

}
