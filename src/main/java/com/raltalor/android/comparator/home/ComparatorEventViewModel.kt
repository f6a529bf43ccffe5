/*
 * Loads one sport event by id and exposes its loading state, ticket info and score-market events
 * as LiveData. setEventId must be called first: it stores the id and starts a fetch, and refresh
 * repeats that fetch, while without an id both do nothing. A successful fetch caches the mapped
 * event in sportEvent. saveTicketInfo and postScoreMarket read that cache, so they stay silent
 * until one load has succeeded. Failures go to a coroutine exception handler that posts an error
 * state.
 */
package com.raltalor.android.comparator.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.raltalor.android.comparator.presentation.model.CScoreMarketPresentation
import com.raltalor.android.comparator.presentation.model.CSelectionPresentation
import com.raltalor.android.comparator.presentation.model.CSportEventPresentation
import com.raltalor.android.comparator.presentation.model.SaveTicketInfoPresentation
import com.raltalor.android.comparator.usecase.SportEventUseCase
import com.raltalor.android.common.presentation.BaseViewModel
import com.raltalor.android.common.presentation.BetSelectedAction
import com.raltalor.android.common.presentation.Submit
import com.raltalor.android.common.presentation.ViewAction
import com.raltalor.android.common.presentation.extensions.handleExceptions
import com.raltalor.android.common.presentation.extensions.postError
import com.raltalor.android.common.presentation.extensions.postEvent
import com.raltalor.android.common.presentation.extensions.postLoading
import com.raltalor.android.common.presentation.extensions.postSuccess
import com.raltalor.android.common.presentation.observer.Event
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class ComparatorEventViewModel(
    private val getComparatorEventUseCase: SportEventUseCase
) : BaseViewModel() {
    /**
     * Last id passed to setEventId; while it is null, reloadEvent does nothing.
     */
    private var eventId: Long? = null
    /**
     * Holds the result of the latest successful fetch; a failed fetch keeps the previous value.
     */
    private var sportEvent: CSportEventPresentation? = null

    private val eventState = MutableLiveData<ViewAction>()
    private val ticketInfo = MutableLiveData<Event<SaveTicketInfoPresentation>>()
    private val scoreMarketEvent = MutableLiveData<Event<ViewEvent>>()

    fun getTicketInfo(): LiveData<Event<SaveTicketInfoPresentation>> = ticketInfo
    fun getEventState(): LiveData<ViewAction> = eventState
    fun getScoreMarketEvent(): LiveData<Event<ViewEvent>> = scoreMarketEvent

    fun setEventId(id: Long) {
        this.eventId = id
        reloadEvent()
    }

    fun saveTicketInfo(
        selection: CSelectionPresentation,
        selectionId: String,
        teamsVs: String,
        marketTitle: String
    ) {
        sportEvent?.let {
            ticketInfo.postEvent(
                SaveTicketInfoPresentation(
                    selection, selectionId, it.id,
                    it.startTime, teamsVs, marketTitle,
                    it.competition.sport, it.competition.name
                )
            )

            // The same selection is also sent as a BetSelectedAction on the base class's
            // mutableErrors stream, naming the competition, sport, market and bookie.
            mutableErrors.postEvent(
                BetSelectedAction(
                    competition = it.competition.name,
                    sport = it.competition.sport.name,
                    market = marketTitle,
                    bookie = selection.selection.book.name
                )
            )
        }
    }

    /**
     * Joins the given market with the cached event's id, start time, sport and competition name.
     */
    fun postScoreMarket(market: CScoreMarketPresentation) {
        sportEvent?.let {
            scoreMarketEvent.postEvent(
                ScoreMarketEvent(
                    eventId = it.id,
                    startTime = it.startTime,
                    market = market,
                    sport = it.competition.sport,
                    competitionName = it.competition.name
                )
            )
        }
    }

    fun refresh() {
        reloadEvent()
    }

    private fun reloadEvent() {
        eventId?.let { fetchSportEvent(it) }
    }

    /**
     * Each call launches a new coroutine and nothing cancels an earlier one, so two quick
     * refreshes can finish and post in either order.
     */
    private fun fetchSportEvent(eventId: Long) {
        viewModelScope.launch(ComparatorEventErrorHandler()) {
            eventState.postLoading()

            // If execute or the mapping throws, sportEvent is not reassigned and the success post
            // is skipped.
            sportEvent = getComparatorEventUseCase.execute(eventId).mapToCSportEvent()

            eventState.postSuccess(sportEvent)
        }
    }

    /**
     * Inner, so it can post to eventState; after the throwable goes to handleExceptions, the
     * screen receives Submit as the error action.
     */
    private inner class ComparatorEventErrorHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, throwable: Throwable) {
            throwable.handleExceptions()
            eventState.postError(Submit)
        }
    }
}
