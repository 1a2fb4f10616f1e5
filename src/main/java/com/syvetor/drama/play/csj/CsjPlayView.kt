/*
 * Decides, from a FrameLayout's interception hook, whether a finished gesture is claimed by this
 * container or left to its children. ACTION_DOWN stores the start point, and each ACTION_MOVE
 * reclassifies the latest step as horizontal or not. ACTION_UP judges the whole gesture against
 * that last classification and against a vertical limit of a quarter of the view height, which
 * onLayout keeps current. Down and move events are never intercepted. A release with little
 * movement runs clickAction and is intercepted, so the framework sends children ACTION_CANCEL
 * instead of the release.
 */
package com.syvetor.drama.play.csj

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import com.blankj.utilcode.util.ScreenUtils
import unnamed.StringDecoder

class CsjPlayView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /**
     * Pixel distance the platform treats as a deliberate move; both weighted deltas are compared
     * with it.
     */
    private var touchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop

    /**
     * Position of the previous event, so each move measures only the step since then.
     */
    private var lastX = 0f
    private var lastY = 0f
    /**
     * Gesture start point, so the release measures total travel.
     */
    private var downX = 0f
    private var downY = 0f
    /**
     * Runs during interception when a release stays within touchSlop on both weighted axes; when
     * null, taps do nothing here.
     */
    var clickAction: Runnable? = null
    /**
     * Overwritten by every move event, so at release it reflects only the last step, not the
     * gesture as a whole.
     */
    private var isHorizontalSwipe = false
    /**
     * Screen-based value until the first layout replaces it with the view's own height divided by
     * four.
     */
    private var maxVerticalDistance = ScreenUtils.getScreenHeight() / 4

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                // Clears the previous gesture's result, so a release with no moves is not judged
                // by stale state.
                isHorizontalSwipe = false
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                downX = ev.x
                downY = ev.y
                lastX = ev.x
                lastY = ev.y
            }

            MotionEvent.ACTION_MOVE -> {
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
                val deltaX = ev.x - lastX
                val deltaY = ev.y - lastY
                // Horizontal travel counts half, so a step must be clearly sideways to read as
                // horizontal; for example, dx 40 and dy 10 give 20 against 10.
                val absDeltaX = Math.abs(deltaX) * 0.5f
                val absDeltaY = Math.abs(deltaY) * 1.0f
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + touchSlop
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + deltaX
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + absDeltaX
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + deltaY
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + absDeltaY
                lastX = ev.x
                lastY = ev.y
                // Classify the step since the last move event; the horizontal distance is weighted by half
                if (absDeltaX > touchSlop || absDeltaY > touchSlop) {
                    // With touchSlop 16: dx 10, dy 30 gives 5 and 30, more than five times, so
                    // vertical. dx 60, dy 100 gives 30 and 100; neither ratio rule matches, but 30
                    // exceeds 24, so horizontal. dx 20, dy 40 gives 10 and 40 and ends in the
                    // under-slop branch as not horizontal.
                    when {
                        absDeltaY > 5 * absDeltaX -> {
                            StringDecoder.decode(
                                byteArrayOf(),
                                byteArrayOf()
                            )
                            StringDecoder.decode(
                                byteArrayOf(),
                                byteArrayOf()
                            )
                            isHorizontalSwipe = false
                        }

                        absDeltaY < 3 * absDeltaX -> {
                            StringDecoder.decode(
                                byteArrayOf(),
                                byteArrayOf()
                            )
                            StringDecoder.decode(
                                byteArrayOf(),
                                byteArrayOf()
                            )
                            isHorizontalSwipe = true
                        }

                        absDeltaY < absDeltaX -> {
                            StringDecoder.decode(
                                byteArrayOf(),
                                byteArrayOf()
                            )
                            StringDecoder.decode(
                                byteArrayOf(),
                                byteArrayOf()
                            )
                            isHorizontalSwipe = true
                        }

                        absDeltaX < touchSlop -> {
                            StringDecoder.decode(
                                byteArrayOf(),
                                byteArrayOf()
                            )
                            StringDecoder.decode(
                                byteArrayOf(),
                                byteArrayOf()
                            )
                            isHorizontalSwipe = false
                        }

                        absDeltaX > touchSlop * 1.5 -> {
                            StringDecoder.decode(
                                byteArrayOf(),
                                byteArrayOf()
                            )
                            StringDecoder.decode(
                                byteArrayOf(),
                                byteArrayOf()
                            )
                            isHorizontalSwipe = true
                        }

                        else -> {
                            StringDecoder.decode(
                                byteArrayOf(),
                                byteArrayOf()
                            )
                            StringDecoder.decode(
                                byteArrayOf(),
                                byteArrayOf()
                            )
                            isHorizontalSwipe = false
                        }
                    }
                } else {
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                    // A step too small to classify still resets the flag, so slowing down just
                    // before lifting loses an earlier horizontal reading.
                    isHorizontalSwipe = false
                }
            }

            MotionEvent.ACTION_UP -> {
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
                // The release compares total travel from the down point, weighted the same way as
                // the move steps.
                val deltaX = ev.x - downX
                val deltaY = ev.y - downY
                val absDeltaX = Math.abs(deltaX) * 0.5f
                val absDeltaY = Math.abs(deltaY) * 1.0f

                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + touchSlop
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + deltaX
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + absDeltaX
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + deltaY
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + absDeltaY

                when {
                    absDeltaX > touchSlop || absDeltaY > touchSlop -> {
                        if (absDeltaY > absDeltaX) {
                            // Mostly vertical gestures longer than the limit are never
                            // intercepted. For example, with a 2000 px tall view the limit is 500,
                            // so a 600 px drag stays with the children, while a 300 px drag is
                            // intercepted only if the last move step was horizontal.
                            if (absDeltaY > maxVerticalDistance) {
                                return false
                            } else {
                                if (isHorizontalSwipe) {
                                    return true
                                } else {
                                    return false
                                }
                            }
                        }

                    }

                    else -> {
                        // A release within touchSlop on both weighted axes counts as a tap.
                        clickAction?.run()
                    }
                }
                // Reached after a tap or after a gesture whose weighted horizontal travel is at
                // least its vertical travel; returning true makes the framework cancel the
                // children's gesture.
                return true
            }

            else -> {}

        }

        // Down, move and any other action, including a null event, are left to the children.
        return false
    }


    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // A quarter of the laid-out height; for example, 1600 px gives 400.
        maxVerticalDistance = height / 4
    }
}
