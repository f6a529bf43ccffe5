/*
 * Rank data for a header: a members flag, a profit value and the rank ordering, as one
 * RankDataPresentation subtype.
 */
package com.raltalor.android.competitions.presentation.model

import com.raltalor.android.competitions.presentation.model.CompetitionPresentation.RankOrderType

data class HeaderRankPresentation(
    val isMembers: Boolean,
    val profit: Double,
    val rankOrder: RankOrderType
) : RankDataPresentation()
