/*
 * Drives a competition ranking screen and publishes one combined list of rows through LiveData.
 * The list is one of three kinds: a paged participant list, a team list, or a team's members
 * followed by participants. setInitialData must be called first: it stores the competition info,
 * sets the rank type and round, and starts the first load, and every loader returns quietly while
 * that info is missing. loadCurrentRank dispatches on rankType, and the loaders share rankData,
 * loadedItemsCount and moreItems, so a reload rebuilds the list while a page call appends to it.
 * The user's own position row is fetched in a separate coroutine and inserted into that same list,
 * and follow toggles patch single rows in place.
 */
package com.raltalor.android.competition.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.raltalor.android.common.presentation.BaseViewModel
import com.raltalor.android.common.presentation.Submit
import com.raltalor.android.common.presentation.TimeRangeAction
import com.raltalor.android.common.presentation.UserNameEvent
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
import com.raltalor.android.competitions.listeners.RankingListCallback
import com.raltalor.android.competitions.mapper.toMemberRankPresentation
import com.raltalor.android.competitions.mapper.toTeamRankPresentation
import com.raltalor.android.competitions.mapper.toUserRankPresentation
import com.raltalor.android.competitions.presentation.model.AdsInRankingPresentation
import com.raltalor.android.competitions.presentation.model.CompetitionPresentation
import com.raltalor.android.competitions.presentation.model.CompetitionRankingInfo
import com.raltalor.android.competitions.presentation.model.CompetitionRankingInfo.RankType
import com.raltalor.android.competitions.presentation.model.CompetitionRoundPresentation
import com.raltalor.android.competitions.presentation.model.CompetitionUserPositionPresentation
import com.raltalor.android.competitions.presentation.model.HeaderRankPresentation
import com.raltalor.android.competitions.presentation.model.RankDataPresentation
import com.raltalor.android.competitions.presentation.model.TeamMemberRankPresentation
import com.raltalor.android.competitions.usecase.GetMembersRankingUseCase
import com.raltalor.android.competitions.usecase.TeamProfitUseCase
import com.raltalor.android.competitions.usecase.TeamsRankingUseCase
import com.raltalor.android.competitions.usecase.UserRankPageUseCase
import com.raltalor.android.competitions.usecase.UserRankPositionUseCase
import com.raltalor.android.user.presentation.model.UserSimplePresentation
import com.raltalor.android.user.usecase.FollowUserUseCase
import com.raltalor.android.user.usecase.UserBasicUseCase
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import java.util.Date

/**
 * Also acts as the RankingListCallback for the list, so row taps and follow toggles arrive here
 * and become navigation events or use case calls.
 */
