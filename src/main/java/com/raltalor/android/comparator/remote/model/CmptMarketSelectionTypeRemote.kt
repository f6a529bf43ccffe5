/*
 * Fixed set of eleven outcome kinds that a market selection can name.
 */
package com.raltalor.android.comparator.remote.model

enum class CmptMarketSelectionTypeRemote {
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
    HOME_OR_AWAY
}
