/*
 * View event that carries a list of category presentation models.
 */
package com.raltalor.android.comparator.home

import com.raltalor.android.comparator.presentation.model.CCategoryPresentation

class CategoriesEvent(
    val categories: List<CCategoryPresentation>
) : ViewEvent()
