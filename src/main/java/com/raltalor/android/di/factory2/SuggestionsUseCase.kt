/*
 * Turns a comma-separated list of slide names into a flow of filled UI states, one for each
 * recognised slide. buildUseCase first parses params.slides into empty placeholder UiState
 * objects, each standing for one kind of suggestion. It then maps each placeholder, in slide
 * order, to a suspend loader that fetches up to params.count items from one of three remote
 * sources and wraps them in a filled state of the same type. Loaders return null on an empty
 * result or any thrown error, and filterNotNull drops those, so the flow emits only non-empty
 * sections.
 */
package com.raltalor.android.di.factory2

import com.raltalor.android.user.remote2.UserRemoteDataSource
import com.raltalor.android.comparator.remote.ComparatorRemoteSource
import com.raltalor.android.competitions.remote.CompetitionRemoteSource
import com.raltalor.android.competitions.remote.model.CompetitionRemote
import com.raltalor.android.common.usecase.FlowUseCase
import com.raltalor.android.competitions.usecase.mapper.mapToDomain
import com.raltalor.android.ui.state.CompetitionDomainListState
import com.raltalor.android.ui.state.CompetitionListState
import com.raltalor.android.ui.state.RankingState
import com.raltalor.android.ui.state.SportEventListState
import com.raltalor.android.ui.state.UiState
import com.raltalor.android.ui.state.UserBatchState
import com.raltalor.android.ui.state.UserFeedState
import com.raltalor.android.ui.state.UserGroupState
import com.raltalor.android.ui.state.UserListState
import com.raltalor.android.ui.state.UserPageState
import com.raltalor.android.ui.state.UserRosterState
import com.raltalor.android.ui.state.UserSimpleListState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

