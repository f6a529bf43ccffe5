/*
 * Shows a list of markets passed in through the arguments bundle and forwards user actions to the
 * host. newInstance stores the markets as a parcelable list and onCreate reads them back.
 * onViewCreated and every pull-to-refresh clear the adapter and add the markets again, or show the
 * empty state when there are none. onAttach requires the host context to implement
 * CategoryMarketsListener and onDetach drops it, so selection and score-market clicks from rows
 * reach the host only while the fragment is attached.
 */
package com.raltalor.android.comparator.view.categorymarkets

import android.content.Context
import android.os.Bundle
import android.view.View
import com.raltalor.android.R
import com.raltalor.android.adapters.SimpleListAdapter
import com.raltalor.android.databinding.FragmentCategoryMarketsBinding
import com.raltalor.android.comparator.holders.MarketHolder
import com.raltalor.android.comparator.presentation.model.CGenericMarketPresentation
import com.raltalor.android.comparator.presentation.model.CScoreMarketPresentation
import com.raltalor.android.comparator.presentation.model.CSelectionPresentation
import com.raltalor.android.common.view.base.BaseFragment
import com.raltalor.android.common.view.extensions.inflate
import com.raltalor.android.common.view.extensions.lazyNoSync
import com.raltalor.android.common.view.extensions.viewBinding

class CategoryMarketsFragment : BaseFragment(R.layout.fragment_category_markets), MarketHolder.MarketListener {

    private var listener: CategoryMarketsListener? = null
    private var markets: List<CGenericMarketPresentation> = listOf()

    interface CategoryMarketsListener {
        fun onSelectionClicked(selection: CSelectionPresentation, selectionId: String, teamsVs: String, marketTitle: String)
        fun onScoreMarketClicked(market: CScoreMarketPresentation)
        fun isSelectionChecked(marketId: String, selectionId: String): Boolean
    }
    /**
     * Handed to each MarketHolder so rows can ask the host whether a selection is checked. While
     * no listener is attached, every selection reads as unchecked.
     */
    private val isSelectionChecked: (marketId: String, selectionId: String) -> Boolean = { marketId, selectionId ->
        listener?.isSelectionChecked(marketId, selectionId) ?: false
    }

    /**
     * Created on first use. The fragment is given to the adapter as MarketListener, and the row
     * factory passes the listener it receives, along with isSelectionChecked, to each MarketHolder
     * inflated from comparator_market_row.
     */
    private val adapter by lazyNoSync {
        SimpleListAdapter<MarketHolder, CGenericMarketPresentation, MarketHolder.MarketListener>(
            this,
            { parent, listener ->
                MarketHolder(parent.inflate(R.layout.comparator_market_row), isSelectionChecked, listener)
            },
            { holder, item -> holder.setMarket(item) }
        )
    }

    private val binding by viewBinding(FragmentCategoryMarketsBinding::bind)

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    override fun setupViews() = Unit

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is a fragment field and is kept across view recreation, while refreshMarkets
        // only adds items. The adapter is therefore cleared first so the list is not filled twice.
        adapter.clear()
        with(binding.container) {
            refreshListener = {
                adapter.clear()
                refreshMarkets()
            }
            setAdapter {
                it.adapter = adapter
            }
        }
        refreshMarkets()
    }

    override fun onSelectionClicked(selection: CSelectionPresentation, selectionId: String, teamsVs: String, marketTitle: String) {
        listener?.onSelectionClicked(selection, selectionId, teamsVs, marketTitle)
    }

    fun refreshVisibleRows() {
        // This only runs while the view exists, because binding is read inside. It calls reset on
        // the holder found at each index from 0 until itemCount, and skips indices that have no
        // MarketHolder.
        if (view != null) {
            with(binding.container) {
                repeat(adapter.itemCount) {
                    (getViewHolderAt(it) as? MarketHolder)?.reset()
                }
            }
        }
    }

    override fun onScoreMarketClick(market: CScoreMarketPresentation) {
        listener?.onScoreMarketClicked(market)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is CategoryMarketsListener) {
            listener = context
        } else {
            throw RuntimeException(context.toString() + " must implement CategoryMarketFragmentListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.also {
            if (it.containsKey(CATEGORY_MARKETS_BUNDLE_KEY)) {
                // A stored null list falls back to empty, as does a missing key, which makes
                // refreshMarkets show the empty state.
                markets = it.getParcelableArrayList(CATEGORY_MARKETS_BUNDLE_KEY) ?: listOf()
            }
        }
    }

    private fun refreshMarkets() {
        binding.container.showDataOrEmpty(markets.isEmpty()) {
            adapter.addItems(markets)
        }
    }

    companion object {
        fun newInstance(markets: List<CGenericMarketPresentation>) =
            CategoryMarketsFragment().apply {
                arguments = Bundle().apply {
                    // The list is copied into an ArrayList because putParcelableArrayList takes
                    // that type.
                    putParcelableArrayList(CATEGORY_MARKETS_BUNDLE_KEY, ArrayList(markets))
                }
            }

        private const val CATEGORY_MARKETS_BUNDLE_KEY = "markets"
    }
}
