package com.raltalor.android.bookies.state

/**
 * Stored as given without a check, so text may be null.
 */
class StringState(val text: String?) : HistoryState()
