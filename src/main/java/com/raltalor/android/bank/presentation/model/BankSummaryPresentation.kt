/*
 * Pairs a sales summary with an affiliation summary for display and exposes their combined total.
 */
package com.raltalor.android.bank.presentation.model

import com.raltalor.android.bookies.presentation.model.AffiliationSummaryPresentation

class BankSummaryPresentation(
    val sales: SalesSummaryPresentation,
    val affiliation: AffiliationSummaryPresentation
)
{
    /**
     * Computed anew on every read, e.g. sales 120.0 and affiliation 30.5 give 150.5.
     */
    val total get() = sales.total + affiliation.total
}
