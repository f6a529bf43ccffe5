/*
 * Extension functions convert the remote user-statistics models into their presentation
 * counterparts, field by field. The UserPublicStatsRemote mapper is the entry point. It calls the
 * StatsRemote mapper for the summary, free, premium and per-sport blocks, the TipResultRemote
 * mapper for history, and the ProfitStatsRemote mapper for chart rows. Each set of decimal,
 * fractional and American odds is packed into one OddsPresentation.
 */
package com.raltalor.android.user.mapper

import com.raltalor.android.common.presentation.model.OddsPresentation
import com.raltalor.android.events.mapper.mapSportRemoteToPresentation
import com.raltalor.android.posts.presentation.mapper.mapToPresentation as toTipStatusPresentation
import com.raltalor.android.user.presentation.model.ProfitStatsPresentation
import com.raltalor.android.user.presentation.model.StatsPresentation
import com.raltalor.android.user.presentation.model.TipResultPresentation
import com.raltalor.android.user.presentation.model.UserPublicStatsPresentation
import com.raltalor.android.user.remote.model.ProfitStatsRemote
import com.raltalor.android.user.remote.model.StatsRemote
import com.raltalor.android.user.remote.model.TipResultRemote
import com.raltalor.android.user.remote.model.UserPublicStatsRemote

fun ProfitStatsRemote.mapToPresentation(): ProfitStatsPresentation {
    return ProfitStatsPresentation(
        year = this.year,
        month = this.month,
        profit = this.profit,
    )
}

/**
 * Sport is mapped only when present. The three odds averages, which the remote model holds as
 * separate fields, are grouped into one OddsPresentation so views receive them as a single value.
 */
fun StatsRemote.mapToPresentation(): StatsPresentation {
    val stats = this
    return StatsPresentation(
        sport = stats.sport?.mapSportRemoteToPresentation(),
        tips = stats.tips,
        lost = stats.lost,
        won = stats.won,
        void = stats.void,
        profit = stats.profit,
        yield = stats.yield,
        stakeAvg = stats.stakeAvg,
        oddsAvg = OddsPresentation(
            decimalOdds = stats.oddsAvg,
            fractionalOdds = stats.fractionalOddsAvg,
            americanOdds = stats.americanOddsAvg
        )
    )
}

/**
 * Status is converted by the posts-module mapper imported as toTipStatusPresentation, and the
 * three odds fields are grouped the same way as the stats averages.
 */
fun TipResultRemote.mapToPresentation(): TipResultPresentation {
    val tipResult = this
    return TipResultPresentation(
        status = tipResult.status.toTipStatusPresentation(),
        verified = tipResult.verified,
        stake = tipResult.stake,
        profit = tipResult.profit,
        odds = OddsPresentation(
            decimalOdds = tipResult.odds,
            fractionalOdds = tipResult.fractionalOdds,
            americanOdds = tipResult.americanOdds
        )
    )
}

/**
 * A null block or list stays null rather than becoming empty, so absent data stays distinct from
 * an empty result. Lists keep their remote order.
 */
fun UserPublicStatsRemote.mapToPresentation(): UserPublicStatsPresentation {
    val userPublicStats = this
    return UserPublicStatsPresentation(
        statsSummary = userPublicStats.statsSummary?.mapToPresentation(),
        statsBySport = userPublicStats.statsBySport?.map { it.mapToPresentation() },
        statsFree = userPublicStats.statsFree?.mapToPresentation(),
        statsPremium = userPublicStats.statsPremium?.mapToPresentation(),
        history = userPublicStats.history?.map {
            it.mapToPresentation()
        },
        profitChart = userPublicStats.profitChart?.map { it.mapToPresentation() }
    )
}
