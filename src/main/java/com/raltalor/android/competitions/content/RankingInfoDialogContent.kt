/*
 * Wraps ranking info as a dialog content case of CompetitionDialogContent.
 */
package com.raltalor.android.competitions.content

import com.raltalor.android.competitions.presentation.model.CompetitionRankingInfo

class RankingInfoDialogContent(val data: CompetitionRankingInfo) : CompetitionDialogContent()
