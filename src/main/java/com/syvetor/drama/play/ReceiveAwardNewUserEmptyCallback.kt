package com.syvetor.drama.play

/**
 * Do-nothing String callback; any string passed to invoke is ignored.
 */
object ReceiveAwardNewUserEmptyCallback : (String) -> Unit {
    override fun invoke(p1: String) {

    }
}
