/*
 * Lists extra odds for a selection as a row of SelectionOddView children under an optional title.
 * Assigning data clears and rebuilds the row, giving each child the current predicate, hiding the
 * child's own title and relaying its clicks to this view's listener. Title visibility and the
 * predicate are read only during that rebuild, so setTitleVisible and setChecked must come before
 * data; refreshChildren later updates only the checked styling of children already built.
 */
package com.raltalor.android.comparator.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.raltalor.android.R
import com.raltalor.android.binding.ComparatorSelectionMoreOddsViewBinding
import com.raltalor.android.comparator.presentation.model.CSelectionMoreOddsPresentation
import com.raltalor.android.common.view.extensions.getStringWithResKey
import com.raltalor.android.common.view.extensions.makeVisibleAndDo

class SelectionMoreOddsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    /**
     * One params instance is shared by every child, giving each a right margin of dimen10dp so the
     * odds sit apart.
     */
    private val childLayoutParams: LinearLayout.LayoutParams =
        LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            setMargins(0, 0, context.resources.getDimension(R.dimen.dimen10dp).toInt(), 0)
        }

    private val binding: ComparatorSelectionMoreOddsViewBinding =
        ComparatorSelectionMoreOddsViewBinding.inflate(LayoutInflater.from(context), this, true)
    var data: CSelectionMoreOddsPresentation? = null
        set(value) {
            field = value
            populateMoreOdds()
        }
    var listener: ((selectionId: String) -> Unit)? = null
    private var titleVisible = true
    private var selectedPredicate: ((marketId: String, selectionId: String) -> Boolean)? = null

    private fun populateMoreOdds() {
        data?.let { odds ->
            binding.mgsbTitle.makeVisibleAndDo(titleVisible) {
                // When the title is shown, a null title throws NullPointerException.
                binding.mgsbTitle.text = odds.getFullTitle(context.getStringWithResKey(odds.title!!))
            }

            binding.mgsbSelectionsContainer.removeAllViews()
            odds.moreSelections.forEach { oddPresentation ->
                binding.mgsbSelectionsContainer.addView(SelectionOddView(context).apply {
                    setSelected(selectedPredicate)
                    setTitleVisible(false)
                    this.data = oddPresentation
                    this.layoutParams = childLayoutParams
                    // The outer listener is looked up at click time, so a listener set after data
                    // is still reached.
                    this.listener = { this@SelectionMoreOddsView.listener?.invoke(it) }
                })
            }
        }
    }

    /**
     * Empties the view but keeps data, so refreshChildren finds nothing to update until data is
     * assigned again.
     */
    fun clear() {
        binding.mgsbTitle.text = ""
        binding.mgsbSelectionsContainer.removeAllViews()
    }

    /**
     * The cast holds because populateMoreOdds adds only SelectionOddView children.
     */
    fun refreshChildren() {
        (0 until binding.mgsbSelectionsContainer.childCount).forEach {
            (binding.mgsbSelectionsContainer.getChildAt(
                it
            ) as SelectionOddView).refreshCheckedState()
        }
    }

    fun setChecked(selectedPredicate: ((marketId: String, selectionId: String) -> Boolean)?) {
        this.selectedPredicate = selectedPredicate
    }

    fun setTitleVisible(titleVisible: Boolean) {
        this.titleVisible = titleVisible
    }
}
