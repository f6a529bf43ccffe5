/*
 * Declares the Retrofit GET endpoints for fixture and market suggestions, sport events, sports and
 * categories. Null values in nullable @Query parameters are omitted, and list parameters are
 * repeated once per element. getSports and getSportsWithCategory share a path, so each converter
 * call decodes the same response into a different model.
 */
package com.raltalor.android.common.remote

import com.raltalor.android.common.remote.model.FixtureSuggestionRemote
import com.raltalor.android.common.remote.model.MarketSuggestionRemote
import com.raltalor.android.common.remote.model.SimplePaginationRemote
import com.raltalor.android.common.remote.model.SportCategoryRemote
import com.raltalor.android.common.remote.model.SportEventRemote
import com.raltalor.android.common.remote.model.SportRemote
import com.raltalor.android.common.remote.model.SportWithCategoryRemote
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface MiscService {
    /**
     * The Kotlin parameter is named filter, but the URL carries it as "query".
     */
    @GET("/api/v1/suggestions/fixtures")
    suspend fun getFixtureSuggestions(
        @Query("query") filter: String,
        @Query("sportId") sportId: Long?,
        @Query("count") count: Int,
        @Query("bookId") bookId: Int?,
    ): List<FixtureSuggestionRemote>

    /**
     * The list expands into repeated parameters, e.g. [1, 2] becomes sportIds=1&sportIds=2. An
     * empty list adds none, and withTip is sent as true or false.
     */
    @GET("/api/v1/sport-events")
    suspend fun getSportEvents(
        @Query("query") filter: String,
        @Query("sportIds") sportIds: List<Int>,
        @Query("withTip") withTip: Boolean,
        @Query("index") index: Int,
        @Query("count") count: Int
    ): SimplePaginationRemote<SportEventRemote>

    @GET("/api/v1/sports")
    suspend fun getSports(): List<SportRemote>

    @GET("/api/v1/sports")
    suspend fun getSportsWithCategory(): List<SportWithCategoryRemote>

    /**
     * Path values are URL-encoded by Retrofit by default, so an eventId with reserved characters
     * stays within its segment.
     */
    @GET("/api/v1/books/{bookId}/events/{eventId}/markets")
    suspend fun getMarketsSuggestions(
        @Path("bookId") bookId: Int,
        @Path("eventId") eventId: String,
        @Query("competitionId") competitionId: Long?
    ): List<MarketSuggestionRemote>

    @GET("/api/v1/categories")
    suspend fun getCategories(): List<SportCategoryRemote>
}
