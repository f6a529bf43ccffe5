/*
 * Fetches one cursor-paginated page of a channel's messages through ChannelRemoteApi. The channel
 * id and a SearchRequest travel together in ChannelMessagesParams.
 */
package com.raltalor.android.f.viewmodel

import com.raltalor.android.channels.remote.api.ChannelRemoteApi
import com.raltalor.android.channels.remote.model.MessageCHRemote
import com.raltalor.android.common.remote.model.CursorPaginationRemote
import com.raltalor.android.common.request.SearchRequest
import com.raltalor.android.common.usecase.SuspendUseCase

open class ChannelMessagesUseCase(
    private val remote: ChannelRemoteApi
) : SuspendUseCase<CursorPaginationRemote<MessageCHRemote>, ChannelMessagesUseCase.ChannelMessagesParams>() {

    /**
     * The SearchRequest's query and limit are passed on unchanged after the channel id, and
     * nothing is checked or mapped here.
     */
    override suspend fun buildUseCase(params: ChannelMessagesParams): CursorPaginationRemote<MessageCHRemote> {
        return remote.getChannelMessages(
            params.channelId,
            params.pagination.query,
            params.pagination.limit
        )
    }

    class ChannelMessagesParams(
        val channelId: Int,
        val pagination: SearchRequest
    )

}
