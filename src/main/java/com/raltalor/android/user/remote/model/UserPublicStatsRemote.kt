/*
 * Groups public stats: summary, per sport, free, premium, history, profit chart; all nullable.
 */
package com.raltalor.android.user.remote.model

class UserPublicStatsRemote(
        val statsSummary: StatsRemote?,
        val statsBySport: List<StatsRemote>?,
        val statsFree: StatsRemote?,
        val statsPremium: StatsRemote?,
        val history: List<TipResultRemote>?,
        val profitChart: List<ProfitStatsRemote>?
)
