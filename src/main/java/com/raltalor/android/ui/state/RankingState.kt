/*
 * UiState for a ranking: UserRankDomain entries (empty by default), plus a required competition id
 * and rank order type, with optional image and title.
 */
package com.raltalor.android.ui.state

import com.raltalor.android.common.remote.model.ImageRemote
import com.raltalor.android.competitions.domain.model.UserRankDomain
import com.raltalor.android.competitions.remote.model.CompetitionRemote

class RankingState(
    val data: List<UserRankDomain> = emptyList(),
    val competitionId: Long,
    val rankType: CompetitionRemote.RankOrderType,
    val image: ImageRemote? = null,
    val title: String? = null ,
    ) : UiState()
