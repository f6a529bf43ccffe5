/*
 * Shows a paged, refreshable list of user search results and passes search term and filter changes
 * from its host to an injected SearchUsersViewModel. Injection runs in onAttach. onActivityCreated
 * then wires the list layout's callbacks to the view model and subscribes to four LiveData
 * streams. User responses drive the layout state and the diffing adapter. One-shot events open a
 * profile, log analytics or show an error snackbar.
 */
package com.raltalor.android.search.injection

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.Observer
import com.raltalor.android.R
import com.raltalor.android.common.view.extensions.AnalyticsEvents
import com.raltalor.android.common.presentation.Idle
import com.raltalor.android.common.presentation.Navigator
import com.raltalor.android.common.presentation.Response
import com.raltalor.android.common.presentation.SearchRequested
import com.raltalor.android.common.presentation.UserNameEvent
import com.raltalor.android.common.presentation.ValueState
import com.raltalor.android.common.presentation.WrappedState
import com.raltalor.android.common.presentation.observer.EventObserver
import com.raltalor.android.adapters.DiffCallback
import com.raltalor.android.adapters.DiffListAdapter
import com.raltalor.android.competitions.di.getNameLowerCase
import com.raltalor.android.common.view.base.BaseFragment
import com.raltalor.android.common.view.extensions.inflate
import com.raltalor.android.common.view.extensions.lazyNoSync
import com.raltalor.android.common.view.extensions.logSelectSearcherTipster
import com.raltalor.android.common.view.extensions.logViewSearchResults
import com.raltalor.android.common.view.extensions.viewBinding
import com.raltalor.android.databinding.FragmentSearchUsersBinding
import com.raltalor.android.search.presentation.utils.SearchActiveTab
import com.raltalor.android.search.presentation.utils.SearchFiltersConfiguration
import com.raltalor.android.feed.holders.UserStatsViewHolder
import com.raltalor.android.search.viewmodel.SearchUsersViewModel
import com.raltalor.android.user.presentation.model.UserSimplePresentation
import com.raltalor.android.user.view.activity.ProfileActivity
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class SearchUsersFragment : BaseFragment(R.layout.fragment_search_users), SearchFiltersView {

    /**
     * Set in onAttach, so the lifecycle callbacks and list listeners, which run later, use it
     * without a check.
     */
    @Inject lateinit var vm: SearchUsersViewModel

    private val binding by viewBinding(FragmentSearchUsersBinding::bind)

    /**
     * Built on first access, inside setAdapter in onActivityCreated. Rows count as the same item
     * when ids match and are redrawn when equals differs. Each holder gets the view model so row
     * actions reach it.
     */
    private val adapter by lazyNoSync {
        DiffListAdapter<UserStatsViewHolder, UserSimplePresentation>(
                createHolder = { parent -> UserStatsViewHolder(parent.inflate(R.layout.search_row), vm) },
                bindHolder = { holder, item -> holder.bind(item) },
                diffCalculator = { oldList, newList ->
                    DiffCallback(
                            oldList, newList,
                            { old, new -> old.id == new.id },
                            { old, new -> old == new })
                })
    }

    override fun setupViews() {
        // Calls can arrive before injection, so the view model is only used once it is set
        if (::vm.isInitialized) {
            vm.reload()
        }
    }

    /**
     * executeSearch is passed on unchanged, leaving the view model to decide whether to search now
     * or only store the term.
     */
    override fun onTermChanged(term: String, executeSearch: Boolean) {
        if (::vm.isInitialized) {
            vm.setSearchText(term, executeSearch)
        }
    }

    override fun applyFilters(filters: SearchFiltersConfiguration, executeSearch: Boolean) {
        if (::vm.isInitialized) {
            vm.setSearchFilters(filters, executeSearch)
        }
    }

    override fun clearFilters() {
        if (::vm.isInitialized) {
            vm.clearFilters()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        with(binding.itemsLayout) {
            // Retry and pull-to-refresh both call vm.refresh. Reaching the end of the list asks
            // the view model for the next page.
            retryListener = ::reloadUsers
            refreshListener = ::reloadUsers
            loadMoreListener = { vm.loadMore() }
            setAdapter { recycler -> recycler.adapter = this@SearchUsersFragment.adapter }
            enableDecoration = true
        }

        // Observing with viewLifecycleOwner drops these observers when the view is destroyed, so a
        // recreated view does not subscribe twice. Null responses are ignored.
        vm.getUsers().observe(viewLifecycleOwner, Observer { response -> response?.let(this::handleUsersResponse) })
        vm.events.observe(viewLifecycleOwner, EventObserver(this::handleNavigation))
        // The errors stream feeds analytics here, not error display.
        vm.errors.observe(viewLifecycleOwner, EventObserver(this::handleAnalytics))
        vm.getUsersEvents().observe(viewLifecycleOwner, EventObserver(this::handleFollowUserError))
    }

    private fun reloadUsers() {
        vm.refresh()
    }

    private fun handleAnalytics(events: AnalyticsEvents) {
        // Logs only while the fragment is added, and only for SearchRequested. Other analytics
        // events are dropped.
        if (isAdded && events is SearchRequested) {
            getAnalytics()?.logViewSearchResults(SearchActiveTab.USERS.getNameLowerCase(), events.searchTerm)
        }
    }

    private fun handleFollowUserError(response: Response) {
        // Only WrappedState shows the generic error snackbar, with an empty action. Other
        // responses do nothing.
        when (response) {
            is WrappedState -> {
                binding.itemsLayout.showSnackBar(R.string.msg_error_generic) {}
            }
        }
    }

    private fun handleNavigation(navigator: Navigator) {
        when (navigator) {
            is UserNameEvent -> activity?.let { activity ->
                ProfileActivity.launchProfileActivity(activity, navigator.userId)
                // When userName is null, the numeric id is logged as text instead.
                getAnalytics()?.logSelectSearcherTipster(navigator.userName ?: navigator.userId.toString())
            }
        }
    }

    private fun handleUsersResponse(response: Response) {
        when (response) {
            // Idle clears the layout state. WrappedState only shows the content area, so the list
            // already shown stays in place.
            Idle -> binding.itemsLayout.resetState()
            is ValueState<*> -> {
                // The value is used as a list of users. For an empty list, showDataOrEmpty
                // receives true, meaning the list is empty.
                val users = response.value as List<UserSimplePresentation>
                binding.itemsLayout.showDataOrEmpty(users.isEmpty()) {
                    adapter.submitList(users)
                }
            }
            is WrappedState -> binding.itemsLayout.showContent()
        }
    }

    override fun onAttach(context: Context) {
        // Injects before super.onAttach so the view model is set before the fragment's later
        // callbacks run.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    companion object Factory {
        /**
         * Takes no arguments and sets no bundle, so all state comes from injection.
         */
        fun create(): SearchUsersFragment = SearchUsersFragment()
    }

}
