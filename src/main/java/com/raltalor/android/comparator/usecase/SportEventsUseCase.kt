package com.raltalor.android.comparator.usecase

import com.raltalor.android.common.remote.model.SimplePaginationRemote
import com.raltalor.android.common.usecase.SuspendUseCase
import com.raltalor.android.comparator.remote.ComparatorRemoteSource
import com.raltalor.android.comparator.remote.model.CmptSportEventRemote

class SportEventsUseCase(
    private val comparatorRemote: ComparatorRemoteSource
) : SuspendUseCase<SimplePaginationRemote<CmptSportEventRemote>, SportEventsUseCase.SportEventsParams>() {

    override suspend fun buildUseCase(params: SportEventsParams): SimplePaginationRemote<CmptSportEventRemote> {
        // Without sport or time filters only the live/finished flags are sent
        return if (params.sportId == null && params.toTimestamp == null
            && params.fromTimestamp == null) {
            // inPlay is dropped on this path, and sport and time filters are all null here.
            comparatorRemote.getFilteredSportEvents(
                params.live,
                params.finished,
                params.page,
                params.pageSize
            )
        } else {
            // inPlay is sent as exact, and any single non-null sport or time filter selects this
            // path.
            comparatorRemote.getEvents(
                params.sportId,
                params.fromTimestamp,
                params.toTimestamp,
                params.inPlay,
                params.live,
                params.finished,
                params.page,
                params.pageSize
            )
        }
    }

    /**
     * Every filter may be null, but page and pageSize are required on both paths.
     */
    class SportEventsParams(
        val sportId: Int?,
        val fromTimestamp: Long?,
        val toTimestamp: Long?,
        val inPlay: Boolean?,
        val live: Boolean?,
        val finished: Boolean?,
        val page: Int,
        val pageSize: Int
    )

}
