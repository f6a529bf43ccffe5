/*
 * Reports a promotion as rejected to the landings remote API, using the Long parameter directly as
 * the promotion id.
 */
package com.raltalor.android.di.factory

import com.raltalor.android.common.usecase.SuspendUseCase
import com.raltalor.android.landings.remote.LandingsRemoteApi

open class RejectPromoUseCase(
    private val landingRemote: LandingsRemoteApi,
) : SuspendUseCase<Unit, Long>() {

    override suspend fun buildUseCase(params: Long) {
        landingRemote.rejectPromo(params)
    }
}
