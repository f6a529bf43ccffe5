/*
 * Shows an event's market suggestions as a list, lets the user choose one selection of a market in
 * a dialog, and passes the chosen market to the host activity. The view model is injected in
 * onAttach, and the host must implement StepMarketListener. On first creation the parcelable
 * params from the arguments go to vm.setParams. Three LiveData streams drive the screen: the
 * fixture text, a suggestions state drawn as loading, content, empty or error, and the picked
 * market, which is forwarded to the listener. Choosing a selection in the dialog calls
 * vm.selectMarket.
 */
package com.raltalor.android.posts.view.fragment

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.raltalor.android.R
import com.raltalor.android.common.presentation.Idle
import com.raltalor.android.common.presentation.ValueState
import com.raltalor.android.common.presentation.ViewAction
import com.raltalor.android.common.presentation.WrappedState
import com.raltalor.android.adapters.SimpleListAdapter
import com.raltalor.android.common.presentation.model.MarketSelectionPresentation
import com.raltalor.android.common.presentation.model.MarketSelectionSuggestionPresentation
import com.raltalor.android.common.presentation.model.MarketSuggestionPresentation
import com.raltalor.android.common.presentation.model.StepMarketParams
import com.raltalor.android.common.view.base.BaseFragment
import com.raltalor.android.common.view.extensions.gone
import com.raltalor.android.common.view.extensions.inflate
import com.raltalor.android.common.view.extensions.lazyNoSync
import com.raltalor.android.common.view.extensions.showMDialog
import com.raltalor.android.common.view.extensions.viewBinding
import com.raltalor.android.common.view.extensions.visible
import com.raltalor.android.databinding.FragmentStepMarketBinding
import com.raltalor.android.list.adapter.MarketSelectionSuggestionAdapter
import com.raltalor.android.posts.view.holder.MarketSelectionViewHolder
import com.raltalor.android.posts.view.holder.MarketSuggestionViewHolder
import com.raltalor.android.posts.presentation.MarketSelectionViewModel
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.adapter
import com.afollestad.materialdialogs.customRecyclerView
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class StepMarketFragment : BaseFragment(R.layout.fragment_step_market), MarketSuggestionViewHolder.OnMarketSuggestionClickListener {

    @Inject
    lateinit var vm: MarketSelectionViewModel

    private val binding: FragmentStepMarketBinding by viewBinding(FragmentStepMarketBinding::bind)
    /**
     * Set in onAttach and cleared in onDetach, so no detached activity is kept; a pick that
     * arrives after detach is dropped by the safe call in onMarketPicked.
     */
    private var listener : StepMarketListener? = null

    /**
     * Built on first access from setupList. The fragment is passed as the click listener, so row
     * taps reach onSuggestionSelected; the bind lambda only assigns the row's item to
     * holder.suggestion.
     */
    private val adapter: SimpleListAdapter<MarketSuggestionViewHolder, MarketSuggestionPresentation, MarketSuggestionViewHolder.OnMarketSuggestionClickListener> by lazyNoSync {
        SimpleListAdapter(
            this,
            { parent, clickListener ->
                MarketSuggestionViewHolder(
                    parent.inflate(
                        R.layout.market_suggestion_row,
                    ),
                    clickListener,
                )
            },
            { holder, item ->
                holder.suggestion = item
            },
        )
    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    /**
     * Does nothing when the fragment has no activity. A pick in the dialog combines the tapped
     * market's eventId, marketId and description with the chosen selection into one
     * MarketSelectionPresentation.
     */
    override fun onSuggestionSelected(market: MarketSuggestionPresentation) {
        activity?.let { safeActivity ->
            val marketAdapter = MarketSelectionSuggestionAdapter(object : MarketSelectionViewHolder.OnMarketSelectionClickListener {
                override fun onMarketSelected(
                    dialog: MaterialDialog?,
                    position: Int,
                    pick: MarketSelectionSuggestionPresentation,
                ) {
                    vm.selectMarket(
                        MarketSelectionPresentation(
                            eventId = market.eventId,
                            marketId = market.marketId,
                            description = market.description,
                            selection = pick,
                        ),
                    )
                    dialog?.dismiss()
                }
            })
            marketAdapter.replaceItems(market.selections)
            val dialog = MaterialDialog.Builder(safeActivity).apply {
                title(market.description)
                adapter(marketAdapter, null)
                negativeText(R.string.cancel)
            }.build()
            // The dialog exists only after build(), which already needs the adapter, so it is
            // handed to the adapter afterwards; onMarketSelected gets a nullable dialog and
            // dismisses it only when one is present.
            marketAdapter.setDialog(dialog)
            // customRecyclerView can be null, and then the dialog list gets no divider.
            dialog.customRecyclerView?.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
            showMDialog(safeActivity, dialog)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupList()

        // Retry goes through setupViews, so it starts the same vm.reload() as any other reload.
        binding.errorView.setRetryListener {
            setupViews()
        }
    }

    override fun setupViews() {
        vm.reload()
    }

    private fun setupList() {
        binding.recycler.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@StepMarketFragment.adapter
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        }
    }

    private fun showFixture(fixture: String?) {
        // A null fixture clears the label instead of showing the text "null".
        binding.event.text = fixture ?: ""
    }

    private fun onMarketPicked(marketSelection: MarketSelectionPresentation?) {
        Log.d("StepMarketFragment", "Save pick: ${marketSelection?.description} - ${marketSelection?.selection?.description}")
        listener?.onMarketSelected(marketSelection)
    }

    /**
     * Each branch sets the visibility of loading, content, no-content and error views, so exactly
     * one of them is shown per state.
     */
    private fun renderState(response: ViewAction) = with(binding) {

        when (response) {
            Idle -> {
                gone(contentLayout)
                gone(noContentView)
                gone(errorView)
                visible(loading)
                // Rows are cleared here, so markets from an earlier load do not remain during
                // a reload.
                adapter.clear()
            }

            is ValueState<*> -> {
                gone(loading)
                gone(errorView)
                // The cast checks only that the value is a List, not its element type; a non-list
                // value becomes null and is shown like an empty list.
                val markets = response.value as? List<MarketSuggestionPresentation>
                if (markets.isNullOrEmpty()) {
                    gone(contentLayout)
                    visible(noContentView)
                    // Leaves before the adapter is touched, so earlier rows stay in the adapter
                    // but sit inside the hidden contentLayout.
                    return@with
                }
                gone(noContentView)
                // Clearing first makes the new list replace the rows; without it a second
                // ValueState would append duplicates.
                adapter.clear()
                adapter.addItems(
                    markets
                )
                visible(contentLayout)
            }

            is WrappedState -> {
                gone(contentLayout)
                gone(loading)
                gone(noContentView)
                visible(errorView)
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        vm.fixtureLiveData.observe(viewLifecycleOwner, Observer { fixture ->
            showFixture(fixture)
        })

        // A null state is skipped, and the views keep their last rendering.
        vm.suggestionsLiveData.observe(viewLifecycleOwner, Observer {
            it?.let { p ->
                renderState(p)
            }
        })

        vm.marketLiveData.observe(viewLifecycleOwner, Observer { marketSelection ->
            onMarketPicked(marketSelection)
        })

        // Params are passed only on first creation; after a recreation with saved state they are
        // not read or passed again.
        if (savedInstanceState == null) {
            arguments?.getParcelable<StepMarketParams?>(StepMarketFragmentFactory.KEY_PARAMS)?.let { stepMarketParams ->
                vm.setParams(stepMarketParams)
            }
        }
    }

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach so vm is set before any later lifecycle step uses
        // it; a host without StepMarketListener fails at once with a RuntimeException.
        AndroidSupportInjection.inject(this)

        super.onAttach(context)

        if (context is StepMarketListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnStepMarketFragmentListener")
        }
    }

    interface StepMarketListener {
        fun onMarketSelected(marketSelection: MarketSelectionPresentation?)
    }

    /**
     * newInstance stores the params under KEY_PARAMS, the same key onActivityCreated reads back.
     */
    companion object StepMarketFragmentFactory {
        private const val KEY_PARAMS = "params"
        fun newInstance(params: StepMarketParams) : StepMarketFragment {
            val fragment = StepMarketFragment()
            val args = Bundle().apply {
                putParcelable(KEY_PARAMS, params)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
