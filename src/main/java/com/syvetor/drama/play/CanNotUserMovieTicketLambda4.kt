/*
 * Takes a balance string, builds and reports a track-50 record for the unlock popup, keeps that
 * record on the owner so a later handler can report it as track 51, then shows the unlock dialog
 * carrying the balance.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserGroupTestManager
import unnamed.Drama
import unnamed.DramaTracker
import unnamed.StringDecoder

class CanNotUserMovieTicketLambda4(private val owner: DramaPlayActivity, private val unLockEpisode: Drama.Episode, private val ecpm: Double) : (String) -> Unit {
    override fun invoke(it: String) {
        val data = DramaTracker.TrackData()
        data.dramaItem = owner.dramaItem
        data.moduleName = owner.moduleName
        data.moduleOrder = owner.moduleOrder
        data.searchKeywords = owner.searchKeywords
        data.popName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // The ecpm is stored as its Double text, so 12.5 becomes 12.5.
        data.popButton = ecpm.toString()
        data.clickable = true
        val totalTicketTimes = DataCenter.getInstance().getDramaIndexByCache()?.userStatisticalData?.totalAddTicketTimes
        // One more than the cached ticket-add count; a missing cache or statistics counts as 1 and
        // gives 2, while 3 gives 4.
        data.moduleType = ((totalTicketTimes ?: 1) + 1)
        owner.lastUnlockDramaDialogShowTrack50Data = data

        DramaTracker.reportTrack50(data)


        owner.unlockDramaDialog.addBalance = it
        // Mode 1 is used only when there is no KS fragment and hasDeviceModel returns false; every
        // other case uses mode 2.
        if (owner.ksDramaPlayFragment == null && !UserGroupTestManager.getInstance().hasDeviceModel()) {
            owner.unlockDramaDialog.show(owner.dramaItem, unLockEpisode, 1)
        } else {
            owner.unlockDramaDialog.show(owner.dramaItem, unLockEpisode, 2)
        }
    }
}
