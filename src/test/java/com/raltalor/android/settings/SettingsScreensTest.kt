/*
 * Drives the settings flows through real activities under Robolectric, with a fresh AppStack
 * signed in as "tipster" before each test and stopped after it. Each test opens a screen the way
 * the app does: the hub from SettingsActivity's result contract, sub-screens from the intent the
 * hub starts, and drawer items through the menu's performIdentifierAction. It then acts on views
 * and waits with Screens.idleUntil until the UI or the server-side state shows the change. Server
 * checks read through GetSettingsUseCase or the user API rather than the screen, so a passing test
 * shows the change was stored and not only drawn.
 */
package com.raltalor.android.settings

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.raltalor.android.AppStack
import com.raltalor.android.R
import com.raltalor.android.Screens
import com.raltalor.android.common.presentation.Idle
import com.raltalor.android.common.presentation.model.SportPresentation
import com.raltalor.android.common.view.activity.ContactActivity
import com.raltalor.android.common.view.activity.DummyActivity
import com.raltalor.android.common.view.activity.MainActivity
import com.raltalor.android.common.view.activity.WebViewActivity
import com.google.android.material.navigation.NavigationView
import android.webkit.WebView
import android.widget.EditText
import com.raltalor.android.settings.domain.model.CommentsSettingsDomain
import com.raltalor.android.settings.domain.model.ProfileSettingsDomain
import com.raltalor.android.settings.factory.GetSettingsUseCase
import com.raltalor.android.settings.view.activity.CommentsManagementActivity
import com.raltalor.android.settings.view.activity.ProfileManagementActivity
import com.raltalor.android.settings.view.activity.SettingsActivity
import com.raltalor.android.settings.view.activity.SportsActivity
import com.raltalor.android.user.domain.model.SettingsType
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** Settings jobs through their screens, opened as the app opens them, signed in, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class SettingsScreensTest {
    /**
     * The app's wiring for one test: repositories, preferences, server and session. It is rebuilt
     * in every setUp, so each test starts from a fresh stack.
     */
    private lateinit var stack: AppStack

    @Before
    fun setUp() {
        stack = AppStack()
        // Every test here needs a session, so sign-in happens before any screen opens. The
        // "@tipster" waits below rely on it.
        stack.signIn("tipster", "tipster123")
    }

    @After
    fun tearDown() = stack.stop()

    /**
     * Reads one settings type through the app's own use case, blocking the test thread. Assertions
     * therefore see what the settings repository returns, not what a view shows.
     */
    private fun settings(type: SettingsType) = runBlocking { GetSettingsUseCase(stack.users, stack.settings)(type) }

    /**
     * A missing id fails here at once with a null error, instead of as a cast error further on.
     */
    private fun Activity.at(id: Int): View = window.decorView.findViewById<View>(id)!!

    // The hub as MainActivity opens it, and the screen one of its rows starts.
    private fun hub() = Screens.launch(SettingsActivity::class.java,
        SettingsActivity.SettingsResultContract().createIntent(RuntimeEnvironment.getApplication(), Unit))

    // The row is tapped where its label shows.
    private fun Activity.tap(label: Int) = Screens.click(window.decorView, getString(label))

    /**
     * Opens the hub, taps the row with this label and waits for the activity the hub starts. The
     * class name is asserted before launching, which catches a row wired to the wrong screen. The
     * recorded intent is then launched itself, so any extras the hub put on it reach the screen.
     */
    private fun <T : Activity> openFromHub(label: Int, cls: Class<T>): T {
        val hub = hub()
        hub.tap(label)
        lateinit var started: Intent
        // nextStartedActivity removes the intent it returns from Robolectric's queue, so the
        // lambda keeps it the moment it is non-null. A second call would give a later start or
        // null.
        Screens.idleUntil("${cls.simpleName} started") { shadowOf(hub).nextStartedActivity?.also { started = it } != null }
        assertEquals(cls.name, started.component!!.className)
        return Screens.launch(cls, started)
    }

    @Test
    fun hubShowsTheUserAndChangesTheOddsFormat() {
        val hub = hub()
        // The username shows only once the user has loaded, so it gates reading the odds choice.
        Screens.idleUntil("username") { (hub.at(R.id.settingsUsername) as TextView).text == "@tipster" }
        val choice = hub.at(R.id.settingsOddsDisplayChoice) as TextView
        // The choice text stays empty until settings load. It is captured as the baseline that the
        // change is compared against.
        Screens.idleUntil("odds format") { choice.text.isNotEmpty() }
        val decimal = choice.text.toString()
        hub.tap(R.string.odds_display)
        lateinit var dialog: MaterialDialog
        Screens.idleUntil("odds dialog") { (ShadowDialog.getLatestDialog() as? MaterialDialog)?.also { dialog = it } != null }
        val rows = dialog.recyclerView
        Screens.idleUntil("odds options") { rows.childCount > 1 }
        // The second row of the dialog's list is tapped. The wait below only needs the shown text
        // to differ from the captured baseline.
        rows.getChildAt(1).performClick()
        Screens.idleUntil("new odds format") { choice.text.toString() != decimal }
        // A second hub reads the stored value again, so matching texts show the new format was
        // kept and not just drawn on the first hub.
        val again = hub()
        Screens.idleUntil("kept odds format") { (again.at(R.id.settingsOddsDisplayChoice) as TextView).text == choice.text }
    }

    @Test
    fun profileVisibilityIsSavedFromItsScreen() {
        // Precondition: the server starts with yield shown. The switch is therefore expected to be
        // checked, and one tap turns it off.
        assertTrue((settings(SettingsType.PROFILE) as ProfileSettingsDomain).showYield)
        val screen = openFromHub(R.string.settings_profile_privacy, ProfileManagementActivity::class.java)
        val yield = screen.at(R.id.showStatsYield).findViewById<android.widget.CompoundButton>(R.id.settingSwitch)!!
        // The switch stays disabled until the settings arrive. Waiting for it to be enabled and
        // checked keeps the tap from landing before the screen has its data.
        Screens.idleUntil("settings shown") { yield.isEnabled && yield.isChecked }
        // The view is pressed first so the click arrives as it does from a touch, with the view
        // pressed.
        yield.isPressed = true
        yield.performClick()
        Screens.idleUntil("yield hidden on the server") { !(settings(SettingsType.PROFILE) as ProfileSettingsDomain).showYield }
    }

    @Test
    fun profileVisibilityChangeStaysShownAfterTheCachedSettingsExpired() {
        val screen = openFromHub(R.string.settings_profile_privacy, ProfileManagementActivity::class.java)
        val yield = screen.at(R.id.showStatsYield).findViewById<android.widget.CompoundButton>(R.id.settingSwitch)!!
        Screens.idleUntil("settings shown") { yield.isEnabled && yield.isChecked }
        // The timestamp is set 11 × 60 × 1000 = 660000 ms before now, so the cached settings count
        // as expired by the time the tap is handled.
        stack.prefs.setLastSettingsUpdate(System.currentTimeMillis() - 11 * 60 * 1000) // the screen was left open for eleven minutes
        yield.isPressed = true
        yield.performClick()
        yield.isPressed = false // released, as after a real tap
        // Waits until the view model's updateState holds an answer other than Idle, meaning the
        // update has finished one way or the other.
        Screens.idleUntil("update answered") { screen.vm.updateState.value.let { it != null && it.consume() != Idle } }
        // One more main-looper pass lets the screen apply that answer to the switch before it is
        // read.
        ShadowLooper.idleMainLooper()
        // The stored value is read straight from the user API rather than through
        // GetSettingsUseCase.
        assertFalse(runBlocking { stack.userApi.getUserSettings() }.showYield)
        // The switch must still show the change after the answer was handled, not fall back to the
        // old checked state.
        assertFalse(yield.isChecked)
    }

    @Test
    fun commentsAreDisabledFromTheirScreen() {
        val screen = openFromHub(R.string.comments, CommentsManagementActivity::class.java)
        val hide = screen.at(R.id.hideComments) as android.widget.CompoundButton
        // The switch is enabled only once the comment settings have loaded. Its state is asserted
        // unchecked after that, as the starting point.
        Screens.idleUntil("settings shown") { hide.isEnabled }
        assertFalse(hide.isChecked)
        hide.isPressed = true
        hide.performClick()
        Screens.idleUntil("comments disabled on the server") { (settings(SettingsType.COMMENTS) as CommentsSettingsDomain).disableComments }
    }

    @Test
    fun favouriteSportsReturnTheSelection() {
        val contract = SportsActivity.SportsResultContract()
        // Football, id 1, is handed in through the contract's input list as the user's current
        // pick.
        val screen = Screens.launch(SportsActivity::class.java,
            contract.createIntent(RuntimeEnvironment.getApplication(), listOf(SportPresentation(1, "Football"))))
        val list = screen.at(R.id.sportsRecycler) as RecyclerView
        // More than one row is needed so that an unchecked sport exists to tap.
        Screens.idleUntil("sports") { list.childCount > 1 }
        // Only laid-out rows are seen here, because childCount counts attached children and not
        // the adapter's items.
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        fun checked(row: View) = row.findViewById<android.widget.CompoundButton>(R.id.categorySwitch)!!.isChecked
        assertEquals(1, rows.count(::checked)) // the user's football
        // Taps the first unchecked row, which adds a second sport to the one given in.
        rows.first { !checked(it) }.performClick()
        // Back finishes the screen with the selection as its result. That result is parsed with
        // the same contract a caller would use.
        screen.onBackPressed()
        Screens.idleUntil("finished") { screen.isFinishing }
        val chosen = contract.parseResult(shadowOf(screen).resultCode, shadowOf(screen).resultIntent)!!
        // Football plus the tapped sport: 1 + 1 = 2.
        assertEquals(2, chosen.size)
        assertTrue(chosen.any { it.id == 1 })
    }

    /**
     * Compares only the WebView's last loaded URL. Earlier loads in the same view are not checked.
     */
    private fun loaded(web: WebView, url: String) = Screens.idleUntil(url) { shadowOf(web).lastLoadedUrl == url }

    @Test
    fun legalLinksOpenTheirPagesInTheWebView() {
        val hub = hub()
        // The user is shown once the backend's IP location (ES) is stored, which the links' country comes from.
        Screens.idleUntil("username") { (hub.at(R.id.settingsUsername) as TextView).text == "@tipster" }
        // The privacy and terms paths carry country and language, while the regulation path
        // carries only the language.
        for ((label, page) in listOf(R.string.privacy_policy to "ES/en/privacy", R.string.terms_of_use to "ES/en/terms", R.string.regulation to "en/regulations")) {
            hub.tap(label)
            // Screens.opened gives the WebViewActivity this tap started. The URL loaded into its
            // webview is then checked.
            val web = Screens.opened(WebViewActivity::class.java)
            loaded(web.at(R.id.webview) as WebView, "https://www.tipsportal.example/$page")
        }
    }

    // The main screen's menu, as its drawer calls it.
    private fun menu(main: MainActivity, item: Int) {
        // The drawer's NavigationView holds both the header checked below and the menu that is
        // acted on.
        val drawer = main.at(R.id.navigationView) as NavigationView
        // The menu and tabs are set up for the user when the drawer's header shows them.
        Screens.idleUntil("menu set up for the user") { drawer.getHeaderView(0).findViewById<TextView>(R.id.textViewUserName)!!.text == "tipster" }
        // Runs the item's action as a drawer tap would, without the drawer having to be opened.
        // Flags are 0.
        drawer.menu.performIdentifierAction(item, 0)
    }

    @Test
    fun contactFromTheMenuReachesSupport() {
        val main = Screens.launch(MainActivity::class.java)
        menu(main, R.id.nav_contact)
        val contact = Screens.opened(ContactActivity::class.java)
        (contact.at(R.id.inputEditTextSubject) as EditText).setText("Payout")
        (contact.at(R.id.inputEditTextMessage) as EditText).setText("When is it paid?")
        // Idles the main looper so that work posted by the two text changes runs before send is
        // clicked.
        ShadowLooper.idleMainLooper()
        contact.at(R.id.buttonContactSend).performClick()
        // Waits on the server's inbox for the body text, since delivery happens asynchronously.
        Screens.idleUntil("message received") { stack.server.inbox().any { it["message"]?.asString == "When is it paid?" } }
        // single(): exactly one message must have reached the inbox.
        val sent = stack.server.inbox().single()
        assertEquals("Payout", sent["subject"].asString)
        // A support message names no recipient, so "to" arrives as JSON null.
        assertTrue(sent["to"].isJsonNull)
    }

    @Test
    fun liveScoreAndStatisticsCentreLoadTheProviderPages() {
        val main = Screens.launch(MainActivity::class.java)
        menu(main, R.id.nav_live_score)
        lateinit var web: WebView
        // The live-score WebView exists only once its tab is shown, so it is looked up inside the
        // wait.
        Screens.idleUntil("live score tab") { main.window.decorView.findViewById<WebView>(R.id.sportRadarWebview)?.also { web = it } != null }
        loaded(web, "https://ls.sir.sportradar.com/betmedia/en")
        val banner = main.at(R.id.sportRadarAds).findViewById<View>(R.id.sasBannerView)!!
        // With no ad served, the banner is expected to end up INVISIBLE rather than GONE.
        Screens.idleUntil("no ad from the display stand-in") { banner.visibility == View.INVISIBLE }
        menu(main, R.id.nav_stats_center)
        // The statistics centre opens in its own DummyActivity rather than in a tab of the main
        // screen.
        val stats = Screens.opened(DummyActivity::class.java)
        loaded(stats.at(R.id.sportRadarWebview) as WebView, "https://s5.sir.sportradar.com/betmedia/en")
    }
}
