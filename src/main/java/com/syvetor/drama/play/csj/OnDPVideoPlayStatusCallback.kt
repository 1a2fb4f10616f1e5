/*
 * Forwards every status string to onSpeedChanged with the fixed episode index and ignores the
 * string.
 */
package com.syvetor.drama.play.csj

class OnDPVideoPlayStatusCallback(
    private val fragment: CSJDramaPlayFragment,
    private val current: Int
) : (String) -> Unit {
    override fun invoke(p1: String) {
        fragment.dramaPlayCallBack?.onSpeedChanged(current)
    }
}
