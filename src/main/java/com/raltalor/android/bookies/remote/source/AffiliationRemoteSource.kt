/*
 * Implements AffiliationApi by forwarding each suspend call straight to AffiliationService with
 * the same arguments. Nothing is mapped, cached or caught here, so the service's results and
 * exceptions reach the caller unchanged.
 */
package com.raltalor.android.bookies.remote.source

import com.raltalor.android.bookies.remote.service.AffiliationService

class AffiliationRemoteSource(
    private val affiliationService: AffiliationService
) : AffiliationApi {

    override suspend fun getAffiliationSummary() = affiliationService.getAffiliationSummary()
    /**
     * Year and month are passed through in the same order, using the same numbering the service
     * takes.
     */
    override suspend fun getAffiliationSummaryMonth(year: Int,month: Int) =
        affiliationService.getAffiliationSummaryMonth(year,month)

    override suspend fun getAffiliationSummaryHistory() = affiliationService.getAffiliationSummaryHistory()

    override suspend fun getAffiliation(id: Int) = affiliationService.getAffiliation(id)

    override suspend fun getAffiliationMonth(bookId: Int, year: Int, month: Int) =
        affiliationService.getAffiliationMonth(bookId, year, month)

    override suspend fun getAffiliationHistoryMonth(year: Int, month: Int) =
        affiliationService.getAffiliationHistoryMonth(year, month)

}
