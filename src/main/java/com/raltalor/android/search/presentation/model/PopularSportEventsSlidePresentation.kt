/*
 * Holds simple sport events for one search slide and always reports the POPULAR_SPORT_EVENTS type.
 */
package com.raltalor.android.search.presentation.model

import com.raltalor.android.comparator.presentation.model.CSportEventSimplePresentation

class PopularSportEventsSlidePresentation(
    var data: MutableList<CSportEventSimplePresentation> = mutableListOf()
) : SearchSlidesPresentation() {

    override fun getSlideType(): Int = POPULAR_SPORT_EVENTS

}
