/*
 * Decides when the list takes over a touch gesture from its children. A down event records the
 * start point of the active pointer. A later move is intercepted only when it passes the touch
 * slop along an axis the layout manager can scroll, or when a drag is already in progress. The
 * slop value comes from setScrollingTouchSlop.
 */
package com.raltalor.android.common.view.customviews.recyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView
import androidx.core.view.MotionEventCompat
import kotlin.math.abs

/**
 * Only intercepts moves that exceed the touch slop along an axis the layout manager can scroll.
 */
class WidgetRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    RecyclerView(context, attrs) {

    /**
     * Only setScrollingTouchSlop assigns this; while it is 0, any nonzero move along a scrollable
     * axis passes the slop test.
     */
    private var touchSlop = 0
    private var downX = 0
    private var downY = 0
    private var activePointerId = MotionEvent.INVALID_POINTER_ID

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        val action = e.actionMasked
        val pointerIndex = e.actionIndex
        return when (action) {
            MotionEvent.ACTION_DOWN -> {
                activePointerId = e.getPointerId(0)
                // Adding 0.5 before truncating rounds non-negative coordinates to the nearest
                // pixel, so 10.6 becomes 11.
                downX = (e.x + 0.5f).toInt()
                downY = (e.y + 0.5f).toInt()
                super.onInterceptTouchEvent(e)
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                // A new finger becomes the tracked pointer, and its position becomes the new start
                // point.
                activePointerId = MotionEventCompat.getPointerId(e, pointerIndex)
                downX = (MotionEventCompat.getX(e, pointerIndex) + 0.5f).toInt()
                downY = (MotionEventCompat.getY(e, pointerIndex) + 0.5f).toInt()
                super.onInterceptTouchEvent(e)
            }
            MotionEvent.ACTION_MOVE -> {
                // If the tracked pointer is not in this event, findPointerIndex gives -1 and the
                // move is not intercepted.
                val index = e.findPointerIndex(activePointerId)
                // Stays true when already dragging, so a drag in progress always goes to the
                // superclass.
                var stop = true
                if (index >= 0) {
                    val x = (e.getX(index) + 0.5f).toInt()
                    val y = (e.getY(index) + 0.5f).toInt()
                    if (scrollState != SCROLL_STATE_DRAGGING) {
                        val dx = x - downX
                        val dy = y - downY
                        val canScrollHorizontally = layoutManager?.canScrollHorizontally()
                        val canScrollVerticallyHorizontally = layoutManager?.canScrollVertically()

                        // A horizontal-only list with slop 8 and a move of dx 10, dy 20 does not
                        // start: dx passes the slop but is smaller than dy, so the child keeps the
                        // gesture.
                        val startScrollHorizontally =
                            canScrollHorizontally == true && abs(dx) > touchSlop && (abs(dx) >= abs(dy) || canScrollVerticallyHorizontally == true)

                        val startScrollVertical =
                            canScrollVerticallyHorizontally == true && abs(dy) > touchSlop && (abs(dy) >= abs(dx) || canScrollHorizontally == true)

                        stop = startScrollVertical || startScrollHorizontally
                    }
                    // A false return here leaves the gesture with the child view and skips the
                    // superclass entirely.
                    if (stop) {
                        return super.onInterceptTouchEvent(e)
                    } else return false
                }
                false
            }
            else -> {
                super.onInterceptTouchEvent(e)
            }
        }
    }

    override fun setScrollingTouchSlop(slopConstant: Int) {
        super.setScrollingTouchSlop(slopConstant)
        val vc = ViewConfiguration.get(context)
        // Constants other than default and paging leave the previous slop unchanged.
        touchSlop = when(slopConstant){
            TOUCH_SLOP_DEFAULT -> {
                vc.scaledTouchSlop
            }
            TOUCH_SLOP_PAGING -> {
                val vc = ViewConfiguration.get(context)
                vc.scaledPagingTouchSlop
            }
            else -> touchSlop
        }
    }
}
