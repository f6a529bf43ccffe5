/*
 * Renders a score market as a title plus a list of ScoreSelectionView children, with a "more
 * picks" button in compact mode. Setting either data or compactVersion runs refresh, which sets
 * the title and recreates every child from the market's selections. Each child gets the selection
 * predicate held at that moment and sends its clicks back through invokeOnClickSelection, which
 * adds the teams and full title before calling the listener. setSelected therefore has to come
 * before data or compactVersion to reach the children, while refreshChildren only asks the
 * existing children to render again.
 */
package com.raltalor.android.comparator.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.raltalor.android.R
import com.raltalor.android.binding.ComparatorScoreMarketBinding
import com.raltalor.android.comparator.holder.getMarketNameTitle
import com.raltalor.android.comparator.view.custom.ScoreSelectionView
import com.raltalor.android.comparator.presentation.model.CMarketScoreSelectionsPresentation
import com.raltalor.android.comparator.presentation.model.CScoreMarketPresentation
import com.raltalor.android.comparator.presentation.model.CSelectionPresentation
import com.raltalor.android.common.view.extensions.makeVisibleAndDo

class ScoreMarketView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private val binding: ComparatorScoreMarketBinding =
        ComparatorScoreMarketBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Defaults to compact; changing it rebuilds the children, because getSelections is asked for a
     * different set depending on this flag.
     */
    var compactVersion: Boolean = true
        set(value) {
            field = value
            refresh()
        }
    var data: CScoreMarketPresentation? = null
        set(value) {
            field = value
            refresh()
        }
    var listener: OnScoreMarketListener? = null
    /**
     * Given a market id and a selection id, answers whether that selection is marked; handed
     * unchanged to each child.
     */
    private var selectedPredicate: ((marketId: String, selectionId: String) -> Boolean)? = null

    init {
        binding.msdvMorePicks.setOnClickListener {
            data?.let { listener?.onMarketClick(it) }
        }
    }

    /**
     * Bound as every child's click callback; the click is dropped if data is null, and the title
     * is resolved the same way as the header title in refresh.
     */
    private fun invokeOnClickSelection(selection: CSelectionPresentation, selectionId: String) {
        data?.let { nnData ->
            listener?.onSelectionClick(
                selection,
                selectionId,
                nnData.teamsVs,
                nnData.getFullTitle(nnData.marketName.getMarketNameTitle(context))
            )
        }
    }

    private fun refresh() {
        data?.let {
            binding.msdvTitle.text = it.marketName.getMarketNameTitle(context)
            setScorePicks(it)
        }
    }

    private fun setScorePicks(market: CScoreMarketPresentation) {
        // Requires the feature to be a CMarketScoreSelectionsPresentation; any other type throws
        // ClassCastException.
        val scoreSelections = (market.feature as CMarketScoreSelectionsPresentation)
        // The button is shown only in compact mode with a positive count: a count of 3 picks the
        // plural form for 3 and formats 3 into it, while a count of 0 or full mode keeps it out.
        binding.msdvMorePicks.makeVisibleAndDo(compactVersion && scoreSelections.compactMorePicksCount > 0) {
            binding.msdvMorePicks.text = resources.getQuantityString(
                R.plurals.more_picks,
                scoreSelections.compactMorePicksCount,
                scoreSelections.compactMorePicksCount
            )
        }

        // Clearing first keeps children from piling up across repeated refreshes.
        binding.msdvPicksContainer.removeAllViews()
        scoreSelections.getSelections(compactVersion).forEach {
            binding.msdvPicksContainer.addView(ScoreSelectionView(context).apply {
                selected = selectedPredicate
                this.data = it
                this.listener = this@ScoreMarketView::invokeOnClickSelection
            })
        }
    }

    /**
     * Re-renders the children in place when the predicate's answers change but the data does not;
     * the cast holds because setScorePicks adds only ScoreSelectionView children.
     */
    fun refreshChildren() {
        (0 until binding.msdvPicksContainer.childCount).forEach {
            (binding.msdvPicksContainer.getChildAt(
                it
            ) as ScoreSelectionView).refresh()
        }
    }

    fun setSelected(selectedPredicate: ((marketId: String, selectionId: String) -> Boolean)?) {
        // Only stored: existing children keep the predicate they were built with until the next
        // refresh.
        this.selectedPredicate = selectedPredicate
    }

    interface OnScoreMarketListener {
        fun onSelectionClick(
            selection: CSelectionPresentation,
            selectionId: String,
            teamsVs: String,
            fullTitle: String
        )

        fun onMarketClick(market: CScoreMarketPresentation)
    }
}
