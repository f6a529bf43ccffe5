/*
 * Forwards a post id and an enabled flag to the remote publication-visibility call, and returns
 * Unit once that suspending call completes.
 */
package com.raltalor.android.posts.usecase

import com.raltalor.android.common.usecase.SuspendUseCase
import com.raltalor.android.posts.remote.PostRemoteApi

class SetPostFlag(
    private val postRemote: PostRemoteApi
) : SuspendUseCase<Unit, SetPostFlag.SetPostFlagParams>() {

    override suspend fun buildUseCase(params: SetPostFlagParams) {
        return postRemote.setPublicationVisibility(
            params.postId,
            params.enabled
        )
    }

    class SetPostFlagParams(val postId: Long, val enabled: Boolean)
}
