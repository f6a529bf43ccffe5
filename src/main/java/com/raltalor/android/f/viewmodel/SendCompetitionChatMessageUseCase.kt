/*
 * Posts a text message to a competition chat through CompetitionChatRemoteApi and returns the
 * ChatMessageRemote that the remote call gives back.
 */
package com.raltalor.android.f.viewmodel

import com.raltalor.android.channels.remote.api.CompetitionChatRemoteApi
import com.raltalor.android.channels.remote.model.ChatMessageRemote
import com.raltalor.android.common.usecase.SuspendUseCase

open class SendCompetitionChatMessageUseCase(
    private val remote: CompetitionChatRemoteApi,
) : SuspendUseCase<ChatMessageRemote, SendCompetitionChatMessageUseCase.SendCompetitionChatMessageParams>() {

    /**
     * The message string is passed on with no trimming or empty check, after competitionId and
     * chatId in that order.
     */
    override suspend fun buildUseCase(params: SendCompetitionChatMessageParams): ChatMessageRemote {
        return remote.sendCompetitionChatMessage(
            params.competitionId,
            params.chatId,
            params.message
        )
    }

    class SendCompetitionChatMessageParams(
        val competitionId: Long,
        val chatId: Long,
        val message: String
    )

}
