/*
 * Prepares and shows the movie-ticket success dialog once three callback-based lookups have
 * answered in a nested chain: the user's statistical data, the withdraw status with its test
 * group, and whether the balance can be withdrawn. From these it sets a shared flag for the
 * first-ticket case and decides whether to show the lock balance effect. It wires the dialog's
 * positive and negative buttons to callbacks that get the same flag, episode, bean and success
 * runnable. Then it shows the dialog, plays any balance animation and records the popup, and
 * finally asks the presenter to check the unlock success ad.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserGroupTestManager
import com.syvetor.drama.util.UserUtil
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus
import unnamed.AnimatedDialog
import unnamed.Drama
import unnamed.DramaTracker
import unnamed.PlayEvent
import unnamed.SensorsEventTracker
import unnamed.StringDecoder
import unnamed.UserInfo2

/**
 * @des 播放短剧-电影票成功返回
 */
class MovieTicketSuccessCallback constructor(
    private val movieTicketBalanceBean: UserInfo2,
    private val keyword: String?,
    private val activity: DramaPlayActivity,
    private val episode: Drama.Episode,
    private val successRunnable: (IntArray?, IntArray?) -> Unit
) : (AnimatedDialog) -> Unit {

    override fun invoke(successMovieTicketDramaDialog: AnimatedDialog) {
        DataCenter.getInstance()
            .requestUserStatisticalData { statisticalData ->
                UserUtil.queryWithdrawStatus { withdrawStatus, withdrawGuideTest ->
                    DataCenter.getInstance()
                        .isBalanceWithdrawable { balanceWithdrawable ->
                            val ref = Ref.BooleanRef()
                            // The flag becomes true only when all three hold: at most one ticket
                            // added so far, a withdrawable balance, and a withdraw test group that
                            // passes isCode3. For example, totalAddTicketTimes 2 leaves it false
                            // whatever the other values are. The bean's vipActive is set only in
                            // that case.
                            if (statisticalData.totalAddTicketTimes <= 1) {
                                if (balanceWithdrawable) {
                                    if (UserUtil.isCode3(withdrawGuideTest)) {
                                        ref.element = true
                                        movieTicketBalanceBean.vipActive = true
                                    }
                                }
                            }
                            // Picks one of three rule sets by keyword: a lottery-flagged keyword,
                            // else a keyword the data center contains, else the default. Each
                            // needs the new-user red pocket code to match its own set and the
                            // bean's avatarUrl to equal the same decoded constant.
                            val locked = DataCenter.getInstance()
                                .containsLotteryFlag(keyword)
                            // 按关键字类型与用户类型决定是否展示余额悬浮
                            val showLockBalanceDialog = if (locked) {
                                // Lottery keyword: codes passing isCode5, isCode7, isCode9,
                                // isCode11 or isCode12 qualify.
                                val newUserRedpocketType = DataCenter.getInstance().newUserRedPocketCount
                                if ((UserUtil.isCode5(newUserRedpocketType)
                                    || UserUtil.isCode7(newUserRedpocketType)
                                    || UserUtil.isCode9(newUserRedpocketType)
                                    || UserUtil.isCode11(newUserRedpocketType)
                                    || UserUtil.isCode12(newUserRedpocketType))
                                    && movieTicketBalanceBean.avatarUrl ==
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                ) {
                                    true
                                } else {
                                    false
                                }
                            } else {
                                val dataCenter =
                                    com.syvetor.drama.datacenter.DataCenter.getInstance()
                                // This local shadows the constructor field with the same value.
                                val keyword = keyword
                                if (dataCenter.containsKeyword(keyword)) {
                                    val newUserRedpocketType = DataCenter.getInstance().newUserRedPocketCount
                                    // Known keyword: only isCode2001 qualifies.
                                    if (UserUtil.isCode2001(newUserRedpocketType)
                                        && movieTicketBalanceBean.avatarUrl ==
                                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    ) {
                                        true
                                    } else {
                                        false
                                    }
                                } else {
                                    val newUserRedpocketType = DataCenter.getInstance().newUserRedPocketCount
                                    // Other keywords: isCode1102 or isCode1104 qualify.
                                    if ((UserUtil.isCode1102(newUserRedpocketType)
                                                || UserUtil.isCode1104(newUserRedpocketType))
                                        && movieTicketBalanceBean.avatarUrl ==
                                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    ) {
                                        true
                                    } else {
                                        false
                                    }
                                }
                            }
                            // The bean becomes the dialog's config before the callbacks are
                            // attached and before show() is called.
                            successMovieTicketDramaDialog.dialogConfig = movieTicketBalanceBean
                            val hasDeviceModel = UserGroupTestManager.getInstance().hasDeviceModel()
                            // Both buttons get callbacks holding the same Ref.BooleanRef, so they
                            // see the flag decided above. They also get hasDeviceModel, which is
                            // read once here and also picks the tracking label below.
                            successMovieTicketDramaDialog.setPositiveCallback(
                                MovieTicketSuccessAnimCallback(
                                    activity,
                                    hasDeviceModel,
                                    ref,
                                    episode,
                                    movieTicketBalanceBean,
                                    successRunnable
                                )
                            )
                            successMovieTicketDramaDialog.setNegativeCallback(
                                MovieTicketSuccessWebCallback(
                                    ref,
                                    activity,
                                    hasDeviceModel,
                                    episode,
                                    movieTicketBalanceBean,
                                    successRunnable
                                )
                            )
                            // PlayEvent(0) is posted on the default EventBus before the dialog is
                            // shown.
                            EventBus.getDefault().post(PlayEvent(0))
                            DramaTracker.trackPopupShow(
                                activity.dramaItem,
                                activity.moduleName,
                                activity.moduleOrder,
                                activity.searchKeywords,
                                if (hasDeviceModel) StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                else StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            )
                            // The callbacks are attached before this call, so both buttons are
                            // wired when the dialog appears.
                            successMovieTicketDramaDialog.show()
                            // First-ticket case: the animation plays in the activity's flAni
                            // container and its own popup event is tracked. Otherwise the lock
                            // balance result picks the event, and the animation plays only when
                            // the avatarUrl check passes again.
                            if (ref.element) {
                                activity.dramaBalanceView.showSuccessMovieTicketAni(activity.flAni, null, null, movieTicketBalanceBean)
                                SensorsEventTracker.trackPopupShow(
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                    activity.dramaItem
                                )
                            } else {
                                if (showLockBalanceDialog) {
                                    if (movieTicketBalanceBean.avatarUrl ==
                                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    ) {
                                        activity.dramaBalanceView.showSuccessMovieTicketAni(activity.flAni, null, null, movieTicketBalanceBean)
                                    }
                                    SensorsEventTracker.trackPopupShow(
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                        activity.dramaItem
                                    )
                                } else {
                                    //其它
                                    SensorsEventTracker.trackPopupShow(
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                        activity.dramaItem
                                    )
                                }
                            }

                            // Runs last on every path, after the dialog and any animation; the
                            // cast throws ClassCastException if the presenter is another type.
                            val presenter = activity.presenter as DramaPlayPresenter
                            presenter.checkShowUnLockSuccessAd()
                        }
                }
            }
    }

}
