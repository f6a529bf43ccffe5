/*
 * Shows sport events found by search in a list that supports retry, pull-to-refresh and loading
 * more pages, with all data and paging held by an injected view model. The host passes the search
 * term and filters in through the SearchFiltersView methods, which reach the view model only after
 * injection has run. In onActivityCreated the list layout gets its listeners and adapter, then
 * three view-model streams are observed: list state, navigation events, and analytics events
 * delivered through the errors stream.
 */
package com.raltalor.android.search.injection

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.Observer
import com.raltalor.android.R
import com.raltalor.android.common.view.extensions.AnalyticsEvents
import com.raltalor.android.common.presentation.Idle
import com.raltalor.android.common.presentation.Navigator
import com.raltalor.android.common.presentation.SearchRequested
import com.raltalor.android.common.presentation.SportEventEvent
import com.raltalor.android.common.presentation.ValueState
import com.raltalor.android.common.presentation.ViewAction
import com.raltalor.android.common.presentation.WrappedState
import com.raltalor.android.common.presentation.model.SportEventPresentation
import com.raltalor.android.common.presentation.observer.EventObserver
import com.raltalor.android.adapters.DiffCallback
import com.raltalor.android.adapters.DiffListAdapter
import com.raltalor.android.competitions.di.getNameLowerCase
import com.raltalor.android.common.view.activity.DummyActivity
import com.raltalor.android.common.view.base.BaseFragment
import com.raltalor.android.common.view.extensions.inflate
import com.raltalor.android.common.view.extensions.lazyNoSync
import com.raltalor.android.common.view.extensions.logSelectSearcherEvent
import com.raltalor.android.common.view.extensions.logViewSearchResults
import com.raltalor.android.common.view.extensions.viewBinding
import com.raltalor.android.databinding.FragmentSearchEventsBinding
import com.raltalor.android.search.presentation.utils.SearchActiveTab
import com.raltalor.android.search.presentation.utils.SearchFiltersConfiguration
import com.raltalor.android.feed.holders.SportEventDetailHolder
import com.raltalor.android.search.viewmodel.SearchSportEventsViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class SearchEventsFragment : BaseFragment(R.layout.fragment_search_events), SearchFiltersView {

    @Inject
    lateinit var vm: SearchSportEventsViewModel

    private val binding by viewBinding(FragmentSearchEventsBinding::bind)

    /**
     * Built on first use. Rows are matched by eventId and redrawn only when the whole presentation
     * differs by equality, so an updated event is rebound in place rather than removed and
     * inserted again.
     */
    private val adapter by lazyNoSync {
        DiffListAdapter<SportEventDetailHolder, SportEventPresentation>({ parent ->
            SportEventDetailHolder(parent.inflate(R.layout.sport_event_row), vm)
        }, { holder, item ->
            holder.sportEvent = item
        }) { oldList, newList ->
            DiffCallback(oldList, newList, { oldItem, newItem -> oldItem.eventId == newItem.eventId }) { oldItem, newItem ->
                oldItem == newItem
            }
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so vm is set before any later lifecycle callback
        // uses it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Retry and refresh both restart the search from scratch through reload, while scrolling
        // to the end only asks for the next page.
        binding.itemsLayout.apply {
            retryListener = {
                reloadEvents()
            }
            refreshListener = {
                reloadEvents()
            }
            loadMoreListener = {
                vm.loadNextPage()
            }
            setAdapter {
                it.adapter = adapter
            }
            enableDecoration = true
        }
        vm.apply {
            // A null state is skipped, so the layout keeps whatever it showed last.
            sportEventsState.observe(viewLifecycleOwner, Observer { it?.let { result -> handleResponse(result) } })
            events.observe(viewLifecycleOwner, EventObserver { handleNavigation(it) })
            errors.observe(viewLifecycleOwner, EventObserver { handleAnalytics(it) })
        }
    }

    override fun onTermChanged(s: String, executeSearch: Boolean) {
        // The host may call this before onAttach has injected vm. In that case the term is
        // dropped, not queued.
        if (this::vm.isInitialized) {
            vm.setSearchText(s, executeSearch)
        }
    }

    override fun setupViews() {
        if (this::vm.isInitialized) {
            reloadEvents()
        }
    }

    override fun applyFilters(filters: SearchFiltersConfiguration, executeSearch: Boolean) {
        if (this::vm.isInitialized) {
            vm.setSearchFilters(filters, executeSearch)
        }
    }

    override fun clearFilters() {
        if (this::vm.isInitialized) {
            vm.resetFilters()
        }
    }

    private fun reloadEvents() {
        vm.reload()
    }

    private fun handleAnalytics(event: AnalyticsEvents) {
        // The visibility check means only the tab on screen logs a search-results view, even if
        // other tabs get the same event.
        if (isVisible && event is SearchRequested) {
            getAnalytics()?.logViewSearchResults(SearchActiveTab.EVENTS.getNameLowerCase(), event.searchTerm)
        }
    }

    private fun handleNavigation(event: Navigator) {
        if (event is SportEventEvent) {
            getAnalytics()?.logSelectSearcherEvent(
                    event.sportEvent.fixture,
                    event.sportEvent.sport.name
            )
            // With no attached activity, the selection is still logged but no screen is opened.
            activity?.let {
                DummyActivity.startSportEventTimeline(it, event.sportEvent)
            }
        }
    }

    private fun handleResponse(event: ViewAction) {
        when (event) {
            Idle -> binding.itemsLayout.resetState()
            is ValueState<*> -> event.value.let {
                it as List<SportEventPresentation>
                // The layout is told whether the list is empty, and it is handed the block that
                // submits the list to the adapter.
                binding.itemsLayout.showDataOrEmpty(it.isEmpty()) {
                    adapter.submitList(it)
                }
            }
            is WrappedState -> binding.itemsLayout.showContent()
        }
    }

    companion object {
        /**
         * Takes no arguments, since the term and filters arrive later through the
         * SearchFiltersView calls.
         */
        fun create() = SearchEventsFragment()
    }
}
