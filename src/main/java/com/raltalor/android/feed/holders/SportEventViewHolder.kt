/*
 * Displays a sport event as a card of caller-given width, titled with both team names, and
 * forwards taps to a SportEventClickListener. The click handler reads sportEvent at tap time, so
 * it follows the latest bind and does nothing while no event is bound.
 */
package com.raltalor.android.feed.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.raltalor.android.binding.PopularEventBinding
import com.raltalor.android.common.presentation.model.ImagePresentation
import com.raltalor.android.common.view.extensions.getAvatarUrl
import com.raltalor.android.comparator.presentation.model.CSportEventSimplePresentation

class SportEventViewHolder(view: View, width: Int, listener: SportEventClickListener) : RecyclerView.ViewHolder(view) {

    private val binding = PopularEventBinding.bind(view)

    /**
     * Returns the sport event associated with this view holder.
     */
    var sportEvent: CSportEventSimplePresentation? = null

    init {
        binding.container.layoutParams.width = width
        binding.container.requestLayout()

        binding.clickable.setOnClickListener {
            sportEvent?.let { listener.onSportEventClicked(it) }
        }

    }

    /**
     * Binds a [CSportEventSimplePresentation] to the view holder.
     */
    fun bind(sportEvent: CSportEventSimplePresentation?) {
        this.sportEvent = sportEvent
        // On null only the stored field changes; the avatars and title keep their previous
        // content. For home team "A" and away team "B" the title becomes "A vs B".
        sportEvent?.let {
            binding.homeAvatar.loadUrl(it.homeTeam.logo?.getAvatarUrl(ImagePresentation.AvatarSize.BIG))
            binding.awayAvatar.loadUrl(it.awayTeam.logo?.getAvatarUrl(ImagePresentation.AvatarSize.BIG))
            binding.title.text = "${it.homeTeam.name} vs ${it.awayTeam.name}"
        }
    }

    /**
     * Interface for handling sport event clicks.
     */
    interface SportEventClickListener {
        fun onSportEventClicked(presentation: CSportEventSimplePresentation)
    }
}
