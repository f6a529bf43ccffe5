/*
 * Shows a paged list of sale history rows and a monthly sales summary, driven by three LiveData
 * streams from an injected view model. Dagger injects the view model in onAttach. onViewCreated
 * wires the list, pull-to-refresh and the empty, error and no-permission actions.
 * onActivityCreated subscribes to history, permission and summary data, then seeds the month
 * selector from the fragment argument. Pull-to-refresh, retry and month change all reset the
 * endless-scroll listener before asking the view model to start or change date.
 */
package com.raltalor.android.bank.injection

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.raltalor.android.R
import com.raltalor.android.bank.presentation.model.SaleHistoryPresentation
import com.raltalor.android.bank.presentation.model.SalesSummaryPresentation
import com.raltalor.android.common.view.activity.WebViewActivity
import com.raltalor.android.common.view.base.BaseFragment
import com.raltalor.android.common.view.customviews.recyclerview.LinearEndlessScrollListener
import com.raltalor.android.common.view.extensions.formatCurrency
import com.raltalor.android.common.view.extensions.gone
import com.raltalor.android.common.view.extensions.inflate
import com.raltalor.android.common.view.extensions.lazyNoSync
import com.raltalor.android.common.view.extensions.makeVisible
import com.raltalor.android.common.view.extensions.viewBinding
import com.raltalor.android.common.view.extensions.visible
import com.raltalor.android.core.presentation.ErrorState
import com.raltalor.android.common.presentation.Idle
import com.raltalor.android.common.presentation.ValueState
import com.raltalor.android.common.presentation.ViewAction
import com.raltalor.android.adapters.MutableListAdapter
import com.raltalor.android.competitions.di.LanguageHelper
import com.raltalor.android.competitions.di.UrlBuilder
import com.raltalor.android.databinding.FragmentSalesBinding
import com.raltalor.android.sales.history.ui.SaleHistoryViewHolder
import com.raltalor.android.presentation.viewmodel.SaleHistoryViewModel
import dagger.android.support.AndroidSupportInjection
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

class SalesFragment : BaseFragment(R.layout.fragment_sales) {
    @Inject
    lateinit var viewModel: SaleHistoryViewModel

    /**
     * Assigned only in setupRecyclerView, called from onViewCreated; setupViews and the month
     * listener touch it, so they must not run before the view exists.
     */
    private lateinit var infiniteScrollListener: LinearEndlessScrollListener
    private val binding: FragmentSalesBinding by viewBinding(FragmentSalesBinding::bind)

    /**
     * Built on first access and reused afterwards; the first lambda inflates a row and wraps it in
     * a view holder, the second binds one item into an existing holder.
     */
    private val adapter: MutableListAdapter<SaleHistoryViewHolder, SaleHistoryPresentation> by lazyNoSync {
        MutableListAdapter(
            { parent: ViewGroup ->
                val view = parent.inflate(R.layout.sale_history_row)
                SaleHistoryViewHolder(view)
            },
            { viewHolder: SaleHistoryViewHolder, item: SaleHistoryPresentation ->
                viewHolder.bind(item)
            }
        )
    }

