/*
 * Home item wrapping a single sport event for the comparator list.
 */
package com.raltalor.android.comparator.presentation.model

class SportEventComparatorHome(
    val event: CSportEventPresentation
) : ComparatorHomePresentation()
