/*
 * Pairs one remote sales summary with one remote affiliation summary as a single domain value.
 */
package com.raltalor.android.bank.domain.model

import com.raltalor.android.bank.remote.model.SalesSummaryRemote
import com.raltalor.android.bookies.remote.model.AffiliationSummaryRemote

class BankSummaryDomain(
    val sales: SalesSummaryRemote,
    val affiliation: AffiliationSummaryRemote
)
