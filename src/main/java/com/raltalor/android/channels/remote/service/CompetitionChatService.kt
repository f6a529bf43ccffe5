/*
 * Declares the same publish, page and delete calls as the alias-based chat, but scoped to one team
 * inside one competition, so each call needs both ids in its path. Messages are sent as
 * CreateChatMessageParams and come back as ChatMessageRemote, the same models the alias-based chat
 * uses.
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

interface CompetitionChatService {

    @POST("/api/v1/competitions/{competitionId}/teams/{teamId}/chat/messages")
    suspend fun publishCompetitionChatMessage(@Path("competitionId") competitionId: Long,
                                              @Path("teamId") teamId: Long,
                                              @Body message: CreateChatMessageParams): ChatMessageRemote

    /**
     * A null cursor is left out of the query string, but limit is always sent.
     */
    @GET("/api/v1/competitions/{competitionId}/teams/{teamId}/chat/messages")
    suspend fun getCompetitionChatMessages(@Path("competitionId") competitionId: Long,
                                           @Path("teamId") teamId: Long,
                                           @Query("cursor") cursor: String?,
                                           @Query("limit") limit: Int): CursorPaginationRemote<ChatMessageRemote>

    /**
     * No body is read, but because the call is a suspend function, Retrofit throws HttpException
     * when the server answers with a non-2xx status.
     */
    @DELETE("/api/v1/competitions/{competitionId}/teams/{teamId}/chat/messages/{messageId}")
    suspend fun deleteCompetitionChatMessage(@Path("competitionId") competitionId: Long,
                                             @Path("teamId") teamId: Long,
                                             @Path("messageId") messageId: Long)


}
