package com.raltalor.android.common.view.customviews.recyclerview

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.w

fun RecyclerView.attachSnapHelperWithListener(
    snapHelper: w,
    behavior: SnapPositionListener.SnapNotifyBehavior = SnapPositionListener.SnapNotifyBehavior.NOTIFY_ON_SCROLL,
    onSnapPositionChangeListener: PositionListener
) {
    // The helper is attached before the listener is added.
    snapHelper.b(this)
    val snapOnScrollListener =
        SnapPositionListener(snapHelper, behavior, onSnapPositionChangeListener)
    m(snapOnScrollListener)
}

fun w.getSnapPosition(recyclerView: RecyclerView): Int {
    // Returns NO_POSITION when there is no layout manager or h() yields no view.
    val layoutManager = recyclerView.layoutManager ?: return RecyclerView.NO_POSITION
    val snapView = h(layoutManager) ?: return RecyclerView.NO_POSITION
    return layoutManager.i0(snapView)
}
