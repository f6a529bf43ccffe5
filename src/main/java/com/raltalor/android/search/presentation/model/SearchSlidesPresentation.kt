/*
 * Defines the closed family of search slide models and the integer codes that tell them apart.
 * Each subclass returns one of these codes from getSlideType, and showSeeAll decides from that
 * code alone whether a slide offers a see-all action.
 */
package com.raltalor.android.search.presentation.model

sealed class SearchSlidesPresentation {

    companion object {
        const val VERIFIED = 0
        const val BEST_SCORED = 1
        const val SCORED_FOOTBALL = 2
        const val SCORED_BASKET = 3
        const val SCORED_TENNIS = 4

        const val POPULAR = 5
        const val COMPETITION_RANKING = 6
        const val POPULAR_COMPETITIONS = 7

        const val RECOMMENDED = 8

        const val COMPARATOR_COMPETITIONS = 9
        const val POPULAR_SPORT_EVENTS = 10

        /**
         * True only for codes 1 to 4; for example showSeeAll(3) is true, while showSeeAll(0) and
         * showSeeAll(10) are false.
         */
        fun showSeeAll(slideType: Int) =
            slideType == BEST_SCORED ||
                    slideType == SCORED_FOOTBALL ||
                    slideType == SCORED_BASKET ||
                    slideType == SCORED_TENNIS
    }

    abstract fun getSlideType(): Int
}
