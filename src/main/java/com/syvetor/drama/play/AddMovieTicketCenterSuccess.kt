/*
 * Success handler for the DataCenter source request: it runs withdraw-threshold checks on the
 * balance saved earlier, chosen by operate mode. It then links the drama to the profile and shows
 * the success in the view.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.OperateModeUtil
import unnamed.Drama
import unnamed.UserInfo2

class AddMovieTicketCenterSuccess(
    private val presenter: DramaPlayPresenter,
    private val curBalance: Double,
    private val dramaItem: Drama,
    private val unLockCurrent: Int,
    private val current: Int
) : Function1<UserInfo2, Unit> {
    override fun invoke(profile: UserInfo2) {
        // Modes six and seven run both the single and the all-withdraw check, mode five runs only
        // the first, and any other mode runs neither.
        if (OperateModeUtil.getInstance().isOperateModeSix() || OperateModeUtil.getInstance()
                .isOperateModeSeven()
        ) {
            presenter.checkWhetherReachWithdrawThreshold(curBalance)
            presenter.checkWhetherReachAllWithdrawThreshold(curBalance)
        } else if (OperateModeUtil.getInstance().isOperateModeFive()) {
            presenter.checkWhetherReachWithdrawThreshold(curBalance)
        }
        profile.profile = dramaItem
        val episode = dramaItem.getEpisode(unLockCurrent)
        presenter.view?.addMovieTicketSuccess(profile, current, episode)
    }
}
