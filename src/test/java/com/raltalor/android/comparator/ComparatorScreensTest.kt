package com.raltalor.android.comparator

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.raltalor.android.AppStack
import com.raltalor.android.R
import com.raltalor.android.Screens
import com.raltalor.android.Screens.click
import com.raltalor.android.Screens.host
import com.raltalor.android.Screens.texts
import com.raltalor.android.comparator.view.activity.ComparatorActivity
import com.raltalor.android.comparator.view.activity.ComparatorDetailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.raltalor.android.posts.view.activity.CreatePostActivity
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The odds comparator's screens, opened as the app opens them, signed in, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ComparatorScreensTest {
    private lateinit var stack: AppStack

    @Before
    fun setUp() {
        stack = AppStack()
        stack.signIn("tipster", "tipster123")
    }

    @After
    fun tearDown() = stack.stop()




    private fun home(): ComparatorActivity {
        val host = host()
        ComparatorActivity.launch(host)
        val screen = Screens.reached(host) as ComparatorActivity
        Screens.idleUntil("events") { "Northfield" in texts(screen.window.decorView) }
        return screen
    }

    @Test
    fun browseEventsBySport() {
        val screen = home()
        screen.findViewById<View>(R.id.bbiSport)!!.findViewById<View>(R.id.bbiClickView)!!.performClick()
        Screens.idleUntil("sports") { ShadowDialog.getLatestDialog()?.let { "Tennis" in texts(it.window!!.decorView) } == true }
        val dialog = ShadowDialog.getLatestDialog()
        click(dialog.window!!.decorView, "Tennis")
        Screens.idleUntil("tennis events") { "A. Player" in texts(screen.window.decorView) }
        assertEquals(false, "Northfield" in texts(screen.findViewById<View>(R.id.itemsRecycler)!!))
    }

    private fun detail(): ComparatorDetailActivity {
        val home = home()
        click(home.findViewById<View>(R.id.itemsRecycler)!!, "Northfield")
        val detail = Screens.reached(home) as ComparatorDetailActivity
        Screens.idleUntil("odds") { "3.600" in texts(detail.window.decorView) }
        return detail
    }

    private fun slip(screen: Activity, count: Int) = Screens.idleUntil("$count in the slip") {
        screen.findViewById<TextView>(R.id.ctcvCount)!!.text.toString() == "$count"
    }

    @Test
    fun oneEventOdds() {
        val detail = detail()
        val shown = texts(detail.window.decorView)
        assertTrue(listOf("Match odds", "Total goals over/under 2.5", "Top leagues | Premier League", "Southport", "1.900").all { it in shown })
    }

    @Test
    fun betSlipAddReplaceRemoveBookmakerAndPlaceBet() {
        val detail = detail()
        val header = detail.findViewById<View>(R.id.dhFeatureMarket)!!
        click(header, "2.200")
        slip(detail, 1)
        // Another outcome of the same market takes the ticket's place; tapping it again takes it out.
        click(header, "3.400")
        Screens.idleUntil("draw in the slip") { "3.400" in texts(detail.findViewById<View>(R.id.ctcCart)!!) }
        click(header, "3.400")
        slip(detail, 0)
        click(header, "3.600")
        slip(detail, 1)
        detail.findViewById<View>(R.id.ctcvTicketsContainer)!!.findViewById<View>(R.id.ctvDelete)!!.performClick()
        slip(detail, 0)
        click(header, "3.600")
        slip(detail, 1)
        // A browser on the phone, for the bookmaker's page.
        val browser = ComponentName("org.example.browser", "org.example.browser.Browser")
        shadowOf(detail.packageManager).addActivityIfNotPresent(browser)
        shadowOf(detail.packageManager).addIntentFilterForActivity(browser,
            IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("https") })
        val totals = detail.findViewById<View>(R.id.ctcvTotalOdds)!!
        totals.findViewById<View>(R.id.ctctoCheck)!!.performClick()
        var bookmaker: Intent? = null
        Screens.idleUntil("bookmaker page") { shadowOf(detail).nextStartedActivity?.also { bookmaker = it } != null }
        val page = bookmaker!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertTrue(page.dataString!!.endsWith("books/1/redirect"))
        totals.findViewById<View>(R.id.ctctoCreateTip)!!.performClick()
        Screens.idleUntil("stake") { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(DialogAction.POSITIVE).performClick()
        val tip = Screens.reached(detail)
        assertEquals(CreatePostActivity::class.java, tip.javaClass)
    }

    @Test
    fun betSlipExpiresAfterThirtyMinutes() {
        val detail = detail()
        click(detail.findViewById<View>(R.id.dhFeatureMarket)!!, "2.200")
        slip(detail, 1)
        slip(detail(), 1)
        stack.prefs.setLastTicketCartUpdate(System.currentTimeMillis() - 31 * 60 * 1000L)
        slip(detail(), 0)
    }
}
