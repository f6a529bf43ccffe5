/*
 * UiState holding CompetitionDomain items, empty unless a list is passed.
 */
package com.raltalor.android.ui.state

import com.raltalor.android.competitions.domain.model.CompetitionDomain

class CompetitionDomainListState(val data: List<CompetitionDomain> = emptyList()) : UiState()
