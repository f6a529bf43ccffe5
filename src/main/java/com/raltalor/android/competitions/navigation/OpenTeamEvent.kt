package com.raltalor.android.competitions.navigation

/** Opens the chat of a competition team (the team detail screen's chat button). */
class OpenTeamEvent(
    private val compId: Long,
    private val teamId: Long,
    private val competitionName: String?
) : CompetitionSectionNavigation() {
    fun compId() = compId
    fun teamId() = teamId
    fun competitionName() = competitionName
}
