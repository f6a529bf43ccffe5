package com.raltalor.android.comparator.usecase

import com.raltalor.android.common.remote.model.SimplePaginationRemote
import com.raltalor.android.common.usecase.SuspendUseCase
import com.raltalor.android.comparator.remote.ComparatorRemoteSource
import com.raltalor.android.comparator.remote.model.CmptSportEventRemote

class SportEventsUseCase(
    private val comparatorRemote: ComparatorRemoteSource
) : SuspendUseCase<SimplePaginationRemote<CmptSportEventRemote>, SportEventsUseCase.SportEventsParams>() {

    override suspend fun buildUseCase(params: SportEventsParams): SimplePaginationRemote<CmptSportEventRemote> {
        // Without sport, category or competition filters only the two market flags are sent
        return if (params.sportId == null && params.competitionId == null
            && params.categoryId == null) {
            // main is dropped on this path, and the sport, category and competition are all null here.
            comparatorRemote.getFilteredSportEvents(
                params.liveAndUpcoming,
                params.startSoon,
                params.page,
                params.items
            )
        } else {
            // main is sent as is, and any single non-null sport, category or competition selects
            // this path.
            comparatorRemote.getEvents(
                params.sportId,
                params.categoryId,
                params.competitionId,
                params.main,
                params.liveAndUpcoming,
                params.startSoon,
                params.page,
                params.items
            )
        }
    }

    /**
     * Every filter may be null, but page and items are required on both paths.
     */
    class SportEventsParams(
        val sportId: Int?,
        val categoryId: Long?,
        val competitionId: Long?,
        val main: Boolean?,
        val liveAndUpcoming: Boolean?,
        val startSoon: Boolean?,
        val page: Int,
        val items: Int
    )

}
