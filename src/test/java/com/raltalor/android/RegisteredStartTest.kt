/*
 * Registers a new user through the app's own RegisterUseCase against the AppStack backend. It then
 * launches the launcher activity and checks that the first activity it starts is the main screen,
 * which must open without finishing itself. The AppStack and the ad server are created for each
 * test instance, each setting its base-URL property during construction, and both are stopped
 * after the test.
 */
package com.raltalor.android

import adserver.AdServer
import com.raltalor.android.auth.usecase.RegisterUseCase
import com.raltalor.android.auth.view.activity.AccessActivity
import com.raltalor.android.common.view.activity.MainActivity
import com.smartadserver.android.coresdk.util.SCSConfiguration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Date

/** The start for a user registered through the app's own classes: the launcher opens the main screen. */
@RunWith(RobolectricTestRunner::class)
class RegisteredStartTest {
    private val stack = AppStack()
    private val ads = AdServer.start(0).also {
        System.setProperty(SCSConfiguration.BASE_URL_SETTING, it.url())
        System.setProperty("http.agent", "Raltalor")
    }

    @After
    fun stop() {
        stack.stop()
        ads.stop()
    }

    @Test
    fun afterARegistrationTheLauncherOpensTheMainScreen() {
        runBlocking {
            // runBlocking makes the registration finish before the launcher activity is started.
            RegisterUseCase(stack.sessions)(RegisterUseCase.RegisterParams("newtipster", "secret123",
                "newtipster@example.com", "ES", Date(0), false, true))
        }
        Screens.launch(AccessActivity::class.java)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var next: android.content.Intent? = null
        // nextStartedActivity removes the intent it returns, so the first non-null intent is kept
        // in next for the checks below.
        Screens.idleUntil("the launcher's route") { app.nextStartedActivity?.also { next = it } != null }
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
        // Launching with the captured intent opens the main screen as the launcher asked, and
        // isFinishing being false shows that it stayed open.
        assertFalse(Screens.launch(MainActivity::class.java, next).isFinishing)
    }
}
