/*
 * Chooses a follow-up on the presenter from a (success, code) result. On success, an isCode1 code
 * clears red-pocket eligibility and refreshes the new-user tip. An isCode5, isCode6 or isCode8
 * code queues a main-service task that shows a loading view, records the start time, calls
 * loadAndShowForPresenter with the result and dialog objects, and starts the presenter's timer.
 * Every other outcome, failures included, ends in a new-user query, with a dedicated callback for
 * isCode7 codes.
 */
package com.syvetor.drama.main

import android.app.Activity

import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.main.IMainService
import com.syvetor.drama.util.UserUtil

import unnamed.StringDecoder

class StartMainFlowCallback(
    private val presenter: DramaMainPresenter,
    private val activity: Activity
) : (Boolean, Int) -> Unit {
    override fun invoke(success: Boolean, code: Int) {
        val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val message = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ) + code
        // The returns inside this branch keep the codes handled here from also reaching the
        // new-user query below.
        if (success) {
            when {
                UserUtil.isCode1(code) -> {
                    UserUtil.setRedPocketEligible(false)
                    presenter.updateNewUserTip()
                    return
                }

                UserUtil.isCode5(code) || UserUtil.isCode6(code) || UserUtil.isCode8(code) -> {
                    val serviceTag = StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                    val serviceMessage = StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                    val mainService: IMainService =
                        ComponentManager.getInstance().getMainService()
                    mainService.runTask {
                        presenter.view?.showNewUserRedPocketLoadingView()
                        presenter.setStartTime(System.currentTimeMillis())
                        presenter.loadAndShowForPresenter(
                            activity,
                            StringDecoder.decode(
                                byteArrayOf(),
                                byteArrayOf()
                            ),
                            MainFlowRedPocketResult(presenter, activity),
                            MainFlowShowDialogAction(presenter)
                        )
                        presenter.startTimerForPresenter(MainFlowDelayedAction(presenter, activity))
                    }
                    return
                }
            }
        }

        // Reached on failure with any code, and on success when no branch above matched; for
        // example, success with an isCode7 code lands here.
        if (UserUtil.isCode7(code)) {
            val queryTag = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            val queryMessage = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            UserUtil.queryNewUser(NewUserQueryCallback(presenter))
        } else {
            // Every code that is not isCode7 is handed to MainFlowWithdrawGuide, and
            // showNewUserTip(false) is called right after the query is started.
            UserUtil.queryNewUser(
                MainFlowWithdrawGuide(
                    code,
                    activity
                )
            )
            presenter.view?.showNewUserTip(false)
        }
    }
}
