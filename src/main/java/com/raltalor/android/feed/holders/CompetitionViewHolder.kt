/*
 * Displays one competition as a card of caller-given width and forwards taps to a
 * CompetitionClickListener. The listeners are wired once in init, while bind stores the current
 * competition and fills the logo, header and title. The listeners read that field at tap time, so
 * a recycled holder reports whatever was bound last.
 */
package com.raltalor.android.feed.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.raltalor.android.binding.PopularCompetitionBinding
import com.raltalor.android.common.presentation.model.ImagePresentation
import com.raltalor.android.common.view.extensions.getAvatarUrl
import com.raltalor.android.common.view.extensions.getUrl
import com.raltalor.android.competitions.presentation.model.CompetitionPresentation

class CompetitionViewHolder(view: View, width: Int, listener: CompetitionClickListener) : RecyclerView.ViewHolder(view) {

    private val binding = PopularCompetitionBinding.bind(view)

    /**
     * Returns the competition associated with this view holder.
     */
    var competition: CompetitionPresentation? = null

    init {
        // Overrides the inflated width with the caller's value; requestLayout is needed for the
        // new width to be measured.
        binding.container.layoutParams.width = width
        binding.container.requestLayout()

        binding.popularCompetitionViewClick.setOnClickListener {
            competition?.let { listener.onCompetitionClicked(it) }
        }

        binding.popularCompetitionAvatar.setAvatarListener {
            competition?.let { listener.onCompetitionClicked(it) }
        }
    }

    /**
     * Binds a [CompetitionPresentation] to the view holder.
     */
    fun bind(competition: CompetitionPresentation?) {
        this.competition = competition
        binding.popularCompetitionAvatar.loadUrl(competition?.logo?.getAvatarUrl(ImagePresentation.AvatarSize.BIG))
        binding.popularCompetitionBackground.setImageURI(competition?.header?.getUrl(ImagePresentation.Size.PREVIEW))
        // A null competition passes null image URLs and sets an empty title, so the card is
        // cleared rather than left showing a recycled item.
        binding.popularCompetitionFullName.text = competition?.description?.title ?: ""
    }

    /**
     * Interface for handling competition clicks.
     */
    interface CompetitionClickListener {
        fun onCompetitionClicked(presentation: CompetitionPresentation)
    }
}
