/*
 * Holds user ranks for one competition slide, with optional logo and title, and always reports the
 * COMPETITION_RANKING type; competitionId is required because it has no default.
 */
package com.raltalor.android.search.presentation.model

import com.raltalor.android.common.presentation.model.ImagePresentation
import com.raltalor.android.competitions.presentation.model.UserRankPresentation

class CompetitionSearchSlidePresentation(
    var data: MutableList<UserRankPresentation> = mutableListOf(),
    var competitionId: Long,
    val logo: ImagePresentation? = null,
    val title: String? = null
) : SearchSlidesPresentation() {

    override fun getSlideType() = COMPETITION_RANKING
}
