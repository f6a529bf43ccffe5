/*
 * Fetches one cursor-paginated page of messages from a competition chat through
 * CompetitionChatRemoteApi. The competition id, chat id and SearchRequest travel together in
 * CompetitionChatMessagesParams.
 */
package com.raltalor.android.f.viewmodel

import com.raltalor.android.channels.remote.api.CompetitionChatRemoteApi
import com.raltalor.android.channels.remote.model.ChatMessageRemote
import com.raltalor.android.common.remote.model.CursorPaginationRemote
import com.raltalor.android.common.request.SearchRequest
import com.raltalor.android.common.usecase.SuspendUseCase

open class CompetitionChatMessagesUseCase(
    private val remote: CompetitionChatRemoteApi,
) : SuspendUseCase<CursorPaginationRemote<ChatMessageRemote>, CompetitionChatMessagesUseCase.CompetitionChatMessagesParams>() {

    override suspend fun buildUseCase(params: CompetitionChatMessagesParams): CursorPaginationRemote<ChatMessageRemote> {
        // The arguments go in the order competitionId, chatId, then the pagination query and
        // limit. Both ids are Long, so swapping them still compiles.
        return remote.getCompetitionChatMessages(
            params.competitionId,
            params.chatId,
            params.pagination.query,
            params.pagination.limit
        )
    }

    class CompetitionChatMessagesParams(
        val competitionId: Long,
        val chatId: Long,
        val pagination: SearchRequest
    )

}
