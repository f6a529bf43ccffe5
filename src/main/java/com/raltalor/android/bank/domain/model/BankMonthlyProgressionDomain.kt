/*
 * Groups a history of remote sales summaries with a history of remote affiliation summaries in one
 * domain object.
 */
package com.raltalor.android.bank.domain.model

import com.raltalor.android.bank.remote.model.SalesSummaryRemote
import com.raltalor.android.bookies.remote.model.AffiliationSummaryRemote

class BankMonthlyProgressionDomain(
    val salesSummaryHistory: List<SalesSummaryRemote>,
    val affiliationSummaryHistory: List<AffiliationSummaryRemote>
)
