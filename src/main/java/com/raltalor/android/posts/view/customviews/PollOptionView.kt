/*
 * Renders one poll option row in one of two layouts: an editing row whose add, remove and edit
 * taps go through PollOptionListener, or a results row that either shows the vote share or hides
 * it behind the caption. The type passed at construction fixes the layout, and the fixed position
 * is passed back with every callback. In the results layout, show() must be called to store
 * pollOption before a tap on the hidden caption can report anything through PollVisualizeListener.
 */
package com.raltalor.android.posts.view.customviews

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.raltalor.android.R
import com.raltalor.android.binding.WidgetPollOptionBinding
import com.raltalor.android.common.view.extensions.formatWithDecimals
import com.raltalor.android.common.view.extensions.gone
import com.raltalor.android.common.view.extensions.makeVisible
import com.raltalor.android.common.view.extensions.visible
import com.raltalor.android.posts.presentation.model.PollOptionPresentation

@Suppress("ViewConstructor")
class PollOptionView @JvmOverloads constructor(
        context: Context,
        private val position: Int,
        val type: Int
) : FrameLayout(context) {

    private val binding = WidgetPollOptionBinding.inflate(LayoutInflater.from(context), this, true)
    var createListener: PollOptionListener? = null
    var visualizeListener : PollVisualizeListener? = null
    var pollOption: PollOptionPresentation? = null
    /**
     * Setting these properties updates the bound views at once; the backing fields only record the
     * last value set.
     */
    var caption: String = ""
        set(value) {
            field = value
            binding.pollOptionText.text = value
        }
    var showAddOptionView: Boolean = false
        set(value) {
            field = value
            binding.pollOptionAdd.makeVisible(value)
        }
    var showRemoveOptionView: Boolean = false
        set(value) {
            field = value
            binding.pollOptionRemove.makeVisible(value)
        }

    /**
     * Any type other than 0 or 1 sets no click listeners and leaves both containers as the layout
     * inflated them.
     */
    init {
        // 0: creation mode, 1: visualization mode
        when (type) {
            0 -> setupDefaultClicks()
            1 -> setupVisualizeClick()
            else -> { }
        }
    }

    private fun setupDefaultClicks() {
        binding.pollOptionVisualize.gone()
        binding.pollOptionCreation.visible()
        binding.pollOptionRemove.setOnClickListener { createListener?.onRemoveOption(position) }
        binding.pollOptionAdd.setOnClickListener{ createListener?.onAddOption() }
        binding.pollOptionTextContainer.setOnClickListener{ createListener?.onEditOption(position) }
    }

    private fun setupVisualizeClick() {
        binding.pollOptionCreation.gone()
        binding.pollOptionVisualize.visible()
        binding.pollOptionVHideText.setOnClickListener {
            // Does nothing until show() has assigned pollOption.
            pollOption?.let { visualizeListener?.onVisualize(it, position) }
        }
    }

    fun show(option: PollOptionPresentation, enableEditMode: Boolean, private: Boolean, totalVotes: Int) {
         pollOption = option

        // Results are revealed when edit mode is on or the poll is private. Otherwise only the
        // caption is shown, and tapping it goes to the visualize listener.
        if (enableEditMode || private) {
            // A zero or negative total becomes null so no division happens, and a missing count
            // also gives 0.0. For example, a count of 3 out of 12 votes gives 3 * 100.0 / 12 =
            // 25.0.
            val total = if (totalVotes > 0) totalVotes else null
            val percent = total?.let { votes -> option.count?.let { it.toInt() * 100.0 / votes } } ?: 0.0

            binding.pollOptionVHideContainer.gone()
            binding.pollOptionVShowContainer.visible()
            binding.pollOptionVText.text = option.caption
            binding.pollOptionVPercent.text = resources.getString(R.string.percent, percent.formatWithDecimals(1))
            // The filled and empty bar parts split the row by weights that sum to 100, so at 25.0
            // percent the fill gets weight 25 and the empty part 75.
            binding.pollOptionVotesBarFill.layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, percent.toFloat())
            binding.pollOptionVotesBarEmpty.layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 100 - percent.toFloat())
        } else {
            binding.pollOptionVShowContainer.gone()
            binding.pollOptionVHideContainer.visible()
            binding.pollOptionVHideText.text = option.caption
        }
    }

    interface PollOptionListener {
        fun onRemoveOption(position: Int)
        fun onAddOption()
        fun onEditOption(position: Int)
    }

    interface PollVisualizeListener {
        fun onVisualize(option: PollOptionPresentation, position: Int)
    }
}
