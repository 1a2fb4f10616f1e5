/*
 * Tracks when a list item bound to a Drama is fully shown on screen and reports at most one start
 * event per bind to DramaTracker. onBind stores the item and re-arms a flag; onBind, onResume and
 * onScrollStop all call trackModuleShow, which posts the visibility check to the item view. The
 * check needs recyclerView set with a LinearLayoutManager, then compares the view's visible rect
 * with its measured height. moduleName and moduleOrder go out with the event, so callers set them
 * before binding.
 */
package com.syvetor.drama.base

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import unnamed.Drama
import unnamed.DramaTracker
import unnamed.TextResolver

open class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val TAG = TextResolver.decode(byteArrayOf(), byteArrayOf())
    var moduleName: String? = null
    var dramaItem: Drama? = null
    var recyclerView: RecyclerView? = null
    /**
     * Armed by onBind and cleared after the first full-visibility report, so later resume and
     * scroll-stop calls add no duplicate events for the same binding.
     */
    private var callOnBindTrackModuleShow = true
    var moduleOrder = 0
    /**
     * 检查 itemView 在屏幕上展示的高度是否为 itemView 的 measuredHeight
     */
    fun checkViewFullVisible(): Boolean {
        // A position outside the list's visible range fails here, before any rect is measured.
        if (!checkViewInListVisible()) {
            return false
        }
        val rect = Rect()
        val flag = itemView.getLocalVisibleRect(rect)
        val visibleLog = TextResolver.decode(byteArrayOf(), byteArrayOf()) + flag
        if (flag) {
            rect.height()
            val bottomLog = TextResolver.decode(byteArrayOf(), byteArrayOf()) + rect.bottom
            val measuredHeight = itemView.measuredHeight
            val heightLog = TextResolver.decode(byteArrayOf(), byteArrayOf()) + measuredHeight
            // A bottom edge reaching measuredHeight means the lower part is not clipped; e.g. a
            // 300px view with visible bottom 200 fails. A height of zero (not yet measured) also
            // fails.
            val isFullVisibleRect = measuredHeight > 0 && rect.bottom >= measuredHeight
            if (isFullVisibleRect) {
                TextResolver.decode(byteArrayOf(), byteArrayOf())
                return true
            }
        }
        TextResolver.decode(byteArrayOf(), byteArrayOf())
        return false
    }

    /**
     * 检查 itemView 是否完全在列表展示范围内
     */
    fun checkViewInListVisible(): Boolean {
        if (null == recyclerView) {
            return false
        }
        val layoutManager = recyclerView?.layoutManager
        if (layoutManager is LinearLayoutManager) {
            val companion = layoutManager
            val firstVisibleIndex = companion.findFirstVisibleItemPosition()
            val lastVisibleIndex = companion.findLastVisibleItemPosition()
            val index = layoutPosition
            val firstLog = TextResolver.decode(byteArrayOf(), byteArrayOf()) + firstVisibleIndex
            val lastLog = TextResolver.decode(byteArrayOf(), byteArrayOf()) + lastVisibleIndex
            val indexLog = TextResolver.decode(byteArrayOf(), byteArrayOf()) + index
            //判断是否在第1屏不用判断顶部是否完整
            val isFullVisible = if (index == RecyclerView.NO_POSITION) {
                false
            } else if (lastVisibleIndex > index) {//超过第1屏
                true
            } else {//第1屏
                // e.g. with positions 0..4 on screen, position 2 passes and 6 fails.
                index in firstVisibleIndex..lastVisibleIndex
            }
            if (isFullVisible) {
                return true
            }
        }
        return false
    }

    /**
     * To be invoked when this view is bound to a data
     */
    open fun onBind(dramaItem: Drama, position: Int) {
        this.dramaItem = dramaItem
        callOnBindTrackModuleShow = true
        trackModuleShow()
    }

    /**
     * To be invoked on resume
     */
    open fun onResume() {
        trackModuleShow()
    }

    /**
     * To be invoked when RecyclerView stops scrolling
     */
    fun onScrollStop() {
        trackModuleShow()
    }

    fun trackModuleShow() {
        // Posted so the check runs after itemView has been laid out
        itemView.post {
            if (callOnBindTrackModuleShow && dramaItem != null && checkViewFullVisible()) {
                if (checkViewFullVisible()) {
                    DramaTracker.trackDramaStart(dramaItem!!, moduleName, moduleOrder)
                }
                // Cleared only when the item was fully visible, so an off-screen bind keeps
                // waiting for a later resume or scroll stop.
                callOnBindTrackModuleShow = false
            }
        }
    }
}
