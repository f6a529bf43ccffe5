/*
 * Deletes a channel message through ChannelRemoteApi. The parameter is the Long id itself and the
 * result is Unit.
 */
package com.raltalor.android.f.viewmodel

import com.raltalor.android.channels.remote.api.ChannelRemoteApi
import com.raltalor.android.common.usecase.SuspendUseCase

open class DeleteChannelMessageUseCase(
    private val remote: ChannelRemoteApi,
) : SuspendUseCase<Unit, Long>() {

    override suspend fun buildUseCase(params: Long) {
        remote.deleteChannelMessage(params)
    }

}
