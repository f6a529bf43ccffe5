/*
 * Picks one of three sales summary endpoints according to which IdRange bounds are set.
 */
package com.raltalor.android.bank.summary

import com.raltalor.android.bank.remote.datasource.SalesApi
import com.raltalor.android.bank.remote.model.SalesSummaryRemote
import com.raltalor.android.common.request.IdRange
import com.raltalor.android.common.usecase.SuspendUseCase

class SalesSummaryUseCase(
    private val salesRemote: SalesApi,
) : SuspendUseCase<SalesSummaryRemote, IdRange>() {
    override suspend fun buildUseCase(params: IdRange): SalesSummaryRemote {
        val from = params.from
        val to = params.to
        return when {
            // A missing from selects the overall summary even if to is set; with from set, a
            // present to picks the month endpoint, otherwise the year summary.
            from == null -> salesRemote.getSalesSummary()
            to != null -> salesRemote.getSalesSummaryMonth(from, to)
            else -> salesRemote.getSalesSummaryYear(from)
        }
    }
}
