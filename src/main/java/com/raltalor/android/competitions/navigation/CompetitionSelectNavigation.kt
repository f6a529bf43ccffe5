/*
 * Navigation case that selects a competition by its id and name.
 */
package com.raltalor.android.competitions.navigation

class CompetitionSelectNavigation(val competitionId: Long,
                                  val competitionName: String) : CompetitionNavigation()
