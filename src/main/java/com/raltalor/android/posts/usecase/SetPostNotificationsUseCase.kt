/*
 * Forwards a post id and a Boolean flag to PostRemoteApi.setPublicationLocked in one suspend call
 * and returns Unit; Params carries exactly those two required values.
 */
package com.raltalor.android.posts.usecase

import com.raltalor.android.common.usecase.SuspendUseCase
import com.raltalor.android.posts.remote.PostRemoteApi

open class SetPostNotificationsUseCase(
    private val postRemote: PostRemoteApi
) : SuspendUseCase<Unit, SetPostNotificationsUseCase.Params>() {

    override suspend fun buildUseCase(params: Params) {
        postRemote.setPublicationLocked(
            params.postId,
            params.enabled
        )
    }

    class Params(
        val postId: Long,
        val enabled: Boolean
    )
}
