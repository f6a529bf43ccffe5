/*
 * Declares the remote calls for competitions: listing, creating, updating and deleting them,
 * reading their posts, videos, landing blocks and teams, and fetching user, team and round
 * rankings. Every method has the Kotlin suspend form, with a trailing Continuation typed to its
 * result and an Object return, and calls that yield nothing complete with Unit. Number-paged
 * listings take page and itemsPerPage and return SimplePaginationRemote, while post and video
 * feeds take a String cursor and a limit and return CursorPaginationRemote.
 */
package com.raltalor.android.competitions.remote;

import com.raltalor.android.common.remote.model.CursorPaginationRemote;
import com.raltalor.android.common.remote.model.FixtureSuggestionRemote;
import com.raltalor.android.common.remote.model.SimplePaginationRemote;
import com.raltalor.android.competitions.remote.model.CompetitionRemote;
import com.raltalor.android.competitions.remote.model.CompetitionTeamRemote;
import com.raltalor.android.competitions.remote.model.CompetitionTypeRemote;
import com.raltalor.android.competitions.remote.model.SimpleCompetitionRemote;
import com.raltalor.android.competitions.remote.model.TeamMemberRankRemote;
import com.raltalor.android.competitions.remote.model.TeamRankRemote;
import com.raltalor.android.competitions.remote.model.UserRankRemote;
import com.raltalor.android.landings.remote.model.PageBlockRemote;
import com.raltalor.android.posts.remote.model.PostRemote;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface CompetitionRemoteSource {
    /**
     * Completes with Unit, whereas createCompetition, given the same arguments, yields a
     * CompetitionRemote.
     */
    Object updateCompetition(long competitionId, String name, String description, Long startAt, Long endAt,
            Continuation<? super Unit> continuation);

    Object createCompetition(long competitionId, String name, String description, Long startAt, Long endAt,
            Continuation<? super CompetitionRemote> continuation);

    /**
     * Filters the numbered listing by a CompetitionTypeRemote; getOngoingCompetitions and
     * getUpcomingCompetitions take the same three arguments.
     */
    Object getCompetitionsByType(int page, int itemsPerPage, CompetitionTypeRemote type,
            Continuation<? super SimplePaginationRemote<CompetitionRemote>> continuation);

    /**
     * Yields a plain List of blocks for the given locale and draft flag, not a paged wrapper.
     */
    Object getCompetitionLandingBlocks(long competitionId, String locale, boolean draft,
            Continuation<? super List<PageBlockRemote>> continuation);

    Object deleteCompetition(long competitionId, Continuation<? super Unit> continuation);

    Object getOngoingCompetitions(int page, int itemsPerPage, CompetitionTypeRemote type,
            Continuation<? super SimplePaginationRemote<CompetitionRemote>> continuation);

    Object getUpcomingCompetitions(int page, int itemsPerPage, CompetitionTypeRemote type,
            Continuation<? super SimplePaginationRemote<CompetitionRemote>> continuation);

    Object getAllCompetitions(int page, int itemsPerPage,
            Continuation<? super SimplePaginationRemote<CompetitionRemote>> continuation);

    Object getCompetition(long competitionId, Continuation<? super CompetitionRemote> continuation);

    /**
     * Each call passes a String cursor and an int limit instead of a page number, and the elements
     * may be any PostRemote subtype.
     */
    Object getCompetitionMyPosts(long competitionId, String cursor, int limit,
            Continuation<? super CursorPaginationRemote<? extends PostRemote>> continuation);

    Object getCompetitionPosts(long competitionId, String cursor, int limit,
            Continuation<? super CursorPaginationRemote<? extends PostRemote>> continuation);

    Object getCompetitionTeam(long competitionId, long teamId, Continuation<? super CompetitionTeamRemote> continuation);

    Object getCompetitionVideos(long competitionId, String cursor, int limit,
            Continuation<? super CursorPaginationRemote<? extends PostRemote>> continuation);

    /**
     * teamId is required, while roundId is a boxed Long and may be null.
     */
    Object getMembersRanking(long competitionId, long teamId, Long roundId,
            Continuation<? super List<TeamMemberRankRemote>> continuation);

    Object getMyCompetitions(int page, int itemsPerPage,
            Continuation<? super SimplePaginationRemote<SimpleCompetitionRemote>> continuation);

    /**
     * roundId is optional here, whereas getRoundRanking requires a roundId and makes teamId
     * optional instead.
     */
    Object getRanking(long competitionId, Long roundId, int page, int itemsPerPage,
            Continuation<? super SimplePaginationRemote<UserRankRemote>> continuation);

    /**
     * Yields a single UserRankRemote rather than a page.
     */
    Object getRankingPosition(long competitionId, Continuation<? super UserRankRemote> continuation);

    Object getRoundRanking(long competitionId, long roundId, Long teamId, int page, int itemsPerPage,
            Continuation<? super SimplePaginationRemote<UserRankRemote>> continuation);

    Object getRoundRankingPosition(long competitionId, long roundId, Continuation<? super UserRankRemote> continuation);

    /**
     * Yields one TeamRankRemote, whereas getTeamsRanking returns the full list unpaged.
     */
    Object getTeamProfit(long competitionId, long teamId, Long roundId, Continuation<? super TeamRankRemote> continuation);

    Object getTeamsRanking(long competitionId, Long roundId, Continuation<? super List<TeamRankRemote>> continuation);

    /**
     * Takes a free-text query and a result limit rather than page arguments.
     */
    Object getFixtureSuggestions(String query, long competitionId, int limit,
            Continuation<? super List<FixtureSuggestionRemote>> continuation);

    /**
     * code, teamName and teamId travel together; teamId is boxed and may be null.
     */
    Object saveCompetitionSettings(long competitionId, String code, String teamName, Long teamId,
            Continuation<? super Unit> continuation);

    Object getCompetitionsPage(int page, int itemsPerPage,
            Continuation<? super SimplePaginationRemote<CompetitionRemote>> continuation);

    Object getCompetitionsCreatedByMe(int page, int itemsPerPage,
            Continuation<? super SimplePaginationRemote<CompetitionRemote>> continuation);

    /**
     * The only call in this interface that completes with a String.
     */
    Object resetCode(long competitionId, Continuation<? super String> continuation);
}
