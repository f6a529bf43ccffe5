/*
 * A user's standing in a competition, given as one RankDataPresentation subtype. It holds a
 * nullable rank, minimum and maximum tip counts, the rank ordering and two display flags.
 */
package com.raltalor.android.competitions.presentation.model

import com.raltalor.android.competitions.presentation.model.CompetitionPresentation.RankOrderType

data class CompetitionUserPositionPresentation(
    val rank: UserRankPresentation?,
    val minTipCount: Int,
    val maxTipCount: Int,
    val rankOrder: RankOrderType,
    val showProgress: Boolean,
    val hidePositionAndProfit: Boolean
) : RankDataPresentation()
