/*
 * Fetches an affiliation summary through AffiliationApi, choosing a month-range request or one
 * without bounds from the IdRange given.
 */
package com.raltalor.android.bookies.usecase

import com.raltalor.android.bookies.remote.model.AffiliationSummaryRemote
import com.raltalor.android.bookies.remote.source.AffiliationApi
import com.raltalor.android.common.request.IdRange
import com.raltalor.android.common.usecase.SuspendUseCase

open class AffiliationSummaryUseCase(
        private val remote: AffiliationApi
) : SuspendUseCase<AffiliationSummaryRemote, IdRange>() {

    override suspend fun buildUseCase(parameters: IdRange): AffiliationSummaryRemote {
        // The range is used only when both bounds are set; if either is null, the plain summary
        // call runs and the other bound is ignored.
        return if (parameters.from != null && parameters.to != null) {
            remote.getAffiliationSummaryMonth(parameters.from!!, parameters.to!!)
        } else {
            remote.getAffiliationSummary()
        }
    }

}
