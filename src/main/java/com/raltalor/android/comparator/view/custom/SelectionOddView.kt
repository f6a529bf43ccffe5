/*
 * Shows one bookmaker's odd for a selection: an optional selection title, the odds value in the
 * user's preferred format and the bookmaker icon, framed green when selected and gray otherwise.
 * Assigning data binds everything at once, reading title visibility, the size limits and the
 * selection predicate at that moment, so setTitleVisible, maxWidth, maxHeight and setSelected
 * should be set first. refreshCheckedState reapplies only the border and value color, letting a
 * parent update the highlight after the predicate's answers change. Taps pass the selection id to
 * the listener.
 */
package com.raltalor.android.comparator.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import com.raltalor.android.R
import com.raltalor.android.binding.ComparatorSelectionOddViewBinding
import com.raltalor.android.common.presentation.model.OddsFormatPresentation
import com.raltalor.android.comparator.presentation.model.CSelectionOddPresentation
import com.raltalor.android.common.view.extensions.getColor
import com.raltalor.android.common.view.extensions.getDrawable
import com.raltalor.android.common.view.extensions.getStringWithResKey
import com.raltalor.android.common.view.extensions.makeVisibleAndDo
import com.raltalor.android.settings.cache.PreferencesHelper
import com.raltalor.android.events.mapper.mapOddsFormatToPresentation
import com.raltalor.android.mapping.toOddsFormatData

class SelectionOddView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private val binding: ComparatorSelectionOddViewBinding =
        ComparatorSelectionOddViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Read from preferences once per view, so a format change reaches only views created
     * afterwards.
     */
    private val oddsFormat: OddsFormatPresentation =
        PreferencesHelper(context).getOddsFormat().toOddsFormatData()
            .mapOddsFormatToPresentation()
    var data: CSelectionOddPresentation? = null
        set(value) {
            field = value
            bindData()
        }
    var listener: ((selectionId: String) -> Unit)? = null
    private var titleVisible = true
    /**
     * Both default to WRAP_CONTENT and are applied to the parent container only when the title is
     * visible; with the title hidden the container keeps its layout params.
     */
    var maxWidth: Int = ViewGroup.LayoutParams.WRAP_CONTENT
    var maxHeight: Int = ViewGroup.LayoutParams.WRAP_CONTENT
    private var selectedPredicate: ((marketId: String, selectionId: String) -> Boolean)? = null


    init {
        binding.oddBookParent.setOnClickListener {
            data?.let { listener?.invoke(it.id) }
        }
    }

    private fun bindData() {
        data?.let { selectionPresentation ->
            if (titleVisible) {
                // Changes the existing params object in place rather than assigning a new one.
                val params = binding.oddBookParent.layoutParams
                params.apply {
                    height = maxHeight
                    width = maxWidth
                }
            }
            setCheckedBackground(selectionPresentation)
            binding.oddBookSelectionContainer.makeVisibleAndDo(titleVisible) {
                binding.oddBookSelection.text =
                    selectionPresentation.getFullTitle(context.getStringWithResKey(selectionPresentation.title))
            }
            binding.oddBookValue.text = selectionPresentation.odds.getStringOdds(oddsFormat)
            binding.oddBookIcon.setBettingHouse(selectionPresentation.raltalorBook)
        }
    }

    private fun setCheckedBackground(sP: CSelectionOddPresentation) {
        // A null predicate or a false answer gives the unselected style; only an explicit true
        // turns it green.
        if (selectedPredicate?.invoke(sP.marketId, sP.id) == true) {
            binding.oddBookValue.setTextColor(getColor(R.color.colorBasicGreen, context))
            binding.rootContainer.background = getDrawable(R.drawable.rounded_green_border_thin, context)
        } else {
            binding.oddBookValue.setTextColor(getColor(R.color.colorPrimaryText, context))
            binding.rootContainer.background = getDrawable(R.drawable.rounded_gray_border_thin, context)
        }
    }

    /**
     * Does nothing while data is null.
     */
    fun refreshCheckedState() {
        data?.let {
            setCheckedBackground(it)
        }
    }

    fun setSelected(selectedPredicate: ((marketId: String, selectionId: String) -> Boolean)?) {
        this.selectedPredicate = selectedPredicate
    }

    fun setTitleVisible(titleVisible: Boolean) {
        this.titleVisible = titleVisible
    }
}
