/*
 * Shows one team inside a competition: it loads the team and its competition, then publishes a
 * loading, success or error state, button flags, a chat flag and an ordered list of dialog
 * contents. Control starts at setTeamInfo (or initialize once teamInfo is set) and runs through
 * loadTeam, which fills teamPresentation and competitionPresentation before calling
 * updateButtonStates and publishContent. Those two cached presentations are the shared state that
 * the click handlers, the join flow and the flag calculations read. A join copies the cached
 * competition as joined and recomputes only the button flags.
 */
package com.raltalor.android.competition.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.raltalor.android.common.presentation.BaseViewModel
import com.raltalor.android.common.presentation.CreatePostForCompetition
import com.raltalor.android.common.presentation.OpenUrl
import com.raltalor.android.common.presentation.Submit
import com.raltalor.android.common.presentation.ViewAction
import com.raltalor.android.common.presentation.extensions.handleExceptions
import com.raltalor.android.common.presentation.extensions.postError
import com.raltalor.android.common.presentation.extensions.postEvent
import com.raltalor.android.common.presentation.extensions.postEventError
import com.raltalor.android.common.presentation.extensions.postEventLoading
import com.raltalor.android.common.presentation.extensions.postEventSuccess
import com.raltalor.android.common.presentation.extensions.postLoading
import com.raltalor.android.common.presentation.extensions.postNavigation
import com.raltalor.android.common.presentation.extensions.postSuccess
import com.raltalor.android.common.presentation.observer.Event
import com.raltalor.android.competitions.content.CompetitionDialogContent
import com.raltalor.android.competitions.content.RankingInfoDialogContent
import com.raltalor.android.competitions.content.RankingInfoSheetContent
import com.raltalor.android.competitions.content.TeamDetailRequested
import com.raltalor.android.competitions.content.TeamFavoriteChanged
import com.raltalor.android.competitions.mapper.toCompetitionPresentation
import com.raltalor.android.competitions.mapper.toTeamPresentation
import com.raltalor.android.competitions.navigation.CompetitionSectionNavigation
import com.raltalor.android.competitions.navigation.OpenTeamEvent
import com.raltalor.android.competitions.navigation.TeamSelected
import com.raltalor.android.competitions.presentation.model.CompetitionPresentation
import com.raltalor.android.competitions.presentation.model.CompetitionRankingInfo
import com.raltalor.android.competitions.presentation.model.CompetitionTeamInfo
import com.raltalor.android.competitions.presentation.model.CompetitionTeamPresentation
import com.raltalor.android.competitions.presentation.model.CreatePostForCompetitionConfig
import com.raltalor.android.competitions.usecase.CompetitionTeamUseCase
import com.raltalor.android.competitions.usecase.GetCompetitionDetailsUseCase
import com.raltalor.android.competitions.usecase.UpdateCompetitionUseCase
import java.util.Date
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

