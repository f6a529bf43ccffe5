package com.raltalor.android.bookies.state

/**
 * Boxed, so it may be null; readers of value must handle that.
 */
class IntegerState(val value: Int?) : SummaryState()
