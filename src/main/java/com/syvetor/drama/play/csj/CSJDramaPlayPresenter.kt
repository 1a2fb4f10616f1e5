/*
 * Fetches drama data through the DataCenter singleton and hands results to the listener, a public
 * var that callers can swap or clear at any time. requestDramaDetail writes two log entries and
 * then forwards the fetched drama. createDramaDetail first asks DataCenter for lottery and level
 * state and picks a bottom padding from the answer. Only then does it request unlock episode data
 * through an UnlockEpisodeCallback, which gets the context, the drama, this presenter and the
 * padding holder.
 */
package com.syvetor.drama.play.csj

import android.content.Context
import com.blankj.utilcode.util.SizeUtils
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import kotlin.jvm.internal.Ref
import unnamed.BasePresenter
import unnamed.DimenResolver
import unnamed.Drama
import unnamed.DramaDetailCallback
import unnamed.LogFileWriter
import unnamed.StringDecoder

class CSJDramaPlayPresenter(var listener: DramaDetailCallback?) : BasePresenter {

    /**
     * Dimension resources are read in pixels and converted to dp once, when the presenter is
     * constructed.
     */
    private val paddingSmall = SizeUtils.px2dp(DimenResolver.getDimen(R.dimen.gz_dp_10).toFloat())
    private val paddingMedium = SizeUtils.px2dp(DimenResolver.getDimen(R.dimen.gz_dp_20).toFloat())
    private val paddingLarge = SizeUtils.px2dp(DimenResolver.getDimen(R.dimen.gz_dp_62).toFloat())

    override fun pause() {
    }

    override fun resume() {
    }

    override fun destroy() {
    }

    fun requestDramaDetail(seriesId: String) {
        DataCenter.getInstance().requestDramaDetail(seriesId) { drama ->
            LogFileWriter.writeLog(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            )
            // This entry ends with true or false for whether no listener is set, which matters
            // because the result is dropped when none is.
            LogFileWriter.writeLog(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ),
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) + (listener == null)
            )
            // With a null listener the fetched drama is silently discarded.
            listener?.requestDramaDetailResult(drama)
        }
    }

    fun createDramaDetail(context: Context, dramaItem: Drama) {
        DataCenter.getInstance()
            .checkLotteryAndLevelWithdraw { isShowLotteryAndLevel, level ->
                val paddingBottom = Ref.IntRef()
                paddingBottom.element = paddingMedium
                // The padding grows only when the flag is true and level is exactly 2; for
                // example, (true, 1) or (false, 2) keeps the medium value.
                if (isShowLotteryAndLevel &&
                    level == 2
                ) {
                    paddingBottom.element = paddingLarge
                }
                // This call sits inside the lottery check callback, so unlock data is requested
                // only after that check has answered.
                DataCenter.getInstance().fetchUnlockEpisode(
                    UnlockEpisodeCallback(
                        context, dramaItem, this,
                        paddingBottom
                    )
                )
            }

    }

}
