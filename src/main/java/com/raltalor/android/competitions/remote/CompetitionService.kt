/*
 * Declares the competition HTTP API as a Retrofit interface, where each suspend function is one
 * request and returns the decoded remote model. Paged lists come in two styles: index/count calls
 * return SimplePaginationRemote, and cursor/limit calls return CursorPaginationRemote. A few
 * endpoints return bare lists. Every path starts with a slash, so Retrofit resolves it from the
 * host root of the base URL and drops any path the base URL carries. Nullable query arguments set
 * to null are left out of the URL, so the server's own default applies.
 */
package com.raltalor.android.competitions.remote

import com.raltalor.android.common.remote.model.CursorPaginationRemote
import com.raltalor.android.common.remote.model.FixtureSuggestionRemote
import com.raltalor.android.common.remote.model.SimplePaginationRemote
import com.raltalor.android.competitions.remote.model.CompetitionJoinParams
import com.raltalor.android.competitions.remote.model.CompetitionOrderMode
import com.raltalor.android.competitions.remote.model.CompetitionRemote
import com.raltalor.android.competitions.remote.model.CompetitionTeamRemote
import com.raltalor.android.competitions.remote.model.CompetitionTypeRemote
import com.raltalor.android.competitions.remote.model.CreateCompetitionParams
import com.raltalor.android.competitions.remote.model.SimpleCompetitionRemote
import com.raltalor.android.competitions.remote.model.SimpleCompetitionTeamRemote
import com.raltalor.android.competitions.remote.model.TeamMemberRankRemote
import com.raltalor.android.competitions.remote.model.TeamRankRemote
import com.raltalor.android.competitions.remote.model.UpdateCompetitionParams
import com.raltalor.android.competitions.remote.model.UserRankRemote
import com.raltalor.android.landings.remote.model.PageBlockRemote
import com.raltalor.android.posts.remote.model.PostRemote

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface CompetitionService {

    @GET("/api/v1/competitions/{id}")
    suspend fun getCompetition(@Path("id") id: Long): CompetitionRemote


    /**
     * Only index and count are always sent. Each filter left at its null default is omitted, so a
     * call with only index and count asks for the unfiltered list.
     */
    @GET("/api/v1/competitions")
    suspend fun getCompetitions(
        @Query("index") index: Int,
        @Query("count") count: Int,
        @Query("orderMode") orderMode: CompetitionOrderMode? = null,
        @Query("finished") finished: Boolean? = null,
        @Query("onlyWithMyParticipation") onlyWithMyParticipation: Boolean? = null,
        @Query("competitionType") competitionType: CompetitionTypeRemote? = null,
        @Query("custom") custom: Boolean? = null
    ): SimplePaginationRemote<CompetitionRemote>

    /**
     * finished has no default here, so callers must pass it explicitly, but passing null still
     * drops it from the query.
     */
    @GET("/api/v1/competitions/templates")
    suspend fun getCompetitionsTemplates(
        @Query("finished") finished: Boolean?,
        @Query("index") index: Int,
        @Query("count") count: Int
    ): SimplePaginationRemote<CompetitionRemote>


    /**
     * Builds a custom competition from the template whose id is in the path and returns the
     * created competition, so the template id must come from a template listing first.
     */
    @POST("/api/v1/competitions/templates/{templateId}/custom")
    suspend fun createCompetition(
        @Path("templateId") templateId: Long,
        @Body params: CreateCompetitionParams
    ): CompetitionRemote

    /**
     * Returns nothing. With a Unit result, Retrofit throws HttpException on a non-2xx response
     * instead of returning normally.
     */
    @PUT("/api/v1/competitions/{id}")
    suspend fun updateCompetition(
        @Path("id") id: Long,
        @Body params: UpdateCompetitionParams
    )

    /**
     * The trailing comma after the only parameter is allowed by Kotlin and has no effect on the
     * request.
     */
    @DELETE("/api/v1/competitions/{id}")
    suspend fun deleteCompetition(
        @Path("id") id: Long,
    )

    /**
     * A PUT with no body. It returns the whole competition, so callers get the new code without a
     * second fetch.
     */
    @PUT("/api/v1/competitions/{id}/code")
    suspend fun resetCode(
        @Path("id") id: Long
    ): CompetitionRemote

    /**
     * Scoped to the signed-in user through the users/me path. The cursor is non-null, so it is
     * always sent.
     */
    @GET("/api/v1/users/me/competitions/{competitionId}/posts")
    suspend fun getCompetitionMyPosts(
        @Path("competitionId") competitionId: Long,
        @Query("cursor") cursor: String,
        @Query("limit") limit: Int
    ): CursorPaginationRemote<PostRemote>

    @GET("/api/v1/competitions/{competitionId}/posts")
    suspend fun getCompetitionPosts(
        @Path("competitionId") competitionId: Long,
        @Query("cursor") cursor: String,
        @Query("limit") limit: Int
    ): CursorPaginationRemote<PostRemote>

    /**
     * Reads the timeline endpoint but decodes the same PostRemote pages as the post feeds above.
     */
    @GET("/api/v1/competitions/{competitionId}/timeline")
    suspend fun getCompetitionVideos(
        @Path("competitionId") competitionId: Long,
        @Query("cursor") cursor: String,
        @Query("limit") limit: Int
    ): CursorPaginationRemote<PostRemote>


    /**
     * page fills a path segment, and Retrofit URL-encodes it by default, so a value containing a
     * slash stays inside one segment.
     */
    @GET("/api/v1/competitions/{competitionId}/pages/{page}")
    suspend fun getPageBlocks(
        @Path("competitionId") competitionId: Long,
        @Path("page") page: String
    ): List<PageBlockRemote>


    /**
     * Same shape as getPageBlocks, but the id in the path is looked up under the templates route.
     */
    @GET("/api/v1/competitions/templates/{competitionId}/pages/{page}")
    suspend fun getPageBlocksTemplate(
        @Path("competitionId") competitionId: Long,
        @Path("page") page: String
    ): List<PageBlockRemote>


    /**
     * Sends the free-text query and the maximum number of suggestions, and returns a plain list
     * with no paging data.
     */
    @GET("/api/v1/competitions/{competitionId}/events")
    suspend fun getFixtureSuggestion(
        @Path("competitionId") competitionId: Long,
        @Query("query") query: String,
        @Query("count") count: Int,
    ): List<FixtureSuggestionRemote>


    /**
     * Sends the join params as the body of a PUT on the participation resource and returns
     * nothing.
     */
    @PUT("/api/v1/competitions/{competitionId}/participation")
    suspend fun joinToCompetition(
        @Path("competitionId") competitionId: Long,
        @Body params: CompetitionJoinParams
    )


    @GET("/api/v1/competitions/{competitionId}/teams/{teamId}")
    suspend fun getCompetitionTeam(
        @Path("competitionId") competitionId: Long,
        @Path("teamId") teamId: Long
    ): CompetitionTeamRemote

    /**
     * The path placeholder is named id while the parameter is competitionId. The annotation value
     * is what binds it. Although index and count page the request, the result is a bare list
     * without totals.
     */
    @GET("/api/v1/competitions/{id}/teams")
    suspend fun getCompetitionTeams(
        @Path("id") competitionId: Long,
        @Query("index") index: Int,
        @Query("count") count: Int,
    ): List<SimpleCompetitionTeamRemote>

    /**
     * A null roundId omits the parameter, which asks for this team's rank without naming a round.
     */
    @GET("/api/v1/competitions/{competitionId}/teams/{teamId}/rank")
    suspend fun getTeamProfit(
        @Path("competitionId") competitionId: Long,
        @Path("teamId") teamId: Long,
        @Query("roundId") roundId: Long?
    ): TeamRankRemote

    /**
     * Returns every team's row in one list, with no index or count.
     */
    @GET("/api/v1/competitions/{competitionId}/teams/ranking")
    suspend fun getTeamsRanking(
        @Path("competitionId") competitionId: Long,
        @Query("roundId") roundId: Long?
    ): List<TeamRankRemote>

    /**
     * A null teamId omits the filter, so the page covers the whole competition instead of one
     * team.
     */
    @GET("/api/v1/competitions/{competitionId}/ranking")
    suspend fun getRanking(
        @Path("competitionId") competitionId: Long,
        @Query("teamId") teamId: Long?,
        @Query("index") index: Int,
        @Query("count") count: Int
    ): SimplePaginationRemote<UserRankRemote>

    /**
     * Takes no user id, so it returns the row of the user making the request.
     */
    @GET("/api/v1/competitions/{competitionId}/ranking/position")
    suspend fun getRankingPosition(
        @Path("competitionId") competitionId: Long
    ): UserRankRemote

    /**
     * Get round's ranking by round id
     *
     * @param competitionId Competition id
     * @param roundId Round id
     * @param teamId Team id (optional)
     * @param index Page index
     * @param count Rows count by page
     */
    @GET("/api/v1/competitions/{competitionId}/rounds/{roundId}/ranking")
    suspend fun getRoundRanking(
        @Path("competitionId") competitionId: Long,
        @Path("roundId") roundId: Long,
        @Query("teamId") teamId: Long?,
        @Query("index") index: Int,
        @Query("count") count: Int
    ): SimplePaginationRemote<UserRankRemote>


    /**
     * The round-scoped counterpart of getRankingPosition, returning the caller's row for that
     * round.
     */
    @GET("/api/v1/competitions/{competitionId}/rounds/{roundId}/ranking/position")
    suspend fun getRoundRankingPosition(
        @Path("competitionId") competitionId: Long,
        @Path("roundId") roundId: Long
    ): UserRankRemote

    /**
     * Unlike getRanking, this takes the team id in the path and returns all members at once.
     */
    @GET("/api/v1/competitions/{competitionId}/teams/{teamId}/members/ranking")
    suspend fun getMembersRanking(
        @Path("competitionId") competitionId: Long,
        @Path("teamId") teamId: Long,
        @Query("roundId") roundId: Long?
    ): List<TeamMemberRankRemote>


    /**
     * Returns the lighter SimpleCompetitionRemote, unlike getCompetitions, which returns
     * CompetitionRemote.
     */
    @GET("/api/v1/users/me/competitions")
    suspend fun getMyCompetitions(
        @Query("index") index: Int,
        @Query("count") count: Int
    ): SimplePaginationRemote<SimpleCompetitionRemote>

}
