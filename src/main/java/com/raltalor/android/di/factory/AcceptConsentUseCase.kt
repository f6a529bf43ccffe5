/*
 * Records consent acceptance on the landings remote API by forwarding the caller's timestamp
 * unchanged; nothing is returned.
 */
package com.raltalor.android.di.factory

import com.raltalor.android.common.usecase.SuspendUseCase
import com.raltalor.android.landings.remote.LandingsRemoteApi

open class AcceptConsentUseCase(
    private val landingRemote: LandingsRemoteApi,
) : SuspendUseCase<Unit, AcceptConsentUseCase.AcceptConsentParams>() {

    override suspend fun buildUseCase(params: AcceptConsentParams) {
        landingRemote.acceptConsent(params.timestamp)
    }

    /**
     * Holds only the Long timestamp that acceptConsent receives as is.
     */
    class AcceptConsentParams(
        val timestamp: Long,
    )
}
