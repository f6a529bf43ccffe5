/*
 * Fetches one page of sport events by mapping the SearchFilter onto getSportEvents' named
 * arguments, with includeAll sent as withTip.
 */
package com.raltalor.android.di.factory2

import com.raltalor.android.common.remote.MiscRemote
import com.raltalor.android.common.remote.model.SimplePaginationRemote
import com.raltalor.android.common.remote.model.SportEventRemote
import com.raltalor.android.common.usecase.SuspendUseCase
import com.raltalor.android.search.params.SearchFilter

open class SportEventsUseCase(
    private val miscRemote: MiscRemote
) : SuspendUseCase<SimplePaginationRemote<SportEventRemote>, SearchFilter>() {

    override suspend fun buildUseCase(params: SearchFilter): SimplePaginationRemote<SportEventRemote> {
        // Without criteria, start at the first page with 20 items per page
        val page = params.criteria?.page ?: 0
        // Each value falls back on its own: criteria with page 3 and a null pageSize gives index 3
        // and count 20, while a null criteria gives 0 and 20.
        val size = params.criteria?.pageSize ?: 20
        return miscRemote.getSportEvents(
            query = params.query,
            sportIds = params.sportIds,
            withTip = params.includeAll,
            index = page,
            count = size
        )
    }
}
