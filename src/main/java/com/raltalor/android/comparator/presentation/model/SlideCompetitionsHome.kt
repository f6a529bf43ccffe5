/*
 * Home item carrying a list of competitions to show together.
 */
package com.raltalor.android.comparator.presentation.model

class SlideCompetitionsHome(
    val competitions: List<CCompetitionPresentation>
) : ComparatorHomePresentation()
