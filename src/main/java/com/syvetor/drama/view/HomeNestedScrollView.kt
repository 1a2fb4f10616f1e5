/*
 * Lets content above a list container scroll off first, then hands scrolling to a nested child,
 * and on the way back lets that child return to its start before the content above reappears.
 * onMeasure makes the container as tall as the viewport. onInterceptTouchEvent takes drags that
 * begin above the container. The nested-scroll callbacks move this view by the distance the child
 * passes up, and report the part used in the consumed arrays. isTabOnTheTop records whether the
 * tab row is pinned, and setTabOnTheTop swaps the row's background only when that state changes.
 */
package com.syvetor.drama.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ScrollView

import androidx.core.view.NestedScrollingParent3
import androidx.core.view.NestedScrollingParentHelper

import com.google.android.material.tabs.TabLayout
import com.syvetor.drama.R

import kotlin.jvm.JvmOverloads

import unnamed.DimenResolver
import unnamed.StringDecoder

class HomeNestedScrollView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0)
    : ScrollView(context, attrs, defStyleAttr), NestedScrollingParent3 {
    val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Both views are looked up in onFinishInflate. While dramaTotalListLl is null, pre-scroll and
     * interception never move this view for the child.
     */
    private var dramaTotalListLl: View? = null
    private var dramaTabLayout: TabLayout? = null
    private var mScrollingParentHelper: NestedScrollingParentHelper? = null
    private var isTabOnTheTop = false
    /**
     * Set after the first move of a gesture, so later moves in that gesture keep the first
     * decision. ACTION_DOWN and ACTION_UP clear it.
     */
    private var isInSameEvent = false
    private var dramaTabLayoutHeight = 0
    private var mTopMargin = DimenResolver.getDimen(R.dimen.gz_dp_88)

    private var mDownX = 0
    private var mDownY = 0
    private val tabOutLocation = IntArray(2)
    private var scaledTouchSlop = ViewConfiguration.get(context).scaledTouchSlop
    /**
     * Created lazily on first use and kept for the view's lifetime, so accept and stop both go to
     * the same helper instance.
     */
    private val helper: NestedScrollingParentHelper?
        private get() {
            if (mScrollingParentHelper == null) {
                mScrollingParentHelper = NestedScrollingParentHelper(this)
            }
            return mScrollingParentHelper
        }
    private val tabCanScrollY: Int
        private get() = Math.max(tabTopToWindow - mTopMargin, 0)

    private val tabTopToWindow: Int
        private get() {
            return if (dramaTotalListLl != null) {
                dramaTotalListLl!!.getLocationInWindow(tabOutLocation)
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + tabOutLocation[1]
                tabOutLocation[1]
            } else 0
        }

    private val isTabScrolledTop: Boolean
        private get() = if (dramaTotalListLl == null) {
            false
        } else tabTopToWindow <= mTopMargin

    /**
     * scrollBy clamps to the ScrollView range, so the real shift is measured rather than assumed.
     * For example, with scrollY 300, a maximum of 400 and dy 150, the view stops at 400. It
     * returns 100 and adds 100 to consumed[1], which leaves 50 for the child.
     */
    private fun onNestedScrollInternal(dy: Int, consumed: IntArray?): Int {
        val scrollY = scrollY
        scrollBy(0, dy)
        val scrollY2 = getScrollY()
        val dScrollY = scrollY2 - scrollY
        consumed?.let { consumed[1] = consumed[1] + dScrollY }
        return dScrollY
    }

    /**
     * Changing only on a state flip avoids resetting the background on every scroll frame.
     */
    private fun setTabOnTheTop(onTheTop: Boolean) {
        if (isTabOnTheTop != onTheTop) {
            isTabOnTheTop = onTheTop
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + isTabOnTheTop
            if (isTabOnTheTop) {
                dramaTabLayout?.setBackgroundResource(R.drawable.drama_tab_on_top_bg)
            } else {
                dramaTabLayout?.background = null
            }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        dramaTotalListLl = findViewById(R.id.drama_total_list_ll)
        dramaTabLayout = findViewById(R.id.drama_tab_layout)
    }

    /**
     * Tests canScrollVertically(-1), meaning whether the view can still move toward its start.
     */
    private fun viewCanScrollDown(view: View): Boolean {
        return view.canScrollVertically(-1)
    }

    private fun viewCanScrollUp(view: View): Boolean {
        return view.canScrollVertically(1)
    }

    // Intercepts the first mostly vertical move of a gesture when it starts above the list.
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        val intercept = if (ev != null) {
            val x = ev.x.toInt()
            val y = ev.y.toInt()
            when (ev.actionMasked) {
                // Calling super lets ScrollView record its own down state. Later actions skip
                // super, so only this method decides interception after the down.
                MotionEvent.ACTION_DOWN -> {
                    mDownX = x
                    mDownY = y
                    isInSameEvent = false
                    super.onInterceptTouchEvent(ev)
                    false
                }
                MotionEvent.ACTION_MOVE -> {
                    var moveIntercept = false
                    if (!isInSameEvent) {
                        val dy = y - mDownY
                        val dx = x - mDownX
                        // Any vertical-dominant move counts, with no touch-slop threshold. A
                        // one-pixel vertical move is enough.
                        val b = Math.abs(dy) > Math.abs(dx)
                        if (b) {
                            val totalListLl = dramaTotalListLl
                            if (totalListLl != null) {
                                val totalListLlTop = totalListLl.top
                                val logInfo = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + getScrollY() +
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + y +
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + totalListLlTop
                                // Adds the scroll offset to the touch y to get a content
                                // coordinate, then compares it with the container's top. For
                                // example, scrollY 200 and y 50 give 250, which is above a top of
                                // 400, so the drag is taken and the child receives a cancel.
                                val y1 = getScrollY() + y
                                if (y1 < totalListLlTop) {
                                    moveIntercept = true
                                }
                            }
                        }
                        isInSameEvent = true
                    }
                    moveIntercept
                }
                MotionEvent.ACTION_UP -> {
                    isInSameEvent = false
                    false
                }
                else -> false
            }
        } else {
            false
        }
        return intercept
    }

    // Keeps the list container as tall as this view.
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        dramaTotalListLl?.let {
            val layoutParams = it.getLayoutParams()!!
            // The container height is set only when it differs, because setLayoutParams requests
            // another layout. Without the check, measuring would loop.
            if (layoutParams.height != measuredHeight) {
                layoutParams.height = measuredHeight
                it.setLayoutParams(layoutParams)
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + measuredHeight
            }
        }
        dramaTabLayout?.let { dramaTabLayoutHeight = it.getMeasuredHeight() }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * Accepts every nested scroll, on any axis and of any type.
     */
    override fun onStartNestedScroll(child: View, target: View, axes: Int, type: Int): Boolean {
        return true
    }

    override fun onNestedScrollAccepted(child: View, target: View, axes: Int, type: Int) {
        helper?.onNestedScrollAccepted(child, target, axes, type)
    }

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        if (dramaTotalListLl == null) {
            return
        }
        // Positive dy moves content toward its end. This view scrolls first and passes on only
        // what it cannot use, so the child list starts moving once this view reaches its limit.
        if (isScrollUp(dy)) {
            val scrollOffset = onNestedScrollInternal(dy, consumed)
            if (scrollOffset <= 0) {
                //滑到头了
                setTabOnTheTop(true)
            }
        }
    }

    /**
     * Negative unconsumed dy, left after the child reached its start, is applied here. This brings
     * the content above back into view and unpins the tab row.
     */
    override fun onNestedScroll(target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, type: Int, consumed: IntArray) {
        //兼容列表已经滑到顶部，可以继续下滑
        if (isScrollDown(dyUnconsumed) && !viewCanScrollDown(target)) {
            onNestedScrollInternal(dyUnconsumed, consumed)
            setTabOnTheTop(false)
        }
    }

    /**
     * All handling is in the variant that takes a consumed array. This one does nothing.
     */
    override fun onNestedScroll(target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, type: Int) {}
    /**
     * Neither fling callback consumes the fling, so the child flings on its own and this view
     * moves only through nested scroll steps.
     */
    override fun onNestedFling(target: View, velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        return false
    }

    override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float): Boolean {
        return false
    }

    /**
     * Lets the helper clear the nested-scroll state it recorded in onNestedScrollAccepted.
     */
    override fun onStopNestedScroll(target: View, type: Int) {
        helper?.onStopNestedScroll(target, type)
    }

    private fun isScrollDown(dy: Int): Boolean {
        return dy < 0
    }

    private fun isScrollUp(dy: Int): Boolean {
        return dy > 0
    }
}