class CompetitionRankingViewModel(
    private val getCompetitionRankingPosition: UserRankPositionUseCase,
    private val getCompetitionRanking: UserRankPageUseCase,
    private val getCompetitionTeamsRanking: TeamsRankingUseCase,
    private val getCompetitionMembersRanking: GetMembersRankingUseCase,
    private val getCompetitionTeamProfit: TeamProfitUseCase,
    private val followUserUseCase: FollowUserUseCase,
    private val userBasicInfoUseCase: UserBasicUseCase
) : BaseViewModel(), RankingListCallback {

    /**
     * Fallback order for mapping rows and headers while no competition info is set, the same
     * PROFIT_ORDER that getCurrentRankOrder falls back to.
     */
    private val defaultRankOrder = CompetitionPresentation.RankOrderType.PROFIT_ORDER

    /**
     * Every loader posts the whole rankData list here, not only the rows that changed.
     */
    private val _rankingState = MutableLiveData<ViewAction>()
    private val _followState = MutableLiveData<Event<ViewAction>>()
    private val _rankTypeState = MutableLiveData<RankType>()

    /**
     * Null until setInitialData runs; loadCurrentRank, executeGetRankPosition and the round
     * selectors do nothing while it is null.
     */
    private var initialData: CompetitionRankingInfo? = null

    /**
     * Round on screen. Its id is sent as roundId to every ranking call, and it stays null for
     * competitions without rounds, so those calls go out with a null round.
     */
    private var currentRowToShow: CompetitionRoundPresentation? = null
    private val _currentRoundState = MutableLiveData<CompetitionRoundPresentation>()
    private val _tipsCountEvent = MutableLiveData<Event<Int>>()
    private val _roundClosed = MutableLiveData<Boolean?>()
    /**
     * False while a refresh is running or after a failed plain ranking load, and true once at
     * least one participant row has been loaded.
     */
    private val _hasResults = MutableLiveData<Boolean>()

    /**
     * Team and competition names, posted only when the initial rank type is TEAM.
     */
    private val _teamInfoState = MutableLiveData<StringPair>()

    /**
     * Participant rows fetched so far, sent as skip. For example, a reload returning 50 rows sets
     * it to 50, and a following page of 20 raises it to 70, so the next request skips 70.
     */
    private var loadedItemsCount: Int = 0

    /**
     * Copied from each paged result and reset to true on reload; loadNextPage does nothing once it
     * is false.
     */
    private var moreItems: Boolean = true

    /**
     * The list behind every success state. Loaders replace or extend it, and addUserPosition and
     * updateFollowState edit it in place, so its order is ad row, headers and rows, except for the
     * position row at index 0.
     */
    private var rankData: MutableList<RankDataPresentation> = mutableListOf()
    /**
     * Starts as RANKING until setInitialData or setRankTypeFilter changes it through setRankType.
     */
    private var rankType = RankType.RANKING

    private var rankOrder = defaultRankOrder

    val rankingState: LiveData<ViewAction> get() = _rankingState

    val followState: LiveData<Event<ViewAction>> get() = _followState

    val rankTypeState: LiveData<RankType> get() = _rankTypeState

    val roundClosed: LiveData<Boolean?> get() = _roundClosed

    val currentRoundState: LiveData<CompetitionRoundPresentation> get() = _currentRoundState

    val teamInfoState: LiveData<StringPair> get() = _teamInfoState

    val hasResults: LiveData<Boolean> get() = _hasResults

    val tipsCountEvent: LiveData<Event<Int>> get() = _tipsCountEvent

    /**
     * Builds the TEAM view. A reload makes the list an ad row, a members header with the members'
     * profit, the member rows and a participants header, followed by the first page of
     * participants. A page call only appends participants, fetched 50 at a time with the team id
     * as filter.
     */
    private fun loadTeamMembersRanking(
        competitionId: Long,
        teamId: Long,
        roundId: Long?,
        reload: Boolean
    ) {
        // Any failure moves the list to the error state and leaves the rows already in rankData as
        // they were.
        val handler = CoroutineExceptionHandler { _, exception ->
            handleExceptions(exception)
            exception.printStackTrace()
            _rankingState.postError(Submit)
        }

        viewModelScope.launch(handler) {
            // The skip is 0 on reload because loadCurrentRank reset the counter before this
            // launch.
            val result = getCompetitionRanking.execute(
                UserRankPageUseCase.UserRankPageParams(
                    competitionId = competitionId,
                    numberOfItems = 50,
                    teamId = teamId,
                    roundId = roundId,
                    skip = loadedItemsCount
                )
            )
            moreItems = result.moreItems
            // Members, profit and user id are fetched one after another, and only on reload, since
            // a page call never touches the members part of the list.
            if (reload) {

                val userId = userBasicInfoUseCase.execute(false).id

                val membersResult = getCompetitionMembersRanking.execute(
                    GetMembersRankingUseCase.MembersRankingRequest(
                        competitionId = competitionId,
                        teamId = teamId,
                        seasonId = roundId
                    )
                )
                val teamProfitResult = getCompetitionTeamProfit.execute(
                    TeamProfitUseCase.TeamProfitParams(
                        competitionId = competitionId,
                        teamId = teamId,
                        roundId = roundId
                    )
                )


                // Replacing the list drops every earlier row, the position row included, so the
                // position row is requested again below.
                rankData = mutableListOf(
                    AdsInRankingPresentation,
                    HeaderRankPresentation(
                        isMembers = true,
                        profit = teamProfitResult.membersProfit,
                        rankOrder = getCurrentRankOrder()
                    )

                )


                val toMemberRankPresentation =
                    membersResult.map { it.toMemberRankPresentation(getCurrentRankOrder()) }

                rankData.addAll(toMemberRankPresentation)

                // If any member row carries the current user's id, the position row is built with
                // hidePositionAndProfit set.
                val isUserInTeam = membersResult.any { it.member.user.id == userId }

                // Starts its own coroutine, so the position row lands at index 0 whenever that
                // call returns, whatever point this coroutine has reached.
                executeGetRankPosition(isInTeam = isUserInTeam)

                // Counts only participants, not members or headers, because it is the skip for the
                // participants query.
                loadedItemsCount = result.data.size

                // The participants header only makes sense when other participants follow
                if (result.data.isNotEmpty()) rankData.add(
                    HeaderRankPresentation(
                        isMembers = false,
                        profit = teamProfitResult.participantsProfit,
                        rankOrder = getCurrentRankOrder()
                    )
                )
            } else {
                // A page call builds on the list left by the last reload.
                loadedItemsCount += result.data.size
            }
            val userRankPresentationList = result.data.map {
                it.toUserRankPresentation(
                    initialData?.rankOrder ?: defaultRankOrder
                )
            }
            rankData.addAll(userRankPresentationList)


            _rankingState.postSuccess(rankData)
        }
    }

    /**
     * Teams arrive in one call with no paging, and the list is rebuilt as the ad row followed by
     * every team, numbered by its place in the result; the third team returned gets position 3.
     */
    private fun loadTeamsRanking(competitionId: Long, roundId: Long?) {
        val handler = CoroutineExceptionHandler { _, exception ->
            handleExceptions(exception)
            _rankingState.postError(Submit)
        }
        viewModelScope.launch(handler) {
            val teams = getCompetitionTeamsRanking.execute(
                TeamsRankingUseCase.TeamsRankingParams(
                    competitionId = competitionId,
                    roundId = roundId
                )
            )

            // The list is replaced on each call, so a loadNextPage in TEAMS mode fetches the teams
            // again and replaces them instead of appending.
            rankData = mutableListOf<RankDataPresentation>(AdsInRankingPresentation)
            rankData.addAll(teams.mapIndexed { index, team ->
                team.toTeamRankPresentation(
                    false,
                    null,
                    false,
                    index + 1,
                    getCurrentRankOrder()
                )
            })

            _rankingState.postSuccess(rankData)
        }
    }

    private fun isRankingOrTeamType(): Boolean {
        return rankType == RankType.RANKING || rankType == RankType.TEAM
    }

    /**
     * A reload resets the paging counter and moreItems before dispatching. TEAM loads nothing when
     * info.teamId is null, and a type other than TEAM, TEAMS or RANKING loads nothing.
     */
    private fun loadCurrentRank(reload: Boolean) {
        val info = initialData ?: return
        if (reload) {
            loadedItemsCount = 0
            moreItems = true
        }
        when (rankType) {
            RankType.TEAM -> info.teamId?.let {
                loadTeamMembersRanking(
                    info.id,
                    it,
                    currentRowToShow?.id,
                    reload
                )
            }
            RankType.TEAMS -> loadTeamsRanking(info.id, currentRowToShow?.id)
            RankType.RANKING -> loadRankingPage(info.id, currentRowToShow?.id, reload)
            else -> {
            }
        }
    }

    private fun getCurrentRankOrder(): CompetitionPresentation.RankOrderType {
        return initialData?.rankOrder
                ?: CompetitionPresentation.RankOrderType.PROFIT_ORDER
    }

    // Replaces the user's existing position row, or inserts one at the top of the list
    private fun addUserPosition(userPos: CompetitionUserPositionPresentation) {
        // An empty list just gets the row. A list with rows and no earlier position row gets it at
        // index 0, ahead of the ad row.
        if (rankData.isNotEmpty()) {
            val userPosIdx =
                rankData.indexOfFirst { rank -> rank is CompetitionUserPositionPresentation }
            if (userPosIdx != -1) rankData[userPosIdx] = userPos else rankData.add(0, userPos)
        } else rankData.add(userPos)
    }

    /**
     * Uses setValue, so like the other synchronous setters it must run on the main thread, as
     * LiveData requires.
     */
    private fun setRankType(type: RankType) {
        rankType = type
        _rankTypeState.value = rankType
    }

    /**
     * Changing the round always starts a full refresh, which posts loading and resets paging
     * before the new round's ranking is fetched.
     */
    private fun setCurrentRound(round: CompetitionRoundPresentation?) {
        currentRowToShow = round
        _currentRoundState.value = currentRowToShow
        _roundClosed.value = round?.closed
        refreshRanking()
    }

    /**
     * Sends the opposite of isFollowed, so true means unfollow. If position points at a team
     * member row, that row is replaced by a copy with the new flag and the list is posted again;
     * other row types only get the success event. A failure posts an error event and leaves the
     * rows unchanged.
     */
    private fun updateFollowState(isFollowed: Boolean, userId: Int, position: Int) {
        val handler = CoroutineExceptionHandler { _, exception ->
            handleExceptions(exception)
            _followState.postEventError(Submit)
        }
        viewModelScope.launch(handler) {
            _followState.postEventLoading(false)
            val followRequest = FollowUserUseCase.FollowRequest(follow = !isFollowed, userId = userId)
            followUserUseCase.execute(followRequest)

            _followState.postEventSuccess(null)

            // The bounds check drops a negative or stale position; with 10 rows, position 10 is
            // skipped.
            rankData.takeIf {
                !it.isNullOrEmpty() && position >= 0 && it.lastIndex >= position
            }?.get(position)?.run {
                if (this is TeamMemberRankPresentation) {
                    rankData[position] = copy(following = !isFollowed)
                    _rankingState.postSuccess(rankData)
                }
            }
        }

    }

    /**
     * Loads the plain ranking 50 participants at a time. A reload rebuilds the list as the ad row
     * plus the first page and asks for the user's position, while a page call appends.
     */
    private fun loadRankingPage(competitionId: Long, roundId: Long?, reload: Boolean) {
        val handler = CoroutineExceptionHandler { _, exception ->
            handleExceptions(exception)
            _hasResults.value = false
            _rankingState.postError(Submit)
        }
        viewModelScope.launch(handler) {
            val result = getCompetitionRanking.execute(
                UserRankPageUseCase.UserRankPageParams(
                    competitionId = competitionId,
                    numberOfItems = 50,
                    teamId = null,
                    roundId = roundId,
                    skip = loadedItemsCount
                )
            )
            moreItems = result.moreItems
            val userRankPresentationList = result.data.map {
                it.toUserRankPresentation(
                    initialData?.rankOrder ?: defaultRankOrder
                )
            }
            if (reload) {
                rankData =
                    mutableListOf(AdsInRankingPresentation)
                // Counts participant rows only, not the ad row, so the next skip starts right
                // after the participants already shown.
                loadedItemsCount = userRankPresentationList.size
                rankData.addAll(userRankPresentationList)
                executeGetRankPosition()
            } else {
                loadedItemsCount += userRankPresentationList.size
                rankData.addAll(userRankPresentationList)
            }

            _rankingState.postSuccess(rankData)
            // This is set after the list is posted. It reflects all participants loaded so far, so
            // an empty follow-up page keeps earlier results.
            _hasResults.value = loadedItemsCount > 0
        }
    }

    /**
     * Fetches the user's position for the shown round, puts it into rankData as the position row
     * and posts the list again. isInTeam only decides whether position and profit are hidden.
     */
    private fun executeGetRankPosition(isInTeam: Boolean = false) {
        val info = initialData ?: return
        val handler = CoroutineExceptionHandler { _, exception ->
            handleExceptions(exception)
            // Still show the position row, without ranking data
            addUserPosition(
                CompetitionUserPositionPresentation(
                    rank = null,
                    minTipCount = initialData?.minTipCount ?: 1,
                    maxTipCount = initialData?.maxTipCount ?: 1,
                    rankOrder = getCurrentRankOrder(),
                    showProgress = false,
                    hidePositionAndProfit = isInTeam
                )
            )
            _rankingState.postSuccess(rankData)
        }
        viewModelScope.launch(handler) {
            val result = getCompetitionRankingPosition.execute(
                UserRankPositionUseCase.UserRankPositionParams(
                    competitionId = info.id,
                    roundId = currentRowToShow?.id
                )
            )

            addUserPosition(
                CompetitionUserPositionPresentation(
                    rank = result.toUserRankPresentation(info.rankOrder),
                    minTipCount = info.minTipCount,
                    maxTipCount = info.maxTipCount,
                    rankOrder = info.rankOrder,
                    showProgress = info.rounds.isNotEmpty(),
                    hidePositionAndProfit = isInTeam

                )
            )

            _rankingState.postSuccess(rankData)

            // The tips count is posted only when the round on screen is the competition's current
            // round, as a ranking without rounds to step through always is. It never is for another
            // round the user stepped to.
            result.totalTips?.let {
                if (info.rounds.isEmpty() || info.currentRound == currentRowToShow) {
                    _tipsCountEvent.postEvent(it.toInt())
                }
            }
        }
    }

    /**
     * Switches only to TEAMS or TEAM, and only when the type changes, so picking the current type
     * sends no request; RANKING is ignored.
     */
    fun setRankTypeFilter(type: RankType) {
        when (type) {
            RankType.TEAMS -> if (rankType != RankType.TEAMS) {
                setRankType(RankType.TEAMS)
                loadCurrentRank(reload = true)
            }
            RankType.TEAM -> if (rankType != RankType.TEAM) {
                setRankType(RankType.TEAM)
                loadCurrentRank(reload = true)
            }
            else -> {
            }
        }
    }

    /**
     * Posts loading and clears hasResults before a full reload of the current type; retryRanking
     * skips both steps.
     */
    fun refreshRanking() {

        _rankingState.postLoading()
        _hasResults.value = false
        loadCurrentRank(true)
    }

    /**
     * Paging trigger. After a TEAMS reload moreItems stays true, so each call fetches the team
     * list again.
     */
    fun loadNextPage() {
        if (moreItems) loadCurrentRank(false)
    }

    fun retryRanking() {
        loadCurrentRank(true)
    }

    /**
     * The rank type is set before any load so that loadCurrentRank dispatches on it. With rounds,
     * setCurrentRound starts the refresh.
     */
    fun setInitialData(data: CompetitionRankingInfo) {
        initialData = data
        setRankType(data.rankType)
        if (data.rounds.isNotEmpty()) {
            val now = Date()
            // Takes the competition's current round, else the first round that started before now
            // and ends after now, else the last round. For rounds that ended, that span now and
            // that start later, the second is picked; if none spans now, the last one is.
            setCurrentRound(data.currentRound ?: data.rounds
                .find { it.startDate.before(now) && it.endDate.after(now) }
                ?: data.rounds.last())
        } else {
            // Without rounds there is nothing to select, so the closed flag comes from the
            // competition itself and the refresh is started directly.
            _roundClosed.value = data.onlyRankingIsClosed
            refreshRanking()
        }

        if (data.rankType == RankType.TEAM) {
            _teamInfoState.value = StringPair(
                data.teamName,
                data.competitionName
            )
        }
    }

    /**
     * Nothing happens for an unknown id or the last round. With three rounds, the id at index 1
     * selects index 2, and the id at index 2 selects nothing.
     */
    fun selectNextRound(roundId: Long) {
        val rounds = initialData?.rounds ?: return
        val index = rounds.indexOfFirst { it.id == roundId }
        if (index > -1 && index < rounds.lastIndex) setCurrentRound(rounds[index + 1])
    }

    fun selectPreviousRound(roundId: Long) {
        val rounds = initialData?.rounds ?: return
        val index = rounds.indexOfFirst { it.id == roundId }
        // An unknown id gives -1 and the first round gives 0, and both are ignored.
        if (index > 0) setCurrentRound(rounds[index - 1])
    }

    override fun onRankingUpdated(isFollowed: Boolean, userId: Int, position: Int) {
        updateFollowState(isFollowed, userId, position)
    }

    fun reloadIfRankingType() {
        // Only RANKING and TEAM lists carry a position row. Each call replaces the existing row.
        if (isRankingOrTeamType()) executeGetRankPosition()
    }

    override fun openUserProfile(user: UserSimplePresentation) {
        mutableEvents.postNavigation(UserNameEvent(userId = user.id, userName = user.username))
    }


    /**
     * Posts a time range navigation with this competition's id and the selected id, unless the
     * competition's teamId equals the selected id.
     */
    override fun onCompetitionSelected(competitionId: Long) {
        initialData?.run {
            if (teamId == null || teamId != competitionId) mutableEvents.postNavigation(
                TimeRangeAction(
                    this.id,
                    competitionId,
                    null
                )
            )
        }
    }

    override fun followUser(isFollowed: Boolean, userId: Int, position: Int?) {
    }

}
