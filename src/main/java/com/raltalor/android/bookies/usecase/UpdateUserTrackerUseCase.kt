/*
 * Sends a tracker settings change to UserTrackerApi: buildUseCase passes trackerId, affiliationId
 * and enabled from Params straight through, nulls included, and returns nothing.
 */
package com.raltalor.android.bookies.usecase

import com.raltalor.android.bookies.remote.source.UserTrackerApi
import com.raltalor.android.common.usecase.SuspendUseCase

open class UpdateUserTrackerUseCase(private val remote: UserTrackerApi) :
    SuspendUseCase<Unit, UpdateUserTrackerUseCase.Params>() {

    override suspend fun buildUseCase(param: Params) {
        remote.updateTrackerSettings(param.trackerId, param.affiliationId, param.enabled)
    }

    class Params(val trackerId: Int, val affiliationId: Int?, val enabled: Boolean?)
}
