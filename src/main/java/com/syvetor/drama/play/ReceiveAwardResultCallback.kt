/*
 * Handles a granted award. It tracks the amount with SensorsEventTracker, then runs the
 * presenter's withdraw threshold checks against the pre-award balance according to the operate
 * mode. Finally it tags the award with its drama and hands it to the view.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.OperateModeUtil
import unnamed.AwardBean
import unnamed.Drama
import unnamed.SensorsEventTracker

class ReceiveAwardResultCallback  constructor(
    private val presenter: DramaPlayPresenter,
    private val beforeAwardBalance: Double,
    private val dramaItem: Drama,
    private val episodeIndex: Int
) : (AwardBean) -> Unit {
    override fun invoke(p1: AwardBean) {
        SensorsEventTracker.trackRedpacket(p1.amount)
        OperateModeUtil.getInstance().also {
            // Modes six and seven run both threshold checks, in the order shown. Mode five runs
            // only the first check, and any other mode runs neither.
            if (it.isOperateModeSix() || it.isOperateModeSeven()) {
                presenter.checkWhetherReachWithdrawThreshold(beforeAwardBalance).also {
                    presenter.checkWhetherReachAllWithdrawThreshold(beforeAwardBalance)
                }
            } else if (it.isOperateModeFive()) {
                presenter.checkWhetherReachWithdrawThreshold(beforeAwardBalance)
            }
        }

        // The award is tagged with the drama before the view sees it, so the receiver has both
        // together.
        p1.dramaItem = dramaItem

        // With no view, the award is still tracked and checked but nothing is displayed.
        presenter.view?.receiveAward1Success(episodeIndex, p1)
    }
}
