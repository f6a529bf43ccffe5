/*
 * Implements CompetitionChatRemoteApi by passing each call to CompetitionChatService. Every call
 * is addressed by the competition id and the room id together.
 */
package com.raltalor.android.channels.remote.api

import com.raltalor.android.channels.remote.model.ChatMessageRemote
import com.raltalor.android.channels.remote.model.CreateChatMessageParams
import com.raltalor.android.channels.remote.service.CompetitionChatService
import com.raltalor.android.common.remote.model.CursorPaginationRemote

class CompetitionChatRemoteDataSource(private val service: CompetitionChatService) :
    CompetitionChatRemoteApi {


    /**
     * Arguments go through unchanged, so a null cursor is passed to the service as it is.
     */
    override suspend fun getCompetitionChatMessages(
        competitionId: Long,
        roomId: Long,
        cursor: String?,
        limit: Int
    ): CursorPaginationRemote<ChatMessageRemote> =
        service.getCompetitionChatMessages(competitionId, roomId, cursor, limit)

    override suspend fun deleteCompetitionChatMessage(
        competitionId: Long,
        roomId: Long,
        messageId: Long
    ) {
        service.deleteCompetitionChatMessage(competitionId, roomId, messageId)
    }

    /**
     * The possibly null text is wrapped in CreateChatMessageParams, and the message the service
     * returns is handed back.
     */
    override suspend fun sendCompetitionChatMessage(
        competitionId: Long,
        roomId: Long,
        message: String?
    ): ChatMessageRemote =
        service.publishCompetitionChatMessage(
            competitionId, roomId, CreateChatMessageParams(
                message = message
            )
        )
}
