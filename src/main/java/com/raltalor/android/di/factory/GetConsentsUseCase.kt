/*
 * Fetches consents from the landings remote API, narrowed by one nullable acceptance flag, and
 * returns the remote list unchanged.
 */
package com.raltalor.android.di.factory

import com.raltalor.android.common.usecase.SuspendUseCase
import com.raltalor.android.landings.remote.LandingsRemoteApi
import com.raltalor.android.landings.remote.model.ConsentRemote

open class GetConsentsUseCase(
    private val landingRemote: LandingsRemoteApi,
) : SuspendUseCase<List<ConsentRemote>, GetConsentsUseCase.GetConsentsParams>() {

    override suspend fun buildUseCase(params: GetConsentsParams): List<ConsentRemote> {
        return landingRemote.getConsents(params.accepted)
    }

    /**
     * accepted may be null and is passed as is to getConsents, which decides how a null filter
     * behaves.
     */
    class GetConsentsParams(val accepted: Boolean?)
}
