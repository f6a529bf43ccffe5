/*
 * Binds a competition's logo and title to a small RecyclerView row and hands the whole bound
 * CompetitionPresentation to an optional listener when the row is tapped. A tap before any bind,
 * or after bind(null), reports nothing.
 */
package com.raltalor.android.competitions.ranking.adapter2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.raltalor.android.binding.AvatarTitleBinding
import com.raltalor.android.common.presentation.model.ImagePresentation
import com.raltalor.android.common.view.extensions.getAvatarUrl
import com.raltalor.android.competitions.presentation.model.CompetitionPresentation

class CompetitionViewHolder(
        view: View,
        private val listener: CompetitionClickListener? = null
) : RecyclerView.ViewHolder(view) {

    var competition: CompetitionPresentation? = null
            private set

    private val binding = AvatarTitleBinding.bind(this.itemView)

    /**
     * This receives the full presentation object rather than an id or a position.
     */
    interface CompetitionClickListener {
        fun onCompetitionClicked(competition: CompetitionPresentation)
    }

    init {
        binding.parent.setOnClickListener {
            val pos = competition
            // The local copy allows a smart cast of the mutable property.
            if (pos != null)
                listener?.onCompetitionClicked(pos)
        }
    }

    fun bind(competition: CompetitionPresentation?) {
        this.competition = competition
        // bind(null) clears the stored competition but leaves the old logo and title on screen.
        competition?.let {
            binding.avatar.loadUrl(competition.logo.getAvatarUrl(ImagePresentation.AvatarSize.BIG))
            binding.title.text = competition.description.title
        }
    }
}
