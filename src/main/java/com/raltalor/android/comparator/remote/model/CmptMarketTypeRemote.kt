/*
 * Fixed set of five market shapes, used by markets and featured tips.
 */
package com.raltalor.android.comparator.remote.model

enum class CmptMarketTypeRemote {
    THREE_WAY,
    TWO_WAY,
    YES_NO,
    OVER_UNDER,
    SCORE
}
