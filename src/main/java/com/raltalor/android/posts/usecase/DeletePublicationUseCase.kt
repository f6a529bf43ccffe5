/*
 * Deletes a publication through the remote post API. It takes the id directly as its Long
 * parameter, with no params class.
 */
package com.raltalor.android.posts.usecase

import com.raltalor.android.common.usecase.SuspendUseCase
import com.raltalor.android.posts.remote.PostRemoteApi

open class DeletePublicationUseCase(private val postRemote: PostRemoteApi) : SuspendUseCase<Unit, Long>() {
    override suspend fun buildUseCase(params: Long) {
        postRemote.deletePublication(params)

    }
}
