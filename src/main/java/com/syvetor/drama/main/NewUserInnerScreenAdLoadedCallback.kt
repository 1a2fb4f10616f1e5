/*
 * Decides, once a fast-ad config arrives, whether the ad already loaded in dramaA counts as good
 * enough by comparing its eCPM with the config's minimum first-ad eCPM. The outcome goes to
 * showAdCallback as true or false. The report waits until the presenter's timeout window, measured
 * from its start time, has run out, and runs at once if the window is already over. Only the
 * passing case also calls showTip on the activity.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.blankj.utilcode.util.TimeUtils
import unnamed.AdLoader2
import unnamed.MainThreadPoster
import unnamed.StringDecoder
import unnamed.UserProfile

class NewUserInnerScreenAdLoadedCallback(
    private val dramaA: AdLoader2,
    private val presenter: DramaMainPresenter,
    private val showAdCallback: ((Boolean) -> Unit)?,
    private val activity: Activity,
) : (UserProfile.FastAdConfig?) -> Unit {

    override fun invoke(it: UserProfile.FastAdConfig?) {
        // A null config or a null firstAdMinEcpm gives a threshold of 0.0, so any ad whose eCPM is
        // at least zero passes.
        val ecpm = it?.firstAdMinEcpm ?: 0.0
        // Log texts are still built here, but nothing prints them
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dramaA.getAdInfo().getEcpm() + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ecpm
        val currentT = System.currentTimeMillis()
        // Remaining wait is timeout minus elapsed time: a 3000 ms timeout started 1200 ms ago
        // gives 1800 ms, while one started 3500 ms ago gives -500 and takes the immediate branch.
        // The clock is read again here instead of reusing currentT.
        val diffT = presenter.getTimeoutMillis() - (System.currentTimeMillis() - presenter.getStartTime())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                TimeUtils.millis2String(presenter.getStartTime()) + StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                TimeUtils.millis2String(currentT) + StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                diffT + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // An eCPM equal to the threshold counts as passing.
        if (dramaA.getAdInfo().getEcpm() >= ecpm) { 
            if (diffT > 0) { 
                MainThreadPoster.postDelayed({
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dramaA.adRequest.getDescription()
                    // The callback hears true before showTip runs, both on the main thread after
                    // the wait.
                    showAdCallback?.invoke(true)
                    dramaA.showTip(activity)
                }, diffT)
            } else { 
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dramaA.adRequest.getDescription()
                showAdCallback?.invoke(true)
                dramaA.showTip(activity)
            }
        } else { 
            // Below the threshold the same wait still applies, but only false is reported and no
            // tip is shown.
            if (diffT > 0) { 
                MainThreadPoster.postDelayed({
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    showAdCallback?.invoke(false)
                }, diffT)
            } else { 
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                showAdCallback?.invoke(false)
            }
        }
    }

}
