/*
 * Fixed set of six kinds that a category's categoryType can take.
 */
package com.raltalor.android.comparator.remote.model

enum class CmptCategoryTypeRemote {
    EVENT,
    BOOK,
    SPORT,
    COMPETITION,
    MARKET,
    TEAM
}
