/*
 * Holds competitions for one search slide and always reports the POPULAR_COMPETITIONS type.
 */
package com.raltalor.android.search.presentation.model

import com.raltalor.android.competitions.presentation.model.CompetitionPresentation

class PopularCompetitionsSlidePresentation(
    var data: MutableList<CompetitionPresentation> = mutableListOf()
) : SearchSlidesPresentation() {

    override fun getSlideType(): Int = POPULAR_COMPETITIONS

}