    /**
     * Setup List view.
     */
    private fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(context)
        // Uses the same layout manager that is set on the recycler below, so the listener reads
        // positions from the list actually on screen.
        infiniteScrollListener = LinearEndlessScrollListener(layoutManager, {
            viewModel.loadMore()
        })
        with(binding.salesRecycler) {
            this.addOnScrollListener(infiniteScrollListener)
            this.layoutManager = layoutManager
            this.adapter = this@SalesFragment.adapter
        }
    }

    /**
     * Set up list swipe to update
     */
    private fun setupSwipeRefresh() {
        with(binding) {
            salesRefresh.setOnRefreshListener {
                // Reset comes first so the scroll listener's paging state starts over together
                // with the reload.
                infiniteScrollListener.resetState()
                viewModel.start()
            }
        }
    }

    private fun updateSaleAvailability(canSale: Boolean) {
        // These two views are mutually exclusive: without permission only the no-sale panel shows,
        // with it only the refreshable list.
        binding.noCanSaleContent.makeVisible(!canSale)
        binding.salesRefresh.makeVisible(canSale)
    }


    private fun handleResponse(response: ViewAction) {
        when (response) {
            Idle -> {
                with(binding) {
                    salesContent.gone()
                    errorContent.gone()
                    noContentView.gone()
                    // While the swipe spinner is already showing, the central loading view stays
                    // hidden so two spinners never appear at once.
                    salesLoading.makeVisible(!salesRefresh.isRefreshing)
                }

            }
            is ValueState<*> -> {
                // The value is treated as the complete row list for the current month.
                showSales(response.value as List<SaleHistoryPresentation>)
            }
            is ErrorState -> {
                // Stops the pull-to-refresh spinner, which would otherwise keep spinning after a
                // failed load.
                binding.salesRefresh.isRefreshing = false
                binding.salesContent.gone()
                binding.noContentView.gone()
                binding.salesLoading.gone()
                binding.errorContent.visible()
            }
        }
    }

    private fun bindSalesSummary(salesSummaryMonth: SalesSummaryPresentation?) {
        // A null summary changes nothing, so the previous month's figures stay on screen.
        salesSummaryMonth?.let {
            binding.monthSelector.total = it.total.formatCurrency(it.currency)
            binding.subscriptionsCount.text = it.subscriptions.toString()
            binding.micropaymentsCount.text = it.posts.toString()
        }
    }

    private fun showSales(list: List<SaleHistoryPresentation>) {
        with(binding) {
            salesRefresh.isRefreshing = false
            // Clearing before adding means each ValueState replaces the whole list, so rows from
            // loadMore only appear if the emitted list holds every row loaded so far.
            adapter.clear()
            if (list.isEmpty()) {
                salesContent.gone()
                salesLoading.gone()
                errorContent.gone()
                noContentView.visible()
            } else {
                salesLoading.gone()
                errorContent.gone()
                noContentView.gone()
                salesContent.visible()
                adapter.addItems(list)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        setupSwipeRefresh()
        with(binding) {
            noContentView.setActionListener {
                activity?.let { activity -> WebViewActivity.openMyAccount(activity) }
            }
            // Retry runs the same reset-and-start sequence as pull-to-refresh.
            errorContent.setRetryListener {
                setupViews()
            }
            noCanSaleContent.setActionListener {
                activity?.let {
                    WebViewActivity.openUrl(
                        it,
                        UrlBuilder.getInappRequestProUrl(LanguageHelper.getLanguage(it.applicationContext)),
                        resources.getString(R.string.raltalor)
                    )
                }
            }
        }
    }

    /**
     * Restarts loading from the first page, resetting the scroll listener first so paging state
     * matches.
     */
    override fun setupViews() {
        infiniteScrollListener.resetState()
        viewModel.start()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Null values are ignored, leaving the current views unchanged.
        viewModel.historyLiveData.observe(viewLifecycleOwner) {
            if (it != null)
                handleResponse(it)
        }
        viewModel.permissionLiveData.observe(viewLifecycleOwner) { hasPermission ->
            if (hasPermission != null)
                updateSaleAvailability(hasPermission)
        }
        viewModel.summaryLiveData.observe(viewLifecycleOwner) {
            bindSalesSummary(it)
        }
        binding.monthSelector.setMonthChangeListener { year, month ->
            infiniteScrollListener.resetState()
            viewModel.setDate(year, month)
        }
        // With no arguments the selector starts at the current month.
        val calendar = Calendar.getInstance()

        arguments?.let {
            // getLong returns 0 when the key is absent, which gives the epoch date rather than the
            // current month.
            calendar.time = Date(it.getLong(MONTH_TIME))
        }
        binding.monthSelector.currentCalendar = calendar
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so viewModel is set before any later lifecycle
        // callback reads it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    companion object Factory {
        private const val MONTH_TIME = "time"
        /**
         * time is epoch milliseconds, because it is later passed to Date(long); for example 0L
         * selects the month of the epoch.
         */
        fun newInstance(time: Long): SalesFragment {
            return SalesFragment().apply {
                val bundle = Bundle().apply {
                    putLong(MONTH_TIME, time)
                }
                arguments = bundle
            }
        }
    }
}
