/*
 * Binds a team member's ranking row by converting the member presentation into the user-with-stats
 * model the row view takes. The row's click, profile and follow events are routed to the ranking
 * callback.
 */
package com.raltalor.android.competitions.ranking.adapter2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.raltalor.android.binding.CompetitionRankMemberBinding
import com.raltalor.android.competitions.listeners.RankingListCallback
import com.raltalor.android.competitions.mapper.toUserSimpleWithStatsPresentation
import com.raltalor.android.competitions.presentation.model.TeamMemberRankPresentation

class TeamMemberRankViewHolder(
    view: View,
    listener: RankingListCallback?
) : RecyclerView.ViewHolder(view) {

    private val binding = CompetitionRankMemberBinding.bind(view)

    var memberRank: TeamMemberRankPresentation? = null
        set(value) {
            field = value
            value?.run {
                binding.competitionRankMember.data = this.toUserSimpleWithStatsPresentation()
            }
        }

    /**
     * The handlers read state when they fire, not when they are set. They therefore follow
     * whatever member is bound after recycling, and a row tap before binding does nothing.
     */
    init {
        binding.competitionRankMember.setOnClickListener {
            memberRank?.apply {
                listener?.openUserProfile(member.user)
            }
        }
        binding.competitionRankMember.listenerProfile = {
            listener?.openUserProfile(it)
        }
        // The third listener argument is dropped and replaced by the adapter position.
        binding.competitionRankMember.listenerFollow = { user, stats, _ ->
            listener?.onRankingUpdated(user, stats, adapterPosition)
        }
    }

}
