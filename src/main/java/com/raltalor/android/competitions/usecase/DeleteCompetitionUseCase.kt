/*
 * Deletes one competition by handing its Long id straight to the remote source's
 * deleteCompetition; nothing is returned.
 */
package com.raltalor.android.competitions.usecase

import com.raltalor.android.common.usecase.SuspendUseCase
import com.raltalor.android.competitions.remote.CompetitionRemoteSource

class DeleteCompetitionUseCase(
    private val competitionsRemote: CompetitionRemoteSource
) : SuspendUseCase<Unit, Long>() {

    override suspend fun buildUseCase(request: Long) {
        competitionsRemote.deleteCompetition(request)
    }
}
