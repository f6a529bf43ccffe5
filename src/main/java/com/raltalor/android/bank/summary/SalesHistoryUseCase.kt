/*
 * Returns one page of sales history, choosing the ranged or the unranged endpoint by the filter's
 * ids; the page bounds pass through unchanged.
 */
package com.raltalor.android.bank.summary

import com.raltalor.android.bank.remote.datasource.SalesApi
import com.raltalor.android.bank.remote.model.SaleHistoryRemote
import com.raltalor.android.common.remote.model.SimplePaginationRemote
import com.raltalor.android.common.request.PaginationFilter
import com.raltalor.android.common.usecase.SuspendUseCase

class SalesHistoryUseCase(
    private val salesRemote: SalesApi
) : SuspendUseCase<SimplePaginationRemote<SaleHistoryRemote>, PaginationFilter>() {
    override suspend fun buildUseCase(params: PaginationFilter): SimplePaginationRemote<SaleHistoryRemote> {
        val fromId = params.fromId
        val toId = params.toId
        val pagination = params.pagination
        // The month endpoint is used only when both fromId and toId are set; one id alone falls
        // back to the full history.
        return if (fromId != null && toId != null) {
            salesRemote.getSalesHistoryMonth(fromId, toId, pagination.from, pagination.to)
        } else {
            salesRemote.getSalesHistory(pagination.from, pagination.to)
        }
    }
}
