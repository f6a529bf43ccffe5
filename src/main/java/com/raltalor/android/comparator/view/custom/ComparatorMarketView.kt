/*
 * Shows one comparison market as a title, a main row of selections and an expandable more-odds
 * area with separate lists for the home, draw and away sides. Assigning data rebinds the title and
 * the main row, then collapses and clears the expanded area. The more-odds button uses the
 * container's current visibility as its only open/closed state. Clicks from the main row and from
 * every expanded list go through invokeOnClickSelectionListener, which adds teamsVs and the
 * resolved market title before calling listener. selected is only copied into child views when
 * data is bound or the area is expanded, so it should be set before data.
 */
package com.raltalor.android.comparator.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.raltalor.android.R
import com.raltalor.android.binding.ComparatorMarketGenericBinding
import com.raltalor.android.common.view.extensions.gone
import com.raltalor.android.common.view.extensions.makeVisible
import com.raltalor.android.common.view.extensions.makeVisibleAndDo
import com.raltalor.android.common.view.extensions.visible
import com.raltalor.android.comparator.holder.getMarketNameTitle
import com.raltalor.android.comparator.presentation.model.CGenericMarketPresentation
import com.raltalor.android.comparator.presentation.model.CMarketThreeSelectionsPresentation
import com.raltalor.android.comparator.presentation.model.CMarketTwoSelectionsPresentation
import com.raltalor.android.comparator.presentation.model.CSelectionPresentation

class ComparatorMarketView  @JvmOverloads constructor(context: Context,
                                                      attrs: AttributeSet? = null,
                                                      defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Every assignment rebinds, even the same value, and always collapses the more-odds area;
     * assigning null does nothing, so the previous market stays on screen.
     */
    var data: CGenericMarketPresentation? = null
        set(value) {
            field = value
            updateView()
        }

    /**
     * Forwarded unchanged to the main row and the expanded lists; a later change reaches them only
     * on the next data assignment or expansion.
     */
    var selected: ((String, String) -> Boolean)? = null

    /**
     * Called with the clicked side's selection, the id of the clicked entry, the market's teamsVs
     * and the same full title shown in the header.
     */
    var listener: ((selection: CSelectionPresentation, selectionId: String, teamsVs: String, marketName: String) -> Unit)? = null

    /**
     * Attached to this view (third argument true), so the generic market layout becomes this
     * LinearLayout's child.
     */
    private val binding = ComparatorMarketGenericBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Clicks before any data is set are ignored.
        binding.moreOddsButton.setOnClickListener {
            data?.let { toggleMoreOdds(it) }
        }
        // Main-row clicks are routed through this view so the market context is added to them.
        binding.marketData.listener = this::invokeOnClickSelectionListener
    }

    /**
     * Clears all three side lists and restores the "more odds" label as well as hiding the
     * container, so reopening rebuilds the lists from current data.
     */
    private fun resetMoreOdds() {
        binding.moreOddsContainer.gone()
        binding.moreOddsButton.setText(resources.getString(R.string.more_odds))
        binding.homeSelections.clear()
        binding.drawSelections.clear()
        binding.awaySelections.clear()
    }

    private fun invokeOnClickSelectionListener(selection: CSelectionPresentation, selectionId: String) {
        data?.let {
            // Title is derived exactly as in updateView; nothing is sent when data or listener is
            // null.
            listener?.invoke(selection, selectionId, it.teamsVs, it.getFullTitle(it.marketName.getMarketNameTitle(context)))
        }
    }

    private fun toggleMoreOdds(presentation: CGenericMarketPresentation){
        if(binding.moreOddsContainer.visibility == View.VISIBLE){
            resetMoreOdds()
        }else {
            setMoreOddsValues(presentation)
        }
    }

    private fun setMoreOddsValues(presentation: CGenericMarketPresentation){
        // drawSelection stays null for two-way markets, so the draw list is never filled for them.
        fun bindMoreOdds(homeSelection: CSelectionPresentation, awaySelection: CSelectionPresentation, drawSelection: CSelectionPresentation? = null) {
            // Each side is bound only when it has extra selections; the listener captures that
            // side's selection, so a click reports the parent selection together with the clicked
            // entry's id.
            binding.homeSelections.makeVisibleAndDo(homeSelection.more.moreSelections.isNotEmpty()) {
                binding.homeSelections.setChecked(selected)
                binding.homeSelections.data = homeSelection.more
                binding.homeSelections.listener = { selectionId ->  invokeOnClickSelectionListener(homeSelection, selectionId)}
            }
            // Requires both a draw selection and a non-empty more list; the null-safe calls inside
            // repeat the null check.
            binding.drawSelections.makeVisibleAndDo(drawSelection != null && drawSelection.more.moreSelections.isNotEmpty()) {
                binding.drawSelections.setChecked(selected)
                binding.drawSelections.data = drawSelection?.more
                binding.drawSelections.listener = { selectionId ->
                   drawSelection?.let { invokeOnClickSelectionListener(it, selectionId)}
               }
            }
            binding.awaySelections.makeVisibleAndDo(awaySelection.more.moreSelections.isNotEmpty()) {
                binding.awaySelections.setChecked(selected)
                binding.awaySelections.data = awaySelection.more
                binding.awaySelections.listener = { selectionId ->  invokeOnClickSelectionListener(awaySelection, selectionId) }
            }
        }
        binding.moreOddsContainer.visible()
        binding.moreOddsButton.setText(resources.getString(R.string.close_odds))
        // The when has no else branch, so for any other feature type no list is bound, although
        // the container is already shown with the close label.
        when(val market = presentation.feature){
            is CMarketTwoSelectionsPresentation -> { bindMoreOdds(market.homeSelection, market.awaySelection) }
            is CMarketThreeSelectionsPresentation -> { bindMoreOdds(market.homeSelection, market.awaySelection, market.drawSelection) }
        }
    }

    private fun updateView(){

        data?.let {
            binding.title.setText(
                it.getFullTitle(
                    it.marketName.getMarketNameTitle(
                        context
                    )
                )
            )

            // Assigned before data so the main row has the predicate when it binds the feature.
            binding.marketData.selected = selected
            binding.marketData.data = it.feature
            resetMoreOdds()
            // The button is shown unless the feature reports hasOnlyOneBookInMore.
            binding.moreOddsButton.makeVisible(!it.feature.hasOnlyOneBookInMore)
        }
    }

    /**
     * Resets the main row and refreshes all three lists, whether they are currently shown or not.
     */
    fun clearSelections(){
        binding.marketData.resetSelections()
        binding.homeSelections.refreshChildren()
        binding.awaySelections.refreshChildren()
        binding.drawSelections.refreshChildren()
    }
}
