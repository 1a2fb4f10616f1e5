/*
 * Handles the boolean result of the addMovieTicket1102 request made after a reward. On success it
 * resets LocalStore's counter and hides loading. On failure it shows a self-hiding loading message
 * 300 ms later.
 */
package com.syvetor.drama.play

import unnamed.LocalStore
import unnamed.MainThreadPoster
import unnamed.StringDecoder

// Result callback of watchVideoUnlock1102.
internal class WatchVideoUnlock1102Callback(private val activity: DramaPlayActivity) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (success) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            LocalStore.resetIntCounter()
            activity.hideLoading()
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            MainThreadPoster.postDelayed({
                activity.showLoadingAutoHide(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }, 300L)
        }
    }
}
