package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus
import unnamed.AnimatedDialog
import unnamed.DramaTracker
import unnamed.PlayEvent
import unnamed.SensorsEventTracker
import unnamed.StringDecoder
import unnamed.UserInfo2

class DramaPlayActivity {
    fun receiveAward1Success(movieTicketBalanceBean: UserInfo2) {
        val successMovieTicketDramaDialogShow = { successMovieTicketDramaDialog: AnimatedDialog ->
            UserUtil.queryDialogUser { isSuccess: Boolean, withdrawGuideTest: Int ->
                DataCenter.getInstance().isBalanceWithdrawable { status: Boolean ->
                    movieTicketBalanceBean.newUser = UserUtil.getGuideStatus() == 2
                    val isWithdrawGuideTest4 = Ref.BooleanRef()
                    val isWithdrawGuideTest2 = Ref.BooleanRef()
                    val isWithdrawGuideTest123 = Ref.BooleanRef()
                    if (status) {
                        if (UserUtil.isCode1(withdrawGuideTest)
                            || UserUtil.isCode2(withdrawGuideTest)
                            || UserUtil.isCode3(withdrawGuideTest)
                        ) {
                            isWithdrawGuideTest123.element = true
                        }
                        if (UserUtil.isCode2(withdrawGuideTest)) {
                            isWithdrawGuideTest2.element = true
                            movieTicketBalanceBean.newUser = false
                            movieTicketBalanceBean.vipActive = true
                        }
                    }

                    if (UserUtil.isCode4(withdrawGuideTest)
                        || UserUtil.isCode9(withdrawGuideTest)
                        || UserUtil.isCode13(withdrawGuideTest)
                        || UserUtil.isCode6(withdrawGuideTest)
                        || UserUtil.isCode12(withdrawGuideTest)
                        || UserUtil.isCode10(withdrawGuideTest)
                        || UserUtil.isCode14(withdrawGuideTest)
                        || UserUtil.isCode15(withdrawGuideTest)
                    ) {
                        isWithdrawGuideTest4.element = true
                        movieTicketBalanceBean.newUser = false
                        movieTicketBalanceBean.vipActive = true
                    }

                    successMovieTicketDramaDialog.setDialogConfig(movieTicketBalanceBean)
                    val successMovieTicketDramaDialogRunnable = { first: IntArray?, second: IntArray? ->
                        dramaBalanceView.playBalanceAnimation(flAni, first, second, movieTicketBalanceBean)
                        OperateModeUtil.getInstance()
                            .observeOperateMode { action: Int ->
                                if (action == 4) {
                                    dramaBalanceView.gotoWithdrawPage(movieTicketBalanceBean)
                                } else if (action == 3) {
                                    SensorsEventTracker.trackAdUserEvent(
                                        StringDecoder.decode(
                                            byteArrayOf(),
                                            byteArrayOf()
                                        )
                                    )
                                    if (UserUtil.isCanFullScreenVideo()) {
                                        AdOrderUtil.getInstance().loadFullAd(
                                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                            this@DramaPlayActivity,
                                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                        ) { _: Boolean ->
                                            DramaTracker.trackPopupClick(
                                                dramaItem,
                                                moduleName,
                                                moduleOrder,
                                                searchKeywords,
                                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                            )
                                            EventBus.getDefault().post(PlayEvent(1))
                                        }
                                    } else {
                                        AdOrderUtil.getInstance().loadVideoAd(
                                            StringDecoder.decode(
                                                byteArrayOf(),
                                                byteArrayOf()
                                            ), this@DramaPlayActivity,
                                            StringDecoder.decode(byteArrayOf(), byteArrayOf()), 1
                                        ) { isRewarded: Boolean ->
                                            if (isRewarded) {
                                                DramaTracker.trackPopupClick(
                                                    dramaItem,
                                                    moduleName,
                                                    moduleOrder,
                                                    searchKeywords,
                                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                                )
                                                whenCanUserMovieTicketGotoWithdrawPage = true
                                            } else {
                                                DramaTracker.trackPopupClick(
                                                    dramaItem,
                                                    moduleName,
                                                    moduleOrder,
                                                    searchKeywords,
                                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                                )
                                                EventBus.getDefault().post(PlayEvent(1))
                                            }
                                        }
                                    }
                                }
                            }
                    }

                    successMovieTicketDramaDialog.setPositiveCallback(
                        WithdrawGuideSuccessCallback(
                            this,
                            isWithdrawGuideTest2,
                            isWithdrawGuideTest4,
                            isWithdrawGuideTest123,
                            successMovieTicketDramaDialogRunnable
                        )
                    )
                    successMovieTicketDramaDialog.setNegativeCallback(
                        WithdrawGuideFailCallback(
                            this,
                            isWithdrawGuideTest2,
                            isWithdrawGuideTest4,
                            isWithdrawGuideTest123,
                            successMovieTicketDramaDialogRunnable
                        )
                    )
                    EventBus.getDefault().post(PlayEvent(0))
                    DramaTracker.trackPopupShow(
                        dramaItem,
                        moduleName,
                        moduleOrder,
                        searchKeywords,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                    successMovieTicketDramaDialog.show()
                    OperateModeUtil.getInstance()
                        .observeOperateMode { action: Int ->
                            if (action == 5) {
                                SensorsEventTracker.trackEvent(
                                    StringDecoder.decode(
                                        byteArrayOf(),
                                        byteArrayOf()
                                    ), dramaItem
                                )
                                dramaBalanceView.playBalanceAnimation(flAni, null, null, movieTicketBalanceBean)
                            } else if (isWithdrawGuideTest2.element) {
                                SensorsEventTracker.trackEvent(
                                    StringDecoder.decode(
                                        byteArrayOf(),
                                        byteArrayOf()
                                    ), dramaItem
                                )
                                dramaBalanceView.playBalanceAnimation(flAni, null, null, movieTicketBalanceBean)
                            } else if (isWithdrawGuideTest4.element) {
                                dramaBalanceView.playBalanceAnimation(flAni, null, null, movieTicketBalanceBean)
                                SensorsEventTracker.trackEvent(
                                    StringDecoder.decode(
                                        byteArrayOf(),
                                        byteArrayOf()
                                    ), dramaItem
                                )
                            } else if (isWithdrawGuideTest123.element) {
                                SensorsEventTracker.trackEvent(
                                    StringDecoder.decode(
                                        byteArrayOf(),
                                        byteArrayOf()
                                    ), dramaItem
                                )
                            }
                        }
                }
            }
        }
        successMovieTicketDramaDialog(true, successMovieTicketDramaDialogShow)
    }

    // Creates the dialog variant once, based on the guide test value, then hands it to callBack
    fun successMovieTicketDramaDialog(fromReceiveAward1Success: Boolean, callBack: (AnimatedDialog) -> Unit) {
        UserUtil.queryDialogUser { isSuccess: Boolean, status: Int ->
            if (successMovieTicketDramaDialog == null) {
                if (isSuccess) {
                    val value = DataCenter.getInstance().getNewUserRedPocketCount()
                    if (fromReceiveAward1Success && (UserUtil.isCode14(value) || UserUtil.isCode15(value))) {
                        successMovieTicketDramaDialog = getSuccessMovieTicketDramaDialog5()
                        callBack(successMovieTicketDramaDialog!!)
                        return@queryDialogUser
                    }
                    if (UserUtil.isCode5(value)
                        || UserUtil.isCode7(value)
                        || UserUtil.isCode9(value)
                        || UserUtil.isCode6(value)
                        || UserUtil.isCode12(value)
                        || UserUtil.isCode13(value)
                    ) {
                        successMovieTicketDramaDialog = getSuccessMovieTicketDramaDialog5()
                        callBack(successMovieTicketDramaDialog!!)
                        return@queryDialogUser
                    }

                    if (status == 2) {
                        successMovieTicketDramaDialog = getSuccessMovieTicketDramaDialog2()
                        callBack(successMovieTicketDramaDialog!!)
                        return@queryDialogUser
                    }
                }

                successMovieTicketDramaDialog = getSuccessMovieTicketDramaDialog1()
            }
            callBack(successMovieTicketDramaDialog!!)
        }
    }
}
