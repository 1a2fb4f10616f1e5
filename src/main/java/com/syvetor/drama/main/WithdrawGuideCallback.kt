/*
 * Acts only on a successful result by checking withdrawGuideTest with UserUtil.isCode1106. On a
 * match, it opens a CPOnSPage page with MembershipTips.adTip. If queryNewUser then reports a new
 * user, it loads the drama list, plays the first entry and shortly afterwards opens a URL built
 * from that entry's title. When the check fails, the presenter only dismisses loading, and a
 * failed result does nothing at all.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.util.UserUtil
import unnamed.MainThreadPoster
import unnamed.MembershipTips
import unnamed.PageRouter
import unnamed.StringDecoder

/**
 * withdrawGuideTest is only read through isCode1106 and only when invoke receives success as true.
 */
class WithdrawGuideCallback(
    private val withdrawGuideTest: Int,
    private val activity: Activity,
    private val presenter: DramaMainPresenter
) : (Boolean, Int) -> Unit {
    override fun invoke(success: Boolean, data: Int) {
        if (success) {
            if (UserUtil.isCode1106(withdrawGuideTest)
            ) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + MembershipTips.adTip
                CPOnSPage.openPage(activity, MembershipTips.adTip)
                // The steps below run only if queryNewUser answers true. For an existing user the
                // flow ends once the page is opened, and this branch never calls dismissLoading.
                UserUtil.queryNewUser {
                    if (it) {
                        ComponentManager.getInstance().mainService.registerMainService {
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())

                            DataCenter.instance
                                .loadDramaList { dramaList ->
                                    if (dramaList.isNotEmpty()) {
                                        val bean = dramaList[0]
                                        // Playback always starts from element 0, with the fixed
                                        // arguments 1 and an empty string.
                                        DramaPlayActivity.startDramaPlay(
                                            bean.dramaId,
                                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                            1,
                                            "",
                                            activity
                                        )
                                        // This is posted 300 ms after startDramaPlay is called, so
                                        // the URL opens after the play screen launch has been
                                        // requested. It captures bean, so the appended title
                                        // matches the drama being played.
                                        MainThreadPoster.postDelayed(Runnable {
                                            PageRouter.openUrl(
                                                activity, StringDecoder.decode(byteArrayOf(), byteArrayOf()) + bean.title, true
                                            )
                                        }, 300)
                                    }
                                }
                        }
                    }
                }

            } else {
                presenter.dismissLoading()
            }
        }
    }
}
