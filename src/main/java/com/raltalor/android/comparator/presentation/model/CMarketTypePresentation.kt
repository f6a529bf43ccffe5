/*
 * Names the market kinds that each presentation reports through its marketType property.
 */
package com.raltalor.android.comparator.presentation.model

enum class CMarketTypePresentation {
    THREE_WAY,
    TWO_WAY,
    YES_NO,
    OVER_UNDER,
    SCORE,
    UNKNOWN
}
