/*
 * Declares the comparator backend endpoints as Retrofit suspend functions. Retrofit generates the
 * implementation and deserializes each response into the declared remote model. Every path starts
 * with "/", so it resolves against the host root of the configured base URL rather than being
 * appended to the base URL's path. The listing endpoints share index/count paging and return
 * SimplePaginationRemote pages, while the single-event lookup returns the event itself.
 */
package com.raltalor.android.comparator.remote

import com.raltalor.android.common.remote.model.SimplePaginationRemote
import com.raltalor.android.common.remote.model.SportRemote
import com.raltalor.android.comparator.remote.model.CmptCategoryRemote
import com.raltalor.android.comparator.remote.model.CmptCategoryTypeRemote
import com.raltalor.android.comparator.remote.model.CmptCompetitionRemote
import com.raltalor.android.comparator.remote.model.CmptSportEventRemote
import com.raltalor.android.comparator.remote.model.FeaturedTipRemote
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

public interface ComparatorService {

    @GET("/api/v1/oddsfy/sport-events/popular")
    public suspend fun getPopularSportEvents(
        @Query("index") index: Int,
        @Query("count") count: Int,
    ): SimplePaginationRemote<CmptSportEventRemote>

    @GET("/api/v1/oddsfy/featured/tips")
    public suspend fun getFeaturedTips(
        @Query("index") index: Int,
        @Query("count") count: Int,
    ): SimplePaginationRemote<FeaturedTipRemote>

    @GET("/api/v1/oddsfy/sport-events/featured")
    public suspend fun getFeatureEvents(
        @Query("includeMarkets") includeMarkets: Boolean? = null,
        @Query("featuredMarketRequired") featuredMarketRequired: Boolean? = null,
        @Query("index") index: Int,
        @Query("count") count: Int,
    ): SimplePaginationRemote<CmptSportEventRemote>

    @GET("/api/v1/oddsfy/competitions")
    public suspend fun getCompetitions(
        @Query("query") query: String? = null,
        @Query("categoryId") categoryId: Int? = null,
        @Query("sportId") sportId: Int? = null,
        @Query("index") index: Int,
        @Query("count") count: Int
    ): SimplePaginationRemote<CmptCompetitionRemote>

    /**
     * eventId fills the {eventId} path segment, and Retrofit URL-encodes it by default.
     */
    @GET("/api/v1/oddsfy/sport-events/{eventId}")
    public suspend fun getEvent(
        @Path("eventId") eventId: Long,
        @Query("includeMarkets") includeMarkets: Boolean? = null
    ): CmptSportEventRemote

    @GET("/api/v1/oddsfy/sports/availables")
    public suspend fun getAvailableSports(
        @Query("index") index: Int,
        @Query("count") count: Int
    ): SimplePaginationRemote<SportRemote>

    /**
     * The Kotlin parameter categoryCompetitionId goes out under the query name categoryId, the
     * same name getCompetitions uses for its category filter.
     */
    @GET("/api/v1/oddsfy/sport-events")
    public suspend fun getEvents(
        @Query("sportId") sportId: Int? = null,
        @Query("categoryId") categoryCompetitionId: Long? = null,
        @Query("competitionId") competitionId: Long? = null,
        @Query("includeUnschedule") includeUnschedule: Boolean? = null,
        @Query("includeMarkets") includeMarkets: Boolean? = null,
        @Query("featuredMarketRequired") featuredMarketRequired: Boolean? = null,
        @Query("index") index: Int,
        @Query("count") count: Int
    ): SimplePaginationRemote<CmptSportEventRemote>

    /**
     * Both query and categoryType are optional, and leaving either null removes that filter from
     * the request.
     */
    @GET("/api/v1/oddsfy/categories")
    public suspend fun getCategories(
        @Query("query") query: String? = null,
        @Query("categoryType") categoryType: CmptCategoryTypeRemote? = null,
        @Query("index") index: Int,
        @Query("count") count: Int
    ): SimplePaginationRemote<CmptCategoryRemote>
}
