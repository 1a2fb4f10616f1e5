/*
 * Scales ViewPager2 pages so the centered page is full size and its neighbors shrink toward 0.7,
 * with each page pivoting on the edge that faces the center. ViewPager2 calls transformPage for
 * each visible page with its offset from center. Scale falls linearly from 1.0 at offset 0 to 0.7
 * at ±1 and stays at 0.7 beyond that.
 */
package com.syvetor.drama.innerbuy

import android.view.View
import androidx.viewpager2.widget.ViewPager2

class InnerBuyViewPagerTransformer : ViewPager2.PageTransformer {
    private val mMinScale = 0.7f
    private val mDefaultScale = 1.0f

    override fun transformPage(view: View, position: Float) {
        val pageWidth: Int = view.width
        view.pivotY = (view.height / 2).toFloat()
        view.pivotX = (pageWidth / 2).toFloat()

        if (position < -1) { // [-Infinity,-1)
            view.scaleX = mMinScale
            view.scaleY = mMinScale
            view.pivotX = pageWidth.toFloat()
        } else if (position <= 1) { // [-1,1]
            if (position < 0) { // [-1,0)
                // At position -0.5 the scale is 0.3 * 0.5 + 0.7 = 0.85, pivoting on the right
                // edge.
                val scaleFactor: Float = (mDefaultScale - mMinScale) * (position + 1f) + mMinScale
                view.scaleX = scaleFactor
                view.scaleY = scaleFactor
                view.pivotX = pageWidth.toFloat()
            } else { // [0,1]
                val scaleFactor: Float = (mDefaultScale - mMinScale) * (1f - position) + mMinScale
                view.scaleX = scaleFactor
                view.scaleY = scaleFactor
                view.pivotX = 0f
            }
        } else { // (1,+Infinity)
            view.pivotX = 0f
            view.scaleX = mMinScale
            view.scaleY = mMinScale
        }
    }
}
