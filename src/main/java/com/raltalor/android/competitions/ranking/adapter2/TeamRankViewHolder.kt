/*
 * Binds a team's ranking row: avatar, name, position, a two-decimal profit with a unit picked by
 * rank order, and a medal-style indicator for the top places. The bound presentation is kept in a
 * field. Taps on the row and on the avatar both go through one handler, which reports the team's
 * id to the ranking callback. Binding null clears the field but leaves the previous views on
 * screen, and later taps then do nothing.
 */
package com.raltalor.android.competitions.ranking.adapter2

import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.raltalor.android.R
import com.raltalor.android.binding.RankTeamRowBinding
import com.raltalor.android.common.presentation.model.ImagePresentation
import com.raltalor.android.common.view.extensions.formatWithDecimals
import com.raltalor.android.common.view.extensions.getAvatarUrl
import com.raltalor.android.common.view.extensions.getColor
import com.raltalor.android.common.view.extensions.getDrawable
import com.raltalor.android.common.view.extensions.makeVisibleAndDo
import com.raltalor.android.competitions.listeners.RankingListCallback
import com.raltalor.android.competitions.presentation.model.CompetitionPresentation
import com.raltalor.android.competitions.presentation.model.TeamRankPresentation

class TeamRankViewHolder(
    view: View,
    private var listener: RankingListCallback? = null
) : RecyclerView.ViewHolder(view) {

    private val binding = RankTeamRowBinding.bind(view)

    /**
     * Set only by bindTeamRank and read by the click handler at tap time.
     */
    private var teamRank: TeamRankPresentation? = null

    init {
        // Both listeners share one handler, so a row tap and an avatar tap behave the same.
        binding.rankTeamItem.setOnClickListener(::clickTeamListener)
        binding.rankAvatar.setAvatarListener(::clickTeamListener)
    }

    // The default argument lets the avatar listener call this without a view
    private fun clickTeamListener(view: View? = null) {
        teamRank?.run {
            listener?.onCompetitionSelected(team.id)
        }
    }

    @SuppressLint("SetTextI18n")
    fun bindTeamRank(teamRank: TeamRankPresentation?) {

        this.teamRank = teamRank

        teamRank?.run {

            binding.rankAvatar.loadUrl(team.avatar.getAvatarUrl(ImagePresentation.AvatarSize.BIG))
            binding.rankTeamName.text = team.name
            // Zero profit shows red here, because only a strictly positive value picks green.
            binding.rankTeamUnits.setTextColor(
                getColor(
                    if (profit > 0) {
                        R.color.colorBasicGreen
                    } else {
                        R.color.colorBasicRed
                    },
                    binding.root.context
                )
            )

            binding.rankTeamPosition.text = "$position"

            // Example: under PROFIT_ORDER the formatted profit is followed by " u". Under
            // YIELD_ORDER the same profit field is shown and only the suffix becomes " %".
            binding.rankTeamUnits.text = "${profit.formatWithDecimals(2)} ${when (rankOrder) {
                CompetitionPresentation.RankOrderType.YIELD_ORDER -> "%"
                CompetitionPresentation.RankOrderType.PROFIT_ORDER -> "u"
            }}"

            // Example: position 2 passes the check and gets the second-place drawable. Position 0
            // or a negative position also passes but falls to the else branch, which sets a null
            // background.
            binding.rankIndicator.makeVisibleAndDo(position < 4) {
                binding.rankIndicator.background = when (position) {
                    1 -> getDrawable(
                        R.drawable.rank_first_position_indicator,
                        binding.root.context
                    )
                    2 -> getDrawable(
                        R.drawable.rank_second_position_indicator,
                        binding.root.context
                    )
                    3 -> getDrawable(
                        R.drawable.rank_third_position_indicator,
                        binding.root.context
                    )
                    else -> null
                }
            }
        }
    }

}
