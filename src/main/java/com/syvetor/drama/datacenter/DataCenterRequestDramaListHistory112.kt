/*
 * On a background thread, walks dataCenter.getRecommendList() in order and finds each item's drama
 * among the received ones. For each match it copies the item's last viewed number, view time,
 * unlocked and finished episodes and view order onto the drama. The collected dramas are posted to
 * callback on the main thread, and a null recommend list gives an empty result.
 */
package com.syvetor.drama.datacenter

import java.util.ArrayList

import unnamed.BackgroundExecutor
import unnamed.Drama
import unnamed.MainThreadPoster

internal class DataCenterRequestDramaListHistory112(
    private val dataCenter: DataCenter,
    val callback: (List<Drama>) -> Unit
) : (List<Drama>) -> Unit{

    override fun invoke(dramas: List<Drama>) {
        BackgroundExecutor.getInstance().execute {
            val result = ArrayList<Drama>()
            dataCenter.getRecommendList()?.let { recommendList ->
                for (item in recommendList) {
                    val find = dataCenter.findMatching(item.id, dramas)
                    if (null != find) {
                        find.setCurrentNo(item.lastViewNo)
                        find.lastViewNo = item.lastViewNo
                        find.lastViewTime = item.lastViewTime
                        find.unlockedEpisodes = item.unLockEpisodes
                        find.finishedEpisodes = item.finishEpisodes
                        find.viewOrder = item.viewOrder
                        result.add(find)
                    }
                    // Checked after every item, so at most eight dramas are returned; unmatched
                    // items don't count toward the limit.
                    if (result.size >= 8) {
                        break
                    }
                }
            }
            MainThreadPoster.post {
                callback.invoke(result)
            }
        }
    }
}
