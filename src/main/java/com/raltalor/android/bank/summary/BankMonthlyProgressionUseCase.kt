/*
 * Fetches the sales and affiliation summary histories, in that order, and pairs them into one
 * BankMonthlyProgressionDomain; it takes no input.
 */
package com.raltalor.android.bank.summary

import com.raltalor.android.bank.domain.model.BankMonthlyProgressionDomain
import com.raltalor.android.bank.remote.datasource.SalesApi
import com.raltalor.android.bookies.remote.source.AffiliationApi
import com.raltalor.android.common.usecase.SuspendUseCase
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf

class BankMonthlyProgressionUseCase(
    private val salesRemote: SalesApi,
    private val affiliationRemote: AffiliationApi,
) : SuspendUseCase<BankMonthlyProgressionDomain, Unit>() {

    /**
     * Both remote calls finish while the flowOf arguments are evaluated, before combine runs;
     * combining two one-value flows emits one pair, which first() returns.
     */
    override suspend fun buildUseCase(params: Unit): BankMonthlyProgressionDomain = combine(
        flowOf(salesRemote.getSalesSummaryHistory()),
        flowOf(affiliationRemote.getAffiliationSummaryHistory())
    ) { sh, ah ->
        BankMonthlyProgressionDomain(
            sh, ah
        )
    }.first()
}
