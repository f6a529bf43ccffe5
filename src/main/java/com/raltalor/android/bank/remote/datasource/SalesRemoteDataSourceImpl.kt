/*
 * Implements SalesApi by forwarding each sales history and summary request straight to
 * SalesService and returning its result unchanged. Nothing is cached, validated or transformed
 * here, and any exception the service throws reaches the caller.
 */
package com.raltalor.android.bank.remote.datasource

import com.raltalor.android.bank.remote.model.SaleHistoryRemote
import com.raltalor.android.bank.remote.model.SalesSummaryRemote
import com.raltalor.android.bank.remote.service.SalesService
import com.raltalor.android.common.remote.model.SimplePaginationRemote

class SalesRemoteDataSourceImpl(
    private val salesService: SalesService
) : SalesApi {

    /**
     * Page and size go to the service exactly as received; how they are counted is decided by
     * SalesService.
     */
    override suspend fun getSalesHistory(
        page: Int,
        size: Int
    ): SimplePaginationRemote<SaleHistoryRemote> {
        return salesService.getSalesHistory(page, size)
    }

    /**
     * Narrows the paginated history to one year and month, with both values forwarded unchecked.
     */
    override suspend fun getSalesHistoryMonth(
        year: Int,
        month: Int,
        page: Int,
        size: Int
    ): SimplePaginationRemote<SaleHistoryRemote> {
        return salesService.getSalesHistoryMonth(year, month, page, size)
    }

    override suspend fun getSalesSummary(): SalesSummaryRemote {
        return salesService.getSalesSummary()
    }

    /**
     * Returns the service's list as it is, with no sorting or filtering.
     */
    override suspend fun getSalesSummaryHistory(): List<SalesSummaryRemote> {
        return salesService.getSalesSummaryHistory()
    }

    override suspend fun getSalesSummaryMonth(
        year: Int,
        month: Int
    ): SalesSummaryRemote {
        return salesService.getSalesSummaryMonth(year, month)
    }

    override suspend fun getSalesSummaryYear(year: Int): SalesSummaryRemote {
        return salesService.getSalesSummaryYear(year)
    }
}
