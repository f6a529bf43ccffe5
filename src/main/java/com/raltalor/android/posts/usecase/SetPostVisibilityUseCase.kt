/*
 * Forwards a post id and the visible flag to PostRemoteApi.setNotificationsEnabled in one suspend
 * call and returns Unit; both Params fields are required and passed unchanged.
 */
package com.raltalor.android.posts.usecase

import com.raltalor.android.common.usecase.SuspendUseCase
import com.raltalor.android.posts.remote.PostRemoteApi

open class SetPostVisibilityUseCase(
    private val postRemote: PostRemoteApi
) : SuspendUseCase<Unit, SetPostVisibilityUseCase.Params>() {

    override suspend fun buildUseCase(params: Params) {
        postRemote.setNotificationsEnabled(
            params.postId,
            params.visible
        )
    }

    class Params(
        val postId: Long,
        val visible: Boolean
    )
}
