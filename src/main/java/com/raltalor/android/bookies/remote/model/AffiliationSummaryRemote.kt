/*
 * Holds an affiliation earning and total in a currency, with a nullable year and month, as
 * returned by the summary endpoints.
 */
package com.raltalor.android.bookies.remote.model

import com.raltalor.android.bank.remote.model.CurrencyRemote

class AffiliationSummaryRemote(
    val earning: Double,
    val currency: CurrencyRemote,
    val year: Int?,
    val month: Int?,
    val total: Double
)
