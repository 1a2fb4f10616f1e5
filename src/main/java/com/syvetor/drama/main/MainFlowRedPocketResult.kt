/*
 * Handles the Boolean outcome of the new-user red pocket step. Both outcomes dismiss the loading
 * view and end with two ACompareLoadCenter.loadDirect calls for the activity. They differ in which
 * inner-ad method they use and in whether the dialog appears.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import unnamed.MembershipTips
import unnamed.StringDecoder

/**
 * 新人红包结果闭包
 */
class MainFlowRedPocketResult(
    private val presenter: DramaMainPresenter,
    private val mActivity: Activity
) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        // On true, only the loading view is dismissed and the plain loadInnerAd is used, so no
        // dialog is shown.
        if (result) {
            val view = presenter.view
            view?.dismissNewUserRedPocketLoadingView()
            presenter.loadInnerAd(mActivity, MembershipTips.adTip)
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            ACompareLoadCenter.getInstance()
                .loadDirect(StringDecoder.decode(byteArrayOf(), byteArrayOf()), mActivity)
            ACompareLoadCenter.getInstance()
                .loadDirect(StringDecoder.decode(byteArrayOf(), byteArrayOf()), mActivity)
        } else {
            // On false, the red pocket dialog is shown anyway and loadInnerAdForPresenter is
            // called with its true flag, the same sequence MainFlowDelayedAction runs.
            val view2 = presenter.view
            view2?.dismissNewUserRedPocketLoadingView()
            val view3 = presenter.view
            view3?.showNewUserRedPocketDialog(true)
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
}
