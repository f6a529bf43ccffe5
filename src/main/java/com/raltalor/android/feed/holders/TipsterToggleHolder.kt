package com.raltalor.android.feed.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.raltalor.android.R
import com.raltalor.android.binding.TipsterRowBinding
import com.raltalor.android.common.presentation.model.ImagePresentation
import com.raltalor.android.common.view.extensions.getAvatarUrl
import com.raltalor.android.common.view.extensions.makeVisible
import com.raltalor.android.search.mapping.listener.SelectionChangeListener
import com.raltalor.android.user.presentation.model.TipstersTogglePresentation

/**
 * ViewHolder to display a {@link TipstersTogglePresentation}
 *
 * @property tipster stores the current item on the {@link RecyclerView.ViewHolder}
 * @property binding to bind to the view to access the {@link TipsterRowBinding}
 *
 * @param view the inflated view on the {@link RecyclerView.ViewHolder} generic constructor
 * @param listener the listener to send the actions from the holder
 *
 * @see RecyclerView.ViewHolder
 * @see TipsterRowBinding
 **/

class TipsterToggleHolder(
    view: View,
    listener: SelectionChangeListener? = null
) : RecyclerView.ViewHolder(view) {

	private val binding = TipsterRowBinding.bind(view)

	/**
	 * Assigning a tipster redraws avatar, names, badge and check state. Null is stored without
	 * clearing them.
	 */
	var tipster: TipstersTogglePresentation? = null
		set(value) {
			field = value
			value?.let {
				// The avatar is requested at BIG size.
				binding.tipsterAvatar.loadUrl(
					it.user.avatar?.getAvatarUrl(ImagePresentation.AvatarSize.BIG)
				)
				binding.tipsterFullName.text = it.user.fullName
				binding.tipsterUserName.text = binding.root.resources.getString(
					R.string.username_at, it.user.username
				)
				// The verified badge is visible only for verified users.
				makeVisible(binding.tipsterVerified, it.user.verified)
				binding.tipsterChecked.isChecked = it.checked
			}
		}

	init {
		binding.tipsterLayout.setOnClickListener {
			// A row tap reports the stored checked value unchanged.
			tipster?.let { listener?.onSelectionChanged(adapterPosition, it.checked) }
		}
		// Avatar taps go through the container click, so they produce the same selection event as
		// a row tap.
		binding.tipsterAvatar.setAvatarListener {
			binding.tipsterLayout.performClick()
		}
		// The isPressed guard drops the callback fired when the setter assigns isChecked, so only
		// user taps are reported. Like a row tap, it reports the value before the press.
		binding.tipsterChecked.setOnCheckedChangeListener { button, checked ->
			if (button.isPressed) {
				tipster?.let { listener?.onSelectionChanged(adapterPosition, !checked) }
			}
		}
	}
}
