/*
 * Spreads extra feed sections through a paged timeline at a fixed interval, cycling through
 * extraElementsCycle. The mutable fields carry the cycle cursor and the leftover gap from one page
 * to the next. reset() clears both for a fresh first page.
 */
package com.raltalor.android.posts.presentation.model

import com.raltalor.android.posts.presentation.options.FeedSection

class TimelineExtraElementsPresentation(
    var slideSize: Int = 0,
    var extraElementsStartIndex: Int = 0,
    var extraElementsInterval: Int = 0,
    val extraElementsCycle: MutableList<FeedSection> = arrayListOf(),
    var lastExtraElementShowed: Int = 0,
    var elementsNotEvaluated: Int = 0
) {

    fun addExtraElements(
        isFirstPage: Boolean,
        size: Int,
        firstPostPosition: Int,
        execute: (index: Int, element: FeedSection) -> Unit
    ) {
        if (extraElementsInterval > 0) {
            // When elementsNotEvaluated exceeds the interval, this is negative and
            // nothing is inserted for the page.
            val firstIndexToAdd = if (isFirstPage) firstPostPosition + extraElementsStartIndex else extraElementsInterval - elementsNotEvaluated
            if (firstIndexToAdd > 0 || (!isFirstPage && firstIndexToAdd == 0)) {
                // The range includes size and steps by interval + 1, so each insertion is followed
                // by interval posts. The cycle index wraps by modulo, so the cycle repeats once
                // exhausted.
                for (i in firstIndexToAdd..size step (extraElementsInterval + 1)) {
                    execute(i, extraElementsCycle[lastExtraElementShowed])
                    lastExtraElementShowed = (lastExtraElementShowed + 1) % extraElementsCycle.size
                    elementsNotEvaluated = size - i
                }
            }
        }
    }

    fun reset() {
        lastExtraElementShowed = 0
        elementsNotEvaluated = 0
    }
}
