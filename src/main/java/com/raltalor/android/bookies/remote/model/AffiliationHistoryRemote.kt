/*
 * Per-book earning and total for one tracker, returned by the monthly affiliation history call.
 */
package com.raltalor.android.bookies.remote.model

class AffiliationHistoryRemote(
    val bookId: Int,
    val tracker: TrackerRemote,
    val earning: Double,
    val total: Double
)
