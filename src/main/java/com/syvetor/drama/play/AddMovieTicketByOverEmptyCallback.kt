/*
 * No-op failure handler for cases where an error message needs no response.
 */
package com.syvetor.drama.play

object AddMovieTicketByOverEmptyCallback : Function1<String, Unit> {
    override fun invoke(msg: String) {
        // Failures are ignored.
    }
}
