/*
 * Fills the movie-ticket label on the play screen once the number of tickets the user has received
 * is known. It first writes a text built around the episode index. When the user has more than one
 * unlocked episode, it replaces that text with either a first-to-last range or every id joined
 * together, depending on whether the spread between the first and last ids matches the ticket
 * count.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import unnamed.Drama
import unnamed.StringDecoder
import unnamed.UserInfo2

class CanUserMovieTicketCallback(
    private val activity: DramaPlayActivity,
    private val episode: Drama.Episode,
    private val userInfo: UserInfo2?
) : (Int) -> Unit {
    @SuppressLint("SetTextI18n")
    override fun invoke(userHasGetTicketTimes: Int) {
        // This default text stays in place when userInfo is null or the unlocked list has fewer
        // than two entries.
        activity.tvFlUseMovieTicketLotteryAndLevelWithdrawUser.setText(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + episode.index +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        userInfo?.let { userInfoData ->
            activity.run {
                val unlockedEpisodes = userInfoData.unlockedEpisodes

                if (unlockedEpisodes != null && unlockedEpisodes.size > 1) {
                    val mixId = unlockedEpisodes[0]
                    val maxId = unlockedEpisodes[unlockedEpisodes.size - 1]
                    // The first and last list elements are taken as the bounds, and their
                    // difference is compared with the ticket count minus one.
                    val count = maxId - mixId

                    // Example: ids [5, 6, 7] with 3 tickets give 7 - 5 = 2, which equals 3 - 1, so
                    // the label shows 5-7.
                    if (count == (userHasGetTicketTimes - 1)) {

                        tvFlUseMovieTicketLotteryAndLevelWithdrawUser.setText(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + mixId + "-" + maxId +
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    } else {
                        // Example: ids [5, 8] with 2 tickets give 3, which is not 1, so the ids
                        // are joined with no separator as 58.
                        val allId =
                            unlockedEpisodes.joinToString(separator = "") { it.toString() }

                        tvFlUseMovieTicketLotteryAndLevelWithdrawUser.setText(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + allId +
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    }
                }
            }
        }
    }
}
