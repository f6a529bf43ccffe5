/*
 * Mutable holder for a list of sport categories, empty by default.
 */
package com.raltalor.android.common.presentation.model

class SportCategoriesPresentation(
    var data: MutableList<SportCategoryPresentation> = mutableListOf()
)
