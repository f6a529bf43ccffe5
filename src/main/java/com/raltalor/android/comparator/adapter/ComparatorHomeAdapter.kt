/*
 * Feeds a RecyclerView with a mixed list of home rows: ads, sport groups, date and market-type
 * headers, sport events, competition slides and competition headers. Each row's view type is its
 * layout resource id, so one number picks the layout to inflate, the holder to build and the
 * binding branch. updateItems diffs the held list against the new one, swaps the contents, then
 * sends fine-grained change events. onCreateViewHolder hands the constructor's listeners to the
 * holders, and onBindViewHolder casts the holder and item by that same id.
 */
package com.raltalor.android.comparator.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.raltalor.android.R
import com.raltalor.android.adapters.DiffCallback
import com.raltalor.android.ads.viewholder.SmartAdsViewHolder
import com.raltalor.android.common.presentation.model.SDComparator
import com.raltalor.android.common.view.extensions.inflate
import com.raltalor.android.comparator.holders.CompetitionBannerViewHolder
import com.raltalor.android.comparator.holders.CompetitionListHolder
import com.raltalor.android.comparator.holders.DateMarketTypeViewHolder
import com.raltalor.android.comparator.holders.SportEventHolder
import com.raltalor.android.comparator.holders.SportHolder
import com.raltalor.android.comparator.presentation.model.AdsComparatorHome
import com.raltalor.android.comparator.presentation.model.ComparatorHomePresentation
import com.raltalor.android.comparator.presentation.model.CompetitionHeaderHome
import com.raltalor.android.comparator.presentation.model.DateAndMarketTypeComparatorHome
import com.raltalor.android.comparator.presentation.model.SlideCompetitionsHome
import com.raltalor.android.comparator.presentation.model.SportEventComparatorHome
import com.raltalor.android.comparator.presentation.model.SportGroupComparatorHome
import com.raltalor.android.market.mapping.listener.SelectionListener
import com.raltalor.android.market.mapping.listener.SportNavigationListener

/**
 * lang is used only to build the SDComparator bound into ad rows. isSelected is passed unchanged
 * to every sport event holder to answer whether an outcome of an event's market is currently
 * selected.
 */
