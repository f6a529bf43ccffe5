/*
 * Holds the book id, stake, selections and optional competition id for creating a verified tip.
 */
package com.raltalor.android.posts.remote.model

class VerifiedTipCreateRemote(
    val bookId: Int,
    val stake: Double,
    val selections: List<VerifiedTipSelectionRemote>,
    val competitionId: Long?
)
