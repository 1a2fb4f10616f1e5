package com.syvetor.drama.play.inner

// A string callback that ignores what it receives.
object NoOpStringCallback : (String) -> Unit {
    override fun invoke(it: String) {
        // Intentionally empty.
    }
}
