/*
 * Loads one competition through a use case, caches it, and turns it into an ordered list of
 * content items for the screen. initialize stores the id, round index and source, then starts the
 * load; refresh repeats the load. Neither does anything until an id has been set. The cached
 * competition is patched locally by the mark and join methods without reloading, and the action
 * methods read that cached copy to post navigation, share or tip-limit events. All results reach
 * the UI through LiveData fields exposed read-only by the getters.
 */
package com.raltalor.android.competition.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.raltalor.android.common.presentation.BaseViewModel
import com.raltalor.android.common.presentation.CreatePostForCompetition
import com.raltalor.android.common.presentation.OpenUrl
import com.raltalor.android.common.presentation.Ping
import com.raltalor.android.common.presentation.Submit
import com.raltalor.android.common.presentation.TimeRangeAction
import com.raltalor.android.common.presentation.ViewAction
import com.raltalor.android.common.presentation.extensions.handleExceptions
import com.raltalor.android.common.presentation.extensions.postError
import com.raltalor.android.common.presentation.extensions.postEvent
import com.raltalor.android.common.presentation.extensions.postLoading
import com.raltalor.android.common.presentation.extensions.postNavigation
import com.raltalor.android.common.presentation.extensions.postSuccess
import com.raltalor.android.common.presentation.observer.Event
import com.raltalor.android.competitions.content.CompetitionClosed
import com.raltalor.android.competitions.content.CompetitionContent
import com.raltalor.android.competitions.content.CompetitionOpened
import com.raltalor.android.competitions.content.RankingDetailContent
import com.raltalor.android.competitions.content.RankingInfoContent
import com.raltalor.android.competitions.content.RankingVisibilityChanged
import com.raltalor.android.competitions.content.StartInfoContent
import com.raltalor.android.competitions.content.TeamsInfoContent
import com.raltalor.android.competitions.listeners.CompetitionDetailActions
import com.raltalor.android.competitions.mapper.toCompetitionPresentation
import com.raltalor.android.competitions.navigation.CompetitionDetailNavigation
import com.raltalor.android.competitions.navigation.CompetitionNavigation
import com.raltalor.android.competitions.navigation.CompetitionSelectNavigation
import com.raltalor.android.competitions.navigation.CompetitionSelected
import com.raltalor.android.competitions.presentation.model.CompetitionPresentation
import com.raltalor.android.competitions.presentation.model.CompetitionRankingInfo
import com.raltalor.android.competitions.presentation.model.CompetitionStartInfo
import com.raltalor.android.competitions.presentation.model.CompetitionTeamsInfo
import com.raltalor.android.competitions.presentation.model.CreatePostForCompetitionConfig
import com.raltalor.android.competitions.usecase.GetCompetitionDetailsUseCase
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import java.util.Date

/**
 * Implements CompetitionDetailActions, so joinCompetition is also reached through that interface;
 * public members are open and can be overridden.
 */
