/*
 * Holds one user's per-book tracker counts (clicks, registered, cpa, deposited) with revenue,
 * earning and total, from getAffiliation and getAffiliationMonth.
 */
package com.raltalor.android.bookies.remote.model

class TrackerAffiliationRemote(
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
