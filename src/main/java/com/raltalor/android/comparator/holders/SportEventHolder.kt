/*
 * Shows the featured market of one sport event as a MatchMarketView built from the event's id,
 * competition, start time and team names. Selection taps build the market's full title and send it
 * both to selectionListener, with the event data, and to listener for tracking. Market taps
 * forward the event id to favoriteListener. The isSelected predicate needs the event id, which
 * getView captures so that the view only asks by market and selection ids.
 */
package com.raltalor.android.comparator.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.raltalor.android.binding.LinearLayoutBinding
import com.raltalor.android.comparator.holder.getMarketNameTitle
import com.raltalor.android.comparator.presentation.model.CGenericMarketPresentation
import com.raltalor.android.comparator.presentation.model.CScoreMarketPresentation
import com.raltalor.android.comparator.presentation.model.CSelectionPresentation
import com.raltalor.android.comparator.presentation.model.CSportEventPresentation
import com.raltalor.android.comparator.view.custom.MatchMarketView
import com.raltalor.android.market.mapping.listener.SelectionListener
import com.raltalor.android.market.mapping.listener.SportNavigationListener

class SportEventHolder(view: View, private val isSelected: (eventId: Long, marketId: String, selectionId: String) -> Boolean, private val listener: SportEventListener?, private val favoriteListener: SportNavigationListener? = null, private val selectionListener: SelectionListener? = null) : RecyclerView.ViewHolder(view),
        MatchMarketView.MatchMarketListener {
    private val binding = LinearLayoutBinding.bind(view)
    private var sportEvent: CSportEventPresentation? = null

    /**
     * A score market gets a bare View instead, so nothing is drawn for it and reset finds no
     * MatchMarketView to clear.
     */
    private fun getView(event: CSportEventPresentation, market: CGenericMarketPresentation): View {
        return if (market is CScoreMarketPresentation)
            View(binding.root.context)
        else
            MatchMarketView(binding.root.context).apply {
                // For event 42, the view's query for market m and selection s becomes
                // isSelected(42, m, s).
                selected = { marketId, selectionId -> this@SportEventHolder.isSelected(event.id, marketId, selectionId) }
                data = MatchMarketView.MarketRowData(event.id, event.competition.name, event.startTime, event.homeTeam.name, event.awayTeam.name, market.feature)
                listener = this@SportEventHolder
            }
    }

    /**
     * A null event leaves the old child in place. An event with no featured market clears the
     * container and leaves it empty.
     */
    fun setSportEvent(event: CSportEventPresentation?) {
        sportEvent = event
        sportEvent?.let { event ->
            binding.rootContainer.removeAllViews()
            // return@let leaves only the let block, skipping addView.
            val market = event.featuredMarket ?: return@let
            binding.rootContainer.addView(getView(event, market))
        }
    }

    fun reset() {
        binding.rootContainer.getChildAt(0)?.let {
            if (it is MatchMarketView) {
                it.clearSelections()
            }
        }
    }

    /**
     * Uses the event bound to this holder at the time of the tap. Nothing is sent when there is no
     * event or no featured market.
     */
    override fun onSelectionClick(selection: CSelectionPresentation, selectionId: String) {
        sportEvent?.let { sportEvent ->
            sportEvent.featuredMarket?.let { market ->
                val marketName = market.getFullTitle(market.marketName.getMarketNameTitle(itemView.context))

                selectionListener?.onSelectionClicked(selection, selectionId, sportEvent.id, sportEvent.startTime, market.teamsVs, marketName, sportEvent.competition.sport, sportEvent.competition.name)
                // Tracking receives plain names only, with the book name taken from the nested
                // selection.
                listener?.trackSelection(sportEvent.competition.name, sportEvent.competition.sport.name, marketName, selection.selection.book.name)
            }
        }
    }

    override fun onMarketClick(eventId: Long) {
        favoriteListener?.onEventSelected(eventId)
    }

    interface SportEventListener {
        fun trackSelection(competitionName: String, sportName: String, marketName: String, bookName: String)
    }
}
