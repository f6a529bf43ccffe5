/*
 * Bundles a sport list, optional filter ids and a category with an adapter position.
 */
package com.raltalor.android.common.presentation.model

class SportsFilterData(
    val sports: List<SportWithCategoryPresentation>,
    val filters: List<Int>?,
    val category: SportCategoryPresentation? = null,
    val adapterPosition: Int
)
