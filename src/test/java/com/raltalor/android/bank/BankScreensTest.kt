package com.raltalor.android.bank

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.raltalor.android.AppStack
import com.raltalor.android.R
import com.raltalor.android.Screens
import com.raltalor.android.bank.view.activity.BankActivity
import com.raltalor.android.bank.view.activity.BankDetailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Bank jobs through their screens, opened as the app opens them, signed in, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class BankScreensTest {
    private lateinit var stack: AppStack

    @Before
    fun setUp() {
        stack = AppStack()
        stack.signIn("tipster", "tipster123")
    }

    @After
    fun tearDown() = stack.stop()

    private fun Activity.at(id: Int): View = window.decorView.findViewById<View>(id)!!

    private fun <T : Activity> started(from: Activity, cls: Class<T>): T {
        lateinit var intent: Intent
        Screens.idleUntil("${cls.simpleName} started") { shadowOf(from).nextStartedActivity?.also { intent = it } != null }
        assertEquals(cls.name, intent.component!!.className)
        return Screens.launch(cls, intent)
    }

    @Test
    fun overviewShowsTheTotalsAndOpensLastMonthsSales() {
        val main = Robolectric.buildActivity(Activity::class.java).setup().get()
        BankActivity.launch(main)
        val bank = started(main, BankActivity::class.java)
        val sales = { (bank.at(R.id.bankingLabelSalesSummary) as TextView).text.toString() }
        Screens.idleUntil("sales total") { sales().contains("39") }
        bank.at(R.id.bankingMonthSales).findViewById<View>(R.id.prevMonth)!!.performClick() // November
        Screens.idleUntil("November's sales") { (bank.at(R.id.bankBodySalesValue) as TextView).text.contains("10") }
        bank.at(R.id.bankBodySalesContainer).performClick()
        val detail = started(bank, BankDetailActivity::class.java)
        lateinit var rows: RecyclerView
        Screens.idleUntil("sales rows") { detail.window.decorView.findViewById<RecyclerView>(R.id.recyclerSales)?.also { rows = it }?.childCount == 1 }
        Screens.idleUntil("November's count") { (detail.at(R.id.salesSubscriptionsCount) as TextView).text.isNotEmpty() }
        Screens.idleUntil("November's total") { (detail.at(R.id.salesMonthSelector).findViewById<TextView>(R.id.salesMonthAmount)!!).text.contains("10") }
    }
}
