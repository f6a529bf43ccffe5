/*
 * Renders a competition ranking as a RecyclerView of mixed rows: header, user position, user rank,
 * team rank, team member rank and an ad banner. Each row's view type is its layout resource id.
 * updateItems diffs the incoming list against the held one, swaps the contents and dispatches the
 * changes, falling back to a full refresh on IndexOutOfBoundsException. onCreateViewHolder builds
 * the holder for a layout, and onBindViewHolder casts the item at that position to the matching
 * type. lang and competitionId are used only to build the ad request.
 */
package com.raltalor.android.competitions.ranking.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.raltalor.android.R
import com.raltalor.android.adapters.DiffCallback
import com.raltalor.android.ads.viewholder.SmartAdsViewHolder
import com.raltalor.android.common.presentation.model.SDCompetitions
import com.raltalor.android.common.presentation.model.SmartAdsType
import com.raltalor.android.common.view.extensions.inflate
import com.raltalor.android.competitions.listeners.RankingListCallback
import com.raltalor.android.competitions.presentation.model.AdsInRankingPresentation
import com.raltalor.android.competitions.presentation.model.CompetitionUserPositionPresentation
import com.raltalor.android.competitions.presentation.model.HeaderRankPresentation
import com.raltalor.android.competitions.presentation.model.RankDataPresentation
import com.raltalor.android.competitions.presentation.model.TeamMemberRankPresentation
import com.raltalor.android.competitions.presentation.model.TeamRankPresentation
import com.raltalor.android.competitions.presentation.model.UserRankPresentation
import com.raltalor.android.competitions.ranking.adapter2.HeaderRankViewHolder
import com.raltalor.android.competitions.ranking.adapter2.TeamMemberRankViewHolder
import com.raltalor.android.competitions.ranking.adapter2.TeamRankViewHolder
import com.raltalor.android.competitions.ranking.adapter2.UserPositionViewHolder
import com.raltalor.android.competitions.ranking.adapter2.UserRankViewHolder

class RankingAdapter(private val lang: String,
                     private val competitionId: Long,
                     private var listener: RankingListCallback?)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backs the item count and every position lookup; it changes only through updateItems.
     */
    private val items = mutableListOf<RankDataPresentation>()

    fun updateItems(data: List<RankDataPresentation>) {
        try {
            // Users, teams and members keep identity by their user or team id. So if user 42 moves
            // from third to first, the diff reports a move, and a rebind if other fields differ.
            // The header is keyed on profit, so a header whose profit changes counts as a removal
            // plus an insertion. Any position row, or any ad row, matches another of its kind. Ad
            // rows always compare as equal in content, so the diff never rebinds them.
            val diffResult =
                DiffUtil.calculateDiff(DiffCallback(
                    items,
                    data,
                    { old, new ->
                        when (old) {
                            is UserRankPresentation ->
                                new is UserRankPresentation && old.user.id == new.user.id
                            is TeamRankPresentation ->
                                new is TeamRankPresentation && old.team.id == new.team.id
                            is CompetitionUserPositionPresentation ->
                                new is CompetitionUserPositionPresentation
                            is TeamMemberRankPresentation ->
                                new is TeamMemberRankPresentation &&
                                        old.member.user.id == new.member.user.id
                            is HeaderRankPresentation ->
                                new is HeaderRankPresentation && old.profit == new.profit
                            is AdsInRankingPresentation -> new is AdsInRankingPresentation
                        }
                    },
                    { old, new ->
                        when (old) {
                            is UserRankPresentation -> new is UserRankPresentation && old == new
                            is TeamRankPresentation -> new is TeamRankPresentation && old == new
                            is CompetitionUserPositionPresentation ->
                                new is CompetitionUserPositionPresentation && old == new
                            is TeamMemberRankPresentation -> new is TeamMemberRankPresentation && old == new
                            is HeaderRankPresentation -> new is HeaderRankPresentation && old == new
                            is AdsInRankingPresentation -> new is AdsInRankingPresentation
                        }
                    }))

            // Replaced after calculateDiff has run on the old rows, so RecyclerView reads the new
            // rows when the updates are dispatched.
            items.clear()
            items.addAll(data)
            diffResult.dispatchUpdatesTo(this)
        }  catch (ex: IndexOutOfBoundsException) {
            // Both paths leave items holding exactly data. If the exception was thrown after the
            // swap, repeating it gives the same list. notifyDataSetChanged then redraws every row
            // without item animations.
            items.clear()
            items.addAll(data)
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * The when covers each row type. The returned layout id doubles as the view type read by
     * onCreateViewHolder and onBindViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        val data = items[position]
        return when(data) {
            is UserRankPresentation -> R.layout.competition_rank_row
            is TeamRankPresentation -> R.layout.competition_team_rank_row
            is CompetitionUserPositionPresentation -> R.layout.competition_position_row
            is TeamMemberRankPresentation -> R.layout.competition_team_member_row
            is HeaderRankPresentation -> R.layout.competition_header_rank_row
            // This branch is matched by value rather than with is, so it compares the item with
            // AdsInRankingPresentation itself.
            AdsInRankingPresentation -> R.layout.publication_ads_row
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each branch casts both holder and item to the types created for that layout. The else
        // branch takes only the team rank row.
        when(holder.itemViewType) {
            R.layout.competition_header_rank_row -> {
                (holder as HeaderRankViewHolder).bindHeaderRank(items[position] as HeaderRankPresentation)
            }
            R.layout.competition_position_row -> {
                (holder as UserPositionViewHolder).bind(items[position] as CompetitionUserPositionPresentation)
            }
            // User and member rows are bound by assigning a property rather than by calling a bind
            // method.
            R.layout.competition_rank_row -> {
                (holder as UserRankViewHolder).userRank = items[position] as UserRankPresentation
            }
            R.layout.competition_team_member_row -> {
                (holder as TeamMemberRankViewHolder).memberRank = items[position] as TeamMemberRankPresentation
            }
            // The ad row ignores the item at this position and binds a banner request built from
            // lang and competitionId.
            R.layout.publication_ads_row -> {
                (holder as SmartAdsViewHolder).bindAds(SDCompetitions(
                    lang,
                    competitionId,
                    SmartAdsType.Format.BANNER))
            }
            else -> {
                (holder as TeamRankViewHolder).bindTeamRank(items[position] as TeamRankPresentation)
            }
        }
    }

    /**
     * The callback goes only to user, member and team rank holders. Header, position and ad
     * holders get just the view. Any unlisted layout, here the team rank row, becomes a
     * TeamRankViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflatedView = parent.inflate(viewType)
        return when(viewType) {
            R.layout.competition_header_rank_row -> {
                HeaderRankViewHolder(inflatedView)
            }
            R.layout.competition_position_row -> {
                UserPositionViewHolder(inflatedView)
            }
            R.layout.competition_rank_row -> {
                UserRankViewHolder(inflatedView, listener)
            }
            R.layout.competition_team_member_row -> {
                TeamMemberRankViewHolder(inflatedView, listener)
            }
            R.layout.publication_ads_row -> {
                SmartAdsViewHolder(inflatedView)
            }
            else -> TeamRankViewHolder(inflatedView, listener)
        }
    }
}
