/*
 * Loads tracking data for one affiliation through AffiliationApi; AffiliationTrackerParams carries
 * the id and optional month bounds, which are forwarded only when both are present.
 */
package com.raltalor.android.bookies.usecase

import com.raltalor.android.bookies.remote.model.TrackerAffiliationRemote
import com.raltalor.android.bookies.remote.source.AffiliationApi
import com.raltalor.android.common.usecase.SuspendUseCase

open class AffiliationTrackerUseCase(
        private val remote: AffiliationApi
) : SuspendUseCase<TrackerAffiliationRemote, AffiliationTrackerUseCase.AffiliationTrackerParams>() {

    override suspend fun buildUseCase(parameters: AffiliationTrackerParams): TrackerAffiliationRemote {
        // If just one month bound is given, it is dropped and the request without bounds runs.
        return if (parameters.startMonth != null && parameters.endMonth != null) {
            remote.getAffiliationMonth(parameters.affiliationId, parameters.startMonth, parameters.endMonth)
        } else remote.getAffiliation(parameters.affiliationId)
    }

    /**
     * Both month fields default to null, so building it with only an id selects the request
     * without bounds.
     */
    class AffiliationTrackerParams(
            val affiliationId: Int,
            val startMonth: Int? = null,
            val endMonth: Int? = null
    )
}
