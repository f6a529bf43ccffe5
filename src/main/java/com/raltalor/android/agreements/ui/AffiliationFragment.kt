/*
 * Shows one month of affiliation earnings as a list with a total, driven by an injected
 * AffiliationHistoryViewModel. Dagger fills vm in onAttach. onViewCreated wires the list, swipe
 * refresh, the empty-state contact action and the error retry. onActivityCreated then subscribes
 * to the view model's state, summary and navigation events and seeds the month selector. Month
 * changes go to vm.setPeriod and reloads go to vm.loadData; results come back through
 * handleResponse and showHistory, which switch which of the loading, content, empty or error views
 * is visible.
 */
package com.raltalor.android.agreements.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.raltalor.android.R
import com.raltalor.android.tracker.viewmodel.AffiliationHistoryViewModel
import com.raltalor.android.bookies.presentation.model.AffiliationHistoryPresentation
import com.raltalor.android.bookies.presentation.model.AffiliationSummaryPresentation
import com.raltalor.android.bookies.view.activity.AgreementDetailActivity
import com.raltalor.android.bookies.viewholders.AffiliationHistoryViewHolder
import com.raltalor.android.common.presentation.Idle
import com.raltalor.android.common.presentation.Navigator
import com.raltalor.android.common.presentation.UserTrackingState
import com.raltalor.android.common.presentation.ValueState
import com.raltalor.android.common.presentation.ViewAction
import com.raltalor.android.common.presentation.WrappedState
import com.raltalor.android.common.presentation.observer.EventObserver
import com.raltalor.android.common.view.activity.ContactActivity
import com.raltalor.android.adapters.MutableListAdapter
import com.raltalor.android.common.view.base.BaseFragment
import com.raltalor.android.common.view.extensions.formatCurrency
import com.raltalor.android.common.view.extensions.gone
import com.raltalor.android.common.view.extensions.inflate
import com.raltalor.android.common.view.extensions.lazyNoSync
import com.raltalor.android.common.view.extensions.makeVisible
import com.raltalor.android.common.view.extensions.visible
import com.raltalor.android.common.view.extensions.viewBinding
import com.raltalor.android.databinding.FragmentAfiliationBinding
import dagger.android.support.AndroidSupportInjection
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

class AffiliationFragment : BaseFragment(R.layout.fragment_afiliation) {

    @Inject
    lateinit var vm: AffiliationHistoryViewModel

    /**
     * Binds the fragment_afiliation layout that is passed to the BaseFragment constructor.
     */
    private val binding by viewBinding(FragmentAfiliationBinding::bind)

    /**
     * Created lazily on first use in setupRecyclerView. Every row holder receives the view model
     * along with its inflated row, and binding a row only assigns the item to holder.presentation.
     */
    private val adapter by lazyNoSync {
        MutableListAdapter<AffiliationHistoryViewHolder, AffiliationHistoryPresentation>(
                createHolder = {
                    AffiliationHistoryViewHolder(inflate(it, R.layout.affiliation_history_row), vm)
                },
                bindHolder = { holder, item -> holder.presentation = item }
        )
    }

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach, the order dagger-android expects, so vm is set
        // before any later callback reads it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // All three observers are tied to viewLifecycleOwner. A null state is dropped by returning
        // early from the observer.
        vm.getState().observe(viewLifecycleOwner, Observer { handleResponse(it ?: return@Observer) })
        vm.getSummary().observe(viewLifecycleOwner, Observer { showSummary(it) })
        vm.events.observe(viewLifecycleOwner, EventObserver(::handleNavigation))
        binding.affiliationMonthSelector.apply {
            setMonthChangeListener { year, month -> vm.setPeriod(year, month) }
            // The calendar defaults to the current time and stays there when arguments is null.
            // When arguments exist, the stored milliseconds replace it, and Bundle.getLong yields
            // 0 if the key is absent.
            currentCalendar = Calendar.getInstance().also { calendar ->
                arguments?.getLong(TIME_VALUE)?.let { calendar.time = Date(it) }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        setupSwipeRefresh()
        binding.noContentView.setActionListener {
            activity?.let { ContactActivity.launchContactActivity(it) }
        }
        // Retry reuses setupViews, so it repeats the same vm.loadData call.
        binding.containerError.setRetryListener { setupViews() }
    }

    /**
     * Load entry point overridden from BaseFragment and reused by the error retry.
     */
    override fun setupViews() {
        vm.loadData()
    }

    private fun setupRecyclerView() = with(binding) {
        recyclerAffiliation.layoutManager = LinearLayoutManager(context)
        recyclerAffiliation.adapter = adapter
    }

    private fun setupSwipeRefresh() {
        binding.refreshLayout.setOnRefreshListener { vm.loadData() }
    }

    private fun handleResponse(response: ViewAction) = with(binding) {
        when (response) {
            Idle -> {
                gone(affiliationContent)
                gone(containerError)
                gone(noContentView)
                // The central spinner stays hidden while the pull-to-refresh indicator is already
                // spinning, so only one loading indicator shows.
                makeVisible(affiliationLoading, !refreshLayout.isRefreshing)
            }
            is ValueState<*> -> showHistory(response.value as List<AffiliationHistoryPresentation>)
            is WrappedState -> {
                // Any WrappedState is shown as the error screen. The refresh indicator is stopped
                // first so it does not keep spinning behind the error.
                refreshLayout.isRefreshing = false
                gone(affiliationContent)
                gone(noContentView)
                gone(affiliationLoading)
                visible(containerError)
            }
            else -> {}
        }
    }

    private fun showSummary(summary: AffiliationSummaryPresentation?) {
        // A null summary leaves the previously shown total in place.
        summary?.let { binding.affiliationMonthSelector.total = it.total.formatCurrency(it.currency) }
    }

    /**
     * Only UserTrackingState opens the agreement detail screen; other navigators are ignored.
     */
    private fun handleNavigation(navigator: Navigator) {
        when (navigator) {
            is UserTrackingState -> AgreementDetailActivity.startFromFragment(
                    this,
                    navigator.userTracker,
                    navigator.calendar,
                    navigator.index
            )
        }
    }

    private fun showHistory(list: List<AffiliationHistoryPresentation>) = with(binding) {
        refreshLayout.isRefreshing = false
        // Clearing before adding makes a reload replace the rows rather than append to them. An
        // empty result shows noContentView, whose action opens ContactActivity.
        adapter.clear()
        when (list.isEmpty()) {
            true -> {
                gone(affiliationContent)
                gone(affiliationLoading)
                gone(containerError)
                visible(noContentView)
            }
            false -> {
                gone(affiliationLoading)
                gone(containerError)
                gone(noContentView)
                visible(affiliationContent)
                adapter.addItems(list)
            }
        }
    }

    /**
     * newInstance stores the start time under TIME_VALUE, and onActivityCreated reads it back.
     */
    companion object Factory {
        private const val TIME_VALUE = "time"
        fun newInstance(milliseconds: Long) = AffiliationFragment().apply {
            arguments = Bundle().apply {
                putLong(TIME_VALUE, milliseconds)
            }
        }
    }

}
