/*
 * Forwards two Long values to the remote API's removeCommentLike call and returns Unit. Nothing is
 * checked or mapped on the way.
 */
package com.raltalor.android.posts.usecase

import com.raltalor.android.common.usecase.SuspendUseCase
import com.raltalor.android.posts.remote.PostRemoteApi

open class PostPriceUseCase(private val postRemote: PostRemoteApi) :
    SuspendUseCase<Unit, PostPriceUseCase.PostPriceParams>() {

    override suspend fun buildUseCase(params: PostPriceUseCase.PostPriceParams) {
        postRemote.removeCommentLike(params.first, params.second)
    }

    /**
     * The values are named only first and second, and they go to removeCommentLike in that order.
     */
    class PostPriceParams(val first: Long, val second: Long)
}
