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
import android.net.Uri
import android.widget.EditText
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
    private lateinit var stack: AppStack

    @Before
    fun setUp() { stack = AppStack() }

    @After
    fun tearDown() = stack.stop()

    private fun Activity.type(id: Int, text: String) { findViewById<InputMaquena>(id)!!.editTextInput!!.setText(text) }

    // The link span of a text view, tapped.
    private fun Activity.tapLink(id: Int) {
        val view = findViewById<TextView>(id)!!
        (view.text as Spanned).getSpans(0, view.text.length, ClickableSpan::class.java).last().onClick(view)
    }

    // The screen the app goes on to, once it starts one.
    private fun next(from: Activity): Activity {
        Screens.idleUntil("next screen") { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        return Screens.reached(from)
    }

    // The class of the screen the app starts next, not yet opened.
    private fun started(): String? {
        Screens.idleUntil("next screen") { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        return shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component?.className
    }

    @Test
    fun signInWithCredentials() {
        val social = Screens.launch(LoginActivity::class.java)
        social.tapLink(R.id.goToLoginText)
        val login = next(social)
        assertEquals(LoginRaltalorActivity::class.java, login.javaClass)
        login.type(R.id.inputUserName, "tipster")
        login.type(R.id.inputPassword, "tipster123")
        login.findViewById<View>(R.id.buttonLogin)!!.performClick()
        assertEquals(MainActivity::class.java.name, started())
        assertTrue(login.isFinishing)
    }

    // The text of the dialog the screen shows last.
    private fun dialogText(): String {
        Screens.idleUntil("dialog") { (ShadowDialog.getLatestDialog() as? MaterialDialog)?.contentView?.text?.isNotEmpty() == true }
        return (ShadowDialog.getLatestDialog() as MaterialDialog).contentView!!.text.toString()
    }

    // Whether a text view under the window shows the text (a snackbar's message included).
    private fun Activity.shows(text: String): Boolean {
        fun View.has(): Boolean = (this is TextView && this.text.toString() == text) ||
            (this is ViewGroup && (0 until childCount).any { getChildAt(it).has() })
        return window.decorView.has()
    }

    private fun logIn(user: String, password: String) = Screens.launch(LoginRaltalorActivity::class.java).apply {
        type(R.id.inputUserName, user)
        type(R.id.inputPassword, password)
        findViewById<View>(R.id.buttonLogin)!!.performClick()
    }

    @Test
    fun wrongPasswordIsRefused() {
        // 6001, wrong credentials: the generic error, and the screen stays.
        val wrong = logIn("tipster", "wrong123")
        Screens.idleUntil("error") { wrong.shows(wrong.getString(R.string.msg_error_generic)) }
        assertFalse(wrong.isFinishing)
    }

    @Test
    fun requestPasswordResetFromSignIn() {
        val login = Screens.launch(LoginRaltalorActivity::class.java)
        login.findViewById<View>(R.id.recoverPassword)!!.performClick()
        Screens.idleUntil("email prompt") { (ShadowDialog.getLatestDialog() as? MaterialDialog)?.inputEditText != null }
        val prompt = ShadowDialog.getLatestDialog() as MaterialDialog
        prompt.inputEditText!!.setText("tipster@raltalor.example")
        prompt.getActionButton(DialogAction.POSITIVE).performClick()
        Screens.idleUntil("sent") { dialogText() == login.getString(R.string.msg_content_successful_send_email_restore_password) }
        assertTrue(stack.server.mailToken("tipster@raltalor.example") != null)
    }

    @Test
    fun validateEmailFromTheLink() {
        runBlocking { RegisterUseCase(stack.sessions)(RegisterUseCase.RegisterParams(
            "eve", "secret1", "eve@example.com", "ES", Date(0), marketingOptIn = true, termsAccepted = true)) }
        val link = Intent(RuntimeEnvironment.getApplication(), EmailValidationActivity::class.java)
            .putExtra("token", stack.server.mailToken("eve@example.com"))
        val screen = Screens.launch(EmailValidationActivity::class.java, link)
        Screens.idleUntil("validated") { screen.findViewById<View>(R.id.emailValidationResponse)!!.isShown }
        stack.signIn("eve", "secret1")
    }

    @Test
    fun registerFromTheSignInScreen() {
        val login = Screens.launch(LoginRaltalorActivity::class.java)
        login.tapLink(R.id.goToRegisterText)
        val form = next(login) as RegisterActivity
        form.type(R.id.inputUserName, "newbie")
        form.type(R.id.inputEmail, "newbie@example.com")
        form.type(R.id.inputPassword, "secret12")
        // The birth date from its picker, the country from the list the backend serves.
        form.findViewById<InputMaquena>(R.id.inputBirthDate)!!.clickView!!.performClick()
        Screens.idleUntil("date picker") { form.supportFragmentManager.findFragmentByTag("DatePicker")?.isResumed == true }
        (form.supportFragmentManager.findFragmentByTag("DatePicker") as DatePickerDialog).dialog!!
            .findViewById<View>(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok)!!.performClick()
        form.findViewById<InputMaquena>(R.id.inputCountry)!!.clickView!!.performClick()
        Screens.idleUntil("countries") { (ShadowDialog.getLatestDialog() as? MaterialDialog)?.recyclerView?.childCount ?: 0 > 1 }
        Screens.click((ShadowDialog.getLatestDialog() as MaterialDialog).view, "España")
        form.findViewById<View>(R.id.registerTermsCheck)!!.performClick()
        Screens.idleUntil("availability checks") { listOf(R.id.inputUserName, R.id.inputEmail).none { form.findViewById<InputMaquena>(it)!!.loading } }
        form.findViewById<View>(R.id.buttonRegister)!!.performClick()
        val success = next(form)
        assertEquals(SuccessfulRegistrationActivity::class.java, success.javaClass)
        assertTrue(stack.server.mailToken("newbie@example.com") != null)
        success.findViewById<View>(R.id.successEnter)!!.performClick()
        assertEquals(SlidePostRegisterActivity::class.java.name, started())
    }

    @Test
    fun finishPasswordResetFromTheLink() {
        stack.signIn("tipster", "tipster123")
        runBlocking { PasswordResetUseCase(stack.sessions)("tipster@raltalor.example") }
        val link = Uri.parse("https://www.sportsbook.example/reset-password?token=" + stack.server.mailToken("tipster@raltalor.example"))
        val access = Screens.launch(AccessActivity::class.java,
            Intent(Intent.ACTION_VIEW, link, RuntimeEnvironment.getApplication(), AccessActivity::class.java))
        val screen = next(access)
        assertEquals(FinalizeResetPasswordActivity::class.java, screen.javaClass)
        screen.findViewById<EditText>(R.id.inputEditTextPassword)!!.setText("newpass12")
        screen.findViewById<View>(R.id.buttonSet)!!.performClick()
        assertEquals(MainActivity::class.java.name, started())
        stack.signIn("tipster", "newpass12")
    }

    @Test
    fun changePasswordFromSettings() {
        stack.signIn("tipster", "tipster123")
        val hub = Screens.launch(SettingsActivity::class.java,
            SettingsActivity.SettingsResultContract().createIntent(RuntimeEnvironment.getApplication(), Unit))
        hub.findViewById<View>(R.id.settingsChangePassword)!!.performClick()
        val screen = next(hub) as ChangePasswordActivity
        screen.findViewById<EditText>(R.id.inputEditTextPassword)!!.setText("tipster123")
        screen.findViewById<EditText>(R.id.inputEditTextNewPassword)!!.setText("newpass12")
        screen.findViewById<EditText>(R.id.inputEditTextRepeatPassword)!!.setText("newpass12")
        screen.findViewById<View>(R.id.buttonChangePassword)!!.performClick()
        Screens.idleUntil("changed") { screen.shows(screen.getString(R.string.msg_successful_change_password)) }
        stack.signIn("tipster", "newpass12")
    }
}
