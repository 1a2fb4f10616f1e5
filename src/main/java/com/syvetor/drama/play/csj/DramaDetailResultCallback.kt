/*
 * Handles the episode returned for a drama's detail. It reports playback completion, records an
 * exposure event and posts PlayEvent(1) on the default EventBus. It then either asks to buy a
 * locked episode or starts playback.
 */
package com.syvetor.drama.play.csj

import com.syvetor.drama.util.UserGroupTestManager
import org.greenrobot.eventbus.EventBus
import unnamed.Drama
import unnamed.DramaTracker
import unnamed.PlayEvent

class DramaDetailResultCallback(private val fragment: CSJDramaPlayFragment,private val dramaItem:Drama) : (Drama.Episode?) -> Unit{


    override fun invoke(p1: Drama.Episode?) {
        fragment.dramaPlayCallBack?.onPlayCompleted()
        DramaTracker.trackDramaExposure(
            dramaItem,
            fragment.moduleName,
            fragment.moduleOrder,
            fragment.searchKeywords
        )
        EventBus.getDefault().post(PlayEvent(1))
        // Both branches stop early on a null episode. With a device model, the widget index is set
        // before the lock check, so a locked episode also becomes current. Otherwise, only an
        // unlocked episode moves the index.
        if (UserGroupTestManager.getInstance().hasDeviceModel()){
            if (p1==null) {
                return
            }
            fragment.gzDPWidget?.currentDramaIndex = p1.index
            if (p1.locked) {
                fragment.dramaPlayCallBack?.onBuyRequested(p1)
            }else{
                fragment.dramaPlayCallBack?.onPlayStart()
            }
        }else{
            if (p1 == null) {
                return
            }

            if (p1.locked) {
                fragment.dramaPlayCallBack?.onBuyRequested(p1)
            } else {
                // 上次看到哪一集
                fragment.gzDPWidget?.currentDramaIndex = p1.index
                fragment.dramaPlayCallBack?.onPlayStart()
            }
        }

    }


}
