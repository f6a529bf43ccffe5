/*
 * Shows one suggested competition as an avatar and a title, and reports taps on the row to an
 * optional listener along with the bound competition.
 */
package com.raltalor.android.competitions.ranking.adapter2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.raltalor.android.binding.CompetitionSuggestionBinding
import com.raltalor.android.common.presentation.model.ImagePresentation
import com.raltalor.android.common.view.extensions.getAvatarUrl
import com.raltalor.android.competitions.presentation.model.SimpleCompetitionPresentation

class SimpleCompetitionViewHolder(
    view: View,
    private var listener: CompetitionClickListener? = null
) : RecyclerView.ViewHolder(view) {

    interface CompetitionClickListener {
        fun onCompetitionClicked(competition: SimpleCompetitionPresentation)
    }


    private val binding = CompetitionSuggestionBinding.bind(view)

    /**
     * Assigning a value rebinds the avatar and title. Assigning null clears the field but leaves
     * the previous image and text on screen.
     */
    var competition: SimpleCompetitionPresentation? = null
        set(value) {
            field = value
            value?.run {
                binding.competitionSuggestionAvatar.loadUrl(logo.getAvatarUrl(ImagePresentation.AvatarSize.BIG))
                binding.competitionSuggestionTitle.text = title
            }
        }

    init {
        binding.competitionSuggestionRow.setOnClickListener {
            // A tap before any competition is set returns early, so the listener is never called
            // with null.
            listener?.onCompetitionClicked(competition ?: return@setOnClickListener)
        }
    }
}
