/*
 * Tracks the timeline's active filters as three exclusive groups: free/premium/explore, where all
 * three false means all posts; competition my tips versus all; and SE followed versus all.
 * checkFilterAndExecute switches the matching group to the requested filter. It calls the callback
 * with the same code only when the state actually changes, so reselecting the active filter does
 * nothing.
 */
package com.raltalor.android.posts.presentation.model

class TimelineFiltersPresentation(
    var filterFree: Boolean = false,
    var filterPremium: Boolean = false,
    var filterExplore: Boolean = false,
    var filterCompetitionMyTips: Boolean = false,
    var filterCompetitionAll: Boolean = false,
    var filterSEFollowed: Boolean = false,
    var filterSEAll: Boolean = true
) {

    /**
     * These are the filter codes accepted by checkFilterAndExecute. A code outside 0..7 matches no
     * branch and is ignored.
     */
    companion object {
        const val ALL_POSTS: Byte = 0
        const val FREE_POSTS: Byte = 1
        const val PREMIUM_POSTS: Byte = 2
        const val EXPLORE_POSTS: Byte = 3
        const val COMPETITION_MY_TIPS: Byte = 4
        const val COMPETITION_ALL: Byte = 5
        const val SE_FOLLOWED: Byte = 6
        const val SE_ALL: Byte = 7
    }

    fun checkFilterAndExecute(filterType: Byte, execute: (Byte) -> Unit) {
        when (filterType) {
            // ALL_POSTS acts only when one of the first group's flags is set. For example, after
            // PREMIUM_POSTS it clears all three; otherwise all posts is already active and nothing
            // happens.
            ALL_POSTS -> if (filterPremium || filterFree || filterExplore) {
                filterFree = false
                filterExplore = false
                filterPremium = false
                execute(filterType)
            }
            FREE_POSTS -> if (!filterFree) {
                filterFree = true
                filterPremium = false
                filterExplore = false
                execute(filterType)
            }
            PREMIUM_POSTS -> if (!filterPremium) {
                filterFree = false
                filterPremium = true
                filterExplore = false
                execute(filterType)
            }
            EXPLORE_POSTS -> if (!filterExplore) {
                filterFree = false
                filterPremium = false
                filterExplore = true
                execute(filterType)
            }
            // The competition and SE branches never touch the first group's flags, so a selection
            // in one group persists alongside the others.
            COMPETITION_MY_TIPS -> if (!filterCompetitionMyTips) {
                filterCompetitionMyTips = true
                filterCompetitionAll = false
                execute(filterType)
            }
            COMPETITION_ALL -> if (!filterCompetitionAll) {
                filterCompetitionMyTips = false
                filterCompetitionAll = true
                execute(filterType)
            }
            SE_FOLLOWED -> if (!filterSEFollowed) {
                filterSEFollowed = true
                filterSEAll = false
                execute(filterType)
            }
            SE_ALL -> if (!filterSEAll) {
                filterSEFollowed = false
                filterSEAll = true
                execute(filterType)
            }
        }
    }
}
