/*
 * Suspend-style calls that page through, send and delete messages in one chat of a competition.
 * Each call names the chat by both competitionId and chatId.
 */
package com.raltalor.android.channels.remote.api;

import com.raltalor.android.channels.remote.model.ChatMessageRemote;
import com.raltalor.android.common.remote.model.CursorPaginationRemote;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface CompetitionChatRemoteApi {

    public Object getCompetitionChatMessages(
            long competitionId,
            long chatId,
            String nextCursor,
            int limit,
            Continuation<? super CursorPaginationRemote<ChatMessageRemote>> continuation
    );

    /**
     * The message is sent as a prebuilt request body string, and the call completes with a
     * ChatMessageRemote.
     */
    public Object sendCompetitionChatMessage(
            long competitionId,
            long chatId,
            String requestBody,
            Continuation<? super ChatMessageRemote> continuation
    );

    public Object deleteCompetitionChatMessage(
            long competitionId,
            long chatId,
            long messageId,
            Continuation<? super Unit> continuation
    );

}
