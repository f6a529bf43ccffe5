/*
 * Renders one user in a horizontally sized ranking slot with avatar, verified mark, "@"-style name
 * and a podium-colored position badge. Taps on the slot or on the avatar report the currently
 * bound UserRankPresentation to the listener. The width comes from the constructor and is applied
 * once at creation. Unlike the sibling holders, bind(null) resets the views: it clears the avatar
 * URL, hides the verified mark and blanks the name.
 */
package com.raltalor.android.competitions.ranking.adapter2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.raltalor.android.R
import com.raltalor.android.binding.CompetitionUserBinding
import com.raltalor.android.common.presentation.model.ImagePresentation
import com.raltalor.android.common.view.extensions.getAvatarUrl
import com.raltalor.android.common.view.extensions.getColor
import com.raltalor.android.common.view.extensions.getDrawable
import com.raltalor.android.common.view.extensions.makeVisible
import com.raltalor.android.competitions.presentation.model.UserRankPresentation

class UserRankSlideViewHolder(
        view: View,
        width: Int,
        listener: UserRankClickListener
) : RecyclerView.ViewHolder(view) {

    /**
     * It receives the full UserRankPresentation and never an id or a position.
     */
    interface UserRankClickListener {
        fun onUserRankClicked(userRank: UserRankPresentation)
    }

    var userRank: UserRankPresentation? = null
            private set

    private val binding = CompetitionUserBinding.bind(view)

    init {
        // This mutates the container's existing layout params, and requestLayout is needed for the
        // new width to take effect.
        binding.container.layoutParams.width = width
        binding.container.requestLayout()
        binding.competitionUserViewClick.setOnClickListener {
            userRank?.let(listener::onUserRankClicked)
        }

        // The avatar tap mirrors the slot tap, so both report the same user.
        binding.competitionUserAvatar.setAvatarListener {
            userRank?.let(listener::onUserRankClicked)
        }
    }

    fun bind(userRank: UserRankPresentation?) {
        this.userRank = userRank
        binding.competitionUserAvatar.loadUrl(
                userRank?.user?.avatar?.getAvatarUrl(ImagePresentation.AvatarSize.BIG)
        )
        // A missing rank or user counts as not verified.
        binding.competitionUserVerified.makeVisible(userRank?.user?.verified ?: false)
        // The name is formatted through the username_at string resource and falls back to an empty
        // string when there is no rank.
        binding.competitionUserName.text = userRank?.let {
            binding.root.resources.getString(
                    R.string.username_at, userRank.user.username)
        } ?: ""

        // The label is the adapter position plus one: index 3 shows "4", and NO_POSITION (-1)
        // shows "0" and falls to the else branch.
        val position = (adapterPosition + 1).toString()
        with(binding.competitionUserPosition) {
            text = position
            // Indices 0, 1 and 2 get the gold, silver and bronze circles with primary text color;
            // every other index gets the non-podium circle with white text. Each branch sets both
            // the color and the background so a recycled badge never keeps an old style.
            when (adapterPosition) {
                0 -> {
                    setTextColor(getColor(R.color.colorPrimaryText, context))
                    background = getDrawable(R.drawable.circle_gold, context)
                }
                1 -> {
                    setTextColor(getColor(R.color.colorPrimaryText, context))
                    background = getDrawable(R.drawable.circle_silver, context)
                }
                2 -> {
                    setTextColor(getColor(R.color.colorPrimaryText, context))
                    background = getDrawable(R.drawable.circle_bronze, context)
                }
                else -> {
                    setTextColor(getColor(android.R.color.white, context))
                    background = getDrawable(R.drawable.circle_not_podium, context)
                }
            }
        }
    }

}
