/*
 * Spreads edge and column spacing so each grid item loses the same width, plus row gaps and a
 * bottom gap for the last row.
 */
package com.syvetor.drama.util

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 网格间距：列间距、行间距，外加左右边距和最后一行的底部间距，每列宽度相同
 */
class GridSpaceItemDecoration(
    private val spanCount: Int,
    private val columnSpace: Int,
    private val rowSpace: Int,
    private val edgeSpace: Int,
    private val bottomSpace: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        val column = position % spanCount
        // Example with spanCount 3, columnSpace 10, edgeSpace 20: perItem is 60/3 = 20, so the
        // columns get left/right 20/0, 10/10 and 0/20.
        val perItem = (edgeSpace * 2 + columnSpace * (spanCount - 1)) / spanCount
        outRect.left = edgeSpace + column * (columnSpace - perItem)
        outRect.right = perItem - outRect.left
        outRect.top = if (position < spanCount) 0 else rowSpace
        val itemCount = state.itemCount
        // For 7 items in 3 columns the last row starts at 6; for 6 items it starts at 3.
        val lastRowStart = itemCount - (if (itemCount % spanCount == 0) spanCount else itemCount % spanCount)
        outRect.bottom = if (position >= lastRowStart) bottomSpace else 0
    }
}