class SuggestionsUseCase(
    private val competitionsRemote: CompetitionRemoteSource,
    private val userRepository: UserRemoteDataSource,
    private val comparatorRemote: ComparatorRemoteSource
) : FlowUseCase<UiState, SuggestionsUseCase.SuggestionParams>() {

    /**
     * slides holds SuggestionType names or "COMP_<id>" entries separated by commas, and count is
     * passed unchanged to whichever loader each slide selects.
     */
    class SuggestionParams(val slides: String, val count: Int)

    /**
     * Only the constant names are used, as strings matched in parseSuggestionTypes, which pairs
     * each one with a different UiState subtype.
     */
    enum class SuggestionType {
        RECOMMENDED,
        VERIFIED,
        BEST_SCORED_TIPSTERS,
        SCORED_FOOTBALL_TIPSTERS,
        SCORED_BASKET_TIPSTERS,
        POPULAR,
        SCORED_TENNIS_TIPSTERS,
        POPULAR_SPORT_EVENTS,
        POPULAR_COMPETITIONS,
        COMPARATOR_COMPETITIONS             //Comparator competitions
    }

    companion object {}

    /**
     * Flow map runs its block sequentially, so each slide's remote calls finish before the next
     * slide is loaded. A RankingState placeholder carries its parsed competitionId through to the
     * loader.
     */
    override suspend fun buildUseCase(params: SuggestionParams): Flow<UiState> {

        return parseSuggestionTypes(params.slides).asFlow().map { parsed ->

            when (parsed) {

                is UserFeedState -> loadVerified(params.count)

                is UserListState ->  loadBestScoredTipsters(params.count)

                is UserBatchState -> loadFootballTipsters(params.count)

                is UserGroupState -> loadBasketTipsters(params.count)

                is UserPageState -> loadTennisTipsters(params.count)

                is UserRosterState -> loadRecommended(params.count)

                is UserSimpleListState -> loadPopularUsers(params.count)

                is SportEventListState -> loadPopularSportEvents(params.count)

                is CompetitionDomainListState -> loadPopularCompetitions(params.count)

                is CompetitionListState -> loadComparatorCompetitions(params.count)

                is RankingState -> loadCompetitionRanking(parsed.competitionId, params.count)
            }
        }.filterNotNull()
    }

    /**
     * For example, "VERIFIED , COMP_42,foo" splits to VERIFIED, COMP_42 and foo, giving
     * UserFeedState, then RankingState for 42, and nothing for foo, because its else branch yields
     * null and mapNotNull drops it; matching is case-sensitive.
     */
    private fun parseSuggestionTypes(slides: String): List<UiState> {

        if (slides.isNotEmpty()) {

            return slides.split("\\s*,\\s*".toRegex()).mapNotNull { slide ->
                try {
                    when (slide) {
                        SuggestionType.VERIFIED.name -> UserFeedState()
                        SuggestionType.BEST_SCORED_TIPSTERS.name -> UserListState()
                        SuggestionType.SCORED_FOOTBALL_TIPSTERS.name -> UserBatchState()
                        SuggestionType.SCORED_BASKET_TIPSTERS.name -> UserGroupState()
                        SuggestionType.SCORED_TENNIS_TIPSTERS.name -> UserPageState()
                        SuggestionType.RECOMMENDED.name -> UserRosterState()
                        SuggestionType.POPULAR.name -> UserSimpleListState()
                        SuggestionType.POPULAR_SPORT_EVENTS.name -> SportEventListState()
                        SuggestionType.POPULAR_COMPETITIONS.name -> CompetitionDomainListState()
                        SuggestionType.COMPARATOR_COMPETITIONS.name -> CompetitionListState()
                        else -> {
                                // "COMP_<id>" selects the ranking of the competition with that id
                                val ranking = slide.takeIf { it.startsWith("COMP_") }?.split('_')
                                    ?.lastOrNull()?.let { RankingState(competitionId = it.toLong(), rankType = CompetitionRemote.RankOrderType.PROFIT_ORDER) }
                                // The text after the last underscore goes through toLong, so
                                // "COMP_1_2" uses 2 and "COMP_x" throws. PROFIT_ORDER is only the
                                // placeholder's value, since loadCompetitionRanking builds a new
                                // state using the competition's own rank order.
                                ranking
                            }
                        }
                } catch (e: Exception) {
                    // A slide that throws during parsing is logged and skipped, and the remaining
                    // slides are still parsed.
                    e.printStackTrace()
                    null
                }
            }
        } else {
            // With empty slides the returned flow completes without emitting anything.
            return emptyList()
        }
    }

    /**
     * The four scoredSearch loaders differ only in the sixth argument list and the state type they
     * wrap; each result entry is reduced to its user field.
     */
    suspend fun loadBasketTipsters(count: Int) = try {
        userRepository.scoredSearch(
            "", true, null, count, emptyList(), listOf(2), null, null, null
        ).takeIf { it.data.isNotEmpty() }
            ?.data?.map { it.user }?.let(::UserGroupState)
    } catch (e: Throwable) {
        // Every loader catches Throwable and returns null, so a failed request just removes that
        // section from the flow.
        null
    }

    /**
     * An empty sixth argument list is the only difference from the other scoredSearch loaders
     * here.
     */
    suspend fun loadBestScoredTipsters(count: Int) = try {
        userRepository.scoredSearch(
            "", true, null, count, emptyList(), emptyList(), null, null, null
        ).takeIf { it.data.isNotEmpty() }
            ?.data?.map { it.user }?.let(::UserListState)
    } catch (e: Throwable) {
        null
    }

    /**
     * Passes 0 and count as the last two arguments, and keeps the returned data list as it is.
     */
    suspend fun loadComparatorCompetitions(count: Int) = try {
        comparatorRemote.getCompetitions(null, null, null, 0, count).takeIf { !it.data.isEmpty() }
            ?.data?.let(::CompetitionListState)
    } catch (e: Throwable) {
        null
    }

    /**
     * Both remote calls run eagerly while the flowOf arguments are built, competition first, so
     * combine over two single-value flows emits exactly one pair, which first() takes. Id, rank
     * order, logo and title come from the competition, and an empty ranking yields null.
     */
    suspend fun loadCompetitionRanking(competitionId: Long, count: Int) = try {
        combine(
                flowOf(competitionsRemote.getCompetition(competitionId)),
                flowOf(competitionsRemote.getRanking(competitionId, null, 0, count))
            ) { competition, paginationRanking ->
            RankingState(
                data = paginationRanking.data.map { it.mapToDomain(null) },
                competitionId = competition.id,
                rankType = competition.rankOrder,
                image = competition.logo,
                title = competition.description.title
            )
        }.first().takeIf { it.data.isNotEmpty() }
    } catch (e: Throwable) {
        null
    }

    /**
     * Upcoming competitions are mapped to domain objects before being wrapped.
     */
    suspend fun loadPopularCompetitions(count: Int) = try {
        competitionsRemote.getUpcomingCompetitions(0, count, null).takeIf { it.data.isNotEmpty() }
            ?.data?.map { it.mapToDomain() }?.let(::CompetitionDomainListState)
    } catch (e: Throwable) {
        null
    }

    suspend fun loadPopularUsers(count: Int) = try {
        // getPopular returns a plain list, so emptiness is checked on the list itself rather than
        // on a data field.
        userRepository.getPopular(count, emptyList(), null).takeIf { it.isNotEmpty() }?.let(::UserSimpleListState)
    } catch (e: Throwable) {
        null
    }

    suspend fun loadPopularSportEvents(count: Int) = try {
        comparatorRemote.getSportEventsPage(0, count).takeIf { it.data.isNotEmpty() }
            ?.data?.let(::SportEventListState)
    } catch (e: Throwable) {
        null
    }

    suspend fun loadRecommended(count: Int) = try {
        // Same pattern as loadPopularUsers, using the list from getRecommended.
        userRepository.getRecommended(count).takeIf { it.isNotEmpty() }?.let(::UserRosterState)
    } catch (e: Throwable) {
        null
    }

    suspend fun loadTennisTipsters(count: Int) = try {
        userRepository.scoredSearch(
            "", true, null, count, emptyList(), listOf(5), null, null, null
        ).takeIf { it.data.isNotEmpty() }
            ?.data?.map { it.user }?.let(::UserPageState)
    } catch (e: Throwable) {
        null
    }

    suspend fun loadVerified(count: Int) = try {
        // Same pattern again, using the list from getVerified.
        userRepository.getVerified(count).takeIf { it.isNotEmpty() }?.let(::UserFeedState)
    } catch (e: Throwable) {
        null
    }

    suspend fun loadFootballTipsters(count: Int) = try {
        // This loader passes listOf(1) as the sixth argument and wraps the result in
        // UserBatchState.
        userRepository.scoredSearch(
            "", true, null, count, emptyList(), listOf(1), null, null, null
        ).takeIf { it.data.isNotEmpty() }
            ?.data?.map { it.user }?.let(::UserBatchState)
    } catch (e: Throwable) {
        null
    }
}
