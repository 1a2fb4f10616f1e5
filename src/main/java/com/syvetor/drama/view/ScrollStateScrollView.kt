/*
 * Reports scroll start and stop to one listener by debouncing onScrollChanged. The first change
 * since the last stop fires onScrollStart. Every change reposts stopCheck, so onScrollStop fires
 * only after STOP_DELAY_MS pass with no further change.
 */
package com.syvetor.drama.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

/**
 * 能报告滚动开始与停止的 ScrollView
 */
class ScrollStateScrollView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : ScrollView(context, attrs, defStyleAttr) {

    interface OnScrollStateListener {
        fun onScrollStart()
        fun onScrollStop()
    }

    private var listener: OnScrollStateListener? = null
    private var scrolling = false
    private val stopCheck = Runnable {
        scrolling = false
        listener?.onScrollStop()
    }

    fun setOnScrollStateListener(listener: OnScrollStateListener?) {
        this.listener = listener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        if (!scrolling) {
            scrolling = true
            listener?.onScrollStart()
        }
        // Removing first leaves at most one pending stop check, so continued scrolling keeps
        // pushing the stop back.
        removeCallbacks(stopCheck)
        postDelayed(stopCheck, STOP_DELAY_MS)
    }

    override fun onDetachedFromWindow() {
        // Drops a pending stop on detach so the runnable does not run after the view leaves its
        // window.
        removeCallbacks(stopCheck)
        super.onDetachedFromWindow()
    }

    private companion object {
        /** 这段时间内没有再滚动就算停下 */
        const val STOP_DELAY_MS = 100L
    }
}
