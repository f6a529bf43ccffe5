/*
 * Names three preset filter choices as a plain enum with no behaviour.
 */
package com.raltalor.android.search.presentation.utils

enum class PredefinedFilters {
    TOP, FOOTBALL, BASKET
}
