package com.raltalor.android.common.view.customviews.recyclerview

import androidx.recyclerview.widget.RecyclerView

/**
 * @param inverted Set whether the endless list starts at the top (false) or bottom (true)
 */
abstract class EndlessRecyclerViewScrollListener(private val inverted: Boolean) : RecyclerView.OnScrollListener() {

    // The minimum amount of items to have below your current scroll position before loading more.
    private val visibleThreshold = 5
    /**
     * Item count recorded when the last load finished; only growth beyond it ends the loading
     * state.
     */
    private var previousTotalItemCount = 0
    /**
     * Starts true so the first batch of items clears loading instead of triggering a load.
     */
    private var loading = true
    private var firstVisibleItem = 0
    private var visibleItemCount: Int = 0
    private var totalItemCount: Int = 0

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Only scrolling toward the end counts: down normally, up when inverted.
        if(if (inverted) dy < 0 else dy > 0) {
            visibleItemCount = recyclerView.childCount
            totalItemCount = getTotalItemCount()
            firstVisibleItem = getFirstVisibleItem()

            // While loading, a grown item count means the load has finished.
            if (loading && totalItemCount > previousTotalItemCount) {
                loading = false
                previousTotalItemCount = totalItemCount
            }

            // Example: with 40 items, 10 visible and 25 first visible, 30 <= 30 triggers once;
            // loading stays true until the count exceeds 40.
            if (!loading && totalItemCount - visibleItemCount <= firstVisibleItem + visibleThreshold) {
                onLoadMore()
                loading = true
            }
        }
    }

    // Loads more data
    protected abstract fun onLoadMore()

    abstract fun getTotalItemCount() : Int
    abstract fun getFirstVisibleItem() : Int

    /**
     * Call this when the list is replaced; otherwise a shorter new list never exceeds
     * previousTotalItemCount and loading never clears.
     */
    fun resetState() {
        previousTotalItemCount = 0
        loading = true
        firstVisibleItem = 0
        visibleItemCount = 0
        totalItemCount = 0
    }

}
