/*
 * Implements MiscRemote by passing each call's arguments unchanged to MiscService and returning
 * its decoded result. It adds no defaults, validation or error handling, so network and parsing
 * failures reach the caller. The MiscRemote interface below lists these calls in the form the
 * callers use, and the data source keeps that form separate from the Retrofit annotations.
 */
package com.raltalor.android.common.remote

import com.raltalor.android.common.remote.model.SportRemote
import com.raltalor.android.common.remote.model.FixtureSuggestionRemote
import com.raltalor.android.common.remote.model.MarketSuggestionRemote
import com.raltalor.android.common.remote.model.SimplePaginationRemote
import com.raltalor.android.common.remote.model.SportCategoryRemote
import com.raltalor.android.common.remote.model.SportEventRemote
import com.raltalor.android.common.remote.model.SportWithCategoryRemote

class MiscRemoteDataSource(
    private val miscService: MiscService
) : MiscRemote {
    /**
     * Calls getSportsWithCategory, which hits the same /api/v1/sports path as getSports but
     * decodes into SportWithCategoryRemote.
     */
    override suspend fun getSportsWithCategories() = miscService.getSportsWithCategory()

    /**
     * bookId and eventId fill the URL path. competitionId is a query parameter and is dropped when
     * null.
     */
    override suspend fun getMarketSuggestions(bookId: Int, eventId: String, competitionId: Long?) =
        miscService.getMarketsSuggestions(bookId, eventId, competitionId)

    override suspend fun getCategories() = miscService.getCategories()

    /**
     * A null sportId or bookId is left out of the query rather than sent as empty.
     */
    override suspend fun getFixtureSuggestions(
        query: String,
        sportId: Long?,
        count: Int,
        bookId: Int?,
    ) = miscService.getFixtureSuggestions(query, sportId, count, bookId)

    /**
     * index and count page through the results, and the page comes back wrapped in
     * SimplePaginationRemote.
     */
    override suspend fun getSportEvents(
        query: String,
        sportIds: List<Int>,
        withTip: Boolean,
        index: Int,
        count: Int
    ) = miscService.getSportEvents(query, sportIds, withTip, index, count)

    override suspend fun getSports(): List<SportRemote> = miscService.getSports()
}

/**
 * The misc endpoints as the use cases call them.
 */
interface MiscRemote {
    suspend fun getSportsWithCategories(): List<SportWithCategoryRemote>

    suspend fun getMarketSuggestions(bookId: Int, eventId: String, competitionId: Long?): List<MarketSuggestionRemote>

    suspend fun getCategories(): List<SportCategoryRemote>

    /**
     * count caps how many suggestions are asked for. The nullable filters narrow the search only
     * when present.
     */
    suspend fun getFixtureSuggestions(query: String, sportId: Long?, count: Int, bookId: Int?): List<FixtureSuggestionRemote>

    suspend fun getSportEvents(query: String, sportIds: List<Int>, withTip: Boolean, index: Int, count: Int): SimplePaginationRemote<SportEventRemote>

    suspend fun getSports(): List<SportRemote>
}
