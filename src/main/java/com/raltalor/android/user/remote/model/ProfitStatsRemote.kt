package com.raltalor.android.user.remote.model

/**
 * Profit of one month, a point of the profile's profit chart.
 */
class ProfitStatsRemote(
        val year: Int,
        val month: Int,
        val profit: Double
)
