/*
 * Builds a BankSummaryDomain from a sales summary and an affiliation summary, fetched one after
 * the other; the IdRange decides whether the unranged or the ranged endpoints are queried.
 */
package com.raltalor.android.bank.summary

import com.raltalor.android.bank.domain.model.BankSummaryDomain
import com.raltalor.android.bank.remote.datasource.SalesApi
import com.raltalor.android.bookies.remote.source.AffiliationApi
import com.raltalor.android.common.request.IdRange
import com.raltalor.android.common.usecase.SuspendUseCase
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf

class BankSummaryUseCase(
    private val salesRemote: SalesApi,
    private val affiliationRemote: AffiliationApi,
) : SuspendUseCase<BankSummaryDomain, IdRange>() {
    override suspend fun buildUseCase(params: IdRange): BankSummaryDomain {
        val from = params.from
        val to = params.to
        return if (from == null || to == null) {
            // If either bound is missing, the range is ignored, so an IdRange with only from set
            // still yields the unranged summaries.
            combine(
                flowOf(salesRemote.getSalesSummary()),
                flowOf(affiliationRemote.getAffiliationSummary())
            ) { s, a ->
                BankSummaryDomain(
                    s, a
                )
            }.first()
        } else {
            // With both bounds present, the same from and to go to both APIs, so both halves of
            // the result cover one range.
            combine(
                flowOf(salesRemote.getSalesSummaryMonth(from, to)),
                flowOf(
                    affiliationRemote.getAffiliationSummaryMonth(
                        from, to
                    )
                )
            ) { s, a ->
                BankSummaryDomain(
                    s, a
                )
            }.first()
        }
    }
}
