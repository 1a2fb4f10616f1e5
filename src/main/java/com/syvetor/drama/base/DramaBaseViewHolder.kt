/*
 * Records a module-exposure event for a list row once per bind. Binding, resuming and stopping a
 * scroll all call trackModuleShow. It posts a check to the item view that reports the bound Drama
 * to DramaTracker only when the row passes two tests: its adapter position is inside the list's
 * visible range, and its on-screen rectangle covers its whole measured height. recyclerView,
 * moduleName and moduleOrder are public and are read when the check runs, so they need to be set
 * before then.
 */
package com.syvetor.drama.base

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseViewHolder

import unnamed.Drama
import unnamed.DramaTracker
import unnamed.StringDecoder

/**
 * 带模块曝光埋点的ViewHolder基类
 */
open class DramaBaseViewHolder(itemView: View) : BaseViewHolder(itemView) {
    val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    var recyclerView: RecyclerView? = null
    var dramaItem: Drama? = null
    var moduleName: String? = null
    var moduleOrder: Int = 0
    /**
     * Set to true by each onBind and cleared after the first time the row is fully visible, so
     * each bind reports at most once. Later resume or scroll-stop calls do nothing until the next
     * bind.
     */
    private var callOnBindTrackModuleShow = true

    /**
     * itemView是否在列表可见范围内且已完整展示在屏幕内
     * @return true 标示该view内容是完整可见的
     */
    fun checkViewFullVisible(): Boolean {
        if (!checkViewInListVisible()) {
            return false
        }
        val visibleRect = Rect()
        // Fills visibleRect with the on-screen part of itemView in the view's own coordinates.
        // Returns false when no part is visible.
        val localVisibleRect = itemView.getLocalVisibleRect(visibleRect)

        (StringDecoder.decode(byteArrayOf(), byteArrayOf()) + localVisibleRect)
        if (localVisibleRect) {
            visibleRect.height()
            ( StringDecoder.decode(byteArrayOf(), byteArrayOf()) +  visibleRect.bottom)
            // For example, with a height of 300 and a visible bottom of 300 the row is whole. A
            // bottom of 200 means the lower part is clipped. A height of 0 means the view is not
            // measured yet, which fails the check.
            val measuredHeight = itemView.measuredHeight
            ( StringDecoder.decode(byteArrayOf(), byteArrayOf()) + measuredHeight)
            //如果可见区域的底部不小于view的高度，说明view的内容都可见
            if (measuredHeight > 0 && visibleRect.bottom >= measuredHeight) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                return true
            }
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        return false
    }

    /**
     * recyclerview中该item的布局位置是否处于可见范围内
     * @return true 标示该item可见
     */
    fun checkViewInListVisible(): Boolean {
        // With no list attached the check fails, so nothing is reported.
        if (recyclerView == null) {
            return false
        }
        val layoutManager = recyclerView!!.layoutManager
        // Other layout managers always return false.
        if (layoutManager is LinearLayoutManager) {
            val findFirstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
            val findLastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
            val layoutPos = layoutPosition

            (StringDecoder.decode(byteArrayOf(), byteArrayOf()) + findFirstVisibleItemPosition+(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + findLastVisibleItemPosition)+ (StringDecoder.decode(byteArrayOf(), byteArrayOf()) + layoutPos))
            // The holder has no layout position yet.
            if (layoutPos == -1){
                return false
            }
            // 最后一个可见位置已超过该位置时也视为可见
            if (findLastVisibleItemPosition > layoutPos) {
                return true
            }
            return layoutPos >= findFirstVisibleItemPosition && layoutPos <= findLastVisibleItemPosition
        }
        return false
    }
    open fun onBind(dramaItem: Drama, position: Int) {
        this.dramaItem = dramaItem
        // Re-arms the one-time report for the new item.
        callOnBindTrackModuleShow = true
        trackModuleShow()
    }

    open fun onResume() {
        trackModuleShow()
    }

    fun onScrollStop() {
        trackModuleShow()
    }

    fun trackModuleShow() {
        // Deferred so the check runs after pending layout and measuring.
        itemView.post {
            if (callOnBindTrackModuleShow && dramaItem != null && checkViewFullVisible()) {
                if (checkViewFullVisible()) {
                    DramaTracker.trackDramaStart(dramaItem!!, moduleName, moduleOrder)
                }
                callOnBindTrackModuleShow = false
            }
        }
    }
}
