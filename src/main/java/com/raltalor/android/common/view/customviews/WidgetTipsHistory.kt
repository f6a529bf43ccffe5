/*
 * Draws a row of small square badges, one for each tip result, with a background chosen by won,
 * lost or any other status. Assigning history clears the row, trims the list to what fits the
 * row's measured width and adds one TextView for each remaining entry. The row therefore needs a
 * measured width before history is set, or nothing is shown.
 */
package com.raltalor.android.common.view.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.raltalor.android.R
import com.raltalor.android.binding.TipsHistoryWidgetBinding
import com.raltalor.android.common.view.extensions.dpToPx
import com.raltalor.android.common.view.extensions.getColor
import com.raltalor.android.common.view.extensions.getDrawable
import com.raltalor.android.posts.presentation.model.TipPresentation
import com.raltalor.android.user.presentation.model.TipResultPresentation

class WidgetTipsHistory @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private val binding = TipsHistoryWidgetBinding.inflate(LayoutInflater.from(context), this, true)

    var history: List<TipResultPresentation> = emptyList()
        set(value) {
            binding.tipsList.removeAllViews()
            field = value
            if (value.isNotEmpty()) {
                val size = dpToPx(24, context)
                if (size > 0) {
                    // Keep only as many items as fit into the measured width
                    val maxItems = binding.tipsList.measuredWidth / size
                    // The newest end of the list is kept. For example, with a 240 px measured
                    // width and a 24 px badge, maxItems is 10, so a 15-entry list keeps entries 5
                    // to 14. A width of 0 gives maxItems 0 and an empty row.
                    val newValue = if (value.size > maxItems) value.subList(value.size - maxItems, value.size) else value
                    // field ends up holding the trimmed list, so reading history back returns at
                    // most maxItems entries.
                    field = newValue
                    newValue.forEach { tip ->
                        binding.tipsList.addView(
                            LinearLayout.LayoutParams(size, size).let {
                                // Falls back to 24 px only when the 8 dp conversion gives zero or
                                // less.
                                it.marginEnd = dpToPx(8, context).takeIf { margin -> margin > 0 } ?: 24
                                it.gravity = Gravity.CENTER_VERTICAL
                                it
                            }.let {
                                TextView(context).apply {
                                    layoutParams = it
                                    background = when (tip.status) {
                                        TipPresentation.Status.WON -> getDrawable(R.drawable.history_won, context)
                                        TipPresentation.Status.LOST -> getDrawable(R.drawable.history_lost, context)
                                        else -> getDrawable(R.drawable.history_void, context)
                                    }
                                    setTextColor(getColor(android.R.color.white, context))
                                    gravity = Gravity.CENTER
                                    // An unverified tip shows a question mark on its badge; a
                                    // verified tip's badge has no text.
                                    text = if (!tip.verified) "?" else ""
                                }
                            }
                        )
                    }
                }
            }
        }

    companion object
}
