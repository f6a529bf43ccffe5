/*
 * Calls the remote API's removePostPrice with the given Long and returns Unit. Any failure comes
 * only from that call.
 */
package com.raltalor.android.posts.usecase

import com.raltalor.android.common.usecase.SuspendUseCase
import com.raltalor.android.posts.remote.PostRemoteApi

open class RemovePostPriceUseCase(private val postRemote: PostRemoteApi) :
    SuspendUseCase<Unit, Long>() {

    override suspend fun buildUseCase(params: Long) {
        postRemote.removePostPrice(params)
    }

}
