/*
 * For code 1, starts two drama detail requests, one per id list, each with a callback that fills
 * its own list and sets its own flag. Each callback then calls checkDone, which proceeds only when
 * both flags are set. checkDone gives each slot of tipView.itemList the fetched drama whose id
 * matches, looking in the list that DramaUtil.hasPrefix selects. Slots left unmatched take
 * leftover dramas from the first list, and tipView.episodes is rebuilt by slot index. Any other
 * code builds episodes locally with DramaUtil and shows them at once.
 */
package com.syvetor.drama.view

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.DramaUtil
import kotlin.jvm.internal.Ref
import unnamed.Drama
import unnamed.UserProfile.ActivityConfig.RecommendDrama

internal class RequestDataCallback(
    private val recommendDramaConfigIds: List<String>,
    private val zpRecommendDramaConfigIds: List<String>,
    private val tipView: NewUserTipView
) : Function1<Int, Unit> {
    override fun invoke(code: Int) {
        if (code==1) {
            // The lists and flags are new on each invocation and shared by both callbacks, so each
            // response can see whether the other one has arrived.
            val csjDramaItemList: ArrayList<Drama?> = arrayListOf()
            val csjDramaItemDone: Ref.BooleanRef = Ref.BooleanRef()
            val zpDramaItemList: ArrayList<Drama?> = arrayListOf()
            val zpDramaItemDone: Ref.BooleanRef = Ref.BooleanRef()

            // 请求穿山甲剧目
            DataCenter.instance.requestDramaDetail(
                recommendDramaConfigIds,
                CsjDramaListCallback(
                    csjDramaItemList,
                    csjDramaItemDone,
                    zpDramaItemDone,
                    tipView,
                    code,
                    zpDramaItemList
                )
            )

            DataCenter.instance.requestDramaDetailList(
                zpRecommendDramaConfigIds,
                ZpDramaListCallback(
                    zpDramaItemList,
                    zpDramaItemDone,
                    csjDramaItemDone,
                    tipView,
                    code,
                    csjDramaItemList
                )
            )
        } else {
            // When the build returns an empty list, the existing episodes are kept, but
            // showEpisodesOf still runs.
            val episodes = DramaUtil.buildDramaItems(code, tipView.itemList)
            if (episodes.isNotEmpty()) {
                tipView.episodes.clear()
                tipView.episodes.addAll(episodes)
            }
            tipView.showEpisodesOf(code, tipView.itemList)
        }
    }

    companion object {
        fun checkDone(
            csjDramaItemDone: Ref.BooleanRef,
            zpDramaItemDone: Ref.BooleanRef,
            tipView: NewUserTipView,
            code: Int,
            zpDramaItemList: ArrayList<Drama?>,
            csjDramaItemList: ArrayList<Drama?>
        ) {
            // Both callbacks call this method, so the merge does not start until both responses
            // are in.
            if (csjDramaItemDone.element && zpDramaItemDone.element) {
                tipView.episodes.clear()
                val originalMap: MutableMap<Int, Drama?> = mutableMapOf()
                tipView.itemList.forEachIndexed { index, item ->
                    val info = item as RecommendDrama
                    val dramaUtil = DramaUtil
                    if (dramaUtil.hasPrefix(info.id)) {
                        for (mItem in zpDramaItemList) {
                            if (mItem?.dramaId == info.id) {
                                originalMap[index] = mItem
                                // Each fetched drama fills at most one slot, so a repeated id
                                // needs a second matching entry. Breaking right after the removal
                                // keeps the for-loop from touching its iterator again, which on an
                                // ArrayList would throw ConcurrentModificationException.
                                zpDramaItemList.remove(mItem)
                                break
                            }
                        }
                    } else {
                        for (mItem in csjDramaItemList) {
                            if (mItem?.dramaId == info.id) {
                                originalMap[index] = mItem
                                csjDramaItemList.remove(mItem)
                                break
                            }
                        }
                    }
                }
                // For example, with three slots where only slot 1 matched and two dramas left in
                // the first list, slot 0 gets the first leftover and slot 2 gets the second.
                tipView.itemList.forEachIndexed { index, _ ->
                    if (!originalMap.containsKey(index) && csjDramaItemList.size >0) {
                        // 未匹配的位置用剩余的第一个穿山甲剧目补上
                        val item = csjDramaItemList[0]
                        item?.apply {
                            originalMap[index] = this
                            csjDramaItemList.remove(this)
                        }
                    }
                }

                tipView.episodes.clear()
                // 先按推荐位数量占位，再按下标填入
                for (i in tipView.itemList) {
                    // Filling with nulls first lets the next loop assign by index; slots with no
                    // entry in originalMap stay null.
                    tipView.episodes.add(null)
                }

                tipView.episodes.forEachIndexed { index, _ ->
                    tipView.episodes[index] = originalMap[index]
                }

                tipView.showEpisodesOf(code, tipView.itemList)
            }
        }
    }

}
