/*
 * Shares each column gap between its two neighbours so every item loses equal width, with no outer
 * margin; rows after the first get rowSpace on top.
 */
package com.syvetor.drama.util

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 网格间距：只有列间距和行间距，两侧不留边
 */
class GridSpaceItemDecoration2(
    private val spanCount: Int,
    private val columnSpace: Int,
    private val rowSpace: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        val column = position % spanCount
        // With 3 columns and columnSpace 12, left/right are 0/8, 4/4 and 8/0, so each gap totals
        // 12.
        outRect.left = column * columnSpace / spanCount
        outRect.right = columnSpace - (column + 1) * columnSpace / spanCount
        outRect.top = if (position < spanCount) 0 else rowSpace
    }
}
