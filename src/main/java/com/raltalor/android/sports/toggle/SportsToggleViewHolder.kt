/*
 * Binds one sport entry in a RecyclerView to a row with an icon, a title and a switch, and lets a
 * tap on the row flip the choice. Setting presentation redraws the row from the model. The click
 * handler writes the new switch state back into that same model object and then notifies the
 * optional listener, so any holder of that object sees the change.
 */
package com.raltalor.android.sports.toggle

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.raltalor.android.common.presentation.model.SportsTogglePresentation
import com.raltalor.android.common.view.extensions.getCategoryIconAndBackground
import com.raltalor.android.common.view.extensions.getTintedDrawable
import com.raltalor.android.binding.CategoryItemBinding
import com.raltalor.android.sports.toggle.listener.SportsToggleListener

class SportsToggleViewHolder(view: View, listener: SportsToggleListener? = null) : RecyclerView.ViewHolder(view) {

    private val binding = CategoryItemBinding.bind(view)

    var presentation: SportsTogglePresentation? = null
        set(value) {
            field = value
            value?.let { items ->
                val (icon, background) = getCategoryIconAndBackground(binding.root.context, items.id)
                binding.categoryIcon.setImageDrawable(icon.getTintedDrawable(binding.root.context, android.R.color.white))
                binding.categoryIcon.setBackgroundResource(background)
                // capitalize upper-cases only the first character, so "football" shows as
                // "Football".
                binding.categoryTitle.text = items.name.capitalize()
                binding.categorySwitch.isChecked = items.checked
            }
        }

    init {
        binding.root.setOnClickListener {
            // The switch is flipped first and its state is then copied into the model, so the
            // model and the switch agree; with no presentation bound, only the switch changes.
            binding.categorySwitch.isChecked = !binding.categorySwitch.isChecked
            presentation?.let {
                it.checked = binding.categorySwitch.isChecked
                listener?.onSportsToggleSelected(it)
            }
        }
    }
}
