/*
 * Section navigation value that carries only the id of a team.
 */
package com.raltalor.android.competitions.navigation

class TeamSelected(val teamId: Long) : CompetitionSectionNavigation()
