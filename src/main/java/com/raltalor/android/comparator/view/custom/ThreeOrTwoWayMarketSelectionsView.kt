/*
 * Lays out the odds of a market as two or three selection views and relays taps on them to one
 * listener. Assigning data picks the layout by the presentation's subtype. It pushes this view's
 * selected callback, title flag and size limits into each child before giving the child its
 * selection. Each child reports only a selection id, which this view pairs with the whole
 * presentation item before calling listener.
 */
package com.raltalor.android.comparator.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.raltalor.android.R
import com.raltalor.android.StyleableAttrIds
import com.raltalor.android.binding.ComparatorSelectionsBinding
import com.raltalor.android.common.view.extensions.gone
import com.raltalor.android.common.view.extensions.getScreenSize
import com.raltalor.android.common.view.extensions.visible
import com.raltalor.android.comparator.presentation.model.CMarketNSelectionsPresentation
import com.raltalor.android.comparator.presentation.model.CMarketThreeSelectionsPresentation
import com.raltalor.android.comparator.presentation.model.CMarketTwoSelectionsPresentation
import com.raltalor.android.comparator.presentation.model.CSelectionPresentation

class ThreeOrTwoWayMarketSelectionsView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    /**
     * Copied into the children only when data is assigned, so it must be set before data to reach
     * them.
     */
    var selected: ((bookId: String, eventId: String) -> Boolean)? = null

    var data: CMarketNSelectionsPresentation? = null
        set(value) {
            field = value
            updateSelections()
        }

    /**
     * Receives the tapped presentation item together with the id reported by the child view.
     */
    var listener: ((selection: CSelectionPresentation, selectionId: String) -> Unit)? = null

    private val binding: ComparatorSelectionsBinding = ComparatorSelectionsBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Defaults to true and may be turned off by the layout attribute read in init.
     */
    private var titleVisible = true
    private var maxWidth: Int
    private var maxHeight: Int

    /**
     * As a worked case for maxWidth, a screen 1080 pixels wide gives 1080 / 4 = 270.
     */
    init {
        // A quarter of the screen width, or -1 when the screen size is unknown
        maxWidth = getScreenSize(context)?.x?.div(4.toFloat())?.toInt() ?: -1
        // Height cap taken from the dimen90dp resource, converted to whole pixels by truncation.
        maxHeight = context.resources.getDimension(R.dimen.dimen90dp).toInt()

        // Reads index 0 of the view's styleable array and falls back to true when the attribute is
        // absent. The finally block recycles the TypedArray even if reading throws.
        context.theme.obtainStyledAttributes(attrs, R.styleable.ThreeOrTwoWayMarketSelectionsView, 0, 0).apply {
            try {
                titleVisible = getBoolean(0, true)
            } finally {
                recycle()
            }
        }
    }

    /**
     * Refreshes all three children, including the draw view while it is hidden.
     */
    fun resetSelections() {
        binding.oneOdd.refreshCheckedState()
        binding.xOdd.refreshCheckedState()
        binding.twoOdd.refreshCheckedState()
    }

    private fun notifySelection(selection: CSelectionPresentation, selectionId: String) {
        listener?.invoke(selection, selectionId)
    }

    private fun updateSelections() {
        // Only the two known subtypes are handled. Null or any other subtype leaves the children
        // as they were.
        when (val data = data) {
            is CMarketThreeSelectionsPresentation -> {
                // The draw view sits between home and away. It is shown again here because a
                // two-way bind hides it.
                binding.xOdd.visible()
                binding.xOdd.apply {
                    selected = this@ThreeOrTwoWayMarketSelectionsView.selected
                    titleVisible = this@ThreeOrTwoWayMarketSelectionsView.titleVisible
                    maxHeight = this@ThreeOrTwoWayMarketSelectionsView.maxHeight
                    maxWidth = this@ThreeOrTwoWayMarketSelectionsView.maxWidth
                    this@apply.data = data.drawSelection.selection
                    // The wrapper passes the outer draw item, not its inner selection, so the
                    // listener sees the whole presentation.
                    listener = { selectionId: String -> notifySelection(data.drawSelection, selectionId) }
                }
                binding.oneOdd.apply {
                    selected = this@ThreeOrTwoWayMarketSelectionsView.selected
                    titleVisible = this@ThreeOrTwoWayMarketSelectionsView.titleVisible
                    maxHeight = this@ThreeOrTwoWayMarketSelectionsView.maxHeight
                    maxWidth = this@ThreeOrTwoWayMarketSelectionsView.maxWidth
                    this@apply.data = data.homeSelection.selection
                    listener = { selectionId: String -> notifySelection(data.homeSelection, selectionId) }
                }
                binding.twoOdd.apply {
                    selected = this@ThreeOrTwoWayMarketSelectionsView.selected
                    titleVisible = this@ThreeOrTwoWayMarketSelectionsView.titleVisible
                    maxHeight = this@ThreeOrTwoWayMarketSelectionsView.maxHeight
                    maxWidth = this@ThreeOrTwoWayMarketSelectionsView.maxWidth
                    this@apply.data = data.awaySelection.selection
                    listener = { selectionId: String -> notifySelection(data.awaySelection, selectionId) }
                }
            }

            is CMarketTwoSelectionsPresentation -> {
                // Only hidden, so the draw view keeps the data and listener from any earlier
                // three-way bind.
                binding.xOdd.gone()
                binding.oneOdd.apply {
                    selected = this@ThreeOrTwoWayMarketSelectionsView.selected
                    titleVisible = this@ThreeOrTwoWayMarketSelectionsView.titleVisible
                    maxHeight = this@ThreeOrTwoWayMarketSelectionsView.maxHeight
                    maxWidth = this@ThreeOrTwoWayMarketSelectionsView.maxWidth
                    this@apply.data = data.homeSelection.selection
                    listener = { selectionId: String -> notifySelection(data.homeSelection, selectionId) }
                }
                binding.twoOdd.apply {
                    selected = this@ThreeOrTwoWayMarketSelectionsView.selected
                    titleVisible = this@ThreeOrTwoWayMarketSelectionsView.titleVisible
                    maxHeight = this@ThreeOrTwoWayMarketSelectionsView.maxHeight
                    maxWidth = this@ThreeOrTwoWayMarketSelectionsView.maxWidth
                    this@apply.data = data.awaySelection.selection
                    listener = { selectionId: String -> notifySelection(data.awaySelection, selectionId) }
                }
            }
        }
    }

    companion object
}
