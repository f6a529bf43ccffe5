/*
 * Shows a title, a stats row and a three-slice pie chart for one set of counts. The chart is set
 * up once at construction: no touch, no legend, no description, a wide hole and an entry
 * animation. setStats then fills the title, hands the total and first count to the stats row,
 * turns the three counts into percentages of the total for the slices, and picks the title and
 * hole colours from the dark flag.
 */
package com.raltalor.android.common.view.customviews.stats

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.raltalor.android.R
import com.raltalor.android.binding.StatsPremiumFreeBinding
import com.raltalor.android.common.presentation.model.OddsPresentation
import com.raltalor.android.common.view.extensions.getColor
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry

class WidgetPieStatsView @JvmOverloads constructor(context: Context, set: AttributeSet? = null, defStyle: Int = 0) : LinearLayout(context, set, defStyle) {

    private val binding = StatsPremiumFreeBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        with(binding.statsPFChart) {
            description = null
            setTouchEnabled(false)
            legend.isEnabled = false
            // MPAndroidChart takes the hole radius as a percent of the chart radius, so the slices
            // form a thin ring.
            holeRadius = 75f
            setDrawCenterText(false)
            animateY(1000, Easing.EaseOutSine)
            setNoDataText("")
        }
    }

    fun setStats(title: String, total: Int, first: Int, second: Int, third: Int, presentation: OddsPresentation? = null, dark: Boolean = false) {
        binding.statsPFTitle.text = title
        binding.statsPFTitle.setTextColor(if (dark) getColor(android.R.color.white, context) else getColor(R.color.colorPrimaryText, context))
        // Yield and profit go in as null, so the row hides both cells and shows its odds-average
        // cell whenever a presentation is given.
        binding.statsPFValues.setStats(total, first, null, null, presentation, dark)

        // Each count becomes a percent of the total. For example, total 20 and first 5 give 5 × 5
        // = 25. With a total of 0 the factor is Infinity, so a non-zero count gives Infinity and a
        // zero count gives NaN.
        val v1f: Float = first * (100.0f / total)
        val v2f: Float = second * (100.0f / total)
        val v3f: Float = third * (100.0f / total)

        val entries = mutableListOf(PieEntry(v1f), PieEntry(v2f), PieEntry(v3f))
        with(binding.statsPFChart) {
            val dataSet = PieDataSet(entries, "")
            dataSet.setDrawValues(false)
            // These are colour resource ids, resolved against the context. Their order green, red,
            // gray matches the first, second and third entries.
            dataSet.setColors(intArrayOf(R.color.colorBasicGreen, R.color.colorBasicRed, R.color.colorBasicGray), context)
            data = PieData(dataSet)
            setHoleColor(if (dark) getColor(R.color.colorBasicBlue, context) else getColor(android.R.color.white, context))
            // Forces a redraw so the new data and hole colour appear at once.
            invalidate()
        }
    }

    companion object
}
