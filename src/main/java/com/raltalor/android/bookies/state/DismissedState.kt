package com.raltalor.android.bookies.state

/**
 * The only instance, so identity comparison suffices.
 */
object DismissedState : HistoryState()
