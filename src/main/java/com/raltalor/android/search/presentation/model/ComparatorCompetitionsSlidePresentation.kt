/*
 * Holds comparator competitions for one search slide and always reports the
 * COMPARATOR_COMPETITIONS type.
 */
package com.raltalor.android.search.presentation.model

import com.raltalor.android.comparator.presentation.model.CCompetitionPresentation

class ComparatorCompetitionsSlidePresentation(
    var data: MutableList<CCompetitionPresentation> = mutableListOf()
) : SearchSlidesPresentation() {

    override fun getSlideType(): Int = COMPARATOR_COMPETITIONS

}
