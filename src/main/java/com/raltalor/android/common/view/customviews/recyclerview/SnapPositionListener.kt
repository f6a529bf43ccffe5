/*
 * Scroll listener that tells a PositionListener when the item a SnapHelper snaps to changes.
 * Depending on behavior, either every onScrolled call or only the change to the idle scroll state
 * triggers a check. notifySnapPosition compares the new snap position with the last one and
 * notifies only when they differ.
 */
package com.raltalor.android.common.view.customviews.recyclerview

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

class SnapPositionListener(
    private val snapHelper: SnapHelper,
    private var behavior: SnapNotifyBehavior = SnapNotifyBehavior.NOTIFY_ON_SCROLL,
    private var positionListener: PositionListener? = null
) : RecyclerView.OnScrollListener() {
    /**
     * Starts at NO_POSITION, so the first real snap position found is always reported; a later
     * NO_POSITION after a real position is reported too.
     */
    private var lastSnapPosition = RecyclerView.NO_POSITION
    private fun notifySnapPosition(recyclerView: RecyclerView) {
        val snapPosition = snapHelper.getSnapPosition(recyclerView)
        val snapPositionChanged = lastSnapPosition != snapPosition

        if (snapPositionChanged) {
            positionListener?.onPositionSelected(snapPosition)
            // Updated even when positionListener is null, so setting a listener later only hears
            // about the next change.
            lastSnapPosition = snapPosition
        }
    }

    enum class SnapNotifyBehavior {
        NOTIFY_ON_SCROLL,
        NOTIFY_ON_SCROLL_STATE_IDLE
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (behavior == SnapNotifyBehavior.NOTIFY_ON_SCROLL_STATE_IDLE &&
            newState == RecyclerView.SCROLL_STATE_IDLE
        ) {
            notifySnapPosition(recyclerView)
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (behavior == SnapNotifyBehavior.NOTIFY_ON_SCROLL) {
            notifySnapPosition(recyclerView)
        }
    }
}
