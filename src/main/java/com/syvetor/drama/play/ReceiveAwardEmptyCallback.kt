package com.syvetor.drama.play

/**
 * Do-nothing String callback that ReceiveAwardCallback passes to requestBalanceAward.
 */
object ReceiveAwardEmptyCallback : (String) -> Unit {
    override fun invoke(p1: String) {

    }
}
