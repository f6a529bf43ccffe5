/*
 * View event that carries a list of sport presentation models.
 */
package com.raltalor.android.comparator.home

import com.raltalor.android.comparator.presentation.model.CSportPresentation

class SportsEvent(
    val sports: List<CSportPresentation>
) : ViewEvent()
