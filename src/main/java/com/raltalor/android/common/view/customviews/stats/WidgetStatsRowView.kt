/*
 * Fills a row of stat cells: tip count, won ratio, and optional yield, profit and odds average.
 * setStats formats each number and writes it into its WidgetStatView, then sets visibility. A cell
 * whose value is null is hidden, and the odds average only takes a slot left free by a missing
 * yield or profit. The odds format is read from stored preferences each time the odds average is
 * drawn.
 */
package com.raltalor.android.common.view.customviews.stats

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.raltalor.android.R
import com.raltalor.android.binding.StatsRowBinding
import com.raltalor.android.common.presentation.model.OddsFormatPresentation
import com.raltalor.android.common.presentation.model.OddsPresentation
import com.raltalor.android.common.view.extensions.formatCompactNumber
import com.raltalor.android.common.view.extensions.formatWithDecimals
import com.raltalor.android.common.view.extensions.makeVisible
import com.raltalor.android.competitions.di.formatRatioPercent
import com.raltalor.android.events.mapper.mapOddsFormatToPresentation
import com.raltalor.android.mapping.toOddsFormatData
import com.raltalor.android.settings.cache.PreferencesHelper
import kotlin.math.roundToLong

class WidgetStatsRowView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : LinearLayout(context, attrs, defStyle) {

    private val binding = StatsRowBinding.inflate(LayoutInflater.from(context), this, true)
    private var oddsFormat = OddsFormatPresentation.DECIMAL
    private val preferences = PreferencesHelper(context)

    /**
     * Reads the user's stored odds format and maps it through the data model into the presentation
     * enum used by OddsPresentation.
     */
    private fun getOddsFormat(): OddsFormatPresentation {
        return preferences.getOddsFormat().toOddsFormatData().mapOddsFormatToPresentation()
    }

    fun setStats(tips: Int, won: Int, yield: Double? = null, profit: Double? = null, oddsAvg: OddsPresentation? = null, dark: Boolean = false) {
        binding.statTips.setStat(resources.getString(R.string.tips), formatCompactNumber(tips.toLong()), dark = dark)
        // Wins are shown as a ratio of tips through formatRatioPercent.
        binding.statWon.setStat(resources.getString(R.string.wons), formatRatioPercent(won, tips), dark = dark)
        yield?.let {
            // Yield gets one decimal and a "%" sign. It is highlighted, so a value below zero
            // turns red and zero or above turns green.
            binding.statYield.setStat(resources.getString(R.string.yield), "${it.formatWithDecimals(1)}%", true, it < 0, dark)
        }
        profit?.let {
            // roundToLong rounds ties toward positive infinity, so a profit of 2.5 shows as 3 u
            // and -2.5 as -2 u.
            binding.statProfit.setStat(resources.getString(R.string.profit), "${formatCompactNumber(it.roundToLong())} u", true, it < 0, dark)
        }
        oddsAvg?.let {
            binding.statOddsAvg.setStat(resources.getString(R.string.odds_avg), it.getStringOdds(getOddsFormat()), dark = dark)
        }
        // Visibility is set after the values, so a null argument leaves that cell's earlier text
        // in place but hidden. For example, yield 4.0 and profit 12.0 together hide the odds
        // average even when one is given.
        binding.statYield.makeVisible(yield != null)
        binding.statProfit.makeVisible(profit != null)
        // The odds average only fills a free slot left by a missing yield or profit
        binding.statOddsAvg.makeVisible(oddsAvg != null && (yield == null || profit == null))
    }

    companion object
}
