/*
 * Sends a report about a post by forwarding its id, subject and body, in that order, to
 * PostRemoteApi.reportPost and returning Unit.
 */
package com.raltalor.android.posts.usecase

import com.raltalor.android.common.usecase.SuspendUseCase
import com.raltalor.android.posts.remote.PostRemoteApi

open class ReportPostUseCase(
    private val postRemote: PostRemoteApi
) : SuspendUseCase<Unit, ReportPostUseCase.Params>() {

    override suspend fun buildUseCase(params: Params) {
        postRemote.reportPost(
            params.postId,
            params.subject,
            params.body
        )
    }

    /**
     * All three fields are required, with no defaults.
     */
    class Params(
        val postId: Long,
        val subject: String,
        val body: String
    )
}
