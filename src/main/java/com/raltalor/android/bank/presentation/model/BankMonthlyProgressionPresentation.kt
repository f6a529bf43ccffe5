/*
 * Holds a list of sales summaries and a list of affiliation summaries, both in presentation form.
 */
package com.raltalor.android.bank.presentation.model

import com.raltalor.android.bookies.presentation.model.AffiliationSummaryPresentation

class BankMonthlyProgressionPresentation(
    val salesSummaryHistory: List<SalesSummaryPresentation>,
    val affiliationSummaryHistory: List<AffiliationSummaryPresentation>
)
