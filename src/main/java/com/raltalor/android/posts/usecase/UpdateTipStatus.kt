/*
 * Updates a tip's status remotely by forwarding the tip id and a TipRemote.Status value to the
 * API. The use case yields Unit and adds no checks of its own.
 */
package com.raltalor.android.posts.usecase

import com.raltalor.android.common.usecase.SuspendUseCase
import com.raltalor.android.posts.remote.PostRemoteApi
import com.raltalor.android.posts.remote.model.TipRemote

class UpdateTipStatus(private val postRemote: PostRemoteApi) :
    SuspendUseCase<Unit, UpdateTipStatus.UpdateTipStatusParams>() {

    override suspend fun buildUseCase(params: UpdateTipStatusParams) {
        return postRemote.updateTipStatus(params.tipId, params.status)
    }

    class UpdateTipStatusParams(val tipId: Long, val status: TipRemote.Status)
}
