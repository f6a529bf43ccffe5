/*
 * Drives the bookmaker-account, agreement and affiliation screens under Robolectric, signed in as
 * tipster. After each action it checks the screen and also the backend state, through tracker use
 * cases on the stack's Retrofit TrackerService. Screens are started from Screens.host():
 * clickBookieTwo opens the accounts list and clicks one account, bank opens BankDetailActivity on
 * agreements or affiliation, and row finds a list row by its text. Several tests first seed
 * trackers through request and update use cases inside runBlocking, so the screen loads that state
 * when it opens. Every wait polls Screens.idleUntil under a label naming what it expects.
 */
package com.raltalor.android.bookies

import android.app.Activity
import android.view.View
import android.widget.CompoundButton
import android.widget.NumberPicker
import android.widget.Spinner
import org.junit.Assert.assertTrue
import androidx.recyclerview.widget.RecyclerView
import com.raltalor.android.bank.view.activity.BankDetailActivity
import com.raltalor.android.bookies.view.activity.AgreementDetailActivity
import com.raltalor.android.bookies.usecase.UserTrackerUseCase
import com.raltalor.android.bookies.usecase.UserTrackersUseCase
import com.raltalor.android.bookies.usecase.UserTrackersUseCase.TrackerFilter
import com.raltalor.android.bookies.usecase.UserTrackersUseCase.UserTrackersParams
import java.util.Calendar
import com.raltalor.android.bookies.usecase.TrackerRequestUseCase
import com.raltalor.android.bookies.usecase.UpdateUserTrackerUseCase
import com.raltalor.android.common.view.activity.WebViewActivity
import com.raltalor.android.bookies.view.activity.EnabledTrackersActivity
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.view.ViewGroup
import android.widget.TextView
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.raltalor.android.AppStack
import com.raltalor.android.R
import com.raltalor.android.Screens
import com.raltalor.android.Screens.click
import com.raltalor.android.Screens.host
import com.raltalor.android.Screens.texts
import com.raltalor.android.bookies.remote.service.TrackerService
import com.raltalor.android.bookies.remote.source.TrackerRemoteSource
import com.raltalor.android.bookies.usecase.BooksUserDataUseCase
import com.raltalor.android.bookies.usecase.BooksUserDataUseCase.BooksUserDataParams
import com.raltalor.android.bookies.view.activity.BookUserDetailActivity
import com.raltalor.android.bookies.view.activity.BooksUserActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** My bookmaker accounts, affiliate trackers and earnings through their screens, signed in, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class BookiesScreensTest {
    private lateinit var stack: AppStack
    /**
     * Built in setUp on the signed-in stack. The same source serves the seeding calls and the
     * backend checks of every test.
     */
    private lateinit var remote: TrackerRemoteSource

    @Before
    fun setUp() {
        stack = AppStack()
        stack.signIn("tipster", "tipster123")
        remote = TrackerRemoteSource(stack.retrofit.create(TrackerService::class.java))
    }

    @After
    fun tearDown() = stack.stop()




    @Test
    fun myBookmakerAccountsAndSettingAUsername() {
        val books = clickBookieTwo()
        // The cast fails if the click started any activity other than the account detail.
        val detail = Screens.reached(books) as BookUserDetailActivity
        detail.findViewById<View>(R.id.bookUserDetailUsernameContainer)!!.performClick()
        // The dialog appears asynchronously. The safe cast keeps the poll false while the latest
        // dialog is absent or of another type.
        Screens.idleUntil("username dialog") { (ShadowDialog.getLatestDialog() as? MaterialDialog)?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        dialog.inputEditText!!.setText("tipster_at_two")
        dialog.getActionButton(DialogAction.POSITIVE).performClick()
        // Only the first page of 20 accounts is searched, so the renamed account must fall within
        // it.
        Screens.idleUntil("saved") { runBlocking { BooksUserDataUseCase(remote)(BooksUserDataParams(pageIndex = 0, pageSize = 20)) }.data.any { it.username == "tipster_at_two" } }
        Screens.idleUntil("shown") { "tipster_at_two" in texts(detail.window.decorView) }
    }

    @Test
    fun aBookmakerAccountKeepsItsTitleWhenTurned() {
        clickBookieTwo()
        var opened: android.content.Intent? = null
        // nextStartedActivity hands out each started intent once. Capturing the first non-null one
        // ends the poll.
        Screens.idleUntil("detail started") { opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity; opened != null }
        // The detail screen is rebuilt from the captured intent and then recreated, so the title
        // must survive the activity being destroyed and created again.
        val detail = Robolectric.buildActivity(BookUserDetailActivity::class.java, opened).setup().recreate().get() // e.g. turned to landscape
        assertEquals("Bookie Two", detail.supportActionBar!!.title)
    }

    private fun clickBookieTwo(): BooksUserActivity {
        val host = host()
        // Launching from the host means Screens.reached(host) can then return the accounts
        // activity that was started.
        BooksUserActivity.launch(host)
        val books = Screens.reached(host) as BooksUserActivity
        // The click below needs the account's text to be on screen first, so the wait comes before
        // it.
        Screens.idleUntil("books") { "Bookie Two" in texts(books.window.decorView) }
        click(books.window.decorView, "Bookie Two")
        return books
    }

    private fun bank(openAgreements: Boolean, month: Calendar? = null): BankDetailActivity {
        val host = host()
        BankDetailActivity.launchBankDetailActivity(host, 0, month, openAgreements)
        // The cast fails if the launch started any activity other than BankDetailActivity.
        return Screens.reached(host) as BankDetailActivity
    }

    /** The agreements row that shows [name]. */
    private fun row(screen: Activity, name: String): View {
        val list = screen.findViewById<RecyclerView>(R.id.recyclerAgreements)!!
        // Waits until some attached row shows the name. Only rows currently laid out as children
        // are searched.
        Screens.idleUntil(name) { name in texts(list) }
        // first throws NoSuchElementException if no child view contains the name.
        return (0 until list.childCount).map { list.getChildAt(it) }.first { name in texts(it) }
    }

    @Test
    fun requestATrackerMakeItPublicAndMoveIt() {
        val bank = bank(openAgreements = true)
        Screens.idleUntil("every tracker") {
            texts(bank.findViewById<View>(R.id.recyclerAgreements)!!).containsAll(listOf("Bookie One welcome offer", "Bookie Two revenue share", "Bookie One UK"))
        }
        // The country filter: the spinner's entries after "All" are the trackers' countries.
        val countries = bank.findViewById<Spinner>(R.id.agreementsCountry)!!
        // Three entries means "All" plus two countries, which shows the countries have been
        // loaded.
        Screens.idleUntil("countries") { countries.adapter?.count == 3 }
        // Matches the entry on either "GB" or "Kingdom", so it works whether the spinner shows a
        // code or a country name. It throws if neither appears among the three entries.
        countries.setSelection((0 until 3).first { countries.adapter.getItem(it).toString().contains("GB") || countries.adapter.getItem(it).toString().contains("Kingdom") })
        // The filter has applied once the UK tracker is shown and the welcome-offer tracker is
        // gone.
        Screens.idleUntil("GB trackers") { texts(bank.findViewById<View>(R.id.recyclerAgreements)!!).let { "Bookie One UK" in it && "Bookie One welcome offer" !in it } }
        row(bank, "Bookie One UK").findViewById<View>(R.id.agreementAction)!!.performClick()
        // After the request, tracker 3 must be the only enabled one, in this exact list.
        Screens.idleUntil("requested") { runBlocking { UserTrackersUseCase(remote)(UserTrackersParams(TrackerFilter.ENABLED, null)) }.map { it.tracker.id } == listOf(3) }
        row(bank, "Bookie One UK").performClick()
        val detail = Screens.reached(bank) as AgreementDetailActivity
        val public = detail.findViewById<CompoundButton>(R.id.agreementDetailPublic)!!
        Screens.idleUntil("tracker shown") { "Bookie One UK" in texts(detail.window.decorView) }
        // The pressed state is set before the check, as a touch would leave it, and then the
        // switch is checked.
        public.isPressed = true
        public.isChecked = true
        Screens.idleUntil("public") { runBlocking { UserTrackerUseCase(remote)(3L) }.`public` == true }
        // Its position, picked in the number dialog.
        detail.findViewById<View>(R.id.agreementDetailPositionChange)!!.performClick()
        Screens.idleUntil("position dialog") { (ShadowDialog.getLatestDialog() as? MaterialDialog)?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        // Sets the picker directly. The backend check below expects this same position, 4, with
        // the tracker still public.
        dialog.customView!!.findViewById<NumberPicker>(R.id.numberPicker)!!.value = 4
        dialog.getActionButton(DialogAction.POSITIVE).performClick()
        Screens.idleUntil("moved") { runBlocking { UserTrackerUseCase(remote)(3L) }.let { it.position == 4 && it.`public` == true } }
    }

    @Test
    fun aThirdPublicTrackerClearsTheWarning() {
        runBlocking {
            // Requests trackers 1 to 3, then updates 1 and 2 as public ones. This leaves two
            // public trackers when the screen opens.
            for (id in 1..3) TrackerRequestUseCase(remote)(id)
            for (id in 1..2) UpdateUserTrackerUseCase(remote)(UpdateUserTrackerUseCase.Params(id, id, true))
        }
        stack.prefs.saveIpLocation("IT") // the rule holds where the phone was last located in Italy
        val bank = bank(openAgreements = true)
        val warning = bank.findViewById<TextView>(R.id.agreementWarningText)!!
        // With two public trackers, the warning must be visible and show the minimum-count text.
        Screens.idleUntil("two public") { warning.isShown && warning.text.toString() == bank.getString(R.string.agreements_warning_min) }
        // Turning the third tracker public through its row switch should change the warning to the
        // satisfied text.
        val switch = row(bank, "Bookie One UK").findViewById<CompoundButton>(R.id.agreementActionPublic)!!
        switch.isPressed = true
        switch.isChecked = true
        Screens.idleUntil("three public") { warning.text.toString() == bank.getString(R.string.agreements_warning_ok) }
        assertEquals(true, runBlocking { UserTrackerUseCase(remote)(3L) }.`public`)
    }

    @Test
    fun withoutThePermissionTrackersAskToBecomePro() {
        // Signing in again replaces the tipster session, so the screen loads for an account
        // lacking the permission.
        stack.signIn("assistant", "assistant123")
        val bank = bank(openAgreements = true)
        val pro = bank.findViewById<View>(R.id.noCanRequestTrackers)!!
        Screens.idleUntil("become PRO") { pro.isShown }
        // Clicks the view inside the PRO box whose text is the "know more" string.
        click(pro, bank.getString(R.string.know_more))
        val page = Screens.opened(WebViewActivity::class.java)
        // Only the end of the URL is checked, so any host serving that path passes.
        assertTrue(page.intent.getStringExtra("webViewUrl")!!.endsWith("/inapp-requestpro"))
    }

    @Test
    fun affiliationEarningsByMonthAndTracker() {
        runBlocking { TrackerRequestUseCase(remote)(1) }
        // Opens on the affiliation side, for a November month set to its first day.
        val bank = bank(openAgreements = false, month = Calendar.getInstance().apply { set(2026, Calendar.NOVEMBER, 1) })
        Screens.idleUntil("november's earnings") { "Bookie One welcome offer" in texts(bank.window.decorView) }
        // The month's total above, the tracker's earnings in its row.
        val selector = bank.findViewById<View>(R.id.affiliationMonthSelector)!!
        // The total is matched on its start, "120,00" with a comma decimal, so any suffix after
        // the amount is ignored.
        Screens.idleUntil("november's total") { texts(selector).any { it.startsWith("120,00") } }
        click(bank.window.decorView, "Bookie One welcome offer")
        val detail = Screens.reached(bank) as AgreementDetailActivity
        // The detail screen's clicks field must show exactly 120 for the tracker that was tapped.
        Screens.idleUntil("tracker's clicks") { detail.findViewById<TextView>(R.id.agreementDetailClicks)!!.text.toString() == "120" }
        // October earned nothing.
        selector.findViewById<View>(R.id.prevMonth)!!.performClick()
        Screens.idleUntil("october") {
            texts(selector).any { it.startsWith("0,00") } && "Bookie One welcome offer" !in texts(bank.findViewById<View>(R.id.recyclerAffiliation)!!)
        }
    }

    @Test
    fun pickAnEnabledTrackerForATip() {
        runBlocking { TrackerRequestUseCase(remote)(1) }
        // The intent comes from the activity's own result contract, so the screen is launched as a
        // caller registering that contract would launch it.
        val picker = Screens.launch(EnabledTrackersActivity::class.java,
            EnabledTrackersActivity.TrackerResultContract().createIntent(RuntimeEnvironment.getApplication(), Unit))
        Screens.idleUntil("enabled trackers") { "Bookie One welcome offer" in texts(picker.window.decorView) }
        click(picker.window.decorView, "Bookie One welcome offer")
        // Tapping a tracker sets the result and finishes the picker, which is what ends this wait.
        Screens.idleUntil("picked") { picker.isFinishing }
        val result = shadowOf(picker)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        // The contract parses the result back into the tracker that was tapped, which is tracker
        // 1, the one requested above.
        assertEquals(1, EnabledTrackersActivity.TrackerResultContract().parseResult(result.resultCode, result.resultIntent)!!.tracker.id)
    }
}
