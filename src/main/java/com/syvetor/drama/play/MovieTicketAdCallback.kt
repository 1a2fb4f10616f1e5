/*
 * Receives the loaded ad, or null, when loading ends. Without a ready ad it builds a track-50
 * record from the activity's drama and module fields, stores it on the activity, reports it and
 * shows unlockDramaDialog. With a ready ad it passes the ecpm to DataCenter.dealShowFanli, which
 * continues in CanNotUserMovieTicketLambda4.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserGroupTestManager
import unnamed.AdLoader2
import unnamed.Drama
import unnamed.DramaTracker
import unnamed.NumberUtils2
import unnamed.StringDecoder

/**
 * 广告加载结果回调：有广告时按 ecpm 发放返利，否则弹出解锁弹窗
 */
internal class MovieTicketAdCallback(
    private val activity: DramaPlayActivity,
    private val unLockEpisode: Drama.Episode
) : ((AdLoader2?) -> Unit) {
    override fun invoke(adLoader: AdLoader2?) {

        // Runs first, so the loading indicator is dismissed on both outcomes.
        activity.hideLoading()
        // 广告是否可用
        if (adLoader == null || !adLoader.isReady) {
            val trackData = DramaTracker.TrackData()
            trackData.dramaItem = activity.dramaItem
            trackData.moduleName = activity.moduleName
            trackData.moduleOrder = activity.moduleOrder
            trackData.searchKeywords = activity.searchKeywords
            trackData.popName = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            trackData.popButton = ""
            trackData.clickable = false
            val totalAddTicketTimes =
                DataCenter.instance.dramaIndexByCache?.userStatisticalData?.totalAddTicketTimes
            // The cached ticket-add count plus one, falling back to 1 when any link in the cache
            // chain is null. So a missing cache gives 2 and a count of 3 gives 4.
            trackData.moduleType = (totalAddTicketTimes ?: 1) + 1
            // Stored on the activity so that later code reading this field can refer to this show
            // event.
            activity.lastUnlockDramaDialogShowTrack50Data = trackData
            DramaTracker.reportTrack50(trackData)
            activity.unlockDramaDialog.addBalance = ""
            // Uses mode 2 when ksDramaPlayFragment is set or the device-model check passes,
            // otherwise mode 1.
            if (activity.ksDramaPlayFragment != null || UserGroupTestManager.getInstance().hasDeviceModel()) {
                activity.unlockDramaDialog.show(activity.dramaItem, unLockEpisode, 2)
            } else {
                activity.unlockDramaDialog.show(activity.dramaItem, unLockEpisode, 1)
            }
        } else {
            val ecpm = adLoader.adInfo.ecpm
            val dataCenter: DataCenter = DataCenter.instance
            // The ecpm scaled by 1000 through NumberUtils2.divideDefault is passed as a string,
            // while the unscaled ecpm goes to the follow-up lambda.
            dataCenter.dealShowFanli(
                NumberUtils2.divideDefault(ecpm, 1000.0).toString(),
                CanNotUserMovieTicketLambda4(activity, unLockEpisode, ecpm)
            )
        }
    }
}
