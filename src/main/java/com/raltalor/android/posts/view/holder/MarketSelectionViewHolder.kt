/*
 * Shows one market selection as a pick description and its odds, written in the user's saved odds
 * format. A tap passes the dialog given at construction, the row position and the current
 * selection to the optional listener. Nothing is reported until a selection has been set.
 */
package com.raltalor.android.posts.view.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.raltalor.android.binding.MarketSelectionSuggestionBinding
import com.raltalor.android.common.presentation.model.MarketSelectionSuggestionPresentation
import com.raltalor.android.common.presentation.model.OddsFormatPresentation
import com.raltalor.android.events.mapper.mapOddsFormatToPresentation
import com.raltalor.android.settings.cache.PreferencesHelper
import com.raltalor.android.mapping.toOddsFormatData
import com.afollestad.materialdialogs.MaterialDialog

class MarketSelectionViewHolder(
  view: View,
  listener: OnMarketSelectionClickListener? = null,
  dialog: MaterialDialog?
) : RecyclerView.ViewHolder(view) {
  private val binding = MarketSelectionSuggestionBinding.bind(view)
  /**
   * The preference is read once, when the holder is created, so a changed odds format shows only
   * in holders created after the change.
   */
  private val oddsFormat: OddsFormatPresentation =
    PreferencesHelper(view.context).getOddsFormat().toOddsFormatData().mapOddsFormatToPresentation()

  var selection: MarketSelectionSuggestionPresentation? = null
  set(value) {
    field = value
    value?.let { selection ->
      binding.pickText.text = selection.description
      // The same stored format is used for every selection bound to this holder.
      binding.oddsText.text = selection.odds.getStringOdds(oddsFormat)
    }
  }

  init {
    binding.suggestionContainer.setOnClickListener {
      selection?.let { listener?.onMarketSelected(dialog, adapterPosition, it) }
    }
  }

  interface OnMarketSelectionClickListener {
    fun onMarketSelected(
      dialog: MaterialDialog?,
      position: Int,
      selection: MarketSelectionSuggestionPresentation
    )
  }
}
