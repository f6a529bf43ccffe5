/*
 * Pages sport-event search results into a LiveData of view actions. The text and filter setters
 * (when asked), reload and loadNextPage all lead to fetchSportEvents. It runs the use case in
 * viewModelScope and either replaces or extends the cached list before posting it. A fresh search
 * first cancels the scope's running coroutines so a late page cannot land on new results. Failures
 * reach SearchSportEventsExceptionHandler, which posts the error state.
 */
package com.raltalor.android.search.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.raltalor.android.common.presentation.extensions.postEvent
import com.raltalor.android.common.presentation.extensions.postLoading
import com.raltalor.android.common.presentation.extensions.postNavigation
import com.raltalor.android.common.presentation.extensions.postSuccess
import com.raltalor.android.common.presentation.model.SportEventPresentation
import com.raltalor.android.common.request.Pagination
import com.raltalor.android.common.request.SearchRequest
import com.raltalor.android.common.presentation.BaseViewModel
import com.raltalor.android.common.presentation.SearchRequested
import com.raltalor.android.common.presentation.SportEventEvent
import com.raltalor.android.common.presentation.ViewAction
import com.raltalor.android.events.mapper.mapSportEventToPresentation
import com.raltalor.android.search.presentation.utils.SearchActiveTab
import com.raltalor.android.search.presentation.utils.SearchFiltersConfiguration
import com.raltalor.android.di.factory2.SportEventsUseCase
import com.raltalor.android.search.params.SearchFilter
import com.raltalor.android.search.mapping.listener.SportEventSelectionListener
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

class SearchSportEventsViewModel(
  private val searchSportEvents: SportEventsUseCase
) : BaseViewModel(), SportEventSelectionListener {
  private var searchText: String = ""
  private var moreItems = true
  private var searchConfiguration = SearchFiltersConfiguration(activeTab = SearchActiveTab.EVENTS)
  /**
   * Accumulated results; their size is the offset that the next page requests.
   */
  private var sportEvents: MutableList<SportEventPresentation> = mutableListOf()

  /**
   * Internal rather than private so SearchSportEventsExceptionHandler can post errors into it.
   */
  internal val mutableSportEventsState = MutableLiveData<ViewAction>()
  val sportEventsState: LiveData<ViewAction> get() = mutableSportEventsState

  private fun fetchSportEvents(reset: Boolean) {
    if (reset) mutableSportEventsState.postLoading()
    // Example: with 50 events already shown, a next-page call asks from offset 50, while any reset
    // asks from 0.
    val offset = if (reset) 0 else sportEvents.size
    // Keyed by CoroutineExceptionHandler, so launch treats it as this job's handler. Cancellation
    // from refreshSportEvents is not routed to it, so cancelling posts no error.
    viewModelScope.launch(
        SearchSportEventsExceptionHandler(
            key = CoroutineExceptionHandler,
            viewModel = this
        )
    ) {
      val searchFilters = SearchFilter(
          searchText,
          SearchRequest(null, 25),
          Pagination(offset),
          null,
          emptyList(),
          searchConfiguration.allSportFilters,
          null,
          null,
          null
      )

      val response = searchSportEvents.execute(searchFilters)
      moreItems = response.moreItems
      val events = response.data.map { sportEvent ->
        sportEvent.mapSportEventToPresentation()
      }
      // A reset swaps in a new list. A next page appends to the existing list in place and posts
      // that same list again.
      sportEvents = if (reset) {
        events.toMutableList()
      } else {
        sportEvents.apply { addAll(events) }
      }
      mutableSportEventsState.postSuccess(sportEvents)
      mutableErrors.postEvent(SearchRequested(searchText))
    }
  }

  // Stops any running search before starting a fresh one.
  private fun refreshSportEvents() {
    // Cancels every child job of viewModelScope, whichever method launched it.
    viewModelScope.coroutineContext.cancelChildren()
    fetchSportEvents(true)
  }

  /**
   * With fetch false, the text is only stored and takes effect on the next reset or page load.
   */
  fun setSearchText(text: String, fetch: Boolean) {
    searchText = text
    if (fetch) {
      refreshSportEvents()
    }
  }

  fun setSearchFilters(filters: SearchFiltersConfiguration, reset: Boolean) {
    searchConfiguration = filters
    if (reset) {
      refreshSportEvents()
    }
  }

  override fun onSportEventSelected(sportEvent: SportEventPresentation) {
    mutableEvents.postNavigation(SportEventEvent(sportEvent))
  }

  fun loadNextPage() {
    fetchSportEvents(false)
  }

  fun reload() {
    refreshSportEvents()
  }

  /**
   * Does not fetch; the default filters apply from the next request on.
   */
  fun resetFilters() {
    searchConfiguration = SearchFiltersConfiguration(activeTab = SearchActiveTab.EVENTS)
  }
}
