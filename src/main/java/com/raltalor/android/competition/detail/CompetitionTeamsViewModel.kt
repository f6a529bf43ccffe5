/*
 * Shows the team ranking of one competition and lets the user join it through a team. setTeamsInfo
 * must come first, because it stores the CompetitionTeamsInfo that loading, joining and navigation
 * read, and without it those calls do nothing. Loading maps the use case's list to
 * TeamRankPresentation rows posted on stateLiveData, while a join goes through
 * UpdateCompetitionUseCase and reports its progress and failure on eventLiveData. After a
 * successful join, selectTeam rewrites both teamsInfo and every row so that the chosen team is
 * marked as the user's.
 */
package com.raltalor.android.competition.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.raltalor.android.common.presentation.BaseViewModel
import com.raltalor.android.common.presentation.Submit
import com.raltalor.android.common.presentation.TimeRangeAction
import com.raltalor.android.common.presentation.ViewAction
import com.raltalor.android.common.presentation.extensions.handleExceptions
import com.raltalor.android.common.presentation.extensions.postError
import com.raltalor.android.common.presentation.extensions.postEventError
import com.raltalor.android.common.presentation.extensions.postEventLoading
import com.raltalor.android.common.presentation.extensions.postEventSuccess
import com.raltalor.android.common.presentation.extensions.postLoading
import com.raltalor.android.common.presentation.extensions.postNavigation
import com.raltalor.android.common.presentation.extensions.postSuccess
import com.raltalor.android.common.presentation.observer.Event
import com.raltalor.android.competitions.listeners.ItemActionCallback
import com.raltalor.android.competitions.listeners.ItemSelectionCallback
import com.raltalor.android.competitions.mapper.toTeamRankPresentation
import com.raltalor.android.competitions.usecase.TeamsRankingUseCase
import com.raltalor.android.competitions.usecase.TeamsRankingUseCase.TeamsRankingParams
import com.raltalor.android.competitions.usecase.UpdateCompetitionUseCase
import com.raltalor.android.competitions.usecase.UpdateCompetitionUseCase.UpdateCompetitionRequest
import com.raltalor.android.competitions.presentation.model.CompetitionTeamsInfo
import com.raltalor.android.competitions.presentation.model.TeamRankPresentation
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class CompetitionTeamsViewModel(
    val getCompetitionTeamsRanking: TeamsRankingUseCase,
    private val joinCompetition: UpdateCompetitionUseCase
) : BaseViewModel(), ItemSelectionCallback, ItemActionCallback {

    companion object

    private val _stateLiveData = MutableLiveData<ViewAction>()
    private val _eventLiveData = MutableLiveData<Event<ViewAction>>()
    /**
     * Null until setTeamsInfo is called.
     */
    private var teamsInfo: CompetitionTeamsInfo? = null

    val stateLiveData: LiveData<ViewAction>
        get() = _stateLiveData

    val eventLiveData: LiveData<Event<ViewAction>>
        get() = _eventLiveData

    /**
     * Replaced with a new list on every load or selection rather than edited in place.
     */
    var teamRanks: MutableList<TeamRankPresentation> = mutableListOf()

    /**
     * Posts the team id as a success event first, then marks the competition as joined and active.
     * Every row is copied with participation set and with isMyTeam true only where the team id
     * matches: choosing team 7 leaves row 7 as the only one flagged as the user's.
     */
    private fun selectTeam(teamId: Long) {
        _eventLiveData.postEventSuccess(teamId)
        teamsInfo = teamsInfo?.copy(
            participation = true,
            isActive = true,
            myTeamId = teamId
        )
        val updatedItems = teamRanks.map { teamRank ->
            teamRank.copy(
                team = teamRank.team.copy(
                    participation = true,
                    isMyTeam = teamRank.team.id == teamId
                )
            )
        }
        teamRanks = updatedItems.toMutableList()
        _stateLiveData.postSuccess(teamRanks)
    }

    private fun loadTeamsRanking() {
        val value = this.teamsInfo

        // Without teamsInfo there is no competition id to request, so nothing is posted.
        if (value == null) return

        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            handleExceptions(throwable)
            val errorAction = Submit
            // A failed load replaces the shown state with a Submit error.
            _stateLiveData.postError(errorAction)
        }
        viewModelScope.launch(exceptionHandler) {
            _stateLiveData.postLoading()

            val teamList = getCompetitionTeamsRanking.execute(TeamsRankingParams(value.id, null))
            // Rank comes from list position, so the use case's order is taken as the ranking: the
            // first entry gets rank 1 and the third gets rank 3.
            val presentations = teamList.mapIndexed { index, teamRank ->
                teamRank.toTeamRankPresentation(
                    isMember = value.participation,
                    currentTeamId = value.myTeamId,
                    isClickable = value.isActive,
                    rank = index + 1,
                    rankOrder = value.rankOrder
                )
            }

            teamRanks = presentations.toMutableList()
            _stateLiveData.postSuccess(teamRanks)
        }
    }

    private fun joinCompetition(competitionId: Long, teamId: Long) {
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            handleExceptions(throwable)
            val errorAction = Submit
            // Join failures go to eventLiveData rather than stateLiveData, so the ranking already
            // shown stays in place.
            _eventLiveData.postEventError(errorAction)
        }
        viewModelScope.launch(exceptionHandler) {
            _eventLiveData.postEventLoading(false)
            joinCompetition.execute(
                UpdateCompetitionRequest(
                    id = competitionId,
                    teamId = teamId
                )
            )

            // Rows change only after the update request returns without throwing.
            selectTeam(teamId)
        }
    }

    /**
     * reload and refresh both run the same ranking load with the stored teamsInfo.
     */
    fun reload() {
        loadTeamsRanking()
    }

    fun onResume() {

    }

    override fun onRefreshRequested() {
    }

    fun refresh() {
        loadTeamsRanking()
    }

    fun setTeamsInfo(data: CompetitionTeamsInfo) {
        teamsInfo = data
        reload()
    }

    /**
     * Marks the team at index without sending the update request that onItemSelected sends; an
     * out-of-range index is ignored.
     */
    fun selectTeamAt(selected: Boolean, index: Int) {
        if (teamRanks.isEmpty() || teamRanks.lastIndex < index || index < 0) return
        val teamRank = teamRanks[index]
        selectTeam(teamRank.team.id)
    }

    /**
     * Joins with the selected team id. This is ignored until setTeamsInfo has supplied a
     * competition id.
     */
    override fun onItemSelected(itemId: Long) {
        teamsInfo?.let {
            joinCompetition(it.id, itemId)
        }
    }

    override fun onItemAction(itemId: Long, index: Int) {
    }

    /**
     * Navigates with the competition id, the team id and its row index; skipped while teamsInfo is
     * null.
     */
    override fun onItemUpdated(itemId: Long, index: Int) {
        teamsInfo?.let {
            mutableEvents.postNavigation(TimeRangeAction(it.id, itemId, index))
        }
    }
}
