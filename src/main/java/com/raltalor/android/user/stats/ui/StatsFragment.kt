/*
 * Renders a profile's public stats tab: a monthly profit bar chart, pie widgets for premium and
 * free tips, and widgets for the four sports with the most tips. The factory packs the stats, the
 * optional reset date and the verified and advanced flags into the argument bundle. onCreate reads
 * them back into fields using the same keys, and onViewCreated builds every view from those
 * fields. showProfitChart configures the chart and feeds it bars indexed by position, and the
 * private formatters turn those positions back into month and profit-unit labels.
 */
package com.raltalor.android.user.stats.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.raltalor.android.R
import com.raltalor.android.common.view.base.BaseFragment
import com.raltalor.android.common.view.customviews.stats.WidgetPieStatsView
import com.raltalor.android.common.view.customviews.stats.WidgetSportStatsView
import com.raltalor.android.common.view.extensions.dpToPx
import com.raltalor.android.common.view.extensions.formatCompactNumber
import com.raltalor.android.common.view.extensions.formatDate
import com.raltalor.android.common.view.extensions.getColor
import com.raltalor.android.common.view.extensions.makeVisible
import com.raltalor.android.common.view.extensions.viewBinding
import com.raltalor.android.databinding.FragmentStatsBinding
import com.raltalor.android.user.presentation.model.ProfitStatsPresentation
import com.raltalor.android.user.presentation.model.StatsPresentation
import com.raltalor.android.user.presentation.model.UserPublicStatsPresentation
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class StatsFragment : BaseFragment(R.layout.fragment_stats) {

    /**
     * Filled from the arguments in onCreate; they keep these defaults when there is no bundle or
     * key.
     */
    private var resetDate: Date? = null
    private var stats: UserPublicStatsPresentation? = null
    private var verified: Boolean = false
    private var advanced: Boolean = false

    private val binding by viewBinding(FragmentStatsBinding::bind)
    /**
     * Both formats use the device's default locale, so month abbreviations follow the user's
     * language.
     */
    private val fullDateFormat = SimpleDateFormat("dd/MM/yyyy")
    private val monthFormat = SimpleDateFormat("MMM")

    override fun setupViews() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The reset date is stored as epoch milliseconds and only when non-null, so a missing key
        // means no date rather than a zero timestamp.
        resetDate = arguments?.let {
            if (it.containsKey("stats_reset")) {
                Date(it.getLong("stats_reset"))
            } else null
        }
        stats = arguments?.let {
            if (it.containsKey("stats")) {
                it.getParcelable("stats")
            } else null
        }
        // A missing bundle or key reads as false, which leaves the warning below visible.
        verified = arguments?.getBoolean("verified", false) ?: false
        advanced = arguments?.getBoolean("advanced", false) ?: false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The advanced flag picks which text the warning carries, but the warning itself appears
        // only when the profile is not verified.
        if (advanced) {
            binding.warningLabel.text = getString(R.string.warning_stats_advanced)
        } else {
            binding.warningLabel.text = getString(R.string.warning_stats_no_verified)
        }
        binding.warning.makeVisible(!verified)

        resetDate?.let {
            val text = resources.getString(R.string.stats_reset_date, it.formatDate())
            binding.resetView.text = text
        }
        binding.resetView.makeVisible(resetDate != null)

        // The chart and its section appear only for a non-empty list, which also keeps the min and
        // max lookups in showProfitChart off their fallbacks.
        val profitChart = stats?.profitChart

        if (profitChart?.isNotEmpty() == true) {
            showProfitChart(profitChart)
        }
        binding.profit.makeVisible(profitChart?.isNotEmpty() == true)

        // Clearing first makes the containers hold only the widgets built below from the current
        // stats.
        binding.pfContainer.removeAllViews()
        binding.sportsContainer.removeAllViews()
        // Widgets need a Context, so none are added while the fragment has no host.
        context?.also {
            val statsPremium = stats?.statsPremium
            if (statsPremium != null) {
                binding.pfContainer.addView(
                    WidgetPieStatsView(it)
                        .apply {
                            setStats(
                                title = resources.getString(R.string.premium),
                                total = statsPremium.tips,
                                first = statsPremium.won,
                                second = statsPremium.lost,
                                third = statsPremium.void,
                                presentation = statsPremium.oddsAvg,
                                dark = true
                            )
                            // Only the premium widget gets an 8dp bottom margin, which spaces it
                            // from the free widget added after it.
                            val params = LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                            params.bottomMargin = 8.dpToPx(it)
                            layoutParams = params
                        }
                )
            }
            val statsFree = stats?.statsFree
            if (statsFree != null) {
                binding.pfContainer.addView(
                    WidgetPieStatsView(it)
                        .apply {
                            setStats(
                                title = resources.getString(R.string.free),
                                total = statsFree.tips,
                                first = statsFree.won,
                                second = statsFree.lost,
                                third = statsFree.void,
                                presentation = statsFree.oddsAvg,
                                dark = true
                            )
                        }
                )
            }
            // Entries are sorted by tips, most first, then cut to four. Entries without a sport
            // are dropped after the cut, so fewer than four may show. For example, tips of 12, 10,
            // 7, 5 and 3 keep the first four.
            stats?.statsBySport
                ?.sortedWith(TipsComparator())
                ?.take(4)
                ?.forEach { sportStats ->
                    val sport = sportStats.sport
                    if (sport != null) {
                        binding.sportsContainer.addView(
                            WidgetSportStatsView(it)
                                .apply {
                                    setStats(
                                        sport = sport.name,
                                        tips = sportStats.tips,
                                        won = sportStats.won,
                                        yield = sportStats.yield,
                                        oddsAvg = sportStats.oddsAvg,
                                        dark = true
                                    )
                                    val params = LinearLayout.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT
                                    )
                                    params.bottomMargin = 8.dpToPx(it)
                                    layoutParams = params
                                }
                        )
                    }
                }
        }

        // Each section shows only when it has data: the general section for either pie block, and
        // the sport section for any per-sport entry.
        binding.generalSection.makeVisible(stats?.statsFree != null || stats?.statsPremium != null)
        binding.sportSection.makeVisible((stats?.statsBySport?.isNotEmpty()) == true)
    }

    private fun showProfitChart(profitChart: List<ProfitStatsPresentation>) {
        // The left axis spans exactly the lowest to the highest monthly profit. With profits of
        // -3, 5 and 2 it runs from -3 to 5, and the forced count of four labels places them at -3,
        // about -0.33, about 2.33 and 5.
        val maxValue: Double = profitChart.maxByOrNull { it.profit }?.profit ?: 1.0
        val minValue: Double = profitChart.minByOrNull { it.profit }?.profit ?: 0.0

        binding.profitChart.also { chart ->
            chart.axisRight.isEnabled = false
            chart.axisLeft.also { left ->
                left.isEnabled = true
                left.setDrawLabels(true)
                left.setDrawAxisLine(false)
                left.setDrawGridLines(false)
                left.setDrawZeroLine(true)
                left.axisMinimum = minValue.toFloat()
                left.axisMaximum = maxValue.toFloat()
                left.setLabelCount(4, true)
                left.textColor = getColor(R.color.colorBasicGray, chart.context)
                left.axisLineColor = getColor(R.color.colorBasicGray, chart.context)
                left.valueFormatter = ProfitUnitFormatter()
            }
            chart.xAxis.also { right ->
                right.position = XAxis.XAxisPosition.BOTTOM
                right.textColor = getColor(R.color.colorBasicGray, chart.context)
                right.setDrawAxisLine(true)
                right.setDrawGridLines(false)
                right.setLabelCount(6)
                // A granularity of 1 keeps x labels on whole bar indices, which
                // MonthLabelFormatter needs to look up months.
                right.granularity = 1f
            }
            chart.description = null
            // With touch off, the chart is a static picture whose bars rise in a one-second
            // ease-out animation.
            chart.setTouchEnabled(false)
            chart.legend.isEnabled = false
            chart.animateY(1000, Easing.EaseOutSine)
        }

        // Each row becomes the first day of its month, formatted as the abbreviated month name and
        // upper-cased; for example, month 3 gives MAR in an English locale.
        val values = profitChart
            .map { profitStats ->
                monthFormat.format(fullDateFormat.parse("01/${profitStats.month}/${profitStats.year}").time)
                    .uppercase(Locale.getDefault())
            }
        // These values are color resource ids, resolved by setColors with the chart's context. A
        // profit of exactly zero counts as a loss and is drawn red.
        val colors: IntArray = profitChart
            .map { profitStats ->
                if (profitStats.profit > 0) R.color.colorBasicGreen
                else R.color.colorBasicRed
            }
            .toIntArray()

        // Bars sit at x = 0, 1, 2 and so on in list order, so each x value is also the index into
        // the month labels.
        val entries = profitChart.mapIndexed { index, statItem ->
            BarEntry(
                index.toFloat(),
                statItem.profit.toFloat()
            )
        }

        // Data is attached only while a context exists; otherwise the chart stays configured but
        // empty.
        context?.also {
            binding.profitChart.also { chart ->
                chart.xAxis.valueFormatter = MonthLabelFormatter(values)
                BarDataSet(entries, "").also { entry ->
                    entry.setColors(colors, chart.context)
                    entry.setDrawValues(false)
                    val barData = BarData(entry)
                    // Each bar fills half of its unit slot, and setFitBars pads the x range so the
                    // outer bars are not clipped.
                    barData.barWidth = 0.5f
                    chart.data = barData
                    chart.setFitBars(true)
                    chart.invalidate()
                }
            }
        }
    }

    private class MonthLabelFormatter(private val values: List<String>) : ValueFormatter() {

        override fun getFormattedValue(value: Float): String {
            // The x value is truncated to an integer index into the month labels.
            return values[value.toInt()]
        }
    }

    private class ProfitUnitFormatter : ValueFormatter() {

        override fun getFormattedValue(value: Float): String {
            // The value is truncated toward zero before compact formatting, so -0.33 is formatted
            // from 0.
            return "${formatCompactNumber(value.toLong())} u"
        }
    }

    private class TipsComparator : Comparator<StatsPresentation> {
        /**
         * The arguments are swapped so that larger tip counts sort first.
         */
        override fun compare(a: StatsPresentation, b: StatsPresentation): Int =
            compareValues(b.tips, a.tips)
    }

    companion object Factory {
        /**
         * Keys here must match those read in onCreate. The fragment framework keeps the arguments
         * bundle across recreation, so this state needs no other saving.
         */
        fun newInstance(
            date: Date?,
            stats: UserPublicStatsPresentation,
            verified: Boolean,
            advanced: Boolean
        ): StatsFragment {
            val fragment = StatsFragment()
            val bundle = Bundle()
            date?.let {
                bundle.putLong("stats_reset", date.time)
            }
            bundle.putParcelable("stats", stats)
            bundle.putBoolean("verified", verified)
            bundle.putBoolean("advanced", advanced)
            fragment.arguments = bundle
            return fragment
        }
    }
}
