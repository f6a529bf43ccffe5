/*
 * Shows a banking screen with a user header, affiliation and sales totals, and a monthly
 * progression chart, all fed by an injected BankViewModel. onAttach injects the view model,
 * onViewCreated wires throttled clicks to detail and web screens, and setupViews asks the view
 * model to load data. onActivityCreated subscribes to the view model's LiveData streams and routes
 * each to a render method that writes into the shared binding. Changing month in the month picker
 * blanks the per-month values and asks the view model for that month, whose summary comes back
 * through the bankSummary stream.
 */
package com.raltalor.android.bank.injection

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.raltalor.android.R
import com.raltalor.android.presentation.viewmodel.BankViewModel
import com.raltalor.android.bank.presentation.model.BankMonthlyProgressionPresentation
import com.raltalor.android.bank.presentation.model.BankSummaryPresentation
import com.raltalor.android.bank.presentation.model.CurrencyPresentation
import com.raltalor.android.bank.presentation.tab.AffiliationTab
import com.raltalor.android.bank.presentation.tab.BankTab
import com.raltalor.android.bank.presentation.tab.SalesTab
import com.raltalor.android.bank.view.activity.BankDetailActivity
import com.raltalor.android.common.presentation.extensions.hasBasicPermission
import com.raltalor.android.common.presentation.model.ImagePresentation
import com.raltalor.android.common.presentation.ValueState
import com.raltalor.android.common.presentation.ViewAction
import com.raltalor.android.common.presentation.Idle
import com.raltalor.android.common.presentation.WrappedState
import com.raltalor.android.competitions.di.LanguageHelper
import com.raltalor.android.competitions.di.UrlBuilder
import com.raltalor.android.common.view.activity.WebViewActivity
import com.raltalor.android.common.view.base.BaseFragment
import com.raltalor.android.common.view.extensions.viewBinding
import com.raltalor.android.common.view.extensions.formatCompactNumber
import com.raltalor.android.common.view.extensions.formatCurrency
import com.raltalor.android.common.view.extensions.getAvatarUrl
import com.raltalor.android.common.view.extensions.getColor
import com.raltalor.android.common.view.extensions.gone
import com.raltalor.android.common.view.extensions.makeVisible
import com.raltalor.android.common.view.extensions.throttleClicks
import com.raltalor.android.common.view.extensions.visible
import com.raltalor.android.databinding.FragmentBankingBinding
import com.raltalor.android.user.presentation.model.UserBasicPresentation
import com.raltalor.android.user.presentation.model.UserPresentation
import com.raltalor.android.user.view.activity.ProfileActivity
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.jakewharton.rxbinding3.view.clicks
import dagger.android.support.AndroidSupportInjection
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject

class BankingFragment : BaseFragment(R.layout.fragment_banking) {

    companion object {
        fun newInstance(): BankingFragment {
            return BankingFragment()
        }
    }
    /**
     * Only parses the "01/month/year" strings built in showMonthlyChart; no locale is given, so
     * the device default applies.
     */
    private val dayFormat = SimpleDateFormat("dd/MM/yyyy")
    /**
     * Yields the abbreviated month name in the default locale, which showMonthlyChart then
     * uppercases for the chart's x-axis labels.
     */
    private val monthFormat = SimpleDateFormat("MMM")

    /**
     * Filled by AndroidSupportInjection.inject in onAttach, so it must not be read before the
     * fragment is attached.
     */
    @Inject
    lateinit var vm: BankViewModel

