/*
 * Colours the dialog window's navigation bar with the color_000000 resource through BarUtils when
 * the dialog initialises.
 */
package com.syvetor.drama.base

import android.content.Context

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.BarUtils
import com.syvetor.basis.base.dialog.AnimationDialog
import com.syvetor.drama.R

abstract class NavBarColor000000Dialog(context: Context, themeResId: Int) : AnimationDialog(context, themeResId) {

    /**
     * 设置dialog底部的导航栏颜色为000000
     */
    override fun init() {
        // init does not call super.init().
        val window = window
        // A dialog without a window skips the colouring.
        if (window != null) {

            var navBarColor = ContextCompat.getColor(window.context, R.color.color_000000)

            BarUtils.setNavBarColor(window, navBarColor)
        }
    }
}
