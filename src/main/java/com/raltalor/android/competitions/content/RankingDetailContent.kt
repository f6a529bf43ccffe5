/*
 * Wraps ranking info as a content case, subclassing CompetitionContent.
 */
package com.raltalor.android.competitions.content

import com.raltalor.android.competitions.presentation.model.CompetitionRankingInfo

class RankingDetailContent(val data: CompetitionRankingInfo) : CompetitionContent()
