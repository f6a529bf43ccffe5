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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
}
