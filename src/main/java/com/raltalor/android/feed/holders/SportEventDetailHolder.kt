package com.raltalor.android.feed.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.raltalor.android.R
import com.raltalor.android.binding.SportEventRowBinding
import com.raltalor.android.common.presentation.model.SportEventPresentation
import com.raltalor.android.common.view.extensions.formatDateTime
import com.raltalor.android.common.view.extensions.getCategoryIconAndBackground
import com.raltalor.android.common.view.extensions.getTintedDrawable
import com.raltalor.android.search.mapping.listener.SportEventSelectionListener

/**
 * ViewHolder to display a {@link SportEventPresentation}
 *
 * @property sportEvent stores the current item on the {@link RecyclerView.ViewHolder}
 * @property binding to bind to the view to access the {@link SportEventRowBinding}
 *
 * @param view the inflated view on the {@link RecyclerView.ViewHolder} generic constructor
 * @param listener the listener to send the actions from the holder
 *
 * @see RecyclerView.ViewHolder
 * @see SportEventRowBinding
 **/

class SportEventDetailHolder(
    view: View,
    listener: SportEventSelectionListener? = null
): RecyclerView.ViewHolder(view) {

	private val binding = SportEventRowBinding.bind(view)

	/**
	 * Assigning a value redraws the row. Assigning null stores null but leaves the previous
	 * content on screen.
	 */
	var sportEvent: SportEventPresentation? = null
		set(value) {
			field = value
			value?.let {
				// Only the icon from the returned pair is used, tinted with colorBasicBlue.
				val (iconRes, _) = getCategoryIconAndBackground(binding.root.context, it.sport.id)
				binding.sportIcon.setImageDrawable(
					getTintedDrawable(iconRes, binding.root.context, R.color.colorBasicBlue)
				)
				binding.date.text = it.startDateTime.formatDateTime()
				// Shown as sport name and tournament separated by " | ".
				binding.tournament.text = "${it.sport.name} | ${it.tournament}"
				binding.fixture.text = it.fixture
				binding.bookLogo.setBettingHouse(it.book)
			}
		}

	init {
		// The event is read at tap time, so a rebound holder reports its current item. Nothing is
		// sent while it is null.
		binding.row.setOnClickListener {
			sportEvent?.let { listener?.onSportEventSelected(it) }
		}
	}
}
