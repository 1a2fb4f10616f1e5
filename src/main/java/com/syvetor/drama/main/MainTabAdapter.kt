/*
 * Binds each MainTab to a tab row, picking its text color and icon by its selected flag, and shows
 * the cash badge only on the first row while showCash is set.
 */
package com.syvetor.drama.main

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.syvetor.drama.R

import unnamed.MainTab

class MainTabAdapter : BaseQuickAdapter<MainTab, BaseViewHolder>(R.layout.gz_drama_main_tab_item) {

    /** 短剧（首个）页签上是否带现金角标 */
    var showCash = false

    public override fun convert(holder: BaseViewHolder, item: MainTab) {
        holder.setText(R.id.drama_tab_text, item.title)
        holder.setTextColor(
            R.id.drama_tab_text,
            if (item.isSelected) item.selectedTextColor else item.normalTextColor
        )

        holder.setImageResource(
            R.id.drama_tab_icon,
            if (item.isSelected) item.selectedIcon else item.normalIcon
        )
        // The badge depends on the row position at bind time, so a change to showCash only appears
        // once row 0 is rebound.
        holder.getView<View>(R.id.drama_tab_cash).visibility =
            if (showCash && holder.adapterPosition == 0) View.VISIBLE else View.GONE
    }
}
