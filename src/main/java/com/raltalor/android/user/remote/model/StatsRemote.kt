/*
 * Aggregated tip stats: won, lost and void counts, with profit and yield nullable; sport may be
 * null.
 */
package com.raltalor.android.user.remote.model

import com.raltalor.android.common.remote.model.SportRemote

/**
 * Average odds come in three forms: decimal as Double, and fractional and American as strings.
 */
class StatsRemote(
        val sport: SportRemote?,
        val tips: Int,
        val lost: Int,
        val won: Int,
        val void: Int,
        val profit: Double?,
        val yield: Double?,
        val stakeAvg: Double,
        val oddsAvg: Double,
        val fractionalOddsAvg: String,
        val americanOddsAvg: String
)