    /**
     * Built from the fragment's view by the viewBinding extension, so it is only touched from
     * onViewCreated onward.
     */
    private val binding by viewBinding(FragmentBankingBinding::bind)

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so that vm is set before any base-class attach
        // logic could use it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    /**
     * Gives a series a smooth line with no point circles, value labels or fill, and returns the
     * same instance it was given.
     */
    private fun styleLineDataSet(dataSet: LineDataSet, color: Int): LineDataSet = dataSet.apply {
        mode = LineDataSet.Mode.HORIZONTAL_BEZIER
        setDrawCircles(false)
        setDrawValues(false)
        setDrawFilled(false)
        // Inside apply, the bare name color is the resource id parameter, so this.color names the
        // data set's own colour; without a context it falls back to black.
        this.color = context?.let { getColor(color, it) } ?: Color.BLACK
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            super.onViewCreated(view, savedInstanceState)
            // Each subscription goes through addDisposable and throttleClicks; activity?.let skips
            // the launch when the fragment is detached.
            addDisposable(
                bankBodyAffiliationContainer.clicks()
                    .throttleClicks()
                    .subscribe {
                        activity?.let {
                            // Opens the detail screen on tab index 0 for the month currently shown
                            // by the month picker.
                            BankDetailActivity.launchBankDetailActivity(
                                it,
                                0,
                                bankingMonthSales.currentCalendar
                            )
                        }
                    }
            )
            addDisposable(
                    bankBodySalesContainer.clicks()
                            .throttleClicks()
                            .subscribe {
                                activity?.let {
                                // Same as the affiliation container, but on tab index 1.
                                BankDetailActivity.launchBankDetailActivity(
                                            it,
                                        1,
                                    bankingMonthSales.currentCalendar
                                    )
                                }
                            }
            )
            addDisposable(
                containerGoToMySection.clicks()
                    .throttleClicks()
                    .subscribe {
                        activity?.let { WebViewActivity.openMyAccount(it) }
                    }
            )
            addDisposable(
                bankingAdvance.clicks()
                    .throttleClicks()
                    .subscribe {
                        activity?.let {
                            // The URL is built from the device language only.
                            WebViewActivity.openUrl(
                                source = it,
                                url = UrlBuilder.getInappRequestProUrl(
                                    LanguageHelper.getLanguage(it)
                                ),
                                title = resources.getString(R.string.raltalor)
                            )
                        }
                    }
            )
            addDisposable(
                bankingAffiliates.clicks()
                    .throttleClicks()
                    .subscribe {
                        activity?.let {
                            // Unlike bankingAdvance, this URL uses both the device country and
                            // language.
                            WebViewActivity.openUrl(
                                source = it,
                                url = UrlBuilder.getTipsterUrl(
                                    LanguageHelper.getCountry(it), LanguageHelper.getLanguage(it)
                                ),
                                title = resources.getString(R.string.raltalor_affiliates)
                            )
                        }
                    }
            )
        }
    }

    override fun setupViews() {
        // Results come back through the LiveData streams observed in onActivityCreated, not as a
        // return value.
        vm.loadInitialData()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Observers are tied to viewLifecycleOwner, so they are dropped when the view is
        // destroyed. Null emissions are ignored here and in the next three observers.
        vm.userBasicState.observe(viewLifecycleOwner, Observer { it?.let { handleUserResponse(it) } })
        vm.summaryState.observe(viewLifecycleOwner, Observer { it?.let { showSummaryTotals(it) } })

        vm.summaryItems.observe(viewLifecycleOwner, Observer {
            it?.let {
                updateTabBadges(it)
            }
        })

        vm.bankMonthlyProgression.observe(viewLifecycleOwner, Observer {
            // Null is passed straight through; showMonthlyChart itself ignores it.
            showMonthlyChart(it)
        })
        vm.bankSummary.observe(viewLifecycleOwner, Observer { summary ->
            summary?.let { data ->
                showBankSummary(data)
            }
        })

        // The two value labels are reset to a placeholder first, so the old month's figures are
        // not shown while the new month loads through showBankSummary.
        binding.bankingMonthSales.setMonthChangeListener { month, year ->
            binding.bankBodyAffiliationValue.text = "--- €"
            binding.bankBodySalesValue.text = "--- €"
            vm.setYearMonth(month, year)
        }
    }

    /**
     * A ValueState holding a BankSummaryPresentation fills the three labels. Any other state, or a
     * value of another type, shows a formatted zero in EUR instead.
     */
    private fun showSummaryTotals(response: ViewAction) {
        val emptyMessage = formatCurrency(0.0, CurrencyPresentation.EUR)
        if (response is ValueState<*>) {
            val data = response.value as? BankSummaryPresentation

            with(binding) {
                bankingLabelAffiliationSummary.text =
                    data?.affiliation?.let { formatCurrency(it.total, it.currency) }
                        ?: emptyMessage
                bankingLabelSalesSummary.text = data?.sales?.let { formatCurrency(it.total, it.currency) }
                    ?: emptyMessage
                // The grand total has no currency of its own here, so it is formatted with the
                // sales currency.
                bankingLabelTotal.text = data?.let {
                    formatCurrency(it.total, it.sales.currency)
                } ?: emptyMessage

            }
        } else {
            binding.apply {
                bankingLabelAffiliationSummary.text = emptyMessage
                bankingLabelSalesSummary.text = emptyMessage
                bankingLabelTotal.text = emptyMessage
            }
        }
    }

    private fun showBankSummary(data: BankSummaryPresentation) {
        // Totals above this threshold are shown as compact whole numbers without currency. For
        // example, 150000.75 becomes 150000 through toLong before formatCompactNumber, while 99000
        // itself is not above it and stays in currency format.
        val MAX = 99000
        binding.bankBodyAffiliationValue.text =
            if (data.affiliation.total > MAX)
                data.affiliation.total.toLong().formatCompactNumber()
            else
                formatCurrency(data.affiliation.total, data.affiliation.currency)

        binding.bankBodySalesValue.text =
            if (data.sales.total > MAX)
                data.sales.total.toLong().formatCompactNumber()
            else
                formatCurrency(data.sales.total, data.sales.currency)

        // The month picker's total is always shown in currency format, using the sales currency.
        binding.bankingMonthSales.total =
            formatCurrency(
                data.total,
                data.sales.currency
            )
        
    }

    /**
     * The y-axis top is the larger of the two series' peaks, and an empty series counts as 1. For
     * example, a sales peak of 1200.5 and an affiliation peak of 800 give a maximum of 1200.5.
     */
    private fun showMonthlyChart(dataBank: BankMonthlyProgressionPresentation?) {
        dataBank?.let { data ->
            val maxFloatValue = Math.max(
                    data.salesSummaryHistory.maxBy { it.total }?.total?.toFloat() ?: 1f,
                    data.affiliationSummaryHistory.maxBy { it.total }?.total?.toFloat() ?: 1f)

            with(binding.monthlyProgressionChart) {
            
                axisRight.isEnabled = false

                axisLeft.apply {
                    isEnabled = true
                    setDrawLabels(true)
                    setDrawAxisLine(false)
                    setDrawGridLines(false)
                    setDrawZeroLine(true)

                    axisMinimum = 0f
                    axisMaximum = maxFloatValue

                    // Passing true forces exactly four evenly spaced labels from 0 to the maximum;
                    // a maximum of 1200 gives 0, 400, 800 and 1200.
                    setLabelCount(4, true)

                    textColor = getColor(R.color.colorBasicGray, context)
                    axisLineColor = getColor(R.color.colorBasicGray, context)

                    // Takes the currency from the first sales point. With no sales points the
                    // formatter is left as it is.
                    data.salesSummaryHistory.firstOrNull()?.let {
                        valueFormatter = CurrencyValueFormatter(it.currency)
                    }
                }

                // Granularity 1 keeps x-axis labels on whole indexes, which MonthLabelFormatter
                // maps to month names.
                xAxis.apply {
                    position = XAxis.XAxisPosition.BOTTOM
                    textColor = getColor(R.color.colorBasicGray, context)
                    setDrawAxisLine(true)
                    setDrawGridLines(false)
                    setLabelCount(6)
                    granularity = 1f
                }

                // The chart is display-only: no description, touch or legend, and its y values
                // animate in over 1000 ms.
                description = null
                setTouchEnabled(false)
                legend.isEnabled = false
                animateY(1000, Easing.EaseOutSine)

                // The x value is each point's position in its own list and y is its total. The two
                // series are indexed independently, but the labels come only from the sales list.
                val salesHistory = mutableListOf<Entry>()
                val affiliationHistory = mutableListOf<Entry>()

                data.salesSummaryHistory.indices.forEach { index ->
                    salesHistory.add(Entry(index.toFloat(), data.salesSummaryHistory[index].total.toFloat()))
                }
                data.affiliationSummaryHistory.indices.forEach { index ->
                    affiliationHistory.add(
                        Entry(
                        index.toFloat(),
                        data.affiliationSummaryHistory[index].total.toFloat()))
                }

                // Each sales point's month and year are parsed as the first day of that month,
                // then reformatted as an uppercase short month name, for example "MAR" for month 3
                // in an English locale. The !! operators throw if month or year is null.
                xAxis.valueFormatter = MonthLabelFormatter(
                    data.salesSummaryHistory
                        .map {
                            monthFormat.format(
                                dayFormat.parse("01/${it.month!!}/${it.year!!}")!!.time
                            ).uppercase(Locale.getDefault())
                        }
                )

                // Sales is drawn first and affiliation second. Their labels are empty because the
                // legend is off.
                this.data = LineData(
                    listOf(
                        styleLineDataSet(LineDataSet(salesHistory, ""), R.color.color_bank_sales),
                        styleLineDataSet(
                            LineDataSet(affiliationHistory, ""),
                            R.color.color_bank_affiliation
                        )
                    )
                )
                // Forces a redraw with the new data and axis settings.
                invalidate()
            }
        }
    }


    /**
     * Renders y-axis values as amounts in the chosen currency, widening the float to double for
     * formatCurrency.
     */
    private inner class CurrencyValueFormatter(private val currency: CurrencyPresentation): ValueFormatter() {
        override fun getFormattedValue(value: Float): String {
            return formatCurrency(value.toDouble(), currency)
        }

    }

    /**
     * Truncates the x value to a list index. An index outside the list, such as 7 with six months,
     * gives an empty label, so extra points stay unlabelled.
     */
    private inner class MonthLabelFormatter(private val values: List<String>):ValueFormatter() {
        override fun getFormattedValue(value: Float): String {
            return values.getOrElse(value.toInt()) { "" }
        }
    }

    /**
     * Idle shows the loading state and ValueState binds the user. WrappedState leaves the current
     * views unchanged.
     */
    private fun handleUserResponse(response: ViewAction) {
        when (response) {
            Idle -> showPlaceholder()
            is ValueState<*> -> bindUser(response.value as UserBasicPresentation)
            is WrappedState -> {
            }
        }
    }


    /**
     * Each AffiliationTab or SalesTab resets its matching value label to the placeholder and makes
     * it visible. Other tab types are ignored, and repeated tabs simply repeat the reset.
     */
    private fun updateTabBadges(tabs: List<BankTab>) {
        tabs.forEach {
            when (it) {
                is AffiliationTab -> {
                    val label = binding.bankBodyAffiliationValue
                    label.text = "--- €"
                    label.visibility = View.VISIBLE
                }
                is SalesTab -> {
                    val label = binding.bankBodySalesValue
                    label.text = "--- €"
                    label.visibility = View.VISIBLE
                }
                else -> {}
            }
        }
    }

    /**
     * Hides the content and shows the progress indicator until a user value arrives.
     */
    private fun showPlaceholder() {
        with(binding) {
            bankingScrollView.gone()
            progressLoading.visible()
        }
    }

    /**
     * Swaps the progress indicator for the content and binds the header. The tracker permission
     * decides whether the agreements entry is shown and clickable.
     */
    private fun bindUser(user: UserBasicPresentation) {
        with(binding) {
            progressLoading.gone()
            bankingScrollView.visible()

            widgetBankingAvatar.setAvatarListener {
                activity?.let { activity ->
                    ProfileActivity.launchProfileActivity(
                        activity,
                        user.id
                    )
                }
            }

            // Without an avatar, the widget keeps whatever image it already had.
            user.avatar?.let { widgetBankingAvatar.loadUrl(it.getAvatarUrl(ImagePresentation.AvatarSize.BIG)) }

            val hasTrackers = user.hasBasicPermission(UserPresentation.Permission.REQUEST_TRACKERS)

            bankingVerified.makeVisible(user.verified)

            // INVISIBLE rather than GONE keeps the entry's space in the layout when it is hidden.
            containerGoToAgreements.visibility = if (hasTrackers) View.VISIBLE else View.INVISIBLE

            bankingUserName.text = resources.getString(R.string.username_with_at, user.username)

            // Related to trackers
            if (hasTrackers) {
                // The listener captures the activity at bind time and opens the detail screen on
                // tab index 0, passing true as the fourth argument.
                activity?.let { activity ->
                    containerGoToAgreements.setOnClickListener {
                        BankDetailActivity.launchBankDetailActivity(
                            activity,
                            0,
                            bankingMonthSales.currentCalendar,
                            true
                        )
                    }
                }
            }
            // The chart appears only with both the sale-subscriptions and tracker permissions;
            // otherwise the no-content view replaces it.
            if (user.hasBasicPermission(UserPresentation.Permission.SALE_SUBSCRIPTIONS) && hasTrackers) {
                monthlyProgressionNoContent.gone()
                monthlyProgressionContainer.visible()
            } else {
                monthlyProgressionContainer.gone()
                monthlyProgressionNoContent.visible()
            }
        }
    }
}
