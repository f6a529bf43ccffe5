/*
 * Extension functions that attach a SnapHelper to a RecyclerView and report the adapter position
 * of the view it snaps to. attachSnapHelperWithListener attaches the helper and registers a
 * SnapPositionListener, which calls getSnapPosition on scroll events.
 */
package com.raltalor.android.common.view.customviews.recyclerview

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

fun RecyclerView.attachSnapHelperWithListener(
    snapHelper: SnapHelper,
    behavior: SnapPositionListener.SnapNotifyBehavior = SnapPositionListener.SnapNotifyBehavior.NOTIFY_ON_SCROLL,
    onSnapPositionChangeListener: PositionListener
) {
    snapHelper.attachToRecyclerView(this)
    val snapOnScrollListener =
        SnapPositionListener(snapHelper, behavior, onSnapPositionChangeListener)
    addOnScrollListener(snapOnScrollListener)
}

fun SnapHelper.getSnapPosition(recyclerView: RecyclerView): Int {
    // Returns NO_POSITION when there is no layout manager or findSnapView() yields no view.
    val layoutManager = recyclerView.layoutManager ?: return RecyclerView.NO_POSITION
    val snapView = findSnapView(layoutManager) ?: return RecyclerView.NO_POSITION
    // Maps the snapped child view back to its adapter position through the layout manager.
    return layoutManager.getPosition(snapView)
}
