package com.raltalor.android.feed.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.raltalor.android.R
import com.raltalor.android.binding.SportCheckedItemBinding
import com.raltalor.android.common.presentation.model.SportsTogglePresentation
import com.raltalor.android.common.view.extensions.getCategoryIconAndBackground
import com.raltalor.android.common.view.extensions.getTintedDrawable
import com.raltalor.android.search.mapping.listener.FavoriteChangeListener

/**
 * ViewHolder to display a {@link SportsTogglePresentation}
 *
 * @property toggle stores the current item on the {@link RecyclerView.ViewHolder}
 * @property binding to bind to the view to access the {@link SportCheckedItemBinding}
 *
 * @param view the inflated view on the {@link RecyclerView.ViewHolder} generic constructor
 * @param listener the listener to send the actions from the holder
 *
 * @see RecyclerView.ViewHolder
 * @see SportCheckedItemBinding
 **/

class SportsToggleHolder(
    view: View,
    listener: FavoriteChangeListener? = null
): RecyclerView.ViewHolder(view) {

	private val binding = SportCheckedItemBinding.bind(view)

	/**
	 * Setting a value redraws the row. Null is stored but leaves the old icon, name and check
	 * state visible.
	 */
	var toggle: SportsTogglePresentation? = null
		set(value) {
			field = value
			value?.let {
				val (iconRes, _) = getCategoryIconAndBackground(binding.root.context, it.id)
				binding.icon.setImageDrawable(
					getTintedDrawable(iconRes, binding.root.context, R.color.colorBasicBlue)
				)
				binding.name.text = it.name
				binding.checkBox.isChecked = it.checked
			}
		}

	init {
		binding.container.setOnClickListener {
			// A tap on the row reports the stored checked value, not an inverted one.
			toggle?.let { listener?.onFavoriteChanged(adapterPosition, it.checked) }
		}
		// Setting isChecked in the setter also fires this listener. The isPressed check keeps
		// those programmatic changes from reaching the listener. Like a row tap, it reports the
		// value before the press.
		binding.checkBox.setOnCheckedChangeListener { button, checked ->
			if (button.isPressed) {
				toggle?.let { listener?.onFavoriteChanged(adapterPosition, !checked) }
			}
		}
	}
}
