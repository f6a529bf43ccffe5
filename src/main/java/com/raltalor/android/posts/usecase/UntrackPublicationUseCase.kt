/*
 * Counterpart to tracking: hands the Long parameter directly to PostRemoteApi.untrackPublication
 * and returns Unit, with no Params wrapper class.
 */
package com.raltalor.android.posts.usecase

import com.raltalor.android.common.usecase.SuspendUseCase
import com.raltalor.android.posts.remote.PostRemoteApi

open class UntrackPublicationUseCase(
    private val postRemote: PostRemoteApi
) : SuspendUseCase<Unit, Long>() {

    override suspend fun buildUseCase(params: Long) {
        postRemote.untrackPublication(params)
    }
}
