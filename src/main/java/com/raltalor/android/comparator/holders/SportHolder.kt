/*
 * Shows a sport header row with a view-more button that opens that sport through
 * SportNavigationListener. bindSport sets the header from a formatted string resource containing
 * the sport name and sets the button's visibility. The click listener from init reads the sport
 * bound at the time of the tap, so taps before any bind do nothing.
 */
package com.raltalor.android.comparator.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.raltalor.android.R
import com.raltalor.android.binding.SportRowBinding
import com.raltalor.android.comparator.presentation.model.CSportPresentation
import com.raltalor.android.common.view.extensions.makeVisible
import com.raltalor.android.market.mapping.listener.SportNavigationListener

class SportHolder(view: View, private val listener: SportNavigationListener? = null) : RecyclerView.ViewHolder(view) {
    private val binding = SportRowBinding.bind(view)
    private var sport: CSportPresentation? = null
    /**
     * Holds the last visibility flag passed to bindSport.
     */
    private var isVisible = true

    init {
        binding.viewMore.setOnClickListener {
            sport?.let { sport -> listener?.onSportSelected(sport) }
        }
    }

    fun bindSport(sport: CSportPresentation, isVisible: Boolean) {
        this.sport = sport
        this.isVisible = isVisible
        binding.sportName.text = binding.root.resources.getString(R.string.next_sport_custom_events, sport.name)
        // The button's visibility follows isVisible, so rows bound with false offer no way into
        // the sport.
        binding.viewMore.makeVisible(isVisible)
    }
}
