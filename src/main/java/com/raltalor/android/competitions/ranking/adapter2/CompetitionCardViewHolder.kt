/*
 * Binds a competition to a card row in a RecyclerView and forwards taps on the card, the enter
 * button and the participate button to an optional ItemActionCallback, passing the competition id
 * and the holder's adapter position. Clicks depend on bind having run first, because
 * clickCompetition reads the competition stored by the latest bind. Binding null clears that
 * reference so taps are ignored, but the views keep showing the previous content.
 */
package com.raltalor.android.competitions.ranking.adapter2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.raltalor.android.R
import com.raltalor.android.binding.CompetitionRowBinding
import com.raltalor.android.common.presentation.model.ImagePresentation
import com.raltalor.android.common.view.extensions.formatDate
import com.raltalor.android.common.view.extensions.getAvatarUrl
import com.raltalor.android.common.view.extensions.getUrl
import com.raltalor.android.common.view.extensions.gone
import com.raltalor.android.common.view.extensions.visible
import com.raltalor.android.competitions.listeners.ItemActionCallback
import com.raltalor.android.competitions.presentation.model.CompetitionPresentation

class CompetitionCardViewHolder(
        view: View,
        private val listener: ItemActionCallback? = null
) : RecyclerView.ViewHolder(view) {

    /**
     * Written by bind and read by clickCompetition; stays null until the first bind and again
     * after bind(null).
     */
    private var competition: CompetitionPresentation? = null
    private val binding = CompetitionRowBinding.bind(view)

    init {
        // All three tap targets go to the same handler, so the listener cannot tell which one was
        // tapped.
        binding.clickableLayout.setOnClickListener(CompetitionCardClickListener(this::clickCompetition))
        binding.enterButton.setOnClickListener(CompetitionCardClickListener(this::clickCompetition))
        binding.participateButton.setOnClickListener(CompetitionCardClickListener(this::clickCompetition))
    }

    private fun clickCompetition(view: View) {
        // Copying the mutable property into a local lets Kotlin smart-cast it to non-null for the
        // call below.
        val pos = competition
        if (pos != null) {
            // adapterPosition is RecyclerView.NO_POSITION (-1) while the item is being removed or
            // updates are pending, and it is passed on unchanged.
            listener?.onItemAction(pos.id, adapterPosition)
        }
    }

    fun bind(competition: CompetitionPresentation?) {
        this.competition = competition
        competition?.let {
            binding.avatar.loadUrl(competition.logo.getAvatarUrl(ImagePresentation.AvatarSize.BIG))
            binding.background.setImageURI(competition.header.getUrl(ImagePresentation.Size.PREVIEW))
            binding.title.text = competition.description.title
            binding.description.text = competition.description.shortDescription

            // The checks run in order, so a competition with both awaitToJoin and joinClosed set
            // shows only the start date; only when neither is set does the card show the
            // start-to-end range.
            binding.date.text = when {
                competition.awaitToJoin -> binding.root.resources.getString(R.string.competition_start_date, competition.firstRoundStart.formatDate())
                competition.joinClosed -> binding.root.resources.getString(R.string.competition_end_date, competition.lastRoundEnd.formatDate())
                else -> binding.root.resources.getString(R.string.competition_start_to_end_dates, competition.firstRoundStart.formatDate(), competition.lastRoundEnd.formatDate())
            }

            // Every branch sets both buttons, so a recycled card never keeps a stale button.
            // Active and participating shows enter, active and not participating shows
            // participate, and inactive always shows enter.
            if (competition.isActive) {
                if (competition.participation) {
                    binding.participateButton.gone()
                    binding.enterButton.visible()
                } else {
                    binding.enterButton.gone()
                    binding.participateButton.visible()
                }
            } else {
                binding.participateButton.gone()
                binding.enterButton.visible()
            }

            binding.avatar.showLock = competition.promoCodeIsRequired
        }
    }

}
