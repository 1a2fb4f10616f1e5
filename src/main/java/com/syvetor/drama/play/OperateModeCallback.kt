/*
 * For operate mode 1, wires the open and close actions of both unlock dialogs, then asks
 * DataCenter for the fast ad config and hands the answer to GuideTestCallback. Any other mode
 * shows the plain unlock dialog for the episode.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import kotlin.jvm.internal.Ref
import unnamed.Drama

/**
 * 没有观影券的非会员用户：提现引导模式(1)按引导测试组选解锁弹窗，其他模式弹普通解锁弹窗
 */
class OperateModeCallback(
    private val activity: DramaPlayActivity,
    private val unLockEpisode: Drama.Episode
) : (Int) -> Unit {
    override fun invoke(operateMode: Int) {
        if (operateMode == 1) {
            // One flag object is shared by both dialogs' open actions and by GuideTestCallback, so
            // a change made by one is seen by the others.
            val checkWatchVideo = Ref.BooleanRef()
            val closeRunnable = Runnable {
                DataCenter.getInstance().requestUserStatisticalData(CloseRunnableCallback(activity, unLockEpisode))
            }
            val dialog2 = activity.unlockDramaDialog2
            dialog2.openRunnable = Runnable {
                // The dialog fields are read when the button runs, not when it is wired, so values
                // the dialog sets later are used.
                watchKpUnlock(checkWatchVideo, dialog2.addBalance, dialog2.kpEcpm, dialog2.addBalanceHalf)
            }
            dialog2.closeRunnable = closeRunnable
            val dialog3 = activity.unlockDramaDialog3
            dialog3.openRunnable = Runnable {
                watchKpUnlock(checkWatchVideo, dialog3.addBalance, dialog3.kpEcpm, dialog3.addBalanceHalf)
            }
            dialog3.closeRunnable = closeRunnable
            // The runnables are set before this request, so whichever dialog the callback shows is
            // already wired.
            DataCenter.getInstance().getFastAdConfig(GuideTestCallback(activity, checkWatchVideo, unLockEpisode))
        } else {
            activity.unlockDramaDialogShow(unLockEpisode)
        }
    }

    private fun watchKpUnlock(checkWatchVideo: Ref.BooleanRef, addBalance: String?, kpEcpm: Double, addBalanceHalf: String?) {
        // Null amounts become empty strings, and the new-user red pocket count is read at click
        // time.
        DataCenter.getInstance().getFastAdConfig(
            WatchKpUnlockRunnableCallback(
                checkWatchVideo, activity, DataCenter.instance.newUserRedPocketCount,
                addBalance.orEmpty(), unLockEpisode, kpEcpm, addBalanceHalf.orEmpty()
            )
        )
    }
}
