/*
 * Primary button of the weak-network red pocket view. It records the click, sets the fragment's
 * new-user tip flag, opens the main tab, then stops the view's animation and dismisses it.
 */
package com.syvetor.drama.main

import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.view.NewUserRedPocketSuccessView
import unnamed.SensorsEventTracker
import unnamed.StringDecoder

class WeakNetRedPocketPrimaryCallback(
    private val fragment: DramaMainFragment,
    private val view: NewUserRedPocketSuccessView
) : Function0<Unit> {

    override fun invoke() {
        SensorsEventTracker.trackPopupClick(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            null
        )
        fragment.needShowNewUserTip = true
        DramaRouterPath.openMainTab(fragment.activity, true)
        // The animation is stopped before the fragment dismisses the view.
        view.stopAnimation()
        fragment.dismissWeakNetEarnNewUserRedPocketSuccessView()
    }
}
