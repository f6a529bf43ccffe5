/*
 * Holds an earning and a total in one currency, with year and month that may be null.
 */
package com.raltalor.android.bookies.presentation.model

import com.raltalor.android.bank.presentation.model.CurrencyPresentation

class AffiliationSummaryPresentation(
    val earning: Double,
    val currency: CurrencyPresentation,
    val year: Int?,
    val month: Int?,
    val total: Double
)
