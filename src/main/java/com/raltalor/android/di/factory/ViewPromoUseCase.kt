/*
 * Tells the landings remote API that a promotion was viewed, passing the Long parameter straight
 * through as its id.
 */
package com.raltalor.android.di.factory

import com.raltalor.android.common.usecase.SuspendUseCase
import com.raltalor.android.landings.remote.LandingsRemoteApi

open class ViewPromoUseCase(
    private val landingRemote: LandingsRemoteApi,
) : SuspendUseCase<Unit, Long>() {

    override suspend fun buildUseCase(params: Long) {
        landingRemote.viewedPromo(params)
    }
}
