/*
 * Chooses which remote timeline endpoint to call from the params' flags and ids, and returns one
 * cursor-paginated page of posts. The checks run in a fixed priority order and the first match
 * returns, so lower flags are ignored once a higher one is set. Every branch passes the same
 * pagination query and limit through.
 */
package com.raltalor.android.posts.usecase

import com.raltalor.android.common.remote.model.CursorPaginationRemote
import com.raltalor.android.common.request.SearchRequest
import com.raltalor.android.common.usecase.SuspendUseCase
import com.raltalor.android.competitions.remote.CompetitionRemoteSource
import com.raltalor.android.posts.remote.PostRemoteApi
import com.raltalor.android.posts.remote.model.PostRemote

class GetTimeline(
    private val postRemote: PostRemoteApi,
    private val competitionsRemote: CompetitionRemoteSource
) : SuspendUseCase<CursorPaginationRemote<out PostRemote>, GetTimeline.GetTimelineParams>() {


    /**
     * The order is saved, subscribed, user, competition, sport event, free, premium, explore, then
     * the general timeline. For example, saved=true with userId=7 still returns the saved
     * timeline.
     */
    override suspend fun buildUseCase(params: GetTimelineParams): CursorPaginationRemote<out PostRemote> {
        if (params.saved) {
            return postRemote.getTimelineSaved(params.pagination.query, params.pagination.limit)
        }
        if (params.subscribed) {
            return postRemote.getTimelineSubscribed(params.pagination.query, params.pagination.limit)
        }
        if (params.userId != null) {
            // Within a user timeline, free wins over premium when both are true. With neither set,
            // the full user timeline is returned.
            if (params.free) {
                return postRemote.getTimelineUserFree(
                    params.userId,
                    params.pagination.query,
                    params.pagination.limit
                )
            }
            if (params.premium) {
                return postRemote.getTimelineUserPremium(
                    params.userId, params.pagination.query,
                    params.pagination.limit
                )
            }
            return postRemote.getTimelineUser(
                params.userId,
                params.pagination.query,
                params.pagination.limit
            )
        }
        if (params.competitionId != null) {
            // Videos takes precedence over competitionMyPosts. With neither set, the competition's
            // general posts are returned.
            if (params.videos) {
                return competitionsRemote.getCompetitionVideos(
                    params.competitionId,
                    params.pagination.query,
                    params.pagination.limit
                )
            } else if (params.competitionMyPosts) {
                return competitionsRemote.getCompetitionMyPosts(
                    params.competitionId,
                    params.pagination.query,
                    params.pagination.limit
                )
            }
            return competitionsRemote.getCompetitionPosts(
                params.competitionId,
                params.pagination.query,
                params.pagination.limit
            )
        }
        // Both sportType and sportEventId must be non-null. With only one set, the call falls
        // through to the free, premium, explore or general checks.
        if (params.sportType != null && params.sportEventId != null) {
            // Because sportEventFlag defaults to true, a caller that never sets it sends true.
            // Setting it to false sends null rather than false.
            return postRemote.getTimelineSportEvent(
                params.sportType,
                params.sportEventId,
                // the flag is only sent when it is set
                if (params.sportEventFlag) params.sportEventFlag else null,
                params.pagination.query,
                params.pagination.limit
            )
        }
        if (params.free) {
            return postRemote.getTimelineFree(
                params.pagination.query,
                params.pagination.limit
            )
        }
        if (params.premium) {
            return postRemote.getTimelinePremium(
                params.pagination.query,
                params.pagination.limit
            )
        }
        if (params.explore) {
            return postRemote.getTimelineExplore(
                params.pagination.query,
                params.pagination.limit
            )
        }
        // This is reached only when no earlier flag or id matched, such as params built with
        // pagination alone.
        return postRemote.getTimeline(params.pagination.query, params.pagination.limit)
    }


    /**
     * Every filter has a default under which no branch matches, so constructing the params with
     * only pagination gives the general timeline.
     */
    class GetTimelineParams(
        val pagination: SearchRequest,
        val userId: Int? = null,
        val saved: Boolean = false,
        val subscribed: Boolean = false,
        val competitionId: Long? = null,
        val free: Boolean = false,
        val premium: Boolean = false,
        val explore: Boolean = false,
        val competitionMyPosts: Boolean = false,
        val sportEventFilter: Boolean = false,
        val sportType: String? = null,
        val sportEventId: Int? = null,
        val sportEventFlag: Boolean = true,
        val videos: Boolean = false
    )
}
