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
}
