/*
 * Shows one sport as a checkable row with a tinted icon. Setting toggle fills in the icon, the
 * name and the checked state. A tap on the container passes the toggle and the row position to the
 * optional listener.
 */
package com.raltalor.android.posts.view.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.raltalor.android.R
import com.raltalor.android.binding.SportStepItemBinding
import com.raltalor.android.common.presentation.model.SportsTogglePresentation
import com.raltalor.android.common.view.extensions.getCategoryIconAndBackground
import com.raltalor.android.common.view.extensions.getTintedDrawable
import com.raltalor.android.posts.presentation.contract.SportsToggleSelectionListener

class SportsToggleViewHolder(
  view: View,
  listener: SportsToggleSelectionListener? = null
) : RecyclerView.ViewHolder(view) {
  private val binding = SportStepItemBinding.bind(view)

  var toggle: SportsTogglePresentation? = null
  set(value) {
    field = value
    value?.let { toggle ->
      val (category, _) = binding.root.context.getCategoryIconAndBackground(toggle.id)
      val tintedDrawable = category.getTintedDrawable(binding.root.context, R.color.colorBasicBlue)
      binding.icon.setImageDrawable(tintedDrawable)
      binding.item.text = toggle.name
      // The checked state is copied from the model on every bind, so a recycled row does not keep
      // the previous item's state. A tap does not change toggle.checked here, so the box changes
      // only when a new toggle is set.
      binding.item.isChecked = toggle.checked
    }
  }

  init {
    binding.itemContainer.setOnClickListener {
      toggle?.let { listener?.onSportsFilterChanged(it, adapterPosition) }
    }
  }
}
