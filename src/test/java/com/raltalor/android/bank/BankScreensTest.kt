/*
 * Drives the banking screens under Robolectric as a signed-in user, opening them the way the app
 * does. Each test reaches the overview from the main screen's navigation menu and steps back one
 * month. It then clicks into the detail screens, polling with Screens.idleUntil until the expected
 * text or chart data appears. The affiliation test also reads the backend through a tracker use
 * case built on the stack's Retrofit instance. This confirms that the agreement request reached
 * the server, not only that the row changed.
 */
package com.raltalor.android.bank

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.github.mikephil.charting.charts.LineChart
import com.raltalor.android.AppStack
import com.raltalor.android.R
import com.raltalor.android.Screens
import com.raltalor.android.Screens.texts
import com.raltalor.android.bank.view.activity.BankActivity
import com.raltalor.android.bank.view.activity.BankDetailActivity
import com.raltalor.android.bookies.remote.service.TrackerService
import com.raltalor.android.bookies.remote.source.TrackerRemoteSource
import com.raltalor.android.bookies.usecase.UserTrackersUseCase
import com.raltalor.android.common.view.activity.MainActivity
import com.raltalor.android.common.view.activity.WebViewActivity
import com.google.android.material.navigation.NavigationView
import com.raltalor.android.bookies.usecase.UserTrackersUseCase.TrackerFilter
import com.raltalor.android.bookies.usecase.UserTrackersUseCase.UserTrackersParams
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Bank jobs through their screens, opened as the app opens them, signed in, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class BankScreensTest {
    /**
     * A fresh stack is built for every test in setUp and stopped in tearDown. Because it is
     * lateinit, any use before setUp throws.
     */
    private lateinit var stack: AppStack

    @Before
    fun setUp() {
        stack = AppStack()
        // Signing in must happen before any screen launches, since every screen below loads the
        // signed-in user's data.
        stack.signIn("tipster", "tipster123")
    }

    @After
    fun tearDown() = stack.stop()

    /**
     * Looks the id up in the whole window. The non-null assertion makes a missing view fail at
     * once with a NullPointerException instead of a later null check.
     */
    private fun Activity.at(id: Int): View = window.decorView.findViewById<View>(id)!!

    /** The overview as the main screen's menu opens it, on last month (November). */
    private fun overview(): BankActivity {
        val main = Screens.launch(MainActivity::class.java)
        (main.at(R.id.navigationView) as NavigationView).menu.performIdentifierAction(R.id.nav_banking, 0)
        val bank = Screens.opened(BankActivity::class.java)
        // Waits until the first load shows its total, so the month switch below acts on a screen
        // that has already loaded.
        Screens.idleUntil("sales total") { (bank.at(R.id.bankingLabelSalesSummary) as TextView).text.contains("39") }
        // The previous-month arrow sits inside the bankingMonthSales block, so it is found within
        // that view rather than the whole window.
        bank.at(R.id.bankingMonthSales).findViewById<View>(R.id.prevMonth)!!.performClick()
        // A sales value containing "10" is what shows the switch to the earlier month took effect.
        Screens.idleUntil("November's sales") { (bank.at(R.id.bankBodySalesValue) as TextView).text.contains("10") }
        return bank
    }

    @Test
    fun overviewShowsTheTotalsAndOpensLastMonthsSales() {
        val bank = overview()
        Screens.idleUntil("affiliation total") { (bank.at(R.id.bankingLabelAffiliationSummary) as TextView).text.contains("120") }
        // The chart has no data until it is loaded. The safe calls keep the condition false until
        // the first data set has at least one entry.
        Screens.idleUntil("monthly progression") { (bank.at(R.id.monthlyProgressionChart) as LineChart).data?.dataSets?.get(0)?.entries?.isNotEmpty() == true }
        bank.at(R.id.bankingRaltalorAdvance).performClick() // "request pro"
        // Only the URL handed to the web view through its "webViewUrl" extra is checked, not the
        // page it loads.
        assertEquals("https://www.tipsportal.example/en/inapp-requestpro", Screens.opened(WebViewActivity::class.java).intent.getStringExtra("webViewUrl"))
        bank.at(R.id.bankBodySalesContainer).performClick()
        val detail = Screens.opened(BankDetailActivity::class.java)
        lateinit var rows: RecyclerView
        // The list is captured into rows while polling. The condition holds only when exactly one
        // row view is attached.
        Screens.idleUntil("sales rows") { detail.window.decorView.findViewById<RecyclerView>(R.id.recyclerSales)?.also { rows = it }?.childCount == 1 }
        Screens.idleUntil("November's count") { (detail.at(R.id.salesSubscriptionsCount) as TextView).text.isNotEmpty() }
        Screens.idleUntil("November's total") { (detail.at(R.id.salesMonthSelector).findViewById<TextView>(R.id.salesMonthAmount)!!).text.contains("10") }
    }

    @Test
    fun overviewOpensTheAffiliationEarningsAndTheAgreementsWhereOneIsRequested() {
        val bank = overview()
        bank.at(R.id.bankBodyAffiliationContainer).performClick()
        val affiliation = Screens.opened(BankDetailActivity::class.java)
        Screens.idleUntil("November's earnings") { "Bookie One welcome offer" in texts(affiliation.at(R.id.recyclerAffiliation)) }
        Screens.idleUntil("November's total") { texts(affiliation.at(R.id.affiliationMonthSelector)).any { it.contains("120") } }
        bank.at(R.id.containerGoToAgreements).performClick()
        val agreements = Screens.opened(BankDetailActivity::class.java)
        // Page 1 of the pager must already be selected, so the agreements link opens straight on
        // that tab.
        assertEquals(1, (agreements.at(R.id.trackersViewPager) as ViewPager).currentItem)
        val list = agreements.at(R.id.recyclerAgreements) as RecyclerView
        Screens.idleUntil("agreements") { "Bookie One UK" in texts(list) }
        (0 until list.childCount).map { list.getChildAt(it) }.first { "Bookie One UK" in texts(it) }.findViewById<View>(R.id.agreementAction)!!.performClick()
        // Built outside the screens on the same Retrofit instance, so the check below reads what
        // the server stored.
        val trackers = UserTrackersUseCase(TrackerRemoteSource(stack.retrofit.create(TrackerService::class.java)))
        // Each poll makes a fresh blocking call, so the loop ends once the enabled trackers
        // include the one whose action was clicked.
        Screens.idleUntil("requested") { runBlocking { trackers(UserTrackersParams(TrackerFilter.ENABLED, null)) }.any { it.tracker.description == "Bookie One UK" } }
    }
}