open class CompetitionDetailViewModel(
  private val getCompetition: GetCompetitionDetailsUseCase
) : BaseViewModel(), CompetitionDetailActions {

  private val screenState = MutableLiveData<ViewAction>()
  private val itemsLiveData = MutableLiveData<Event<List<CompetitionContent>>>()
  private val joinSuccessLiveData = MutableLiveData<Boolean>()
  private val shareEventLiveData = MutableLiveData<Event<CompetitionNavigation>>()
  /**
   * Pairs the cached participation flag, which is null when nothing is loaded, with the round
   * index; only emitParticipation writes it.
   */
  private val participationLiveData = MutableLiveData<Pair<Boolean?, Int>>()
  private val tipLimitLiveData = MutableLiveData<Event<Boolean>>()
  /**
   * Null until initialize runs, and loadCompetition returns early while it is null.
   */
  private var competitionId: Long? = null
  /**
   * Replaced by each successful load and by the local copies made in the mark and join methods;
   * the action methods do nothing while it is null.
   */
  private var competition: CompetitionPresentation? = null
  /**
   * Passed on unchanged as urlParticipateCode of the start info item.
   */
  private var source: String? = null

  open fun refresh() {
    loadCompetition()
  }

  fun getScreenState(): LiveData<ViewAction> = screenState
  fun getShareEvents(): LiveData<Event<CompetitionNavigation>> = shareEventLiveData
  fun getParticipationState(): LiveData<Pair<Boolean?, Int>> = participationLiveData
  fun getTipLimitEvents(): LiveData<Event<Boolean>> = tipLimitLiveData
  fun getItems(): LiveData<Event<List<CompetitionContent>>> = itemsLiveData
  fun getJoinSuccess(): LiveData<Boolean> = joinSuccessLiveData

  open fun emitParticipation() {
    // Assigns value rather than posting, so it must run on the main thread; roundIndex is -1
    // before initialize.
    participationLiveData.value = Pair(competition?.participation, roundIndex)
  }

  open fun markPremiumPurchased() {
    // Flags the purchase only when a premium service exists. The posted items are not rebuilt
    // here; postItems runs only after a load, which replaces this copy with fresh data.
    if (competition?.premiumService != null) {
      competition = competition?.copy(premiumPurchased = true)
    }
  }

  open fun initialize(competitionId: Long, roundIndex: Int, source: String?) {
    this.competitionId = competitionId
    // Read only by emitParticipation.
    this.roundIndex = roundIndex
    this.source = source // Store the source
    loadCompetition()
  }

  open fun setTipCount(tipCount: Int) {
    // createPost compares this against maxTipCount; while it is still -1 it stays below any
    // non-negative limit, so posting is allowed.
    this.tipCount = tipCount
  }

  open fun markFollowingOwner() {
    if (competition?.owner != null) {
      competition = competition?.copy(followingTheOwner = true)
    }
  }

  /**
   * Changes only the cached copy and reports success; no request is made and the items are not
   * rebuilt.
   */
  override fun joinCompetition(myTeamId: Long?) {
    competition =
      competition?.copy(participation = true, myTeamId = myTeamId)
    // Set to true even when nothing is cached, because the copy above then just leaves the field
    // null.
    joinSuccessLiveData.value = true
  }

  open fun shareLink() {
    competition?.let { mutableEvents.postNavigation(OpenUrl(it.linkToShare)) }
  }

  open fun navigateBack() {
    mutableEvents.postNavigation(Ping)
  }

  open fun shareCompetition() {
    competition?.let {
      shareEventLiveData.postEvent(
        CompetitionDetailNavigation(it)
      )
    }
  }

  open fun createPost() {
    competition?.let {
      // With maxTipCount 3, a tipCount of 2 opens the post editor, while a tipCount of 3 posts a
      // tip-limit event instead.
      if (tipCount < it.maxTipCount) {
        mutableEvents.postNavigation(
          CreatePostForCompetition(
            CreatePostForCompetitionConfig(
              it.id,
              it.logo,
              it.description.title,
              it.minOdds,
              it.maxOdds
            )
          )
        )
      } else {
        tipLimitLiveData.postEvent(true)
      }
    }
  }

  open fun inviteToCompetition() {
    competition?.let {
      shareEventLiveData.postEvent(
        when (it.isTypeTeam) {
          true -> CompetitionSelected(it.id, it.description.title)
          else -> CompetitionSelectNavigation(it.id, it.description.title)
        }
      )
    }
  }

  private fun loadCompetition() {
    // Returns silently when initialize has not supplied an id yet.
    val id = competitionId ?: return
    // An exception thrown anywhere in the coroutine goes to handleExceptions, and the screen state
    // becomes an error carrying Submit.
    viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
      handleExceptions(throwable)
      screenState.postError(Submit)
    }) {
      // Loading is posted before the request so the screen shows progress while execute runs.
      screenState.postLoading()
      getCompetition.execute(id)
        .toCompetitionPresentation()
        .also {
          // A team competition the user has already joined with a known team skips this screen. It
          // navigates to TimeRangeAction for that team and leaves the cache, screen state and
          // items untouched.
          if (it.isTypeTeam && it.participation && it.myTeamId != null) {
            mutableEvents.postNavigation(TimeRangeAction(it.id, it.myTeamId, null))
          } else {
            // Cached before postItems, which reads this field rather than the local value.
            competition = it
            screenState.postSuccess(it)
            postItems()
          }
        }
    }
  }

  /**
   * Both stay -1 until initialize and setTipCount supply real values.
   */
  private var roundIndex: Int = -1
  private var tipCount: Int = -1

  private fun postItems() {
    competition?.let {
      if (it.isTypeTeam) {
        postTeamItems(it)
      } else {
        postIndividualItems(it)
      }
    }
  }

  private fun postIndividualItems(competition: CompetitionPresentation) {
    val itemList = mutableListOf<CompetitionContent>()
    val isActive = competition.isActive
    // Kept only for inactive competitions, otherwise null. That also drops the date below, which
    // requires it to be exactly true.
    val awaitToJoin = competition.awaitToJoin.takeIf { !isActive }

    itemList.add(
      StartInfoContent(
        CompetitionStartInfo(
          competitionId = competition.id,
          participation = competition.participation,
          promoCodeIsRequired = competition.promoCodeIsRequired,
          premiumService = competition.premiumService,
          premiumPurchased = competition.premiumPurchased,
          owner = competition.owner,
          followingTheOwner = competition.followingTheOwner,
          hasRole = competition.hasRole,
          isActive = isActive,
          awaitStart = awaitToJoin,
          joinClosed = competition.joinClosed.takeIf { !isActive },
          date = competition.firstRoundStart.takeIf { awaitToJoin == true },
          bookId = competition.book?.id?.toLong(),
          bookName = competition.book?.name,
          bookUserName = competition.userBook?.username,
          bookUserNameValidated = competition.userBook?.verified ?: false,
          sportName = competition.sportName,
          canEdit = competition.isEditable,
          linkToShare = competition.linkToShare,
          promoCode = competition.promoCode,
          shareString = competition.description.finalShareString,
          urlParticipateCode = source,
          competitionType = competition.competitionType,
          competitionName = competition.description.title
        )
      )
    )

    // One round gives a single RankingInfoContent that carries the current round. Three rounds
    // give a summary without a current round, whose closed state comes from the last round, plus a
    // detail item. Zero rounds add neither.
    if (competition.rounds.size == 1) {
      itemList.add(
        RankingInfoContent(
          CompetitionRankingInfo(
            id = competition.id,
            rounds = emptyList(),
            currentRound = competition.currentRound,
            minTipCount = competition.minTipCount,
            maxTipCount = competition.maxTipCount,
            rankOrder = competition.rankOrder,
            onlyRankingIsClosed = null,
            rankType = CompetitionRankingInfo.RankType.RANKING,
            null,
            null,
            null
          )
        )
      )
    } else if (competition.rounds.size > 1) {
      itemList.add(
        RankingInfoContent(
          CompetitionRankingInfo(
            id = competition.id,
            rounds = emptyList(),
            currentRound = null,
            minTipCount = competition.minTipCount,
            maxTipCount = competition.maxTipCount,
            rankOrder = competition.rankOrder,
            onlyRankingIsClosed = competition.rounds.last().closed,
            rankType = CompetitionRankingInfo.RankType.RANKING,
            null,
            null,
            null
          )
        )
      )
      itemList.add(
        RankingDetailContent(
          CompetitionRankingInfo(
            id = competition.id,
            rounds = competition.rounds.filter { it.startDate.before(Date()) },
            currentRound = competition.currentRound,
            minTipCount = competition.minTipCount,
            maxTipCount = competition.maxTipCount,
            rankOrder = competition.rankOrder,
            onlyRankingIsClosed = null,
            rankType = CompetitionRankingInfo.RankType.RANKING,
            null,
            null,
            null
          )
        )
      )
    }
    // Individual lists always end with the visibility and closed items.
    itemList.add((RankingVisibilityChanged(competition.id, competition.participation)))
    itemList.add(CompetitionClosed(competition.id))
    itemsLiveData.postEvent(itemList)
  }

  private fun postTeamItems(competition: CompetitionPresentation) {
    val itemList = mutableListOf<CompetitionContent>()
    val isActive = competition.isActive
    // The start info with its join data is added only for users who are not participating.
    // Participants with a team id never reach this point, because loadCompetition navigates away
    // for them.
    if (!competition.participation) {
      val awaitToJoin = competition.awaitToJoin.takeIf { !isActive }
      itemList.add(
        StartInfoContent(
          CompetitionStartInfo(
            competitionId = competition.id,
            participation = competition.participation,
            promoCodeIsRequired = competition.promoCodeIsRequired,
            premiumService = competition.premiumService,
            premiumPurchased = competition.premiumPurchased,
            owner = competition.owner,
            followingTheOwner = competition.followingTheOwner,
            hasRole = competition.hasRole,
            isActive = isActive,
            awaitStart = awaitToJoin,
            joinClosed = competition.joinClosed.takeIf { !isActive },
            date = competition.firstRoundStart.takeIf { awaitToJoin == true },
            bookId = competition.book?.id?.toLong(),
            bookName = competition.book?.name,
            bookUserName = competition.userBook?.username,
            bookUserNameValidated = competition.userBook?.verified ?: false,
            sportName = competition.sportName,
            canEdit = competition.isEditable,
            linkToShare = competition.linkToShare,
            promoCode = competition.promoCode,
            shareString = competition.description.finalShareString,
            urlParticipateCode = source,
            competitionType = competition.competitionType,
            competitionName = competition.description.title
          )
        )
      )
    }
    itemList.add(CompetitionOpened(competition.id))
    itemList.add(
      TeamsInfoContent(
        CompetitionTeamsInfo(
          id = competition.id,
          isActive = isActive,
          participation = competition.participation,
          myTeamId = competition.myTeamId,
          rankOrder = competition.rankOrder
        )
      )
    )
    // While the competition is still awaiting joins, no ranking or visibility items are added. The
    // ranking detail also needs more than one round. Unlike individual lists, team lists get no
    // summary RankingInfoContent.
    if (!competition.awaitToJoin) {
      if (competition.rounds.size > 1) {
        itemList.add(
          RankingDetailContent(
            CompetitionRankingInfo(
              id = competition.id,
              rounds = competition.rounds.filter { it.startDate.before(Date()) },
              currentRound = competition.currentRound,
              minTipCount = competition.minTipCount,
              maxTipCount = competition.maxTipCount,
              rankOrder = competition.rankOrder,
              onlyRankingIsClosed = null,
              rankType = CompetitionRankingInfo.RankType.TEAMS,
              null,
              null,
              null
            )
          )
        )
      }
      itemList.add(RankingVisibilityChanged(competition.id, competition.participation))
    }
    // The closed item ends every team list, whether or not the competition is awaiting joins.
    itemList.add(CompetitionClosed(competition.id))
    itemsLiveData.postEvent(itemList)
  }
}
