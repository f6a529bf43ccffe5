/*
 * Holds a user's per-book counts (clicks, registered, cpa, deposited) with revenue, earning and
 * total.
 */
package com.raltalor.android.bookies.presentation.model

class TrackerAffiliationPresentation(
    val userId: Int,
    val bookId: Int,
    val clicks: Int,
    val registered: Int,
    val cpa: Int,
    val deposited: Int,
    val revenue: Double,
    val earning: Double,
    val total: Double
)
