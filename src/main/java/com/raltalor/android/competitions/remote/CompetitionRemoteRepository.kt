/*
 * Implements CompetitionRemoteSource by handing every call to CompetitionService and keeping no
 * state of its own. Write calls first pack their loose arguments into a params object
 * (UpdateCompetitionParams, CreateCompetitionParams or CompetitionJoinParams) and then send it
 * with the id. Most list calls are different flag combinations on the one service.getCompetitions
 * query, so a change to a flag changes which competitions a screen shows. Nothing is caught or
 * retried, so any exception from the service reaches the caller unchanged.
 */
package com.raltalor.android.competitions.remote

import com.raltalor.android.common.remote.model.CursorPaginationRemote
import com.raltalor.android.common.remote.model.FixtureSuggestionRemote
import com.raltalor.android.common.remote.model.SimplePaginationRemote
import com.raltalor.android.competitions.remote.model.CompetitionJoinParams
import com.raltalor.android.competitions.remote.model.CompetitionRemote
import com.raltalor.android.competitions.remote.model.CompetitionTeamRemote
import com.raltalor.android.competitions.remote.model.CompetitionTypeRemote
import com.raltalor.android.competitions.remote.model.CreateCompetitionParams
import com.raltalor.android.competitions.remote.model.SimpleCompetitionRemote
import com.raltalor.android.competitions.remote.model.TeamMemberRankRemote
import com.raltalor.android.competitions.remote.model.TeamRankRemote
import com.raltalor.android.competitions.remote.model.UpdateCompetitionParams
import com.raltalor.android.competitions.remote.model.UserRankRemote
import com.raltalor.android.landings.remote.model.PageBlockRemote
import com.raltalor.android.posts.remote.model.PostRemote

class CompetitionRemoteRepository(private val service: CompetitionService) : CompetitionRemoteSource {
    override suspend fun updateCompetition(
        id: Long,
        title: String,
        shortDescription: String?,
        logoId: Long?,
        headerId: Long?
    ) {
        // Only the editable fields go into the body; the id is passed beside it to the service,
        // not inside it. Null fields are put in the params as given.
        val params = UpdateCompetitionParams(
            title = title,
            shortDescription = shortDescription,
            logoId = logoId,
            headerId = headerId
        )
        service.updateCompetition(id, params)
    }

    /**
     * The id is forwarded together with the params, and the CompetitionRemote the service returns
     * is handed back as is.
     */
    override suspend fun createCompetition(
        id: Long,
        title: String,
        shortDescription: String?,
        logoId: Long?,
        headerId: Long?
    ): CompetitionRemote {
        val params = CreateCompetitionParams(
            title = title,
            shortDescription = shortDescription,
            logoId = logoId,
            headerId = headerId
        )
        return service.createCompetition(id, params)
    }

    override suspend fun getCompetitionsByType(
        page: Int,
        size: Int,
        type: CompetitionTypeRemote?
    ): SimplePaginationRemote<CompetitionRemote> {
        // Fixed to finished = true. A null type is forwarded, so the filter is left to the
        // service.
        return service.getCompetitions(
            index = page,
            count = size,
            competitionType = type,
            finished = true
        )
    }

    override suspend fun getCompetitionLandingBlocks(
        id: Long,
        slug: String,
        isTemplate: Boolean
    ): List<PageBlockRemote> {
        // Both branches take the same id and slug, so isTemplate alone decides which service
        // endpoint supplies the blocks.
        return if (isTemplate) {
            service.getPageBlocksTemplate(id, slug)
        } else {
            service.getPageBlocks(id, slug)
        }
    }

    /**
     * Returns nothing, so the only sign of a failed delete is an exception from the service.
     */
    override suspend fun deleteCompetition(competitionId: Long) {
        service.deleteCompetition(competitionId)
    }

    override suspend fun getOngoingCompetitions(
        page: Int,
        size: Int,
        type: CompetitionTypeRemote?
    ): SimplePaginationRemote<CompetitionRemote> {
        // Ongoing, filtered by type, without the my-participation filter. Compare
        // getCompetitionsPage, which sets that filter and sends no type.
        return service.getCompetitions(
            index = page,
            count = size,
            competitionType = type,
            finished = false,
            onlyWithMyParticipation = false
        )
    }

    override suspend fun getUpcomingCompetitions(
        page: Int,
        size: Int,
        type: CompetitionTypeRemote?
    ): SimplePaginationRemote<CompetitionRemote> {
        // Custom competitions (mine or joined), filtered by type. No finished flag is
        // sent.
        return service.getCompetitions(
            index = page,
            count = size,
            competitionType = type,
            custom = true
        )
    }

    override suspend fun getAllCompetitions(
        page: Int,
        size: Int
    ): SimplePaginationRemote<CompetitionRemote> {
        // Uses the templates endpoint. finished = null keeps finished templates in the result.
        return service.getCompetitionsTemplates(index = page, count = size, finished = null)
    }

