/*
 * View event that carries a list of competition presentation models.
 */
package com.raltalor.android.comparator.home

import com.raltalor.android.comparator.presentation.model.CCompetitionPresentation

class CompetitionsEvent(
    val competitions: List<CCompetitionPresentation>
) : ViewEvent()
