/*
 * Handles the boolean result of the plain addMovieTicket request made after a reward. On success
 * it resets LocalStore's counter and hides loading. On failure it shows a self-hiding loading
 * message at once.
 */
package com.syvetor.drama.play

import unnamed.LocalStore
import unnamed.StringDecoder

// Result callback of watchVideoUnlock.
internal class WatchVideoUnlockCallback(private val activity: DramaPlayActivity) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (success) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // Resets the count that UnlockRetryCallback raises on each reward finish or ad error.
            LocalStore.resetIntCounter()
            activity.hideLoading()
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            activity.showLoadingAutoHide(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }
}
