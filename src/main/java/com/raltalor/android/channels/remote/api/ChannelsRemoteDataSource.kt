package com.raltalor.android.channels.remote.api

import com.raltalor.android.channels.remote.model.MessageCHParam
import com.raltalor.android.channels.remote.model.MessageCHRemote
import com.raltalor.android.channels.remote.model.UserStreamActivityRemote
import com.raltalor.android.channels.remote.model.UserStreamMessageRemote
import com.raltalor.android.channels.remote.service.ChannelsService
import com.raltalor.android.common.remote.model.CursorPaginationRemote
import com.raltalor.android.posts.remote.model.UnverifiedTipCreateRemote

/**
 * Each method forwards to ChannelsService unchanged. Service errors propagate to the caller.
 */
class ChannelsRemoteDataSource(private val channelsService: ChannelsService) : ChannelRemoteApi {

    override suspend fun getUserStreamActivity(
        cursor: String?,
        limit: Int
    ): CursorPaginationRemote<UserStreamActivityRemote> =
        channelsService.getUserStreamActivity(cursor, limit)

    override suspend fun getLives(
        cursor: String?,
        limit: Int
    ): CursorPaginationRemote<UserStreamMessageRemote> =
        channelsService.getLives(cursor, limit)

    /**
     * A null cursor or query is passed through as is.
     */
    override suspend fun getChannels(
        cursor: String?,
        query: String?,
        limit: Int
    ): CursorPaginationRemote<UserStreamActivityRemote> =
        channelsService.getChannels(cursor, query, limit)

    override suspend fun getChannelMessages(
        channelId: Int,
        cursor: String?,
        limit: Int
    ): CursorPaginationRemote<MessageCHRemote> =
        channelsService.getChannelMessages(channelId, cursor, limit)

    override suspend fun deleteChannelMessage(messageId: Long) {
        channelsService.deleteChannelMessage(messageId)
    }

    /**
     * channelId is sent as the matchId field of MessageCHParam. tip, minorId and majorId may each
     * be null and go through as given.
     */
    override suspend fun sendTip(
        channelId: String?,
        tip: UnverifiedTipCreateRemote?,
        minorId: Long?,
        majorId: Long?
    ) = channelsService.publishChannelMessage(
        MessageCHParam(
            matchId = channelId,
            tip = tip,
            minorId = minorId,
            majorId = majorId
        )
    )
}
