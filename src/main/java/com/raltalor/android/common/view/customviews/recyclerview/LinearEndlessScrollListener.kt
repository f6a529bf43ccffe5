/*
 * Feeds a LinearLayoutManager's visible position and item count into
 * EndlessRecyclerViewScrollListener, which calls func through onLoadMore to load more items. Each
 * scroll also reports its direction to funcFAB before the base class handles the event.
 */
package com.raltalor.android.common.view.customviews.recyclerview

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class LinearEndlessScrollListener(
    private val layoutManager: LinearLayoutManager,
    private val func: () -> Unit,
    private val funcFAB: (Boolean) -> Unit = {},
    private val reverseLayout: Boolean = false
) : EndlessRecyclerViewScrollListener(reverseLayout) {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Reports whether the list is being scrolled upwards
        funcFAB(dy < 0)
        super.onScrolled(recyclerView, dx, dy)
    }

    override fun onLoadMore() {
        func.invoke()
    }

    override fun getFirstVisibleItem(): Int {
        // With a reversed layout, the last visible position is reported as the first one; the same
        // flag is also passed to the base class constructor.
        return if (reverseLayout)
            layoutManager.findLastVisibleItemPosition()
        else
            layoutManager.findFirstVisibleItemPosition()
    }

    override fun getTotalItemCount(): Int {
        return layoutManager.itemCount
    }
}
