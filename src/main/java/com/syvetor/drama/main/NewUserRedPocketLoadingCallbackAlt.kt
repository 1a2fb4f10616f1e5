/*
 * Implements the same Boolean and Int callback, but with the outcome handling written inline as
 * lambdas. When ready is true, one block on the main service shows the first loading view, records
 * the start time, passes loadAndShow a Boolean result lambda and a show lambda, and then starts a
 * timer with its own lambda. Both result branches and the timer lambda each dismiss the loading
 * view, call loadInnerAd with MembershipTips.adTip and make two ACompareLoadCenter.loadDirect
 * calls. The false branch and the timer lambda also reopen the red pocket dialog and pass true as
 * loadInnerAd's third argument.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.a.ACompareLoadCenter
import unnamed.MainThreadPoster
import unnamed.MembershipTips
import unnamed.SensorsEventTracker
import unnamed.StringDecoder

internal class NewUserRedPocketLoadingCallbackAlt(
    private val presenter: DramaMainPresenter,
    private val activity: Activity,
) : (Boolean, Int) -> Unit {

    override fun invoke(ready: Boolean, code: Int) {
        if (ready) {
            // Everything below is handed to execute as one block, so the loading view, start time,
            // loadAndShow and startTimer happen in that order.
            ComponentManager.getInstance().getMainService().execute {
                // 使用Loading布局展示用户开红包圈
                presenter.view?.showNewUserRedPocketLoadingView()

                // 记录当前时间戳
                presenter.setStartTime(
                    System.currentTimeMillis()
                )

                // The third argument receives a Boolean result, and the fourth takes no arguments
                // and reopens the dialog.
                presenter.loadAndShow(
                    activity,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    {
                        // When true, only the loading view is closed and the dialog stays hidden;
                        // when false, the red pocket entry is shown again.
                        if (it) {
                            presenter.view?.dismissNewUserRedPocketLoadingView()

                            presenter.loadInnerAd(
                                activity,
                                MembershipTips.adTip
                            )

                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            ACompareLoadCenter.instance.loadDirect(
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                activity
                            )
                            ACompareLoadCenter.instance.loadDirect(
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                activity
                            )
                        } else {
                            // 关闭弹层
                            presenter.view?.dismissNewUserRedPocketLoadingView()
                            // 开红包入口
                            presenter.view?.showNewUserRedPocketDialog(true)

                            // Unlike the true branch, this call passes true as a third argument,
                            // as the timer lambda also does.
                            presenter.loadInnerAd(
                                activity,
                                MembershipTips.adTip,
                                true
                            )

                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            ACompareLoadCenter.instance.loadDirect(
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                activity
                            )
                            ACompareLoadCenter.instance.loadDirect(
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                activity
                            )
                        }
                    },
                    {
                        // 开红包入口
                        presenter.view?.showNewUserRedPocketDialog(true)
                        // The dialog is shown at once, and tryShowRedPocket runs through
                        // MainThreadPoster after a 200 ms delay, so it always comes after the
                        // dialog call.
                        MainThreadPoster.postDelayed({
                            presenter.tryShowRedPocket()
                        }, 200L)
                    }
                )
                // This lambda does the same steps as the false result branch, but first calls
                // SensorsEventTracker.trackState11.
                presenter.startTimer {
                    SensorsEventTracker.trackState11()
                    // 关闭弹层
                    presenter.view?.dismissNewUserRedPocketLoadingView()
                    // 开红包入口
                    presenter.view?.showNewUserRedPocketDialog(true)

                    presenter.loadInnerAd(
                        activity,
                        MembershipTips.adTip,
                        true
                    )

                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    // As in both result branches, the path ends with two loadDirect calls that
                    // take the activity, made after loadInnerAd has been called.
                    ACompareLoadCenter.instance.loadDirect(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        activity
                    )
                    ACompareLoadCenter.instance.loadDirect(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        activity
                    )
                }
            }
        }
    }
}
