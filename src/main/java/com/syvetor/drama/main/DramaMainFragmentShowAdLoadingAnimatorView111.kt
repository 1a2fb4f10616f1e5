/*
 * Ignores the ad-ready flag, refreshes the presenter's page data, then dismisses the ad loading
 * animation.
 */
package com.syvetor.drama.main

class DramaMainFragmentShowAdLoadingAnimatorView111(private val fragment: DramaMainFragment) :
    (Boolean) -> Unit {
    override fun invoke(advReady: Boolean) {
        (fragment.presenter as DramaMainPresenter).refreshPageData()
        fragment.dismissAdLoadingAnimatorView()
    }
}
