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
            DataCenter.getInstance().getFastAdConfig(GuideTestCallback(activity, Ref.BooleanRef(), unLockEpisode))
        } else {
            activity.unlockDramaDialogShow(unLockEpisode)
        }
    }
}
