/*
 * Outcome of one tip, with status, stake, odds in three formats and profit.
 */
package com.raltalor.android.user.remote.model

import com.raltalor.android.posts.remote.model.TipRemote

/**
 * Listed in UserPublicStatsRemote.history.
 */
class TipResultRemote(
        val status: TipRemote.Status,
        val verified: Boolean,
        val stake: Double,
        val odds: Double,
        val fractionalOdds: String,
        val americanOdds: String,
        val profit: Double
)
