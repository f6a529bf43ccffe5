/*
 * Wraps ranking info as another CompetitionContent case, holding the same data.
 */
package com.raltalor.android.competitions.content

import com.raltalor.android.competitions.presentation.model.CompetitionRankingInfo

class RankingInfoContent(val data: CompetitionRankingInfo) : CompetitionContent()
