/*
 * Shows a market suggestion's description as the text of one row. A tap passes the current
 * suggestion to the optional listener, and taps do nothing until a suggestion has been set.
 */
package com.raltalor.android.posts.view.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.raltalor.android.binding.MarketSuggestionItemBinding
import com.raltalor.android.common.presentation.model.MarketSuggestionPresentation

class MarketSuggestionViewHolder(
  view: View,
  private var listener: OnMarketSuggestionClickListener? = null
) : RecyclerView.ViewHolder(view) {
  private val binding = MarketSuggestionItemBinding.bind(view)

  var suggestion: MarketSuggestionPresentation? = null
  set(value) {
    field = value
    value?.let { binding.marketSuggestionItem.text = it.description }
  }

  init {
    binding.marketSuggestionItem.setOnClickListener {
      suggestion?.let { listener?.onSuggestionSelected(it) }
    }
  }

  interface OnMarketSuggestionClickListener {
    fun onSuggestionSelected(suggestion: MarketSuggestionPresentation)
  }
}
