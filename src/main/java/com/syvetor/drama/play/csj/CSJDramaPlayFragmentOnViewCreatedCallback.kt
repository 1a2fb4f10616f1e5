/*
 * Sets the top margin of two of the fragment's views once orientation and full-screen state are
 * known, so both views line up at the same offset.
 */
package com.syvetor.drama.play.csj

import android.widget.FrameLayout

class CSJDramaPlayFragmentOnViewCreatedCallback(
    private val fragment: CSJDramaPlayFragment
) : (Boolean, Int) -> Unit {
    override operator fun invoke(isPortrait: Boolean, isFullScreenLand: Int) {
        // Only portrait with isFullScreenLand equal to 2 gets dp62; any other combination, such as
        // landscape or a value of 1, gets dp16.
        val targetMargin =
            if (isPortrait && isFullScreenLand == 2) fragment.dp62 else fragment.dp16
        fragment.ivArrow?.let {
            // The change is posted to the view's queue, and requestLayout applies the new margin;
            // the cast requires a FrameLayout parent.
            it.post {
                (it.layoutParams as FrameLayout.LayoutParams).apply {
                    this.topMargin = targetMargin
                }
                it.requestLayout()
            }
        }
        fragment.topDramaEpisode?.let {
            it.post {
                (it.layoutParams as FrameLayout.LayoutParams).apply {
                    this.topMargin = targetMargin
                }
                it.requestLayout()
            }
        }
    }
}
