/*
 * Immutable sport event record that ties an id to its competition, its home and away teams and
 * optional market data. featuredMarket, startTime and markets are all nullable. A null markets
 * list is therefore distinct from an empty one, and callers must handle both cases.
 */
package com.raltalor.android.comparator.remote.model

import java.util.Date

class CmptSportEventRemote {

    val id: Long
    val competition: CmptCompetitionRemote
    val homeTeam: CmptTeamRemote
    val awayTeam: CmptTeamRemote
    val featuredMarket: CmptMarketRemote?
    val startTime: Date?
    val markets: List<CmptMarketRemote>?

    constructor(id: Long, competition: CmptCompetitionRemote, homeTeam: CmptTeamRemote,
                awayTeam: CmptTeamRemote, featuredMarket: CmptMarketRemote?, startTime: Date?,
                markets: List<CmptMarketRemote>?) {
        this.id = id
        this.competition = competition
        this.homeTeam = homeTeam
        this.awayTeam = awayTeam
        this.featuredMarket = featuredMarket
        this.startTime = startTime
        this.markets = markets
    }
}
