/*
 * Holds one tracker's earning and running total for a book.
 */
package com.raltalor.android.bookies.presentation.model

class AffiliationHistoryPresentation(
    val bookId: Int,
    val tracker: TrackerPresentation,
    val earning: Double,
    val total: Double
)
