/*
 * Drives the odds comparator screens end to end in Robolectric: browsing and filtering events, an
 * event's odds, the bet slip, and making a tip from it. Most tests start from home(), which opens
 * the comparator from a host activity, and from detail(), which opens the first event and waits
 * for its odds and slip count. Moves between activities are followed with Screens.reached, and the
 * activity lifecycle is driven by hand where a test needs pause, resume or an activity result. The
 * slip count shown in ctcvCount is the main check. Because the slip persists across screens, later
 * tests read it back through slip().
 */
package com.raltalor.android.comparator

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.raltalor.android.posts.androidservice.PublishPostService
import com.raltalor.android.posts.remote.PostRepositoryImpl
import com.raltalor.android.posts.remote.PostService
import org.robolectric.RuntimeEnvironment
import androidx.recyclerview.widget.RecyclerView
import com.raltalor.android.AppStack
import com.raltalor.android.R
import com.raltalor.android.Screens
import com.raltalor.android.Screens.click
import com.raltalor.android.Screens.host
import com.raltalor.android.Screens.texts
import com.raltalor.android.comparator.view.activity.ComparatorActivity
import com.raltalor.android.bookies.view.activity.BooksUserActivity
import com.raltalor.android.comparator.view.activity.ComparatorDetailActivity
import com.raltalor.android.comparator.view.activity.ComparatorMarketFullInfoActivity
import com.raltalor.android.comparator.view.categorymarkets.CategoryMarketsFragment
import com.raltalor.android.common.view.activity.MainActivity
import com.raltalor.android.posts.presentation.CreationPostViewModelState
import com.raltalor.android.settings.view.activity.SportsActivity
import com.raltalor.android.user.usecase.GetUserWithProfileUseCase
import com.raltalor.android.user.view.activity.UpdateProfileActivity
import android.widget.SeekBar
import kotlinx.coroutines.runBlocking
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
import org.robolectric.shadows.ShadowInstrumentation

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




    /**
     * Launches the comparator from a host activity, as the app does, and returns the activity
     * started.
     */
    private fun home(): ComparatorActivity {
        val host = host()
        ComparatorActivity.launch(host)
        val screen = Screens.reached(host) as ComparatorActivity
        // The screen is ready once the Northfield event is listed; tests rely on that event being
        // first.
        Screens.idleUntil("events") { "Northfield" in texts(screen.window.decorView) }
        return screen
    }

    /** Picks [item] in the dialog that the filter [button] opens. */
    private fun pick(screen: Activity, button: Int, item: String) {
        // The filter button itself is a container; the click is taken by its inner bbiClickView.
        screen.findViewById<View>(button)!!.findViewById<View>(R.id.bbiClickView)!!.performClick()
        // Waits until the dialog is both showing and lists the item, because the options may load
        // after the dialog opens.
        Screens.idleUntil(item) { ShadowDialog.getLatestDialog()?.let { it.isShowing && item in texts(it.window!!.decorView) } == true }
        click(ShadowDialog.getLatestDialog().window!!.decorView, item)
    }

    /**
     * Texts of the event list only, so toolbar or filter labels do not count as events.
     */
    private fun events(screen: Activity) = texts(screen.findViewById<View>(R.id.itemsRecycler)!!)

    @Test
    fun browseEventsBySport() {
        val screen = home()
        pick(screen, R.id.bbiSport, "Tennis")
        Screens.idleUntil("tennis events") { events(screen).let { "A. Player" in it && "Northfield" !in it } }
    }

    @Test
    fun browseEventsByCompetitionAndCategory() {
        val screen = home()
        pick(screen, R.id.bbiCountry, "Top leagues")
        Screens.idleUntil("the category's events") { events(screen).let { "Northfield" in it && "A. Player" !in it } }
        pick(screen, R.id.bbiCompetition, "La Liga")
        Screens.idleUntil("the league's events") { events(screen).let { "Eastbridge" in it && "Northfield" !in it } }
    }

    @Test
    fun leavingAnEventShowsTheHomeAgain() {
        val home = home()
        val instrumentation = ShadowInstrumentation.getInstrumentation()
        click(home.findViewById<View>(R.id.itemsRecycler)!!, "Northfield")
        // Robolectric does not pause an activity when another starts over it, so the test pauses
        // the home by hand.
        instrumentation.callActivityOnPause(home) // the home goes under the event
        val detail = Screens.reached(home) as ComparatorDetailActivity
        Screens.idleUntil("odds") { "3.600" in texts(detail.window.decorView) }
        instrumentation.callActivityOnPause(detail) // sent to the background and back
        instrumentation.callActivityOnResume(detail)
        // The detail is not the task root, so back only finishes it and returns to the home under
        // it.
        shadowOf(detail).setIsTaskRoot(false) // the home lies under it
        detail.onBackPressed()
        assertTrue(detail.isFinishing)
        // Resuming the home is the step under test: it must list its events again after the detail
        // closes.
        instrumentation.callActivityOnResume(home)
        Screens.idleUntil("the home's events") { "Northfield" in events(home) }
    }

    /** The first event's screen, its odds shown and its slip loaded (and watched) with [inSlip] picks. */
    private fun detail(inSlip: Int = 0): ComparatorDetailActivity {
        val home = home()
        click(home.findViewById<View>(R.id.itemsRecycler)!!, "Northfield")
        val detail = Screens.reached(home) as ComparatorDetailActivity
        Screens.idleUntil("odds") { "3.600" in texts(detail.window.decorView) }
        // Waiting for the count also waits for the stored slip to load, so the count shows what is
        // saved, not an empty start.
        slip(detail, inSlip)
        return detail
    }

    /**
     * Polls the slip counter until its text equals the count, for example "1" after one pick.
     */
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
        // 2.200 is one outcome of the featured market; the slip holds one ticket after it is
        // taken.
        click(header, "2.200")
        slip(detail, 1)
        // Another outcome of the same market takes the ticket's place; tapping it again takes it out.
        click(header, "3.400")
        Screens.idleUntil("draw in the slip") { "3.400" in texts(detail.findViewById<View>(R.id.ctcCart)!!) }
        click(header, "3.400")
        slip(detail, 0)
        click(header, "3.600")
        slip(detail, 1)
        // The delete control inside the ticket container removes the ticket, returning the count
        // to 0.
        detail.findViewById<View>(R.id.ctcvTicketsContainer)!!.findViewById<View>(R.id.ctvDelete)!!.performClick()
        slip(detail, 0)
        click(header, "3.600")
        slip(detail, 1)
        // A browser on the phone, for the bookmaker's page.
        val browser = ComponentName("org.example.browser", "org.example.browser.Browser")
        // Registers an activity for https view intents, so the bookmaker link has somewhere to
        // resolve.
        shadowOf(detail.packageManager).addActivityIfNotPresent(browser)
        shadowOf(detail.packageManager).addIntentFilterForActivity(browser,
            IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("https") })
        val totals = detail.findViewById<View>(R.id.ctcvTotalOdds)!!
        totals.findViewById<View>(R.id.ctctoCheck)!!.performClick()
        var bookmaker: Intent? = null
        // Keeps the first activity started after the check button, which is the intent wrapping
        // the bookmaker page.
        Screens.idleUntil("bookmaker page") { shadowOf(detail).nextStartedActivity?.also { bookmaker = it } != null }
        // The page intent is carried in EXTRA_INTENT of the started one, not started directly.
        val page = bookmaker!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_VIEW, page.action)
        // The link goes through the bookmaker's redirect path, here for bookmaker 1.
        assertTrue(page.dataString!!.endsWith("books/1/redirect"))
        totals.findViewById<View>(R.id.ctctoCreateTip)!!.performClick()
        Screens.idleUntil("stake") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val stake = ShadowDialog.getLatestDialog() as MaterialDialog
        stake.customView!!.findViewById<SeekBar>(R.id.seekBarStake)!!.progress = 18 // 1 + 18 x 0.5
        stake.getActionButton(DialogAction.POSITIVE).performClick()
        val tip = Screens.reached(detail)
        assertEquals(CreatePostActivity::class.java, tip.javaClass)
        val multiple = tip.intent.getParcelableExtra<CreationPostViewModelState>("STATE_DATA")!!.dataFromView.multipleTip!!
        // The seek bar at 18 gives 1 + 18 × 0.5 = 10, which the tip must carry as its stake.
        assertEquals(10.0, multiple.stake, 0.0)
        // The slip's last pick, 3.600, is the selection with id S3, the only selection in the tip.
        assertEquals("S3", multiple.selections.single().bookSelectionId)
    }

    @Test
    fun scoreMarketFullViewShowsEveryScoreAndTakesAPick() {
        val detail = detail()
        // The compact score market shows four scores and a link to the rest.
        Screens.idleUntil("score market") { "+1 pick" in texts(detail.window.decorView) }
        // A score outside the compact four is not shown until the full view opens.
        assertEquals(false, "2 - 0" in texts(detail.window.decorView))
        click(detail.window.decorView, "+1 pick")
        val full = Screens.reached(detail) as ComparatorMarketFullInfoActivity
        Screens.idleUntil("every score") { texts(full.window.decorView).containsAll(listOf("2 - 0", "10.000", "1 - 0", "6.500")) }
        // The click is confined to the score view, so the text matches only that market's odd.
        click(full.findViewById<View>(R.id.fimcScoreView)!!, "10.000")
        slip(full, 1)
        // The pick taken shows as chosen.
        val odd = Screens.views(full.findViewById<View>(R.id.fimcScoreView)!!).first { it is TextView && it.text.toString() == "10.000" } as TextView
        // A taken pick shows in the green colour, checked by the text's current colour.
        Screens.idleUntil("pick shown chosen") { odd.currentTextColor == full.getColor(R.color.colorBasicGreen) }
    }

    @Test
    fun categoryPageBuiltAgainStillTakesPicks() {
        val detail = detail()
        // The pager takes a page's view down when it goes out of reach, and builds it again on return.
        val page = detail.supportFragmentManager.fragments.filterIsInstance<CategoryMarketsFragment>().first { it.view?.let { v -> "1.900" in texts(v) } == true }
        // Detaching and attaching with commitNow takes the fragment's view down and builds it at
        // once, as the pager does when the page goes out of reach and returns.
        detail.supportFragmentManager.beginTransaction().detach(page).commitNow()
        detail.supportFragmentManager.beginTransaction().attach(page).commitNow()
        Screens.idleUntil("page built again") { "1.900" in texts(page.requireView()) }
        // The rebuilt view must still add picks to the slip.
        click(page.requireView(), "1.900")
        slip(detail, 1)
    }

    @Test
    fun featuredTipsOnTheTimelineOpenTheirEvent() {
        val main = Screens.launch(MainActivity::class.java)
        // Looks the list up on each call instead of keeping one view.
        val timeline = { main.findViewById<View>(R.id.recyclerTimeline)!! }
        Screens.idleUntil("featured tip") { texts(timeline()).containsAll(listOf("Northfield vs Southport", "2.200")) }
        click(timeline(), "Northfield vs Southport")
        val detail = Screens.opened(ComparatorDetailActivity::class.java)
        // The timeline opens the event by its id in the event_id extra, which is 1 here.
        assertEquals(1L, detail.intent.getLongExtra("event_id", -1))
        Screens.idleUntil("the event's odds") { "3.600" in texts(detail.window.decorView) }
    }

    @Test
    fun followedSportsToggledFromTheProfileEditor() {
        val host = host()
        UpdateProfileActivity.start(host)
        val edit = Screens.reached(host) as UpdateProfileActivity
        val sportsRow = edit.findViewById<View>(R.id.widgetSports)!!
        Screens.idleUntil("profile loaded") { sportsRow.hasOnClickListeners() }
        sportsRow.performClick()
        val sports = Screens.opened(SportsActivity::class.java)
        Screens.idleUntil("sports") { "Basketball" in texts(sports.window.decorView) }
        click(sports.window.decorView, "Basketball")
        sports.onBackPressed()
        Screens.idleUntil("sports chosen") { sports.isFinishing }
        // Robolectric does not deliver activity results by itself, so the sports screen's result
        // is handed to the editor by hand.
        shadowOf(edit).receiveResult(sports.intent, shadowOf(sports).resultCode, shadowOf(sports).resultIntent)
        Screens.idleUntil("saved on the server") {
            // Sorted so the server's order does not matter; the followed sports after toggling
            // Basketball must be ids 1, 2 and 3.
            runBlocking { GetUserWithProfileUseCase(stack.users)(Unit) }.profile.sports.map { it.id }.sorted() == listOf(1, 2, 3)
        }
    }

    @Test
    fun betSlipTakesAnotherBookmakersOddsOpensMyBookmakersAndClears() {
        val detail = detail()
        click(detail.findViewById<View>(R.id.dhFeatureMarket)!!, "3.600")
        slip(detail, 1)
        // The same pick at the other bookmaker, from the slip's list of bookmakers.
        val others = detail.findViewById<ViewGroup>(R.id.ctcvOtherContainer)!!
        // Waits for the other bookmakers' row offering 3.500, the same pick at another price.
        Screens.idleUntil("other bookmakers") { "3.500" in texts(others) }
        (0 until others.childCount).map { others.getChildAt(it) }.first { "3.500" in texts(it) }.findViewById<View>(R.id.cbtoParent)!!.performClick()
        Screens.idleUntil("the other bookmaker's odds") { "3.500" in texts(detail.findViewById<View>(R.id.ctcvTicketsContainer)!!) }
        // A tip from the slip with that pick, published with a post.
        detail.findViewById<View>(R.id.ctcvTotalOdds)!!.findViewById<View>(R.id.ctctoCreateTip)!!.performClick()
        Screens.idleUntil("stake") { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(DialogAction.POSITIVE).performClick()
        val create = Screens.reached(detail)
        Screens.idleUntil("publish offered") { create.findViewById<View>(R.id.action_publish)?.isShown == true }
        create.findViewById<View>(R.id.action_publish)!!.performClick()
        // Publishing starts a service instead of posting from the screen, so the test runs it with
        // the intent the screen queued.
        val publishing = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        val service = Robolectric.buildService(PublishPostService::class.java, publishing).create().startCommand(0, 1).get()
        Screens.idleUntil("the publish done") { shadowOf(service).isStoppedBySelf }
        val posts = runBlocking { PostRepositoryImpl(stack.retrofit.create(PostService::class.java)).getTimeline(null, 50) }.data
        // The published tip must carry the other bookmaker's selection, id A, not the one first
        // picked.
        assertTrue(posts.any { post -> post.tip?.selections?.map { it.bookSelectionId } == listOf("A") })
        // The slip's link to the user's bookmakers opens BooksUserActivity.
        detail.findViewById<View>(R.id.ctcvMyBooks)!!.performClick()
        Screens.opened(BooksUserActivity::class.java)
        // Editing the slip and confirming the delete clears every ticket, leaving the count at 0.
        detail.findViewById<View>(R.id.ctcvTitleEdit)!!.performClick()
        detail.findViewById<View>(R.id.ctcvDeleteTicketsYes)!!.performClick()
        slip(detail, 0)
    }

    @Test
    fun betSlipExpiresAfterThirtyMinutes() {
        val detail = detail()
        click(detail.findViewById<View>(R.id.dhFeatureMarket)!!, "2.200")
        slip(detail, 1)
        detail(inSlip = 1)
        // Moves the slip's last update 31 minutes back, 31 × 60 × 1000 = 1,860,000 ms, one minute
        // past the thirty-minute limit.
        stack.prefs.setLastTicketCartUpdate(System.currentTimeMillis() - 31 * 60 * 1000L)
        // A freshly opened event must now find the slip emptied, where the event opened before the
        // change still found 1.
        detail(inSlip = 0)
    }
}
