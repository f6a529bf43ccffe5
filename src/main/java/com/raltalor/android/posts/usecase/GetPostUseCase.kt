/*
 * Loads a post by handing the raw Long parameter to PostRemoteApi.getPost and returning its
 * PostRemote unchanged, with no Params wrapper class.
 */
package com.raltalor.android.posts.usecase

import com.raltalor.android.common.usecase.SuspendUseCase
import com.raltalor.android.posts.remote.PostRemoteApi
import com.raltalor.android.posts.remote.model.PostRemote

open class GetPostUseCase(
    private val postRemote: PostRemoteApi
) : SuspendUseCase<PostRemote, Long>() {

    override suspend fun buildUseCase(params: Long): PostRemote {
        return postRemote.getPost(params)
    }

}
