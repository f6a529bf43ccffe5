/*
 * Adapts a GridLayoutManager to EndlessRecyclerViewScrollListener: the base class reads the first
 * visible position and the item count from it, and calls func through onLoadMore when more items
 * should load.
 */
package com.raltalor.android.common.view.customviews.recyclerview

import androidx.recyclerview.widget.GridLayoutManager

class GridEndlessScrollListener(
    private val layoutManager: GridLayoutManager,
    private val func: () -> Unit
) : EndlessRecyclerViewScrollListener(false) {

    override fun onLoadMore() {
        func.invoke()
    }

    override fun getFirstVisibleItem(): Int {
        return  layoutManager.findFirstVisibleItemPosition()
    }

    override fun getTotalItemCount(): Int {
        return layoutManager.itemCount
    }
}
