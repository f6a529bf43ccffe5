/*
 * Binds a tracker row with a logo, a description, a radio and a link button. Two listener objects
 * keep the binding and this holder, and read the current presentation only when clicked. Tapping
 * the row checks the radio and hands the tracker to UserTrackerDeleteListener. Tapping the link
 * opens the tracker's link under the label "Tracker".
 */
package com.raltalor.android.bookies.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.raltalor.android.binding.EnabledTrackerBinding
import com.raltalor.android.bookies.presentation.model.UserTrackerPresentation
import com.raltalor.android.e.c.listener.UserTrackerDeleteListener
import com.raltalor.android.common.view.extensions.openLink

class TrackerViewHolder(
    view: View,
    listener: UserTrackerDeleteListener? = null
) : RecyclerView.ViewHolder(view) {

    private val binding = EnabledTrackerBinding.bind(view)

    /**
     * Rebinding sets logo and name and clears the radio.
     */
    var presentation: UserTrackerPresentation? = null
        set(value) {
            field = value
            // This runs before the null check, so even assigning null unchecks the radio.
            binding.radio.isChecked = false

            if (value != null) {
                with(binding) {
                    logo.setBettingHouse(value.tracker.bookmaker)
                    name.text = value.tracker.description
                }
            }
        }

    init {
        // Each listener is created once per holder and reads the holder's presentation on every
        // click. A recycled holder showing a new item therefore needs no new listeners.
        binding.rootView.setOnClickListener(TrackerSelectListener(binding, this, listener))
        binding.link.setOnClickListener(TrackerLinkListener(binding, this, listener))
    }

    private class TrackerLinkListener(
        private val binding: EnabledTrackerBinding,
        private val viewHolder: TrackerViewHolder,
        private val listener: UserTrackerDeleteListener?
    ) : View.OnClickListener {

        override fun onClick(v: View?) {
            viewHolder.presentation?.let {
                // A tracker whose link is null makes the link button do nothing.
                it.link?.let { link ->
                    binding.rootView.context.openLink("Tracker", link)
                }
            }
        }
    }

    private class TrackerSelectListener(
        private val binding: EnabledTrackerBinding,
        private val viewHolder: TrackerViewHolder,
        private val listener: UserTrackerDeleteListener?
    ) : View.OnClickListener {

        override fun onClick(v: View?) {
            // The radio is checked before the presentation check, so it turns on even when nothing
            // is bound. Rebinding the holder turns it off again.
            binding.radio.isChecked = true
            // Selecting a row reports onTrackerDeleted with the bound tracker.
            viewHolder.presentation?.let { listener?.onTrackerDeleted(it) }
        }
    }
}
