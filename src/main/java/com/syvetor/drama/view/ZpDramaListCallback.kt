/*
 * Counterpart of CsjDramaListCallback for the second id list: it stores the received dramas in the
 * shared list, sets its own done flag and calls checkDone, which merges only after both sides have
 * reported.
 */
package com.syvetor.drama.view

import kotlin.jvm.internal.Ref
import unnamed.Drama

internal class ZpDramaListCallback(
    private val zpDramaItemList: ArrayList<Drama?>,
    private val zpDramaItemDone: Ref.BooleanRef,
    private val csjDramaItemDone: Ref.BooleanRef,
    private val tipView: NewUserTipView,
    private val code: Int,
    private val csjDramaItemList: ArrayList<Drama?>
) : Function1<List<Drama?>, Unit> {
    override fun invoke(p1: List<Drama?>) {
        // Clearing first replaces the list's contents instead of appending to them.
        zpDramaItemList.clear()
        zpDramaItemList.addAll(p1)
        zpDramaItemDone.element = true
        RequestDataCallback.checkDone(
            csjDramaItemDone,
            zpDramaItemDone,
            tipView,
            code,
            zpDramaItemList,
            csjDramaItemList
        )
    }
}
