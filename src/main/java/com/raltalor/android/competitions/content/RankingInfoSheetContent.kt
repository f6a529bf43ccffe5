/*
 * Wraps ranking info as a sheet case, also under CompetitionDialogContent.
 */
package com.raltalor.android.competitions.content

import com.raltalor.android.competitions.presentation.model.CompetitionRankingInfo

class RankingInfoSheetContent(val data: CompetitionRankingInfo) : CompetitionDialogContent()
