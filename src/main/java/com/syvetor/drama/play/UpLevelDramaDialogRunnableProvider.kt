/*
 * Supplies a Runnable that, if the play activity is still alive, records a popup-show event, posts
 * a PlayEvent on the default EventBus, then shows the activity's up-level drama dialog.
 */
package com.syvetor.drama.play

import kotlin.jvm.functions.Function0
import org.greenrobot.eventbus.EventBus
import unnamed.DramaTracker
import unnamed.PlayEvent
import unnamed.StringDecoder

/**
 * Each invoke builds a new Runnable for the same activity, and nothing runs until that Runnable is
 * run.
 */
class UpLevelDramaDialogRunnableProvider(private val activity: DramaPlayActivity) : Function0<Runnable> {
    override fun invoke(): Runnable = Runnable {
        // Once the activity is destroyed, the Runnable skips the tracking, the event and the
        // dialog show.
        if (activity.isDestroyed) return@Runnable
        DramaTracker.trackPopupShow(activity.dramaItem, activity.moduleName, activity.moduleOrder, activity.searchKeywords, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        EventBus.getDefault().post(PlayEvent(0))
        activity.upLevelDramaDialog.show()
    }
}
