/*
 * Drives the auth screens under Robolectric. Tests launch activities through Screens, type into
 * InputMaquena fields, and tap views, link spans, dialog buttons, tabs and drawer items. The
 * helpers follow each screen the app starts through the shadow application's queue of started
 * activities. Every test gets a fresh AppStack plus an ad server, whose URL becomes the ad SDK's
 * base URL, and tearDown stops both. Waiting is done with Screens.idleUntil and a condition.
 * backendWith restarts the backend server on the same port with edited data. Results are checked
 * through mailed tokens, stored session data, the session use case and the texts shown.
 */
package com.raltalor.android.auth

import android.app.Activity
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.raltalor.android.AppStack
import com.raltalor.android.R
import com.raltalor.android.Screens
import com.raltalor.android.auth.view.activity.LoginActivity
import com.raltalor.android.auth.view.activity.LoginRaltalorActivity
import com.raltalor.android.common.view.activity.MainActivity
import com.raltalor.android.common.view.customviews.InputMaquena
import org.junit.After
import com.raltalor.android.auth.usecase.LoginUseCase
import com.raltalor.android.auth.usecase.RemoteLoginUseCase
import com.raltalor.android.auth.usecase.SocialLoginUseCase
import com.raltalor.android.auth.usecase.TokenLoginUseCase
import org.junit.Assert.assertNotEquals
import com.raltalor.android.auth.usecase.GetSessionUseCase
import android.content.ComponentName
import android.content.IntentFilter
import adserver.AdServer
import android.widget.Switch
import backend.BackendServer
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.material.navigation.NavigationView
import com.raltalor.android.bank.view.activity.BankActivity
import com.raltalor.android.channels.view.fragment.ChannelsFragment
import com.raltalor.android.common.view.activity.ContactActivity
import com.raltalor.android.common.view.activity.DummyActivity
import com.raltalor.android.common.view.activity.WebViewActivity
import com.raltalor.android.comparator.view.activity.ComparatorActivity
import com.raltalor.android.competitions.view.fragment.CompetitionsFragment
import com.raltalor.android.posts.view.fragment.TimelineFragment
import com.raltalor.android.sportradar.view.SportRadarFragment
import com.raltalor.android.user.stats.ui.UsersManagedDialogFragment
import com.smartadserver.android.coresdk.util.SCSConfiguration
import java.io.File
import java.net.URI
import android.net.Uri
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import com.raltalor.android.auth.usecase.PasswordResetUseCase
import com.raltalor.android.auth.view.activity.AccessActivity
import com.raltalor.android.auth.view.activity.ChangePasswordActivity
import com.raltalor.android.auth.view.activity.FinalizeResetPasswordActivity
import com.raltalor.android.auth.view.activity.RegisterActivity
import com.raltalor.android.common.view.activity.SuccessfulRegistrationActivity
import com.raltalor.android.landings.view.activity.SlidePostRegisterActivity
import com.raltalor.android.settings.view.activity.SettingsActivity
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import android.content.Intent
import com.raltalor.android.auth.view.activity.EmailValidationActivity
import com.raltalor.android.auth.usecase.RegisterUseCase
import kotlinx.coroutines.runBlocking
import java.util.Date
import android.view.ViewGroup
import com.raltalor.android.competitions.di.LanguageHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import org.robolectric.shadows.ShadowDialog
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Auth jobs through their screens, opened as the app opens them, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class AuthScreensTest {
    /**
     * Recreated per test. backendWith replaces its server in place.
     */
    private lateinit var stack: AppStack
    /**
     * Started on port 0, so it takes any free port, and tests read its requests back through
     * requests().
     */
    private lateinit var ads: AdServer

    @Before
    fun setUp() {
        stack = AppStack()
        // Sets the ad SDK's base URL to this server, so that banner calls made by the screens
        // reach it.
        ads = AdServer.start(0).also { System.setProperty(SCSConfiguration.BASE_URL_SETTING, it.url()) }
    }

    @After
    fun tearDown() {
        stack.stop()
        ads.stop()
    }

    // Waits until the app starts a screen of this class (the screens it starts meanwhile are passed over).
    private fun opens(cls: Class<*>) = Screens.idleUntil(cls.simpleName) {
        generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.any { it.component?.className == cls.name }
    }

    // The backend again, on the same address, its reference data changed as given.
    private fun backendWith(from: String, to: String) {
        // A temporary copy deleted when the JVM exits. The file under stubs itself is never
        // changed, so each call starts from the original data.
        val data = File.createTempFile("backend", ".json").apply { deleteOnExit() }
        // A literal text replace. If `from` does not occur, the data is left as it was.
        data.writeText(File("stubs/server/backend/data.json").readText().replace(from, to))
        // Keeps the old port so the app's configured address still reaches the new server.
        val port = URI(stack.server.url()).port
        stack.stop()
        // Read by the server at startup, then cleared in finally so that later starts are
        // unaffected even if this one throws.
        System.setProperty("raltalor.backend.data", data.path)
        try { stack.server = BackendServer.start(port) } finally { System.clearProperty("raltalor.backend.data") }
    }

    /**
     * Waits until the newest dialog is a MaterialDialog that satisfies `ready`. Any other kind of
     * dialog keeps the wait going.
     */
    private fun latestDialog(what: String, ready: (MaterialDialog) -> Boolean): MaterialDialog {
        Screens.idleUntil(what) { (ShadowDialog.getLatestDialog() as? MaterialDialog)?.let(ready) == true }
        return ShadowDialog.getLatestDialog() as MaterialDialog
    }

    /**
     * Writes into the EditText inside the custom input. Either `!!` fails the test if the view or
     * its field is missing.
     */
    private fun Activity.type(id: Int, text: String) { findViewById<InputMaquena>(id)!!.editTextInput!!.setText(text) }

    // The link span of a text view, tapped.
    private fun Activity.tapLink(id: Int) {
        // Taps the last ClickableSpan in the text. When a text holds several links, the final one
        // is the one tapped.
        val view = findViewById<TextView>(id)!!
        (view.text as Spanned).getSpans(0, view.text.length, ClickableSpan::class.java).last().onClick(view)
    }

    // The screen the app goes on to, once it starts one.
    private fun next(from: Activity): Activity {
        // Only peeks, so the intent stays queued for Screens.reached to open.
        Screens.idleUntil("next screen") { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        return Screens.reached(from)
    }

    // The class of the screen the app starts next, not yet opened.
    private fun started(): String? {
        // Takes the intent off the queue and returns only its class name. The screen itself is
        // never opened.
        Screens.idleUntil("next screen") { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        return shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component?.className
    }

    @Test
    fun signInWithCredentials() {
        // The first screen only links on to the credential form.
        val social = Screens.launch(LoginActivity::class.java)
        social.tapLink(R.id.goToLoginText)
        val login = next(social)
        assertEquals(LoginRaltalorActivity::class.java, login.javaClass)
        login.type(R.id.inputUserName, "tipster")
        login.type(R.id.inputPassword, "tipster123")
        login.findViewById<View>(R.id.buttonLogin)!!.performClick()
        // A successful sign-in starts the main screen and finishes the form.
        assertEquals(MainActivity::class.java.name, started())
        assertTrue(login.isFinishing)
    }

    // The text of the dialog the screen shows last.
    private fun dialogText(): String {
        // Waits for a MaterialDialog with non-empty content text, then returns that text.
        Screens.idleUntil("dialog") { (ShadowDialog.getLatestDialog() as? MaterialDialog)?.contentView?.text?.isNotEmpty() == true }
        return (ShadowDialog.getLatestDialog() as MaterialDialog).contentView!!.text.toString()
    }

    // Whether a text view under the window shows the text (a snackbar's message included).
    private fun Activity.shows(text: String): Boolean {
        // Searches the decor view depth-first. A TextView only counts when its whole text equals
        // `text`.
        fun View.has(): Boolean = (this is TextView && this.text.toString() == text) ||
            (this is ViewGroup && (0 until childCount).any { getChildAt(it).has() })
        return window.decorView.has()
    }

    /**
     * Returns right after the click without waiting, so each caller waits for the outcome it
     * expects.
     */
    private fun logIn(user: String, password: String) = Screens.launch(LoginRaltalorActivity::class.java).apply {
        type(R.id.inputUserName, user)
        type(R.id.inputPassword, password)
        findViewById<View>(R.id.buttonLogin)!!.performClick()
    }

    @Test
    fun wrongPasswordIsRefused() {
        // 6001, wrong credentials: the generic error, and the screen stays.
        val wrong = logIn("tipster", "wrong123")
        // Polls until the generic error text appears anywhere in the window.
        Screens.idleUntil("error") { wrong.shows(wrong.getString(R.string.msg_error_generic)) }
        assertFalse(wrong.isFinishing)
    }

    @Test
    fun requestPasswordResetFromSignIn() {
        val login = Screens.launch(LoginRaltalorActivity::class.java)
        login.findViewById<View>(R.id.recoverPassword)!!.performClick()
        // The recover link opens a MaterialDialog with an input field for the address.
        Screens.idleUntil("email prompt") { (ShadowDialog.getLatestDialog() as? MaterialDialog)?.inputEditText != null }
        val prompt = ShadowDialog.getLatestDialog() as MaterialDialog
        prompt.inputEditText!!.setText("tipster@raltalor.example")
        prompt.getActionButton(DialogAction.POSITIVE).performClick()
        // Success is shown as a dialog whose content is the sent-mail message. The server then
        // holds a token for the address.
        Screens.idleUntil("sent") { dialogText() == login.getString(R.string.msg_content_successful_send_email_restore_password) }
        assertTrue(stack.server.mailToken("tipster@raltalor.example") != null)
    }

    @Test
    fun validateEmailFromTheLink() {
        // Registers directly through the use case, so only the link handling runs through screens.
        runBlocking { RegisterUseCase(stack.sessions)(RegisterUseCase.RegisterParams(
            "eve", "secret1", "eve@example.com", "ES", Date(0), commercial = true, allowThirdParties = true)) }
        // The mailed link, opened with the app (the new account is signed in).
        val link = Uri.parse("https://www.sportsbook.example/validate-email?token=" + stack.server.mailToken("eve@example.com"))
        val opened = Intent(Intent.ACTION_VIEW, link).addCategory(Intent.CATEGORY_BROWSABLE)
        val app = RuntimeEnvironment.getApplication()
        // Checks that the manifest routes such a browsable link to AccessActivity before launching
        // it with that same intent.
        assertEquals(AccessActivity::class.java.name, app.packageManager.resolveActivity(opened, 0)!!.activityInfo.name)
        val access = Screens.launch(AccessActivity::class.java, opened.setClass(app, AccessActivity::class.java))
        val screen = next(access)
        assertEquals(EmailValidationActivity::class.java, screen.javaClass)
        // Polls until the response view is shown. Logging in with the same password afterwards
        // shows the account still works.
        Screens.idleUntil("validated") { screen.findViewById<View>(R.id.emailValidationResponse)!!.isShown }
        stack.signIn("eve", "secret1")
    }

    @Test
    fun registerFromTheSignInScreen() {
        val login = Screens.launch(LoginRaltalorActivity::class.java)
        login.tapLink(R.id.goToRegisterText)
        // The cast fails the test if the link opened any screen other than the registration form.
        val form = next(login) as RegisterActivity
        // A taken username and email: each field says it is in use.
        fun error(id: Int) = form.findViewById<InputMaquena>(id)!!.findViewById<TextInputLayout>(R.id.cvInputMaquenaILayout)!!.error?.toString()
        // tipster and its address already exist, so both availability checks put their in-use
        // error on the field.
        form.type(R.id.inputUserName, "tipster")
        form.type(R.id.inputEmail, "tipster@raltalor.example")
        Screens.idleUntil("in use") { error(R.id.inputUserName) == form.getString(R.string.msg_error_username_in_use)
            && error(R.id.inputEmail) == form.getString(R.string.msg_error_email_in_use) }
        // Replacing both values with unused ones runs the availability checks again.
        form.type(R.id.inputUserName, "newbie")
        form.type(R.id.inputEmail, "newbie@example.com")
        form.type(R.id.inputPassword, "secret12")
        // The birth date from its picker, the country from the list the backend serves.
        form.findViewById<InputMaquena>(R.id.inputBirthDate)!!.clickView!!.performClick()
        // The picker is found by its "DatePicker" tag, and pressing its OK button accepts the date
        // it shows.
        Screens.idleUntil("date picker") { form.supportFragmentManager.findFragmentByTag("DatePicker")?.isResumed == true }
        (form.supportFragmentManager.findFragmentByTag("DatePicker") as DatePickerDialog).dialog!!
            .findViewById<View>(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok)!!.performClick()
        form.findViewById<InputMaquena>(R.id.inputCountry)!!.clickView!!.performClick()
        // Waits for more than one row in the country list. With no dialog yet, the count falls
        // back to 0.
        Screens.idleUntil("countries") { (ShadowDialog.getLatestDialog() as? MaterialDialog)?.recyclerView?.childCount ?: 0 > 1 }
        Screens.click((ShadowDialog.getLatestDialog() as MaterialDialog).view, "España")
        form.findViewById<View>(R.id.registerTermsCheck)!!.performClick()
        // Waits until neither field is still loading, so register is not pressed while a check is
        // in flight.
        Screens.idleUntil("availability checks") { listOf(R.id.inputUserName, R.id.inputEmail).none { form.findViewById<InputMaquena>(it)!!.loading } }
        form.findViewById<View>(R.id.buttonRegister)!!.performClick()
        // Registration opens the success screen, and a validation token has been recorded for the
        // new address.
        val success = next(form)
        assertEquals(SuccessfulRegistrationActivity::class.java, success.javaClass)
        assertTrue(stack.server.mailToken("newbie@example.com") != null)
        success.findViewById<View>(R.id.successEnter)!!.performClick()
        // The enter button starts the post-registration slides, read here without opening them.
        assertEquals(SlidePostRegisterActivity::class.java.name, started())
    }

    @Test
    fun finishPasswordResetFromTheLink() {
        // signIn stores a session, and PasswordResetUseCase records the reset token that the link
        // carries.
        stack.signIn("tipster", "tipster123")
        runBlocking { PasswordResetUseCase(stack.sessions)("tipster@raltalor.example") }
        val link = Uri.parse("https://www.sportsbook.example/reset-password?token=" + stack.server.mailToken("tipster@raltalor.example"))
        val opened = Intent(Intent.ACTION_VIEW, link).addCategory(Intent.CATEGORY_BROWSABLE)
        val app = RuntimeEnvironment.getApplication()
        assertEquals(AccessActivity::class.java.name, app.packageManager.resolveActivity(opened, 0)!!.activityInfo.name)
        val access = Screens.launch(AccessActivity::class.java, opened.setClass(app, AccessActivity::class.java))
        val screen = next(access)
        assertEquals(FinalizeResetPasswordActivity::class.java, screen.javaClass)
        // Under the 8 to 65 characters of the password rule the field says so.
        screen.findViewById<EditText>(R.id.inputEditTextPassword)!!.setText("short1")
        // The error is formatted with the rule's bounds, 8 and 65. "short1" has six characters.
        assertEquals(screen.getString(R.string.msg_error_password_length, 8, 65),
            screen.findViewById<TextInputLayout>(R.id.inputLayoutPassword)!!.error.toString())
        screen.findViewById<EditText>(R.id.inputEditTextPassword)!!.setText("newpass12")
        screen.findViewById<View>(R.id.buttonSet)!!.performClick()
        // A valid password sets the new one and starts the main screen. Signing in with it proves
        // the change.
        assertEquals(MainActivity::class.java.name, started())
        stack.signIn("tipster", "newpass12")
    }

    @Test
    fun changePasswordFromSettings() {
        stack.signIn("tipster", "tipster123")
        // The intent comes from the screen's result contract, so it carries whatever that contract
        // puts in it.
        val hub = Screens.launch(SettingsActivity::class.java,
            SettingsActivity.SettingsResultContract().createIntent(RuntimeEnvironment.getApplication(), Unit))
        hub.findViewById<View>(R.id.settingsChangePassword)!!.performClick()
        val screen = next(hub) as ChangePasswordActivity
        screen.findViewById<EditText>(R.id.inputEditTextPassword)!!.setText("tipster123")
        screen.findViewById<EditText>(R.id.inputEditTextNewPassword)!!.setText("newpass12")
        screen.findViewById<EditText>(R.id.inputEditTextRepeatPassword)!!.setText("newpass12")
        screen.findViewById<View>(R.id.buttonChangePassword)!!.performClick()
        // Success appears as text in the window, checked through shows.
        Screens.idleUntil("changed") { screen.shows(screen.getString(R.string.msg_successful_change_password)) }
        stack.signIn("tipster", "newpass12")
    }

    @Test
    fun aFailedResetEmailRequestIsReported() {
        stack.signIn("tipster", "tipster123")
        val screen = Screens.launch(ChangePasswordActivity::class.java)
        // Waits for the screen to load the account's email before the backend data changes.
        Screens.idleUntil("the email") { screen.vm.emailResult.value == "tipster@raltalor.example" }
        // The account's email changed on the backend meanwhile: the request for the old one fails.
        backendWith("\"tipster@raltalor.example\"", "\"tina@raltalor.example\"")
        screen.findViewById<View>(R.id.buttonSendEmail)!!.performClick()
        Screens.idleUntil("the error") { screen.shows(screen.getString(R.string.msg_error_generic)) }
    }

    @Test
    fun signInBeforeTheEmailIsValidated() {
        runBlocking { RegisterUseCase(stack.sessions)(RegisterUseCase.RegisterParams(
            "eve", "secret12", "eve@example.com", "ES", Date(0), commercial = true, allowThirdParties = true)) }
        // Empties the stored session that registration left behind, so the login form starts
        // signed out.
        stack.prefs.setSessionData("")
        // Under the 8 to 65 characters of the password rule nothing is sent; the field says so.
        val short = logIn("eve", "secret1")
        // Checked right away without waiting, because the length check is local and sends nothing.
        assertTrue(short.shows(short.getString(R.string.msg_error_password_length, 8, 65)))
        // 6003 from the backend: the screen answers with its credentials dialog and stays.
        val screen = logIn("eve", "secret12")
        Screens.idleUntil("credentials dialog") { dialogText() == screen.getString(R.string.msg_error_invalid_credentials) }
        assertFalse(screen.isFinishing)
    }

    @Test
    fun updateDialogsAtStart() {
        // Raises the backend's minimum version so that the app start opens the mandatory update
        // dialog.
        backendWith("\"androidMinimumVersion\": \"1.0.0\"", "\"androidMinimumVersion\": \"3.0.0\"")
        // A store on the phone, for the update's market link.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).apply {
            // Registers an activity for market: links, so that the chooser the app starts has a
            // store to offer.
            val store = ComponentName("com.android.vending", "Store")
            addActivityIfNotPresent(store)
            addIntentFilterForActivity(store, IntentFilter(Intent.ACTION_VIEW).apply { addDataScheme("market") })
        }
        val forced = Screens.launch(AccessActivity::class.java)
        val mandatory = latestDialog("forced update") { it.contentView?.text.toString() == forced.getString(R.string.mandatory_update) }
        // The mandatory dialog has no dismiss button, so its only action is the store.
        assertFalse(mandatory.getActionButton(DialogAction.NEGATIVE).isShown)
        mandatory.getActionButton(DialogAction.POSITIVE).performClick()
        // The app opens external links through a chooser of the apps that take them: here the store.
        val store = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The chooser's wrapped intent points at this app's package page in the store.
        assertEquals("market://details?id=" + forced.packageName, store.dataString)
        assertTrue(forced.isFinishing)
        // A recommended update can be put off: the start goes on to the sign-in.
        backendWith("\"androidRecommendedVersion\": \"1.0.0\"", "\"androidRecommendedVersion\": \"3.0.0\"")
        val recommended = Screens.launch(AccessActivity::class.java)
        latestDialog("recommended update") { it.contentView?.text.toString() == recommended.getString(R.string.recommended_update) }
            .getActionButton(DialogAction.NEGATIVE).performClick()
        // Dismissing the recommended update goes on to the social sign-in screen.
        assertEquals(LoginActivity::class.java.name, started())
    }

    @Test
    fun socialSignUpThenPickAUsername() {
        // A signed-in account object for the first provider, put into the result the provider
        // screen returns.
        val google = GoogleSignInAccount.zaa("g1", "google-token", "gina@example.com", "Gina", "Gina", "G", null, 4102444800L, "g1", HashSet<Any>())
        // No account for these sign-ins yet. Facebook's gives no email, so the app asks for it; then
        // the consent and the birth date, each once, and a username.
        listOf(Triple(R.id.buttonLoginGoogle, Intent().putExtra("googleSignInAccount", google), "gina"),
            Triple(R.id.buttonLoginFacebook, Intent().putExtra("access_token", "fb-new"), "fay")).forEach { (button, result, name) ->
            val screen = Screens.launch(LoginActivity::class.java)
            // Waits until the screen has cleared the stored session.
            Screens.idleUntil("sign-out") { stack.prefs.getSessionData().isNullOrEmpty() }
            screen.findViewById<View>(button)!!.performClick()
            // Hands the result intent back to the screen as the answer of the provider activity it
            // started.
            shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivityForResult.intent, Activity.RESULT_OK, result)
            // Only the second provider's result has no email, so only that pass answers the email
            // prompt.
            if (button == R.id.buttonLoginFacebook) latestDialog("email") { it.isShowing && it.inputEditText != null }.apply {
                inputEditText!!.setText("fay@example.com")
                getActionButton(DialogAction.POSITIVE).performClick()
            }
            val consent = latestDialog("consent") { it.isShowing && it.customView != null }
            (consent.customView as ViewGroup).apply { (getChildAt(0) as Switch).performClick(); (getChildAt(2) as Switch).performClick() }
            consent.getActionButton(DialogAction.POSITIVE).performClick()
            // The birth date picker is found by its "birthDate" tag, and its OK button accepts the
            // date shown.
            Screens.idleUntil("birth date") { screen.supportFragmentManager.findFragmentByTag("birthDate")?.isResumed == true }
            (screen.supportFragmentManager.findFragmentByTag("birthDate") as DatePickerDialog).dialog!!
                .findViewById<View>(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok)!!.performClick()
            val prompt = latestDialog("username prompt") { it.isShowing && it.inputEditText != null }
            // The prompt must not already hold the wanted name, so setting it really changes the
            // username.
            assertTrue(prompt.inputEditText!!.text.toString() != name)
            prompt.inputEditText!!.setText(name)
            prompt.getActionButton(DialogAction.POSITIVE).performClick()
            opens(MainActivity::class.java)
            stack.tokens.setToken(null) // the stack reads the session the app stored
            // Reads the stored user to check the username that was picked.
            assertEquals(name, runBlocking { stack.users.getUser(true) }.username)
        }
    }

    @Test
    fun signOutFromTheDrawer() {
        stack.signIn("tipster", "tipster123")
        val main = Screens.launch(MainActivity::class.java)
        // Logout from the drawer menu starts the social sign-in screen and empties the stored
        // session.
        main.findViewById<NavigationView>(R.id.navigationView)!!.menu.performIdentifierAction(R.id.nav_logout, 0)
        opens(LoginActivity::class.java)
        assertEquals("", stack.prefs.getSessionData())
        // With the session gone, the session use case throws.
        assertTrue(runCatching { runBlocking { GetSessionUseCase(stack.sessions)(Unit) } }.isFailure)
    }

    @Test
    fun mainTabsAndDrawerAfterSignIn() {
        stack.signIn("tipster", "tipster123")
        val main = Screens.launch(MainActivity::class.java)
        val bar = main.findViewById<AHBottomNavigation>(R.id.bottomNavigation)!!
        // Waits until the bottom bar has its items before clicking them by label.
        Screens.idleUntil("tabs") { bar.itemsCount > 0 }
        fun shown() = main.supportFragmentManager.findFragmentById(R.id.mainContainer)?.javaClass
        // Each of these tab labels swaps the fragment in the main container.
        mapOf(R.string.channels to ChannelsFragment::class.java, R.string.competitions to CompetitionsFragment::class.java,
            R.string.live_score to SportRadarFragment::class.java, R.string.timeline to TimelineFragment::class.java).forEach { (tab, fragment) ->
            Screens.click(bar, main.getString(tab))
            Screens.idleUntil(fragment.simpleName) { shown() == fragment }
        }
        // The comparator tab starts an activity rather than showing a fragment.
        Screens.click(bar, main.getString(R.string.comparator))
        opens(ComparatorActivity::class.java)
        val drawer = main.findViewById<NavigationView>(R.id.navigationView)!!
        fun pick(id: Int) {
            // Each drawer item must be visible before it is triggered.
            assertTrue(drawer.menu.findItem(id).isVisible)
            drawer.menu.performIdentifierAction(id, 0)
        }
        // Two items open WebViewActivity, and opens drains the queue until each one's screen has
        // started.
        mapOf(R.id.nav_subscriptions to DummyActivity::class.java, R.id.nav_banking to BankActivity::class.java,
            R.id.nav_my_raltalor to WebViewActivity::class.java, R.id.nav_advanced to WebViewActivity::class.java,
            R.id.nav_comparator to ComparatorActivity::class.java, R.id.nav_stats_center to DummyActivity::class.java,
            R.id.nav_settings to SettingsActivity::class.java, R.id.nav_contact to ContactActivity::class.java).forEach { (id, screen) ->
            pick(id)
            opens(screen)
        }
        // These drawer items switch tabs instead of starting screens.
        pick(R.id.nav_channels)
        Screens.idleUntil("channels tab") { shown() == ChannelsFragment::class.java }
        pick(R.id.nav_live_score)
        Screens.idleUntil("live score tab") { shown() == SportRadarFragment::class.java }
        // Its banner: the display call for the live score placement, the ad shown (sized by the view).
        val banner = main.supportFragmentManager.findFragmentById(R.id.mainContainer)!!.requireView().findViewById<View>(R.id.sasBannerView)!!
        // Waits for the banner to show and for its height to change from WRAP_CONTENT to a size
        // taken from the ad.
        Screens.idleUntil("the live score banner") { banner.visibility == View.VISIBLE && banner.layoutParams.height != ViewGroup.LayoutParams.WRAP_CONTENT }
        // The last "/ac" call with this pgid must target the live score section and the app's
        // current language.
        assertEquals("section=live_score,language=" + LanguageHelper.getLanguage(main),
            ads.requests().last { it.path == "/ac" && it.params()["pgid"] == "1372850" }.params()["tgt"])
        // Profile management opens as a dialog fragment inside the main screen.
        pick(R.id.nav_profiles_management)
        Screens.idleUntil("managed profiles") { main.supportFragmentManager.fragments.any { it is UsersManagedDialogFragment } }
    }

    @Test
    fun resendTheValidationEmailFromMain() {
        runBlocking { RegisterUseCase(stack.sessions)(RegisterUseCase.RegisterParams(
            "eve", "secret12", "eve@example.com", "ES", Date(0), commercial = true, allowThirdParties = true)) }
        // Registration records a first token. A new one afterwards proves the resend.
        val first = stack.server.mailToken("eve@example.com")
        val main = Screens.launch(MainActivity::class.java)
        // The main screen warns about the unvalidated email, and its neutral button asks for the
        // mail again.
        latestDialog("validation warning") { it.contentView?.text.toString() == main.getString(R.string.content_email_not_validated) }
            .getActionButton(DialogAction.NEUTRAL).performClick()
        Screens.idleUntil("validation email sent") { stack.server.mailToken("eve@example.com") != first }
    }

    @Test
    fun manageAProfileFromTheDrawerAndStop() {
        // signIn returns tipster's user id, which is compared against the session later.
        val tipster = stack.signIn("tipster", "tipster123")
        fun session() = runBlocking { GetSessionUseCase(stack.sessions)(Unit) }.userId
        val main = Screens.launch(MainActivity::class.java)
        main.findViewById<NavigationView>(R.id.navigationView)!!.menu.performIdentifierAction(R.id.nav_profiles_management, 0)
        lateinit var row: ViewGroup
        Screens.idleUntil("managed profiles") {
            // Looks for the fragment by its "UsersManagedDialogFr" tag and keeps polling until its
            // list holds a row whose texts include "@assistant". That row is saved in `row`.
            val rows = main.supportFragmentManager.findFragmentByTag("UsersManagedDialogFr")?.view?.findViewById<ViewGroup>(R.id.uManagedItems)
            rows != null && (0 until rows.childCount).map { rows.getChildAt(it) as ViewGroup }.firstOrNull { "@assistant" in Screens.texts(it) }?.also { row = it } != null
        }
        // The row's avatar, tapped.
        row.findViewById<ViewGroup>(R.id.userAvatar)!!.getChildAt(0).performClick()
        // Tapping the avatar restarts the main screen, with the session switched to the managed
        // profile.
        opens(MainActivity::class.java)
        assertNotEquals(tipster, session())
        val managed = Screens.launch(MainActivity::class.java).findViewById<NavigationView>(R.id.navigationView)!!.menu
        // The manager section only shows while a profile is being managed, and stopping returns
        // the session to tipster.
        Screens.idleUntil("manager section") { managed.findItem(R.id.section_manager).isVisible }
        managed.performIdentifierAction(R.id.nav_stop_manage, 0)
        opens(MainActivity::class.java)
        assertEquals(tipster, session())
    }

    @Test
    fun socialSignInWithTheOtherProviders() {
        // Accounts made earlier with each provider (the backend keys them by the provider's token).
        fun account(useCase: LoginUseCase, token: String, secret: String? = null) = runBlocking {
            useCase(LoginUseCase.LoginParams(country = "ES", token = token, tokenSecret = secret, email = "$token@example.com", birthDate = Date(0),
                commercial = true, loginOnly = false, allowThirdParties = false)) }.userId
        // Each entry holds a button, the id expected after sign-in, and the result intent with
        // that provider's extras, matching the tokens used above.
        val providers = listOf(
            Triple(R.id.buttonLoginFacebook, account(RemoteLoginUseCase(stack.sessions), "fb"), Intent().putExtra("access_token", "fb")),
            Triple(R.id.buttonLoginTwitter, account(TokenLoginUseCase(stack.sessions), "tw", "tw-secret"), Intent().putExtra("tk", "tw").putExtra("ts", "tw-secret")),
            Triple(R.id.buttonLoginHuawei, account(SocialLoginUseCase(stack.sessions), "hw"), Intent().putExtra("accessToken", "hw")))
        providers.forEach { (button, userId, result) ->
            val screen = Screens.launch(LoginActivity::class.java)
            // The screen signs out what was signed in when it opens.
            Screens.idleUntil("sign-out") { stack.prefs.getSessionData().isNullOrEmpty() }
            screen.findViewById<View>(button)!!.performClick()
            // Hands the provider result back to the screen, which then signs in and starts the
            // main screen.
            shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivityForResult.intent, Activity.RESULT_OK, result)
            opens(MainActivity::class.java)
            // The session must belong to the account made earlier with the same token.
            assertEquals(userId, runBlocking { GetSessionUseCase(stack.sessions)(Unit) }.userId)
        }
    }
}
