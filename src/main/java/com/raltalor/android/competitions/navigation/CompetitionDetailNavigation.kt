/*
 * Navigation case that carries a whole competition to its detail screen.
 */
package com.raltalor.android.competitions.navigation

import com.raltalor.android.competitions.presentation.model.CompetitionPresentation

class CompetitionDetailNavigation(val competition: CompetitionPresentation) : CompetitionNavigation()
