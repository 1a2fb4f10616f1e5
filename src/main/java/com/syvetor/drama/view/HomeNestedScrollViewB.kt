/*
 * A vertical ScrollView that acts as nested-scrolling parent for an inner scrollable child and
 * splits vertical drags between itself and that child. On an upward drag, onNestedPreScroll
 * scrolls this view first. Once this view can move no further, the tab strip is marked as pinned
 * and gets a background. On a downward drag, once the child has reached its own top,
 * onNestedScroll scrolls this view by the leftover distance and unpins the tab. The views looked
 * up in onFinishInflate are shared by every hook, and each hook does less while they are null.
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
import kotlin.math.abs

import unnamed.DimenResolver
import unnamed.StringDecoder

class HomeNestedScrollViewB @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr), NestedScrollingParent3 {
    val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    //Tab吸顶时距窗口顶部的固定距离
    private var mTopMargin = DimenResolver.resolveDimen(R.dimen.gz_dp_88)
    /**
     * Null until onFinishInflate finds it. While it is null, pre-scroll handling and the
     * touch-interception check both do nothing.
     */
    private var dramaTotalListLl: View? = null
    private var dramaTabLayout: TabLayout? = null
    private var dramaTabLl: View? = null
    /**
     * Holds the current pinned state, so the tab background changes only when this state flips.
     */
    private var isTabOnTheTop = false

    //滚动组件
    private var mScrollingParentHelper: NestedScrollingParentHelper? = null

    /**
     * Accepts every nested scroll on any axis and of any type, so both the pre-scroll and
     * post-scroll callbacks arrive.
     */
    override fun onStartNestedScroll(child: View, target: View, axes: Int, type: Int): Boolean {
        return true
    }

    override fun onNestedScrollAccepted(child: View, target: View, axes: Int, type: Int) {
        // 接受滚动组件，这里表示自己来处理外部滚动事件
        getScrollingParentHelper()?.onNestedScrollAccepted(child, target, axes, type)
    }

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        if (dramaTotalListLl == null) {
            return
        }
        //上滑时优先自身滚动，自身无法再滚动时Tab吸顶
        if (isScrollUp(dy) && onNestedScrollInternal(dy, consumed) <= 0) {
            // Reached when this view moved 0 px because it is already at its bottom limit. The
            // child then receives the whole dy, since consumed[1] stays unchanged.
            setTabOnTheTop(true)
        }
    }

    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray
    ) {
        //下滑&& Target（内嵌的Scroll控件）不可以继续下滑
        if (isScrollDown(dyUnconsumed) && !viewCanScrollDown(target)) {
            // dyUnconsumed is negative here, so this view scrolls back toward its top and adds the
            // distance it moved to consumed[1].
            onNestedScrollInternal(dyUnconsumed, consumed)
            setTabOnTheTop(false)
        }
    }

    /**
     * @return 自身实际滚动的距离
     */
    private fun onNestedScrollInternal(dy: Int, consumed: IntArray?): Int {
        val oldScrollY = scrollY
        scrollBy(0, dy)
        // ScrollView clamps scrolling to its range. For example, with scrollY 300, dy 120 and a
        // maximum of 360, the view stops at 360, so scrollStep is 60, not 120.
        val scrollStep = scrollY - oldScrollY
        consumed?.run {
            this[1] += scrollStep //记录自身消耗的滚动距离
        }
        return scrollStep
    }


    override fun onStopNestedScroll(target: View, type: Int) {
        // 停止滚动时传递给滚动组件处理
        getScrollingParentHelper()?.onStopNestedScroll(target, type)
    }


    private fun isScrollDown(dy: Int) = dy < 0
    private fun isScrollUp(dy: Int) = dy > 0
    /**
     * Direction -1 asks whether the view can still scroll toward its top.
     */
    private fun viewCanScrollDown(view: View): Boolean {
        return view.canScrollVertically(-1)
    }

    private fun viewCanScrollUp(view: View): Boolean {
        return view.canScrollVertically(1)
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val dramaTotalListLl = dramaTotalListLl
        if (dramaTotalListLl != null) {
            val layoutParams = dramaTotalListLl.layoutParams
            // Makes the list container exactly as tall as this view's viewport. It assigns only on
            // a mismatch, because setting layoutParams requests another layout pass.
            if (layoutParams.height != measuredHeight) {
                layoutParams.height = measuredHeight
                dramaTotalListLl.layoutParams = layoutParams
                val s = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + measuredHeight
            }
        }
        val dramaTabLayout = dramaTabLayout
        if (dramaTabLayout != null) {
            dramaTabLayoutHeight = dramaTabLayout.measuredHeight
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    public override fun onFinishInflate() {
        super.onFinishInflate()
        // Ids missing from the inflated children leave these fields null, which switches off the
        // matching behaviour.
        dramaTotalListLl = findViewById(R.id.drama_total_list_ll)
        dramaTabLayout = findViewById(R.id.drama_tab_layout)
        dramaTabLl = findViewById(R.id.drama_tab_ll)
    }

    private var mDownX = 0
    private var mDownY = 0
    private var isInSameEvent = false
    private var scaledTouchSlop = ViewConfiguration.get(context).scaledTouchSlop
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (ev == null) {
            return false
        }
        var intercept = false
        val x = ev.x.toInt()
        val y = ev.y.toInt()
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Records where the gesture started and re-arms the one-time direction check for
                // the new gesture.
                mDownY = y
                mDownX = x
                isInSameEvent = false
                // Lets ScrollView record its own down state. Its result is ignored, so DOWN is
                // never intercepted.
                super.onInterceptTouchEvent(ev)
            }
            MotionEvent.ACTION_MOVE -> {
                if (!isInSameEvent) {
                    val dy = y - mDownY
                    val dx = x - mDownX
                    // Judges direction on the first MOVE only. For example, dy 30 with dx 10
                    // counts as vertical.
                    if (abs(dy) > abs(dx)) {
                        //首先呈垂直滑动
                        dramaTotalListLl?.let {
                            val s = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + scrollY +
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + y +
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it.top
                            //触点在dramaTotalListLl之上时拦截事件
                            if (scrollY + y < it.top) {
                                intercept = true
                            }
                        }
                    }
                    // Set after the first MOVE whatever the direction, so later MOVEs of the same
                    // gesture are not re-examined.
                    isInSameEvent = true
                }
            }
            MotionEvent.ACTION_UP -> {
                isInSameEvent = false
            }

        }
        return intercept
    }


    /**
     * Does nothing when the requested state matches the current one.
     */
    private fun setTabOnTheTop(isOnTop: Boolean) {
        if (isTabOnTheTop != isOnTop) {
            isTabOnTheTop = isOnTop
            val s = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + isTabOnTheTop
            if (isOnTop) {
                dramaTabLl?.apply {
                    setBackgroundResource(R.drawable.drama_tab_on_top_bg)
                }
            } else {
                dramaTabLl?.apply {
                    background = null
                }
            }
        }
    }


    //获取距离顶部的高度
    private fun getTabTopToWindow(): Int {
        // Returns the container's y in window coordinates, or 0 when the container is absent.
        val dramaTotalListLl = dramaTotalListLl
        if (dramaTotalListLl != null) {
            dramaTotalListLl.getLocationInWindow(
                tabOutLocation
            )
            val s = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + tabOutLocation[1]
            return tabOutLocation[1]
        }
        return 0
    }

    /**
     * Reusable output buffer: index 0 holds x and index 1 holds y.
     */
    private val tabOutLocation = IntArray(2)


    /**
     * Returning false leaves every fling to the child.
     */
    override fun onNestedFling(
        target: View,
        velocityX: Float,
        velocityY: Float,
        consumed: Boolean
    ): Boolean {

        return false
    }

    override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float): Boolean {

        return false
    }

    /**
     * This older overload has no body, so the overload taking a consumed array does all the
     * post-scroll work.
     */
    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int
    ) {


    }

    private var dramaTabLayoutHeight = 0
    /**
     * Created lazily on the first accept or stop call and reused afterward.
     */
    private fun getScrollingParentHelper(): NestedScrollingParentHelper? {
        if (mScrollingParentHelper == null) {
            mScrollingParentHelper = NestedScrollingParentHelper(this)
        }
        return mScrollingParentHelper
    }

    private fun getTabCanScrollY(): Int {
        // For example, a container top at 300 px with mTopMargin at 250 gives 50. The result
        // clamps to 0 once the top passes the margin.
        return Math.max(
            getTabTopToWindow() - mTopMargin,
            0
        )
    }

    private fun isTabScrolledTop(): Boolean {
        // True once the container's top has reached or passed the mTopMargin line.
        return if (dramaTotalListLl != null && getTabTopToWindow() <= mTopMargin) {
            true
        } else false
    }


}
