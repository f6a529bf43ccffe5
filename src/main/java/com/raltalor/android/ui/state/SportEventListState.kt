/*
 * UiState holding CmptSportEventRemote items, empty unless a list is passed.
 */
package com.raltalor.android.ui.state

import com.raltalor.android.comparator.remote.model.CmptSportEventRemote

class SportEventListState(val data: List<CmptSportEventRemote> = emptyList()) : UiState()
