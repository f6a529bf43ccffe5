/*
 * Lets the refresh layout skip intercepting moves near a fixed screen band when interception is
 * enabled through setInterceptSensitivity; with interception disabled, every event goes to the
 * superclass.
 */
package com.raltalor.android.common.view.customviews.recyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlin.jvm.JvmOverloads
import kotlin.math.abs

/**
 * When enabled, ignores moves whose Y lies within the slop of a third of the screen height.
 */
class WidgetSwipeRefresh @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : SwipeRefreshLayout(context, attrs) {

    private var downX = 0f
    private var downY = 0f
    private var interceptEnabled = false
    private var interceptSlop = 300

    fun setInterceptSensitivity(sensibility: Boolean, slop: Int){
        interceptEnabled = sensibility
        interceptSlop = slop
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (interceptEnabled) {
            val action = ev.action
            when (action) {
                MotionEvent.ACTION_DOWN -> {
                    val ev = MotionEvent.obtain(ev)
                    downX = ev.x
                    downY = ev.y
                    ev.recycle()
                }
                MotionEvent.ACTION_MOVE -> {
                    // The reference Y is reset to a third of the display height on each move. With
                    // a height of 1800 and slop 300, any move whose Y lies strictly between 300
                    // and 900 returns false.
                    downY = resources.displayMetrics.heightPixels / 3.0f
                    if (abs(ev.y - downY) < interceptSlop) return false
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }
}
