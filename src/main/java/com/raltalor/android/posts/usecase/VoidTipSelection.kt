/*
 * Marks one selection within a tip as void by passing both the tip id and the selection id to the
 * remote API, and yields Unit when that call returns.
 */
package com.raltalor.android.posts.usecase

import com.raltalor.android.common.usecase.SuspendUseCase
import com.raltalor.android.posts.remote.PostRemoteApi

class VoidTipSelection(
    private val postRemote: PostRemoteApi
) : SuspendUseCase<Unit, VoidTipSelection.VoidTipSelectionParams>() {

    override suspend fun buildUseCase(params: VoidTipSelectionParams) {
        postRemote.makeTipSelectionVoid(params.tipId, params.selectionId)
    }

    class VoidTipSelectionParams(val tipId: Long, val selectionId: Long)
}
