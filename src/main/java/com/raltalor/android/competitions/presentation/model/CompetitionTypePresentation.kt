/*
 * Lists the competition kinds the presentation layer tells apart, including UNKNOWN.
 */
package com.raltalor.android.competitions.presentation.model

enum class CompetitionTypePresentation {
    RANKING, TEAMS, CUSTOM, UNKNOWN
}
