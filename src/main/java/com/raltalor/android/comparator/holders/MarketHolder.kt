/*
 * Hosts one market inside a frame, choosing a ScoreMarketView for a CScoreMarketPresentation and a
 * ComparatorMarketView for any other market. Each setMarket call rebuilds the frame's single
 * child, hands it the isSelected predicate, and routes clicks back through this holder to
 * MarketListener. reset acts on that existing child without rebuilding it.
 */
package com.raltalor.android.comparator.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.raltalor.android.binding.FrameBinding
import com.raltalor.android.comparator.presentation.model.CGenericMarketPresentation
import com.raltalor.android.comparator.presentation.model.CScoreMarketPresentation
import com.raltalor.android.comparator.presentation.model.CSelectionPresentation
import com.raltalor.android.comparator.view.custom.ComparatorMarketView
import com.raltalor.android.comparator.view.custom.ScoreMarketView

class MarketHolder(view: View, private val isSelected: ((marketId: String, selectionId: String) -> Boolean)? = null, private val listener: MarketListener? = null) : RecyclerView.ViewHolder(view),
        ScoreMarketView.OnScoreMarketListener {
    private val binding = FrameBinding.bind(view)
    private var market: CGenericMarketPresentation? = null

    /**
     * The two views take their callback differently: the score view gets this holder as its
     * listener interface, while the comparator view gets a reference to onSelectionClick.
     */
    private fun getView(market: CGenericMarketPresentation): View {
        if (market is CScoreMarketPresentation) {
            val scoreView = ScoreMarketView(binding.root.context)
            scoreView.setSelected(isSelected)
            scoreView.data = market
            scoreView.listener = this

            return scoreView
        } else {
            return ComparatorMarketView(binding.root.context).apply {
                selected = this@MarketHolder.isSelected
                data = market
                listener = this@MarketHolder::onSelectionClick
            }
        }
    }

    /**
     * A null market leaves the frame untouched, so the previously added view stays visible.
     */
    fun setMarket(inMarket: CGenericMarketPresentation?) {
        this.market = inMarket
        this.market?.let { market ->
            binding.frame.removeAllViews()
            binding.frame.addView(getView(market))
        }
    }

    fun reset() {
        // Does nothing on an empty frame; a score view is refreshed, while a comparator view has
        // its selections cleared.
        binding.frame.getChildAt(0)?.let {
            when {
                it is ScoreMarketView -> it.refreshChildren()
                it is ComparatorMarketView -> it.clearSelections()
            }
        }
    }

    /**
     * Forwards all four values unchanged; marketTitle arrives at the listener as marketName.
     */
    override fun onSelectionClick(selection: CSelectionPresentation, selectionId: String, teamsVs: String, marketTitle: String) {
        listener?.onSelectionClicked(selection, selectionId, teamsVs, marketTitle)
    }

    override fun onMarketClick(market: CScoreMarketPresentation) {
        listener?.onScoreMarketClick(market)
    }

    interface MarketListener {
        fun onSelectionClicked(selection: CSelectionPresentation, selectionId: String, teamsVs: String, marketName: String)
        fun onScoreMarketClick(market: CScoreMarketPresentation)
    }
}
