/*
 * Takes the drama list from one of the two parallel detail requests, replaces the shared list's
 * contents with it, marks this side finished and asks RequestDataCallback.checkDone to merge.
 */
package com.syvetor.drama.view

import kotlin.jvm.internal.Ref
import unnamed.Drama

internal class CsjDramaListCallback(
    private val csjDramaItemList: ArrayList<Drama?>,
    private val csjDramaItemDone: Ref.BooleanRef,
    private val zpDramaItemDone: Ref.BooleanRef,
    private val tipView: NewUserTipView,
    private val code: Int,
    private val zpDramaItemList: ArrayList<Drama?>
) : Function1<List<Drama?>, Unit> {
    override fun invoke(p1: List<Drama?>) {
        csjDramaItemList.clear()
        csjDramaItemList.addAll(p1)
        // The flag must be set before checkDone, which only merges once both flags are true.
        csjDramaItemDone.element = true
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
