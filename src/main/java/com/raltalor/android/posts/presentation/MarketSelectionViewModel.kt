/*
 * Holds the state of a market-picking step. setParams stores the book, event, competition, fixture
 * and current market, then fetches market suggestions for that book and event. Fixture and market
 * are mirrored into LiveData through their setters, so every assignment reaches observers at once.
 * Suggestions flow through suggestionsLiveData as loading, then success with mapped items, or an
 * error posted by a coroutine exception handler. reload repeats the fetch with the stored ids, so
 * nothing loads until setParams has run.
 */
package com.raltalor.android.posts.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.raltalor.android.common.presentation.BaseViewModel
import com.raltalor.android.common.presentation.Submit
import com.raltalor.android.common.presentation.ViewAction
import com.raltalor.android.common.presentation.extensions.handleExceptions
import com.raltalor.android.common.presentation.extensions.postError
import com.raltalor.android.common.presentation.extensions.postLoading
import com.raltalor.android.common.presentation.extensions.postSuccess
import com.raltalor.android.events.mapper.mapMarketSuggestionToPresentation
import com.raltalor.android.common.presentation.model.MarketSelectionPresentation
import com.raltalor.android.common.presentation.model.StepMarketParams
import com.raltalor.android.posts.usecase.GetMarketSuggestionsUseCase
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

open class MarketSelectionViewModel(private val getMarketSuggestions: GetMarketSuggestionsUseCase) : BaseViewModel() {

    private val fixtureLive = MutableLiveData<String?>()
    /**
     * Assigning through this setter also updates fixtureLive, so observers see every change;
     * LiveData value writes need the main thread.
     */
    private var fixture: String? = null
        set(value) {
            field = value
            fixtureLive.value = value
        }
    val fixtureLiveData: LiveData<String?> get() = fixtureLive

    private val suggestionsLive = MutableLiveData<ViewAction>()
    val suggestionsLiveData: LiveData<ViewAction> get() = suggestionsLive

    /**
     * These stay null until setParams runs, and loadSuggestions skips the fetch while bookId or
     * eventId is null.
     */
    private var bookId: Int? = null
    private var competitionId: Long? = null
    private var eventId: String? = null

    private val marketLive = MutableLiveData<MarketSelectionPresentation?>()
    val marketLiveData: LiveData<MarketSelectionPresentation?> get() = marketLive
    private var market: MarketSelectionPresentation? = null
        set(value) {
            field = value
            marketLive.value = value
        }

    open fun setParams(params: StepMarketParams) {
        this.bookId = params.bookId
        this.eventId = params.eventId
        fixture = params.fixture
        market = params.market
        competitionId = params.competitionId
        loadSuggestions()
    }

    open fun selectMarket(marketSelection: MarketSelectionPresentation) {
        market = marketSelection
    }

    open fun reload() {
        loadSuggestions()
    }

    private fun loadSuggestions() {
        // The nested also blocks launch only when both ids are present; competitionId goes to the
        // use case as is, null included.
        bookId?.also { id ->
            eventId?.also { eventId ->
                val errorHandler = SuggestionsErrorHandler(id)
                viewModelScope.launch(errorHandler) {
                    // Loading is posted first so the view can show progress before the request
                    // returns.
                    suggestionsLive.postLoading()
                    getMarketSuggestions.execute(
                        GetMarketSuggestionsUseCase.Params(
                            id,
                            eventId,
                            competitionId
                        )
                    ).map {
                        // Each domain suggestion is mapped for the view before the whole list is
                        // posted as success.
                        it.mapMarketSuggestionToPresentation()
                    }.also {
                        suggestionsLive.postSuccess(it)
                    }
                }
            }
        }
    }

    /**
     * Receives any exception from the suggestions coroutine, passes it to the shared
     * handleExceptions and posts an error with Submit, so observers leave the loading state.
     */
    private inner class SuggestionsErrorHandler(private val bookId: Int) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, throwable: Throwable) {
            handleExceptions(throwable)
            suggestionsLive.postError(Submit)
        }
    }
}
