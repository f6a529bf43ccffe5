package com.raltalor.android.competitions.listeners

/**
 * What the competition detail screen asks of its view model: join, optionally with a team.
 */
interface CompetitionDetailActions {
    fun joinCompetition(myTeamId: Long?)
}
