/*
 * Deletes one message from a competition chat through CompetitionChatRemoteApi. The message is
 * identified by three Long ids carried in DeleteCompetitionChatMessageParams.
 */
package com.raltalor.android.f.viewmodel

import com.raltalor.android.channels.remote.api.CompetitionChatRemoteApi
import com.raltalor.android.common.usecase.SuspendUseCase

open class DeleteCompetitionChatMessageUseCase(
    private val remote: CompetitionChatRemoteApi,
) : SuspendUseCase<Unit, DeleteCompetitionChatMessageUseCase.DeleteCompetitionChatMessageParams>() {

    override suspend fun buildUseCase(params: DeleteCompetitionChatMessageParams) {
        remote.deleteCompetitionChatMessage(
            params.competitionId,
            params.channelId,
            params.messageId
        )
    }

    /**
     * All three ids are Long, so passing them in the wrong order still compiles.
     */
    class DeleteCompetitionChatMessageParams(
        val competitionId: Long,
        val channelId: Long,
        val messageId: Long,
    )

}
