/*
 * Home item pairing an optional start date with a market type.
 */
package com.raltalor.android.comparator.presentation.model

import java.util.Date

class DateAndMarketTypeComparatorHome(
    val startDate: Date?,
    val type: CMarketTypePresentation
) : ComparatorHomePresentation()
