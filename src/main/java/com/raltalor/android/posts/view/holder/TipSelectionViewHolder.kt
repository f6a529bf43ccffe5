package com.raltalor.android.posts.view.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.raltalor.android.R
import com.raltalor.android.binding.TipSelectionBinding
import com.raltalor.android.common.view.extensions.getColor
import com.raltalor.android.common.view.extensions.getTintedDrawable
import com.raltalor.android.common.view.extensions.makeVisible
import com.raltalor.android.common.view.extensions.visible
import com.raltalor.android.posts.presentation.model.TipSelectionPresentation

/**
 * Shows one tip selection with a background chosen by live mode and competition type, plus an
 * optional remove button. The showIcon and isLive flags are fixed when the holder is created, so
 * every tip bound to it shares them. Setting tip picks the colors and binds the selection widget.
 * The remove button reports only a row position to OnTipRemoveListener.
 */
class TipSelectionViewHolder(
  view: View,
  private var listener: OnTipRemoveListener,
  private val showIcon: Boolean,
  private val isLive: Boolean
) : RecyclerView.ViewHolder(view) {
    private val binding = TipSelectionBinding.bind(view)

    var tip: TipSelectionPresentation? = null
    set(value) {
        field = value
        value?.let {
            // The live check comes first, so a live list always uses the live color, and only that
            // branch leaves removeTipContainer's background unchanged.
            when {
                isLive -> binding.selectionTip.setBackgroundColor(getColor(R.color.live_wall_dark_blue, binding.root.context))
                it.isCompetition() -> {
                    val color = getColor(android.R.color.black, binding.root.context)
                    binding.selectionTip.setBackgroundColor(color)
                    binding.removeTipContainer.setBackgroundColor(color)
                }
                else -> {
                    val color = getColor(R.color.dark_blue_tip_background, binding.root.context)
                    binding.selectionTip.setBackgroundColor(color)
                    binding.removeTipContainer.setBackgroundColor(color)
                }
            }
            // The flag is true only for the first row of a list that is not live. For example,
            // position 0 with isLive false gives true, and position 0 with isLive true gives
            // false.
            binding.selectionTip.bindTip(it, !isLive && adapterPosition == 0)
            // Whether the remove container shows depends only on showIcon, not on the tip.
            binding.removeTipContainer.makeVisible(showIcon)
        }
    }

    init {
        binding.selectionTip.visible()
        binding.removeTipIcon.setImageDrawable(
            getTintedDrawable(R.drawable.trash, binding.root.context, android.R.color.white)
        )
        binding.removeTip.setOnClickListener {
            // A removal is reported by position alone, and only once a tip has been set.
            if (tip != null) {
                listener.onTipRemoved(adapterPosition)
            }
        }
    }

    interface OnTipRemoveListener {
        fun onTipRemoved(position: Int)
    }
}
