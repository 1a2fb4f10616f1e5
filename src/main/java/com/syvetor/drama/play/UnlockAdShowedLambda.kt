/*
 * Reacts to the operate mode delivered once an unlock ad is on screen, and shows a toast only for
 * certain user states read from DataCenter's new-user red pocket count. Mode 5 needs
 * UserUtil.isCode2001, mode 4 needs presenter.checkExcludedUser and mode 1 needs any of six
 * isCode11xx checks, while other modes and non-matching users get nothing. Each toast is skipped
 * while presenter.view is null, and is shown between two posts of the presenter's
 * cancelToastRunnable.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import unnamed.MainThreadPoster
import unnamed.StringDecoder
import unnamed.ToastHelper

class UnlockAdShowedLambda(
    private val presenter: DramaPlayPresenter,
) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        when {
            p1 == 5 -> {
                val newUserRedPocketCount = DataCenter.getInstance().newUserRedPocketCount
                if (UserUtil.isCode2001(newUserRedPocketCount)) {
                    if (presenter.view != null) {
                        // Posting the cancel runnable first clears any toast already showing
                        // before the new one appears.
                        MainThreadPoster.post(presenter.cancelToastRunnable)
                        ToastHelper.showToast(presenter.view?.activity, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        // The second post dismisses this toast 3000 ms later, on the main thread.
                        MainThreadPoster.postDelayed(presenter.cancelToastRunnable, 3000)
                    }
                }
            }
            p1 == 4 -> {
                val newUserRedPocketCount = DataCenter.getInstance().newUserRedPocketCount
                if (presenter.checkExcludedUser(newUserRedPocketCount)) {
                    if (presenter.view != null) {
                        MainThreadPoster.post(presenter.cancelToastRunnable)
                        ToastHelper.showToast(presenter.view?.activity, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        MainThreadPoster.postDelayed(presenter.cancelToastRunnable, 3000)
                    }
                }
            }
            p1 == 1 -> {
                val newUserRedPocketCount = DataCenter.getInstance().newUserRedPocketCount
                // All six checks read the same count, so one match is enough; for example, a count
                // that passes only isCode1104 still gets the toast.
                if (UserUtil.isCode1102(newUserRedPocketCount) ||
                    UserUtil.isCode1103(newUserRedPocketCount) ||
                    UserUtil.isCode1107(newUserRedPocketCount) ||
                    UserUtil.isCode1106(newUserRedPocketCount) ||
                    UserUtil.isCode1108(newUserRedPocketCount) ||
                    UserUtil.isCode1104(newUserRedPocketCount)
                ){
                    if (presenter.view != null) {
                        MainThreadPoster.post(presenter.cancelToastRunnable)
                        ToastHelper.showToast(presenter.view?.activity, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        MainThreadPoster.postDelayed(presenter.cancelToastRunnable, 3000)
                    }
                }
            }
        }
    }
}