class ComparatorHomeAdapter(
    private val lang: String,
    private val isSelected: (eventId: Long, marketId: String,
                             outcomeId: String) -> Boolean,
    private val eventListener: SportEventHolder.SportEventListener?,
    private val sportListener: SportNavigationListener?,
    private val marketListener: SelectionListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list that all the adapter overrides read; only updateItems changes it, so positions
     * seen by RecyclerView always index into it.
     */
    private val items = arrayListOf<ComparatorHomePresentation>()

    /**
     * Replaces the whole list. DiffUtil compares old and new by position to turn the change into
     * insert, remove, move and change events, so unchanged rows keep their views.
     */
    fun updateItems(data: List<ComparatorHomePresentation>) {
        try {
            // First lambda: same item; second lambda: same content
            val diffUtilResult = DiffUtil.calculateDiff(DiffCallback(items, data, { old, new ->
                when (old) {
                    // Identity rule: for most types any old row matches any new row of the same
                    // type. Only sport events also need equal event ids, so two event rows with
                    // ids 5 and 7 count as different rows, not one changed row.
                    AdsComparatorHome -> new is AdsComparatorHome
                    is SportGroupComparatorHome -> new is SportGroupComparatorHome
                    is DateAndMarketTypeComparatorHome -> new is DateAndMarketTypeComparatorHome
                    is SportEventComparatorHome -> new is SportEventComparatorHome &&
                        new.event.id == old.event.id
                    is SlideCompetitionsHome -> new is SlideCompetitionsHome
                    is CompetitionHeaderHome -> new is CompetitionHeaderHome
                }
            }, { old, new ->
                when (old) {
                    // Content rule, checked only for pairs the identity rule matched. Ad rows
                    // always count as unchanged and are never rebound by a diff. Competition
                    // headers compare only the competition id, so a header whose other fields
                    // change is not rebound.
                    AdsComparatorHome -> new is AdsComparatorHome
                    is SportGroupComparatorHome -> new is SportGroupComparatorHome
                        && new == old
                    is DateAndMarketTypeComparatorHome -> new is DateAndMarketTypeComparatorHome
                        && new == old
                    is SportEventComparatorHome -> new is SportEventComparatorHome
                        && new.event == old.event
                    is SlideCompetitionsHome -> new is SlideCompetitionsHome &&
                        new.competitions == old.competitions
                    is CompetitionHeaderHome -> new is CompetitionHeaderHome &&
                        new.competition.id == old.competition.id
                }
            })
            )
            // The list must hold the new data before dispatching, because the notifications lead
            // RecyclerView to rebind rows by reading items at their new positions.
            items.clear()
            items.addAll(data)
            diffUtilResult.dispatchUpdatesTo(this)
        } catch (e: IndexOutOfBoundsException) {
            // Falls back to a full refresh when diffing fails
            items.clear()
            items.addAll(data)
            // The fallback gives no per-row animations and rebinds every visible row from the
            // freshly copied list.
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Returning the layout id lets onCreateViewHolder inflate the view type directly, with no
     * separate mapping table.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            AdsComparatorHome -> R.layout.publication_ads_row
            is SportGroupComparatorHome -> R.layout.comparator_home_featured_sport_row
            is DateAndMarketTypeComparatorHome -> R.layout.comparator_home_featured_date_market_type_row
            is SportEventComparatorHome -> R.layout.comparator_home_featured_sport_event_row
            is SlideCompetitionsHome -> R.layout.comparator_home_competitions_row
            is CompetitionHeaderHome -> R.layout.comparator_home_competition_header_row
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // The branch follows the holder's type while the cast follows the item, so both casts hold
        // only because getItemViewType derived that type from the item at this same position.
        when (holder.itemViewType) {
            R.layout.comparator_home_competition_header_row -> {
                holder as CompetitionBannerViewHolder
                item as CompetitionHeaderHome
                holder.bindBanner(item.competition)
            }
            R.layout.comparator_home_competitions_row -> {
                holder as CompetitionListHolder
                item as SlideCompetitionsHome
                holder.setCompetitions(item.competitions)
            }
            R.layout.comparator_home_featured_sport_row -> {
                holder as SportHolder
                item as SportGroupComparatorHome
                holder.bindSport(item.sport, item.showViewMore)
            }
            R.layout.comparator_home_featured_date_market_type_row -> {
                holder as DateMarketTypeViewHolder
                item as DateAndMarketTypeComparatorHome
                holder.bindDateAndMarketType(item)
            }
            R.layout.comparator_home_featured_sport_event_row -> {
                holder as SportEventHolder
                item as SportEventComparatorHome
                holder.setSportEvent(item.event)
            }
            R.layout.publication_ads_row -> {
                holder as SmartAdsViewHolder
                // The ad row ignores its item and is bound only from the adapter's language.
                holder.bindAds(SDComparator(lang))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is a layout id here, so it is inflated as is.
        val view = parent.inflate(viewType)
        return when (viewType) {
            R.layout.comparator_home_featured_sport_row -> SportHolder(view, sportListener)
            R.layout.comparator_home_competitions_row -> CompetitionListHolder(view, sportListener = sportListener)
            R.layout.comparator_home_featured_date_market_type_row -> DateMarketTypeViewHolder(view)
            // The event holder receives both the selection check and the market listener, and
            // sportListener also serves as its favorite listener.
            R.layout.comparator_home_featured_sport_event_row -> SportEventHolder(
                view,
                isSelected,
                eventListener,
                favoriteListener = sportListener,
                selectionListener = marketListener
            )
            // Any other type, including the ads layout, falls through to SmartAdsViewHolder.
            R.layout.comparator_home_competition_header_row -> CompetitionBannerViewHolder(view, sportListener)
            else -> SmartAdsViewHolder(view)
        }
    }

}
