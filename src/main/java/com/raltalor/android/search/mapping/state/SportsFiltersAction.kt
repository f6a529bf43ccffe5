/*
 * Filter action that bundles a SearchFiltersConfiguration with a list of
 * SportWithCategoryPresentation entries, so both arrive as one SearchFiltersAction.
 */
package com.raltalor.android.search.mapping.state

import com.raltalor.android.common.presentation.model.SportWithCategoryPresentation
import com.raltalor.android.search.presentation.utils.SearchFiltersConfiguration

class SportsFiltersAction(
    val filters: SearchFiltersConfiguration,
    val sportsWithCategories: List<SportWithCategoryPresentation>
) : SearchFiltersAction()
