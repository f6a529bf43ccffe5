package com.raltalor.android.common.remote

import com.raltalor.android.common.remote.model.SportRemote

/**
 * Pure pass-through to MiscService. Arguments are forwarded by position, so their order must match
 * the service signatures.
 */
class MiscRemoteDataSource(
    private val miscService: MiscService
) : MiscRemote {
    override suspend fun getSportsWithCategories() = miscService.getSportsWithCategory()

    override suspend fun getMarketSuggestions(bookId: Int, eventId: String, competitionId: Long?) =
        miscService.getMarketsSuggestions(bookId, eventId, competitionId)

    override suspend fun getCategories() = miscService.getCategories()

    /**
     * query is forwarded as the service's filter argument, which goes out as the query parameter.
     */
    override suspend fun getFixtureSuggestions(
        query: String,
        sportId: Long?,
        count: Int,
        bookId: Int?,
    ) = miscService.getFixtureSuggestions(query, sportId, count, bookId)

    override suspend fun getSportEvents(
        query: String,
        sportIds: List<Int>,
        withTip: Boolean,
        index: Int,
        count: Int
    ) = miscService.getSportEvents(query, sportIds, withTip, index, count)

    override suspend fun getSports(): List<SportRemote> = miscService.getSports()
}
