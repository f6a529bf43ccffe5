/*
 * Binds one team's rank to a RecyclerView row: colors, avatar, name, 1-based position, profit with
 * its unit, participant count and a row of member avatars that is rebuilt on every bind. Taps on
 * the row frame, the team avatar and any member avatar all report onItemUpdated with the team id
 * and adapter position. The join button instead reports onItemSelected with only the team id.
 * Every handler reads the rank property at tap time and does nothing before the first bind or
 * after bind(null).
 */
package com.raltalor.android.competitions.ranking.adapter2

import android.annotation.SuppressLint
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.raltalor.android.R
import com.raltalor.android.binding.TeamViewBinding
import com.raltalor.android.common.presentation.model.ImagePresentation
import com.raltalor.android.common.view.customviews.AvatarWidget
import com.raltalor.android.common.view.extensions.formatCompactNumber
import com.raltalor.android.common.view.extensions.formatWithDecimals
import com.raltalor.android.common.view.extensions.getAvatarUrl
import com.raltalor.android.common.view.extensions.makeVisible
import com.raltalor.android.common.view.extensions.toOpaqueColor
import com.raltalor.android.competitions.listeners.ItemSelectionCallback
import com.raltalor.android.competitions.presentation.model.CompetitionPresentation
import com.raltalor.android.competitions.presentation.model.SimpleTeamMemberPresentation
import com.raltalor.android.competitions.presentation.model.TeamRankPresentation

class CompetitionTeamViewHolder(
        view: View,
        val listener: ItemSelectionCallback? = null
) : RecyclerView.ViewHolder(view) {

    /**
     * Readable from outside but only bind can change it; the click handlers take the team id from
     * here.
     */
    var rank: TeamRankPresentation? = null
        private set

    private val binding = TeamViewBinding.bind(view)
    /**
     * Resource dimensions come back as pixels in a Float, and toInt truncates any fraction.
     */
    private val margin = binding.root.context.resources.getDimension(R.dimen.dimen4dp).toInt()
    private val avatarSize = binding.root.context.resources.getDimension(R.dimen.dimen50dp).toInt()

    /**
     * A single LayoutParams instance is shared by every member avatar this holder creates: a
     * square of avatarSize with horizontal margins of margin on both sides. Changing it would
     * resize all of those avatars at once.
     */
    private val itemLayoutParams = LinearLayout.LayoutParams(avatarSize, avatarSize)
            .apply {
                setMargins(margin, 0, margin, 0)
            }

    init {
        binding.rootFrame.setOnClickListener(CompetitionTeamClickListener(this::clickTeamListener))
        binding.teamAvatar.setOnClickListener(CompetitionTeamClickListener(this::clickTeamListener))
        // Unlike the row and avatar taps, join reports a selection and does not send the adapter
        // position.
        binding.teamJoin.setOnClickListener {
            val pos = rank
            if(pos != null){
                listener?.onItemSelected(pos.team.id)
            }
        }
    }

    /**
     * The view argument is never read, which lets member-avatar taps call this with null.
     */
    private fun clickTeamListener(view: View?) {
        val pos = rank
        if (pos != null) {
            listener?.onItemUpdated(pos.team.id, adapterPosition)
        }
    }

    @SuppressLint("SetTextI18n")
    fun bind(rank: TeamRankPresentation?) {
        this.rank = rank
        rank?.let {
            // The join button shows only when the team is active and the user does not already
            // participate in it.
            binding.teamJoin.makeVisible(it.team.isActive && !it.team.participation)

            binding.teamMyTeam.makeVisible(it.team.isMyTeam)

            // One opaque color derived from the team color tints both lines, both containers and
            // the my-team and join views.
            val color = it.team.color.toOpaqueColor()
            binding.teamLineBottom.setBackgroundColor(color)
            binding.teamLineUp.setBackgroundColor(color)
            binding.teamPositionContainer.color = color
            binding.teamUsersIconContainer.color = color
            binding.teamMyTeam.color = color
            binding.teamJoin.color = color

            // When the team has no avatar, null is passed rather than a URL.
            binding.teamAvatar.setImageURI(
                    it.team.avatar?.getAvatarUrl(ImagePresentation.AvatarSize.BIG))

            binding.teamName.text = it.team.name

            // For example, adapterPosition 0 shows "1". The label is set only here, so it goes
            // stale if items move without a rebind.
            binding.teamPosition.text = (adapterPosition + 1).toString()

            // The profit is formatted to two decimals, followed by a space and then "u" for profit
            // ordering or "%" for yield ordering. Because this when is an expression with no else
            // branch, adding a RankOrderType constant stops this from compiling until it is
            // handled.
            binding.teamProfit.text =
                    "${it.profit.formatWithDecimals(2)} ${
                        when (it.rankOrder) {
                            CompetitionPresentation.RankOrderType.PROFIT_ORDER -> "u"
                            CompetitionPresentation.RankOrderType.YIELD_ORDER -> "%"
                        }
                    }"

            binding.teamUsers.text = it.participants.formatCompactNumber()

            // Clearing first stops a recycled row from keeping the previous team's avatars; one
            // new AvatarWidget is created for each member on every bind.
            binding.teamMembers.removeAllViews()
            it.team.members.forEach { userItem ->
                val userWidget = AvatarWidget(binding.root.context)
                userWidget.layoutParams = itemLayoutParams
                userWidget.setAvatarUri(userItem.user.avatar?.getAvatarUrl(ImagePresentation.AvatarSize.BIG))
                // A member avatar tap reports the same team update as tapping the row, and no
                // member identity reaches the listener.
                userWidget.setAvatarListener(TeamMemberClickAction(userItem, binding, it, this))
                binding.teamMembers.addView(userWidget)
            }
        }
    }

    /**
     * It implements () -> Unit so it can be passed wherever setAvatarListener expects a
     * no-argument lambda.
     */
    private class TeamMemberClickAction(private val userItem: SimpleTeamMemberPresentation,
                                        private val binding: TeamViewBinding,
                                        private val rank: TeamRankPresentation,
                                        private val holder: CompetitionTeamViewHolder) : () -> Unit {

        override fun invoke() = onAvatarClick()

        private fun onAvatarClick() {
            // This goes through the holder, so it reports whatever rank the holder holds at tap
            // time rather than the rank captured here.
            holder.clickTeamListener(null)
        }
    }

}
