/*
 * Binds a user's ranking row in one of two modes chosen by the disqualified flag. One is a greyed
 * row with an invalid icon and label in place of the position and result. The other is a normal
 * row whose colours depend on whether the user is the viewer and on the profit sign. Assigning
 * userRank triggers the rebinding, and taps on the row and on the avatar both open the bound
 * user's profile through the follow action listener.
 */
package com.raltalor.android.competitions.ranking.adapter2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.raltalor.android.R
import com.raltalor.android.binding.RankingRowBinding
import com.raltalor.android.common.presentation.model.ImagePresentation
import com.raltalor.android.common.view.extensions.formatWithDecimals
import com.raltalor.android.common.view.extensions.getAvatarUrl
import com.raltalor.android.common.view.extensions.getColor
import com.raltalor.android.common.view.extensions.gone
import com.raltalor.android.common.view.extensions.visible
import com.raltalor.android.competitions.presentation.model.CompetitionPresentation
import com.raltalor.android.competitions.presentation.model.UserRankPresentation
import com.raltalor.android.user.follow.FollowActionListener

class UserRankViewHolder(
    view: View,
    listener: FollowActionListener?
) : RecyclerView.ViewHolder(view) {

    private val binding = RankingRowBinding.bind(view)

    /**
     * Both branches set the container background and the visibility of both the position and the
     * invalid icon, so a recycled row does not keep the other mode's background or icons. A null
     * value rebinds nothing.
     */
    var userRank: UserRankPresentation? = null
        set(value) {
            field = value
            value?.run {

                binding.avatar.loadUrl(
                    user.avatar?.getAvatarUrl(ImagePresentation.AvatarSize.BIG)
                )
                binding.username.text = user.fullName

                // The disqualified and isMe flags are compared with true, so null is treated the
                // same as false.
                if (disqualified == true) {
                    binding.container.setBackgroundColor(
                        getColor(
                            R.color.wc_rank_position_invalid_bc,
                            binding.root.context
                        )
                    )
                    gone(binding.position)
                    visible(binding.invalidIcon)
                    binding.units.text = binding.root.resources.getString(R.string.invalid)
                    binding.username.setTextColor(
                        getColor(R.color.colorBasicGray, binding.root.context)
                    )
                    binding.units.setTextColor(
                        getColor(R.color.colorBasicGray, binding.root.context)
                    )
                } else {

                    // The viewer's own row gets a blue background with white text. Other rows
                    // clear the background and use the primary text colour.
                    val color = if (isMe == true) {
                        binding.container.setBackgroundColor(
                            getColor(R.color.colorBasicBlue, binding.root.context)
                        )
                        getColor(android.R.color.white, binding.root.context)
                    } else {
                        binding.container.background = null
                        getColor(R.color.colorPrimaryText, binding.root.context)
                    }

                    binding.position.setTextColor(color)
                    binding.username.setTextColor(color)
                    // For the viewer the result stays white. For other users, zero or negative
                    // profit is red and only positive profit is green, even when the figure shown
                    // is yield.
                    binding.units.setTextColor(
                        if (isMe == true) {
                            color
                        } else {
                            if (profit > 0) {
                                getColor(R.color.colorBasicGreen, binding.root.context)
                            } else {
                                getColor(R.color.colorBasicRed, binding.root.context)
                            }
                        }
                    )

                    gone(binding.invalidIcon)
                    binding.position.text = position.toString()
                    visible(binding.position)
                    // Example: YIELD_ORDER shows yield to two decimals followed by " %", and
                    // PROFIT_ORDER shows profit followed by " u".
                    binding.units.text = when (rankOrderType) {
                        CompetitionPresentation.RankOrderType.YIELD_ORDER -> "${yield.formatWithDecimals(2)} %"
                        CompetitionPresentation.RankOrderType.PROFIT_ORDER -> "${profit.formatWithDecimals(2)} u"
                    }
                }
            }
        }

    init {
        binding.rowItem.setOnClickListener {
            userRank?.apply {
                listener?.openUserProfile(user)
            }
        }
        binding.avatar.setAvatarListener {
            userRank?.apply {
                listener?.openUserProfile(user)
            }
        }
    }

}
