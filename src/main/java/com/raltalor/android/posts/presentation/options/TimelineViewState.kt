package com.raltalor.android.posts.presentation.options

/**
 * Which filter bars a timeline shows, set once by setupTimeline.
 */
data class TimelineViewState(
    val isTimeline: Boolean,
    val showExplore: Boolean,
    val isCompetition: Boolean,
    val showSportEventFilters: Boolean,
    val isSportEvent: Boolean
)
