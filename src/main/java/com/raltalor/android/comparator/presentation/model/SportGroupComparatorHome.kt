/*
 * Home item for a sport, with a flag for a view-more control.
 */
package com.raltalor.android.comparator.presentation.model

class SportGroupComparatorHome(
    val sport: CSportPresentation,
    val showViewMore: Boolean
) : ComparatorHomePresentation()
