/*
 * Home item that shows a header for one competition.
 */
package com.raltalor.android.comparator.presentation.model

class CompetitionHeaderHome(
    val competition: CCompetitionPresentation
) : ComparatorHomePresentation()
