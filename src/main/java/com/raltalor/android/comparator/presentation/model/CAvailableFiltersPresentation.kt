/*
 * Holds the filter options for sports, categories and competitions, with an emptiness flag for
 * each list; empty() gives an instance with all three lists empty.
 */
package com.raltalor.android.comparator.presentation.model

class CAvailableFiltersPresentation(
    val sports: List<CSportPresentation>,
    val categoriesCompetitions: List<CCategoryPresentation>,
    val competitions: List<CCompetitionPresentation>,
) {
    /**
     * These flags are computed once at construction, so they stay correct only while the lists
     * passed in are not changed afterwards.
     */
    val sportsIsEmpty = sports.isEmpty()
    val categoriesCompetitionsIsEmpty = categoriesCompetitions.isEmpty()
    val competitionsIsEmpty = competitions.isEmpty()

    companion object {
        fun empty(): CAvailableFiltersPresentation {
            return CAvailableFiltersPresentation(
                emptyList(),
                emptyList(),
                emptyList(),
            )
        }
    }
}