    override suspend fun getCompetition(competitionId: Long): CompetitionRemote {
        return service.getCompetition(competitionId)
    }

    /**
     * Cursor paging: cursor and limit go to the service untouched. Any reading of the cursor,
     * including an empty one, is left to the service.
     */
    override suspend fun getCompetitionMyPosts(
        competitionId: Long,
        cursor: String,
        limit: Int
    ): CursorPaginationRemote<PostRemote> {
        return service.getCompetitionMyPosts(competitionId, cursor, limit)
    }

    override suspend fun getCompetitionPosts(
        competitionId: Long,
        cursor: String,
        limit: Int
    ): CursorPaginationRemote<PostRemote> {
        return service.getCompetitionPosts(competitionId, cursor, limit)
    }

    override suspend fun getCompetitionTeam(competitionId: Long, teamId: Long): CompetitionTeamRemote {
        return service.getCompetitionTeam(competitionId, teamId)
    }

    override suspend fun getCompetitionVideos(
        competitionId: Long,
        cursor: String,
        limit: Int
    ): CursorPaginationRemote<PostRemote> {
        return service.getCompetitionVideos(competitionId, cursor, limit)
    }

    /**
     * roundId is nullable and is forwarded as null, so the service decides what ranking a missing
     * round yields.
     */
    override suspend fun getMembersRanking(
        competitionId: Long,
        teamId: Long,
        roundId: Long?
    ): List<TeamMemberRankRemote> {
        return service.getMembersRanking(competitionId, teamId, roundId)
    }

    /**
     * Returns the lighter SimpleCompetitionRemote pages, and page and size are passed by position
     * rather than as index and count.
     */
    override suspend fun getMyCompetitions(
        page: Int,
        size: Int
    ): SimplePaginationRemote<SimpleCompetitionRemote> {
        return service.getMyCompetitions(page, size)
    }

    override suspend fun getRanking(
        competitionId: Long,
        roundId: Long?,
        page: Int,
        size: Int
    ): SimplePaginationRemote<UserRankRemote> {
        return service.getRanking(competitionId, roundId, page, size)
    }

    override suspend fun getRankingPosition(competitionId: Long): UserRankRemote {
        return service.getRankingPosition(competitionId)
    }

    /**
     * Unlike getRanking, the round here is required and the team is optional. For example, teamId
     * = null asks the service for the round ranking with no team given.
     */
    override suspend fun getRoundRanking(
        competitionId: Long,
        roundId: Long,
        teamId: Long?,
        page: Int,
        size: Int
    ): SimplePaginationRemote<UserRankRemote> {
        return service.getRoundRanking(competitionId, roundId, teamId, page, size)
    }

    override suspend fun getRoundRankingPosition(competitionId: Long, roundId: Long): UserRankRemote {
        return service.getRoundRankingPosition(competitionId, roundId)
    }

    override suspend fun getTeamProfit(competitionId: Long, teamId: Long, roundId: Long?): TeamRankRemote {
        return service.getTeamProfit(competitionId, teamId, roundId)
    }

    override suspend fun getTeamsRanking(competitionId: Long, roundId: Long?): List<TeamRankRemote> {
        return service.getTeamsRanking(competitionId, roundId)
    }

    /**
     * The order of the arguments changes here: the source takes query first, but
     * service.getFixtureSuggestion takes competitionId first.
     */
    override suspend fun getFixtureSuggestions(
        query: String,
        competitionId: Long,
        limit: Int
    ): List<FixtureSuggestionRemote> {
        return service.getFixtureSuggestion(competitionId, query, limit)
    }

    /**
     * The three nullable settings become a CompetitionJoinParams body, which is sent through
     * service.joinToCompetition for the given id.
     */
    override suspend fun saveCompetitionSettings(
        id: Long,
        promoCode: String?,
        bookUserName: String?,
        teamId: Long?
    ) {
        val params = CompetitionJoinParams(
            promoCode = promoCode,
            bookUserName = bookUserName,
            teamId = teamId
        )
        service.joinToCompetition(id, params)
    }

    override suspend fun getCompetitionsPage(page: Int, size: Int): SimplePaginationRemote<CompetitionRemote> {
        // Ongoing competitions restricted to those I take part in, with no type filter.
        return service.getCompetitions(
            index = page,
            count = size,
            finished = false,
            onlyWithMyParticipation = true
        )
    }

    /**
     * Sends only custom = true with paging. No type and no finished argument are given, so those
     * are left to the service's defaults.
     */
    override suspend fun getCompetitionsCreatedByMe(page: Int, size: Int): SimplePaginationRemote<CompetitionRemote> {
        return service.getCompetitions(index = page, count = size, custom = true)
    }

    override suspend fun resetCode(competitionId: Long): String {
        // A null promoCode in the response becomes "" through orEmpty, so callers always get a
        // non-null String.
        return service.resetCode(competitionId).promoCode.orEmpty()
    }
}