class CompetitionTeamViewModel(
    private val getCompetitionTeam: CompetitionTeamUseCase,
    private val getCompetition: GetCompetitionDetailsUseCase,
    private val joinCompetition: UpdateCompetitionUseCase,
) : BaseViewModel() {

    private val teamEvent = MutableLiveData<ViewAction>()
    val team: LiveData<ViewAction> = teamEvent

    /**
     * Holds a Boolean paired with the team's list position, and refreshPosition is the only place
     * that sets it.
     */
    private val positionResult = MutableLiveData<Pair<Boolean, Int>>()
    val position: LiveData<Pair<Boolean, Int>> = positionResult

    /**
     * Wrapped in Event, unlike team, so each join outcome is handled once.
     */
    private val joinResult = MutableLiveData<Event<ViewAction>>()
    val joinResultLive: LiveData<Event<ViewAction>> = joinResult

    private val isMyTeam = MutableLiveData<Boolean>()
    val isMyTeamLive: LiveData<Boolean> = isMyTeam

    private val canJoin = MutableLiveData<Boolean>()
    val canJoinLive: LiveData<Boolean> = canJoin

    private val chatEnabled = MutableLiveData<Boolean>()
    val chatEnabledLive: LiveData<Boolean> = chatEnabled

    // first we get params in order to call useCase
    private var teamInfo: CompetitionTeamInfo? = null

    /**
     * Both stay null until the first load finishes, so every reader null-checks them and does
     * nothing before then.
     */
    private var teamPresentation: CompetitionTeamPresentation? = null
    private var competitionPresentation: CompetitionPresentation? = null

    // loads the team and its competition, then publishes them
    private fun loadTeam() {
        // Without teamInfo nothing is loaded, so initialize before setTeamInfo has no effect.
        teamInfo?.let { info ->
            viewModelScope.launch(CoroutineExceptionHandler { _, error ->
                error.handleExceptions()
                // Any failure of either use case, or of the publishing steps inside collect, ends
                // here as an error state.
                teamEvent.postError(Submit)
            }) {
                teamEvent.postLoading()

                // Both execute calls are evaluated as arguments while the flows are built, team
                // first and then competition, so combine only pairs two single ready values.
                flowOf(
                    getCompetitionTeam.execute(
                        CompetitionTeamUseCase.CompetitionTeamParams(
                            competitionId = info.competitionId,
                            teamId = info.teamId
                        )
                    )
                ).combine(
                    flowOf(
                        getCompetition.execute(
                            info.competitionId
                        )
                    )
                ) { teamRemote, domain ->
                    teamPresentation = teamRemote.toTeamPresentation()
                    // The combine lambda just stores both results, so its Unit output is ignored
                    // by collect, which runs once.
                    competitionPresentation = domain.toCompetitionPresentation()
                }.collect {
                    // The team is posted before the flags and content are derived, so observers
                    // may see success before the buttons update.
                    teamEvent.postSuccess(teamPresentation)
                    updateButtonStates()
                    publishContent()
                }
            }
        }
    }

    /**
     * Uses the ids from teamInfo, not from the loaded presentations, so it can run before a load
     * has finished.
     */
    private fun joinCompetition(competitionId: Long, teamId: Long) {
        viewModelScope.launch(CoroutineExceptionHandler { _, error ->
            error.handleExceptions()
            joinResult.postEventError(Submit)
        }) {
            joinResult.postEventLoading(false)

            joinCompetition.execute(
                UpdateCompetitionUseCase.UpdateCompetitionRequest(
                    id = competitionId,
                    teamId = teamId
                )
            )

            // mark the competition as joined by this team
            joinResult.postEventSuccess(teamId)
            // The cached competition is copied as joined so later reads agree without reloading;
            // if nothing was loaded yet it stays null.
            competitionPresentation = competitionPresentation?.copy(
                participation = true,
                myTeamId = teamId
            )
            // After a join, canJoin becomes false and isMyTeam becomes true, but publishContent is
            // not rerun, so the chat flag and dialog list keep their earlier values until the next
            // load.
            updateButtonStates()
        }
    }

    /**
     * Needs both presentations. It returns silently if either is missing, so it is only useful
     * after loadTeam has stored them.
     */
    private fun publishContent() {
        val competition = competitionPresentation ?: return
        val team = teamPresentation ?: return

        // A team counts as its own only when the competition is joined and its id matches
        // myTeamId, which is stricter than the check in updateButtonStates.
        val isMyTeam = competition.participation && team.id == competition.myTeamId

        chatEnabled.value = isMyTeam && team.hasChat

        val list: MutableList<CompetitionDialogContent> = mutableListOf()
        // The list always starts with the team detail entry and ends with the favorite entry.
        list.add(TeamDetailRequested(competition.id))

        // For example, with awaitToJoin false and three rounds the list holds four entries, but
        // with awaitToJoin true it holds two.
        if (!competition.awaitToJoin) {
            // rounds.last() throws on an empty round list, and that failure reaches loadTeam's
            // error handler.
            list.add(
                RankingInfoDialogContent(
                    data = CompetitionRankingInfo(
                        id = competition.id,
                        rounds = emptyList(),
                        currentRound = null,
                        minTipCount = competition.minTipCount,
                        maxTipCount = competition.maxTipCount,
                        rankOrder = competition.rankOrder,
                        onlyRankingIsClosed = competition.rounds.last().closed,
                        rankType = CompetitionRankingInfo.RankType.TEAM,
                        teamId = team.id,
                        teamName = team.name,
                        competitionName = competition.description.title
                    )
                )
            )

            // A single round gets only the dialog, and the per-round sheet needs at least two
            // rounds.
            if (competition.rounds.size > 1) {
                list.add(
                    RankingInfoSheetContent(
                        data = CompetitionRankingInfo(
                            id = competition.id,
                            // just the rounds that are already started
                            rounds = competition.rounds.filter { round -> round.startDate.before(Date()) },
                            currentRound = competition.currentRound,
                            minTipCount = competition.minTipCount,
                            maxTipCount = competition.maxTipCount,
                            rankOrder = competition.rankOrder,
                            onlyRankingIsClosed = null,
                            rankType = CompetitionRankingInfo.RankType.TEAM,
                            teamId = team.id,
                            teamName = team.name,
                            competitionName = competition.description.title
                        )
                    )
                )
            }
        }


        // always the last
        list.add(
            TeamFavoriteChanged(
                competition.id,
                competition.participation
            )
        )

        // Posted as an Event so one published list is consumed once.
        teamListResult.postEvent(list)
    }

    private fun updateButtonStates() {
        // canJoin is true only when isActive is true and participation is false, and the fallback
        // true makes it false while no competition is loaded.
        canJoin.value = competitionPresentation?.isActive == true &&
                !(competitionPresentation?.participation ?: true)

        // This compares ids only, without the participation check used in publishContent.
        isMyTeam.value = competitionPresentation?.myTeamId == teamPresentation?.id
    }

    /**
     * It is declared after publishContent but is still set up during construction, before any
     * method can use it.
     */
    private val teamListResult = MutableLiveData<Event<List<CompetitionDialogContent>>>()
    val teamList: LiveData<Event<List<CompetitionDialogContent>>> = teamListResult

    private val navigationEvent: MutableLiveData<Event<CompetitionSectionNavigation>> = MutableLiveData()
    val navigation: LiveData<Event<CompetitionSectionNavigation>> = navigationEvent

    fun initialize() {
        loadTeam()
    }

    fun refreshPosition() {
        // -1 marks a missing teamInfo or a missing position.
        positionResult.value = Pair(false, teamInfo?.position ?: -1)
    }

    /**
     * Each call replaces the ids and starts a new load, so calling it twice launches two loads
     * that both write the same fields.
     */
    fun setTeamInfo(data: CompetitionTeamInfo) {
        teamInfo = data
        loadTeam()
    }

    fun onCreatePostClicked() {
        // The id, logo and odds here belong to the cached competition, so nothing is posted before
        // it loads.
        competitionPresentation?.run {
            mutableEvents.postNavigation(
                CreatePostForCompetition(
                    config = CreatePostForCompetitionConfig(
                        id = id,
                        avatar = logo,
                        title = description.title,
                        minOdds = minOdds,
                        maxOdds = maxOdds
                    )
                )
            )
        }
    }


    /**
     * Shares the team's link as a URL to open and does nothing until the team has loaded.
     */
    fun onShareTeamClicked() {
        teamPresentation?.let { team ->
            mutableEvents.postNavigation(
                OpenUrl(url = team.linkToShare)
            )
        }
    }

    /**
     * A join can be sent even when canJoin is false, because this only checks that teamInfo is
     * set.
     */
    fun onJoinClicked() {
        teamInfo?.let { joinCompetition(it.competitionId, it.teamId) }
    }

    /**
     * Navigates by the competition id in teamInfo, so it works before loading.
     */
    fun onCompetitionClicked() {
        teamInfo?.let {
            navigationEvent.postEvent(
                TeamSelected(it.competitionId)
            )
        }
    }

    /**
     * The team name is null when the team has not loaded yet, while the two ids come from
     * teamInfo.
     */
    fun onTeamClicked() {
        teamInfo?.let {
            navigationEvent.postEvent(
                OpenTeamEvent(
                    it.competitionId,
                    it.teamId,
                    teamPresentation?.name
                )
            )
        }
    }
}
