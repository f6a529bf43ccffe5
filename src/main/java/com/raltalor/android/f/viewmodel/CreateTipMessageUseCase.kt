package com.raltalor.android.f.viewmodel

import com.raltalor.android.channels.remote.api.ChannelRemoteApi
import com.raltalor.android.channels.remote.model.MessageCHRemote
import com.raltalor.android.common.usecase.SuspendUseCase
import com.raltalor.android.posts.remote.model.UnverifiedTipCreateRemote

class CreateTipMessageUseCase(
    private val remote: ChannelRemoteApi
) : SuspendUseCase<MessageCHRemote, CreateTipMessageUseCase.CreateTipMessageParams>() {

    override suspend fun buildUseCase(params: CreateTipMessageParams): MessageCHRemote {
        // tip, imageId and videoId may be null and are passed on as is, because nothing here
        // requires any of them.
        return remote.publishChannelMessage(
            params.message,
            params.tip,
            params.imageId,
            params.videoId
        )
    }

    class CreateTipMessageParams(
        val message: String,
        val tip: UnverifiedTipCreateRemote?,
        val imageId: Long?,
        val videoId: Long?
    )
}
