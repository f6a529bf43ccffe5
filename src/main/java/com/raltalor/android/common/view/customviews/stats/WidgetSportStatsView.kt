/*
 * Shows a sport's name above a stats row, coloured white on dark or primary text otherwise, and
 * passes the tip count, wins, yield and odds average into that row.
 */
package com.raltalor.android.common.view.customviews.stats

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.raltalor.android.R
import com.raltalor.android.binding.WidgetStatsSportViewBinding
import com.raltalor.android.common.presentation.model.OddsPresentation
import com.raltalor.android.common.view.extensions.getColor

class WidgetSportStatsView @JvmOverloads constructor(context: Context, set: AttributeSet? = null, defStyle: Int = 0) : LinearLayout(context, set, defStyle) {
    private val binding = WidgetStatsSportViewBinding.inflate(LayoutInflater.from(context), this, true)

    fun setStats(sport: String, tips: Int, won: Int, yield: Double? = null, oddsAvg: OddsPresentation? = null, dark: Boolean = false) {
        binding.sportTitle.text = sport
        binding.sportTitle.setTextColor(if (dark) getColor(android.R.color.white, context) else getColor(R.color.colorPrimaryText, context))
        // Profit is not passed, so it stays null and the row shows its odds-average cell whenever
        // oddsAvg is given.
        binding.sportValues.setStats(tips, won, yield, oddsAvg = oddsAvg, dark = true)
    }

    companion object
}
