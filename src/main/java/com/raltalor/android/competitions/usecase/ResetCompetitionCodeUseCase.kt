/*
 * Asks the remote source to reset a competition's code by its Long id and returns the String that
 * call gives back.
 */
package com.raltalor.android.competitions.usecase

import com.raltalor.android.common.usecase.SuspendUseCase
import com.raltalor.android.competitions.remote.CompetitionRemoteSource

class ResetCompetitionCodeUseCase(
    private val competitionsRemote: CompetitionRemoteSource
) : SuspendUseCase<String, Long>() {

    override suspend fun buildUseCase(request: Long) = competitionsRemote.resetCode(request)
}
