/*
 * Hands the presenter's current ad price directly to the supplied callback, synchronously, each
 * time it is invoked.
 */
package com.syvetor.drama.play

class ApplyRadarRedpackBeanLambda1(
    private val activity: DramaPlayActivity,
) : Function1<Function1<in String, Unit>, Unit> {
    override fun invoke(function: Function1<in String, Unit>) {
        function(activity.presenter.getCurrentAdPrice())
    }
}
