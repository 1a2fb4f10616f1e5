/*
 * Runnable that registers itself on the default EventBus and then navigates through ARouter to a
 * decoded route with one decoded string extra. When an ActivityDestroyedEvent arrives, it
 * dismisses the unlock dialog without animation, unregisters itself and refreshes data with a
 * callback bound to the same owner and episode.
 */
package com.syvetor.drama.play

import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.drama.datacenter.DataCenter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import unnamed.ActivityDestroyedEvent
import unnamed.Drama
import unnamed.StringDecoder

class CanNotUserMovieTicketRunnable(private val owner: DramaPlayActivity, private val unLockEpisode: Drama.Episode) : Runnable {
    @Subscribe
    fun eventInnerBuyDone(@Suppress("UNUSED_PARAMETER") it: ActivityDestroyedEvent) {
        owner.unlockDramaDialog.dismissNoAnimation()
        // Unregistering here makes the subscription one-shot, so later destroyed events are
        // ignored.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }

        DataCenter.getInstance().refreshData(CanNotUserMovieTicketInnerBuyDoneCallback(owner, unLockEpisode))
    }

    override fun run() {
        // Guarded because EventBus throws when the same subscriber registers twice, which repeated
        // run calls would do.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Registration comes first so the destroyed event cannot arrive before this subscriber is
        // listening.
        ARouter.getInstance().build(
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
            .withString(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            ).navigation(owner)
    }
}
