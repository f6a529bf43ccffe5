/*
 * Navigation value carrying a competition id and a nullable title.
 */
package com.raltalor.android.competitions.navigation

class CompetitionSelected(val competitionId: Long, val title: String?) : CompetitionNavigation()
