/*
 * Loads one sport event by id from ComparatorRemoteSource, always passing true as the second
 * getEvent argument, and returns the unmapped remote model.
 */
package com.raltalor.android.comparator.usecase

import com.raltalor.android.common.usecase.SuspendUseCase
import com.raltalor.android.comparator.remote.ComparatorRemoteSource
import com.raltalor.android.comparator.remote.model.CmptSportEventRemote

class SportEventUseCase(
    private val comparatorRemote: ComparatorRemoteSource
) : SuspendUseCase<CmptSportEventRemote, Long>() {
    override suspend fun buildUseCase(eventId: Long): CmptSportEventRemote {
        return comparatorRemote.getEvent(eventId, true)
    }
}
