/*
 * Fetches affiliation history for a month range through AffiliationApi, as a SuspendUseCase that
 * takes an IdRange and returns the remote list.
 */
package com.raltalor.android.bookies.usecase

import com.raltalor.android.bookies.remote.model.AffiliationHistoryRemote
import com.raltalor.android.bookies.remote.source.AffiliationApi
import com.raltalor.android.common.request.IdRange
import com.raltalor.android.common.usecase.SuspendUseCase
import java.security.InvalidParameterException

open class AffiliationHistoryUseCase(
    private val remote: AffiliationApi
) : SuspendUseCase<List<AffiliationHistoryRemote>, IdRange>() {

    override suspend fun buildUseCase(parameters: IdRange): List<AffiliationHistoryRemote> {
        // Both bounds are required; if from or to is null, InvalidParameterException is thrown
        // rather than making any request.
        return if (parameters.from != null && parameters.to != null) {
            remote.getAffiliationHistoryMonth(parameters.from!!, parameters.to!!)
        } else throw InvalidParameterException()
    }

}
