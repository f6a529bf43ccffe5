/*
 * Converts remote affiliation history and summary models into presentation models. Fields are
 * passed by position, so each argument order must match the presentation constructor. The history
 * mapping also converts its nested tracker, and the summary converts its currency through the bank
 * mapper.
 */
package com.raltalor.android.bookies.mapper

import com.raltalor.android.bank.mapper.toCurrencyPresentation
import com.raltalor.android.bookies.presentation.model.AffiliationHistoryPresentation
import com.raltalor.android.bookies.presentation.model.AffiliationSummaryPresentation
import com.raltalor.android.bookies.remote.model.AffiliationHistoryRemote
import com.raltalor.android.bookies.remote.model.AffiliationSummaryRemote

fun AffiliationHistoryRemote.mapToPresentation(): AffiliationHistoryPresentation = AffiliationHistoryPresentation(
        bookId,
        tracker.mapToPresentation(),
        earning,
        total
)

fun AffiliationSummaryRemote.mapToPresentation(): AffiliationSummaryPresentation = AffiliationSummaryPresentation(
        earning,
        currency.toCurrencyPresentation(),
        year,
        month,
        total
)

/**
 * The object form the bank mapper and the affiliation view model call.
 */
object AffiliationMapper {
    // Plain-function wrappers let callers map without importing the extension functions.
    fun toHistoryPresentation(history: AffiliationHistoryRemote): AffiliationHistoryPresentation = history.mapToPresentation()

    fun toSummaryPresentation(summary: AffiliationSummaryRemote): AffiliationSummaryPresentation = summary.mapToPresentation()
}
