/*
 * UiState holding CmptCompetitionRemote items, empty unless a list is passed.
 */
package com.raltalor.android.ui.state

import com.raltalor.android.comparator.remote.model.CmptCompetitionRemote

class CompetitionListState(val data: List<CmptCompetitionRemote> = emptyList()) : UiState()
