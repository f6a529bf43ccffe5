package com.raltalor.android.bookies.state

/**
 * The single shared instance.
 */
object EmptyState : SummaryState()
