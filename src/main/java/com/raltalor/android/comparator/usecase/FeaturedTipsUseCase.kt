/*
 * Fetches one page of featured tips from ComparatorRemoteSource and returns the paginated remote
 * model without mapping it.
 */
package com.raltalor.android.comparator.usecase

import com.raltalor.android.common.remote.model.SimplePaginationRemote
import com.raltalor.android.common.usecase.SuspendUseCase
import com.raltalor.android.comparator.remote.ComparatorRemoteSource
import com.raltalor.android.comparator.remote.model.FeaturedTipRemote

class FeaturedTipsUseCase(
    private val comparatorRemote: ComparatorRemoteSource
) : SuspendUseCase<SimplePaginationRemote<FeaturedTipRemote>, FeaturedTipsUseCase.FeaturedTipsParams>() {
    override suspend fun buildUseCase(params: FeaturedTipsParams): SimplePaginationRemote<FeaturedTipRemote> {
        return comparatorRemote.getFeaturedTips(params.page, params.pageSize)
    }

    /**
     * No range check happens here, so page and pageSize reach the remote source exactly as given.
     */
    class FeaturedTipsParams(
        val page: Int,
        val pageSize: Int
    )
}
