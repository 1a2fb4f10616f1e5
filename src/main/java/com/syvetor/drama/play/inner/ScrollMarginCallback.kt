/*
 * Sets the top margin of the fragment's arrow and top-drama episode views to one shared value.
 * Each change is posted to its view, so it runs on that view's message queue. Both views must
 * carry FrameLayout.LayoutParams.
 */
package com.syvetor.drama.play.inner

import android.view.ViewGroup
import android.widget.FrameLayout
import unnamed.StringDecoder

class ScrollMarginCallback(private val fragment: InnerDramaPlayFragment) :
    (Boolean, Int) -> Unit {
    override fun invoke(showScrollImage: Boolean, mScrollTopDrama: Int) {
        val topMarginNormal: Int = fragment.dp16
        val topMarginExclusive: Int = fragment.dp62
        // For example, (true, 2) gives dp62, while (true, 1) or (false, 2) gives dp16.
        val defaultMargin = if (showScrollImage && mScrollTopDrama == 2 ) topMarginExclusive else topMarginNormal
        fragment.ivArrow?.apply {
            post {
                // Throws if the view has no layout params yet, and the cast fails if they are not
                // FrameLayout.LayoutParams.
                val layoutParams: ViewGroup.LayoutParams =
                    this.getLayoutParams()
                        ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                (layoutParams as FrameLayout.LayoutParams).topMargin = defaultMargin
                // Without requestLayout, the new margin would not be applied until some other
                // layout pass.
                this.requestLayout()
            }
        }
        fragment.topDramaEpisode?.apply {
            post {
                val layoutParams: ViewGroup.LayoutParams = this.getLayoutParams()
                    ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                (layoutParams as FrameLayout.LayoutParams).topMargin = defaultMargin
                // Same margin as the arrow, so both views keep the same top offset.
                this.requestLayout()
            }
        }
    }
}
