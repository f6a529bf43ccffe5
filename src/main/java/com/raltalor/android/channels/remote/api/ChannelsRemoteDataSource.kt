/*
 * Implements ChannelRemoteApi by passing each call straight to ChannelsService. That covers
 * cursor-paged reads for stream activity, lives, channel search and channel messages, plus
 * deleting and publishing a channel message. Only publishing builds a request object, a
 * MessageCHParam. Every other method passes its arguments through unchanged and returns the
 * service result.
 */
package com.raltalor.android.channels.remote.api

import com.raltalor.android.channels.remote.model.MessageCHParam
import com.raltalor.android.channels.remote.model.MessageCHRemote
import com.raltalor.android.channels.remote.model.UserStreamActivityRemote
import com.raltalor.android.channels.remote.model.UserStreamMessageRemote
import com.raltalor.android.channels.remote.service.ChannelsService
import com.raltalor.android.common.remote.model.CursorPaginationRemote
import com.raltalor.android.posts.remote.model.UnverifiedTipCreateRemote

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
     * A null query is passed as it is. Query, cursor and limit keep their order in the service
     * call.
     */
    override suspend fun getChannels(
        query: String?,
        cursor: String?,
        limit: Int
    ): CursorPaginationRemote<UserStreamActivityRemote> =
        channelsService.getChannels(query, cursor, limit)

    /**
     * channelId is an Int here, while deleteChannelMessage takes a Long message id.
     */
    override suspend fun getChannelMessages(
        channelId: Int,
        cursor: String?,
        limit: Int
    ): CursorPaginationRemote<MessageCHRemote> =
        channelsService.getChannelMessages(channelId, cursor, limit)

    /**
     * Returns Unit; the body discards whatever the service call returns.
     */
    override suspend fun deleteChannelMessage(messageId: Long) {
        channelsService.deleteChannelMessage(messageId)
    }

    /**
     * The text is sent as the message field of MessageCHParam. tip, imageId and videoId may each
     * be null and go through as given.
     */
    override suspend fun publishChannelMessage(
        message: String,
        tip: UnverifiedTipCreateRemote?,
        imageId: Long?,
        videoId: Long?
    ) = channelsService.publishChannelMessage(
        MessageCHParam(
            message = message,
            unverifiedTip = tip,
            imageId = imageId,
            videoId = videoId
        )
    )
}
