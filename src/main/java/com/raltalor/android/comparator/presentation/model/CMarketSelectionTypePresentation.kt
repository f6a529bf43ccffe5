/*
 * Kinds of selection a market offers, from results and yes/no to over/under, scores and
 * double-chance pairs.
 */
package com.raltalor.android.comparator.presentation.model

enum class CMarketSelectionTypePresentation {
    HOME,
    DRAW,
    AWAY,
    YES,
    NO,
    OVER,
    UNDER,
    SCORE,
    HOME_OR_DRAW,
    AWAY_OR_DRAW,
    HOME_OR_AWAY,
    UNKNOWN,
}
