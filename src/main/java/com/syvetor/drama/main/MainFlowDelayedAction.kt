/*
 * When invoked as a () -> Unit, closes the new-user red pocket loading view and shows the red
 * pocket dialog. It then asks the presenter to load an inner ad with MembershipTips.adTip and its
 * extra true flag. Finally it starts two direct loads through the ACompareLoadCenter singleton for
 * the held activity.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import unnamed.MembershipTips
import unnamed.SensorsEventTracker
import unnamed.StringDecoder

/**
 * 显示新人红包对话框并加载广告的闭包
 */
class MainFlowDelayedAction(
    private val presenter: DramaMainPresenter,
    private val mActivity: Activity
) : () -> Unit {
    override fun invoke() {
        SensorsEventTracker.trackState11()
        // presenter.view is read again before each use and may be null; a null view skips that
        // call.
        val view = presenter.view
        view?.dismissNewUserRedPocketLoadingView()
        val view2 = presenter.view
        view2?.showNewUserRedPocketDialog(true)
        presenter.loadInnerAdForPresenter(mActivity, MembershipTips.adTip, true)
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ACompareLoadCenter.getInstance()
            .loadDirect(StringDecoder.decode(byteArrayOf(), byteArrayOf()), mActivity)
        ACompareLoadCenter.getInstance()
            .loadDirect(StringDecoder.decode(byteArrayOf(), byteArrayOf()), mActivity)
    }
}
