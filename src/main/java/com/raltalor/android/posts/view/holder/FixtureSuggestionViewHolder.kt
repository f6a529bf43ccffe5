/*
 * Shows one fixture suggestion, with a tinted sport icon, start time, sport and tournament line,
 * and fixture name. Setting fixture fills in the views, and a tap on the row passes the current
 * value to the optional listener.
 */
package com.raltalor.android.posts.view.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.raltalor.android.R
import com.raltalor.android.binding.FixtureSuggestionBinding
import com.raltalor.android.common.presentation.model.FixtureSuggestionPresentation
import com.raltalor.android.common.view.extensions.formatDateTime
import com.raltalor.android.common.view.extensions.getCategoryIconAndBackground
import com.raltalor.android.common.view.extensions.getTintedDrawable
import com.raltalor.android.posts.presentation.contract.FixtureSuggestionListener

class FixtureSuggestionViewHolder(
  view: View,
  listener: FixtureSuggestionListener? = null
) : RecyclerView.ViewHolder(view) {
  private val binding = FixtureSuggestionBinding.bind(view)

  var fixture: FixtureSuggestionPresentation? = null
  set(value) {
    field = value
    value?.let { fixtureSuggestion ->
      val (category, _) = binding.root.context.getCategoryIconAndBackground(
        fixtureSuggestion.sport.id
      )
      // Only the first value of the pair from getCategoryIconAndBackground is used, and it is
      // tinted blue to make the icon.
      val tintedDrawable = category.getTintedDrawable(
          binding.root.context,
          R.color.colorBasicBlue
      )
      binding.sportIcon.setImageDrawable(tintedDrawable)
      binding.startTime.text = fixtureSuggestion.startDateTime.formatDateTime()
      // For example, sport name "Tennis" and tournament "Open" give "Tennis | Open".
      binding.sport.text = fixtureSuggestion.sport.name.plus(" | ${fixtureSuggestion.tournament}")
      binding.fixture.text = fixtureSuggestion.fixture
    }
  }

  init {
    // The click handler is set only once and reads fixture when the tap happens, so it always sees
    // the latest value. Taps do nothing until a fixture has been set.
    binding.item.setOnClickListener {
      fixture?.let { listener?.onFixtureSuggestionSelected(it) }
    }
  }
}
