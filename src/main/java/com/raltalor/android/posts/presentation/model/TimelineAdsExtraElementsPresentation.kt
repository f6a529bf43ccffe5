/*
 * Places ad sections in a paged timeline at a fixed interval and walks adsCycle round-robin across
 * pages. Call reset() before reloading from the first page.
 */
package com.raltalor.android.posts.presentation.model

import com.raltalor.android.posts.presentation.options.FeedSection

class TimelineAdsExtraElementsPresentation(
    var adsStartIndex: Int = 1,
    var adsInterval: Int = 0,
    var adsCycle: MutableList<FeedSection> = arrayListOf(),
    var lastAdsElementsShowed: Int = 0,
    var adsElementsNotEvaluated: Int = 0
) {

    fun addExtraElements(
        isFirstPage: Boolean,
        size: Int,
        firstPostPosition: Int,
        execute: (index: Int, element: FeedSection) -> Unit
    ) {
        if (adsInterval > 0) {
            // Later pages continue the spacing from the previous page's tail. For example, with
            // interval 3, start 1, first post 0 and size 10, ads land at 1, 5 and 9, leaving 1
            // unevaluated, so the next page starts at 2.
            val firstIndexToAdd = if (isFirstPage) firstPostPosition + adsStartIndex else adsInterval - adsElementsNotEvaluated
            if (firstIndexToAdd > 0 || (!isFirstPage && firstIndexToAdd == 0)) {
                for (i in firstIndexToAdd..size step (adsInterval + 1)) {
                    execute(i, adsCycle[lastAdsElementsShowed])
                    lastAdsElementsShowed = (lastAdsElementsShowed + 1) % adsCycle.size
                    adsElementsNotEvaluated = size - i
                }
            }
        }
    }

    fun reset() {
        lastAdsElementsShowed = 0
        adsElementsNotEvaluated = 0
    }
}
