/*
 * Turns each UiState variant into a slide model of the kind SearchSlidesAdapter renders. The seven
 * user states all become UsersSlidePresentation, told apart only by the integer constant given to
 * each. The ranking, sport event, competition domain and competition list states each map to their
 * own slide class. Element lists are converted item by item with mappers from other packages and
 * collected into new mutable lists, and SearchSlidesMapper exposes the same extension as an object
 * method.
 */
package com.raltalor.android.search.presentation.mapper

import com.raltalor.android.events.mapper.remoteImageToPresentation
import com.raltalor.android.comparator.home.mapToCCompetition
import com.raltalor.android.comparator.home.mapToSportEventSimplePresentation
import com.raltalor.android.competitions.mapper.toCompetitionPresentation
import com.raltalor.android.competitions.mapper.toRankOrderPresentation
import com.raltalor.android.competitions.mapper.toUserRankPresentation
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
import com.raltalor.android.search.presentation.model.ComparatorCompetitionsSlidePresentation
import com.raltalor.android.search.presentation.model.CompetitionSearchSlidePresentation
import com.raltalor.android.search.presentation.model.PopularCompetitionsSlidePresentation
import com.raltalor.android.search.presentation.model.PopularSportEventsSlidePresentation
import com.raltalor.android.search.presentation.model.SearchSlidesPresentation
import com.raltalor.android.search.presentation.model.UsersSlidePresentation
import com.raltalor.android.user.mapper.toPresentationUserSimple

/**
 * The when has no else branch and is used as an expression, so it must be exhaustive: a new
 * UiState subtype fails to compile until it gets a branch here. Example: a UserFeedState holding
 * three users yields UsersSlidePresentation(0, three simple users).
 */
fun UiState.mapToPresentation(): SearchSlidesPresentation {
    // In the RankingState branch, rankType.toRankOrderPresentation() sits inside the lambda, so it
    // runs again for each ranked entry. A null image gives a null logo through the safe call.
    return when (this) {
        is UserRosterState -> UsersSlidePresentation(
            8,
            data.map { it.toPresentationUserSimple() }.toMutableList()
        )
        is UserFeedState -> UsersSlidePresentation(
            0,
            data.map { it.toPresentationUserSimple() }.toMutableList()
        )
        is UserListState -> UsersSlidePresentation(
            1,
            data.map { it.toPresentationUserSimple() }.toMutableList()
        )
        is UserBatchState -> UsersSlidePresentation(
            2,
            data.map { it.toPresentationUserSimple() }.toMutableList()
        )
        is UserGroupState -> UsersSlidePresentation(
            3,
            data.map { it.toPresentationUserSimple() }.toMutableList()
        )
        is UserPageState -> UsersSlidePresentation(
            4,
            data.map { it.toPresentationUserSimple() }.toMutableList()
        )
        is UserSimpleListState -> UsersSlidePresentation(
            5,
            data.map { it.toPresentationUserSimple() }.toMutableList()
        )
        is RankingState -> CompetitionSearchSlidePresentation(
            data.map { it.toUserRankPresentation(rankType.toRankOrderPresentation()) }.toMutableList(),
            competitionId,
            image?.remoteImageToPresentation(),
            title
        )
        is SportEventListState -> PopularSportEventsSlidePresentation(data.map { it.mapToSportEventSimplePresentation() }.toMutableList())
        is CompetitionDomainListState -> PopularCompetitionsSlidePresentation(data.map { it.toCompetitionPresentation() }.toMutableList())
        is CompetitionListState -> ComparatorCompetitionsSlidePresentation(data.map { it.mapToCCompetition() }.toMutableList())
    }
}

/** The mapping above under the name the search view model calls it by. */
object SearchSlidesMapper {
    /**
     * This only delegates, so the object and the extension always return the same slide for a
     * given state.
     */
    fun mapToPresentation(state: UiState) = state.mapToPresentation()
}
