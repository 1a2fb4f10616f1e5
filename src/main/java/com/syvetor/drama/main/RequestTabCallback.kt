/*
 * Appends one home tab to the caller's tab list, picking the fragment from an integer. A value of
 * 2 gives DramaHomeFragmentB, and any other value gives DramaHomeFragment. Both tabs show a title,
 * take their title and colours from StringDecoder, and use the same selected and unselected home
 * icons. Each call adds one more tab, so repeated calls add duplicates.
 */
package com.syvetor.drama.main

import android.graphics.Color
import com.syvetor.drama.R
import com.syvetor.drama.home.DramaHomeFragment
import com.syvetor.drama.home.DramaHomeFragmentB
import unnamed.MainTab
import unnamed.StringDecoder

class RequestTabCallback(
    private val tabs: MutableList<MainTab>,
) : (Int) -> Unit {
    override fun invoke(it: Int) {
        // For example, 2 picks the B fragment, while 0, 1 or 3 all pick the default one.
        if (it == 2) { 
            tabs.add(MainTab(DramaHomeFragmentB()).apply {
                title = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                isShowTitle = true
                // Color.parseColor throws IllegalArgumentException if the decoded text is not a
                // valid colour string.
                normalTextColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                selectedTextColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                selectedIcon = R.drawable.drama_main_tab_icon_home_selected
                normalIcon = R.drawable.drama_main_tab_icon_home_unselected
            })
        } else tabs.add(MainTab(DramaHomeFragment()).apply { 
            title = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            isShowTitle = true
            normalTextColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            selectedTextColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            selectedIcon = R.drawable.drama_main_tab_icon_home_selected 
            normalIcon = R.drawable.drama_main_tab_icon_home_unselected 
        })
    }
}
