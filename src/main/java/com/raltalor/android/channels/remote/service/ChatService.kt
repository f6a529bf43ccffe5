/*
 * Declares Retrofit suspend calls to publish, page through and delete the messages of one chat,
 * chosen by its alias. The list call takes a nullable cursor and a limit.
 */
package com.raltalor.android.channels.remote.service

import com.raltalor.android.channels.remote.model.ChatMessageRemote
import com.raltalor.android.channels.remote.model.CreateChatMessageParams
import com.raltalor.android.common.remote.model.CursorPaginationRemote
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ChatService {
    /**
     * Retrofit URL-encodes the alias by default, so an alias with spaces or slashes still fills a
     * single path segment.
     */
    @POST("/api/v1/chats/{alias}/messages")
    suspend fun publishChatMessage(
        @Path("alias") alias: String,
        @Body message: CreateChatMessageParams
    ): ChatMessageRemote

    @GET("/api/v1/chats/{alias}/messages")
    suspend fun getChatMessages(
        @Path("alias") alias: String,
        @Query("cursor") cursor: String?,
        @Query("limit") limit: Int
    ): CursorPaginationRemote<ChatMessageRemote>

    @DELETE("/api/v1/chats/{alias}/messages/{messageId}")
    suspend fun deleteChatMessage(
        @Path("alias") alias: String,
        @Path("messageId") messageId: Long
    )
}
