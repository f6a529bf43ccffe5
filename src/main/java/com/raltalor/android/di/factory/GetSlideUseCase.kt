/*
 * Fetches a single slide by its string id from the landings remote API and returns it unchanged,
 * with no extra calls or processing.
 */
package com.raltalor.android.di.factory

import com.raltalor.android.common.usecase.SuspendUseCase
import com.raltalor.android.landings.remote.LandingsRemoteApi
import com.raltalor.android.landings.remote.model.SlideRemote

open class GetSlideUseCase(
    private val landingRemote: LandingsRemoteApi,
) : SuspendUseCase<SlideRemote, String>() {

    override suspend fun buildUseCase(slideId: String): SlideRemote {
        return landingRemote.getSlide(slideId)
    }
}
