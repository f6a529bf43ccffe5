package com.raltalor.android

import adserver.AdServer
import android.app.Activity
import backend.BackendServer
import com.raltalor.android.auth.view.activity.AccessActivity
import com.raltalor.android.auth.view.activity.LoginActivity
import com.raltalor.android.di2.NetworkModule
import com.smartadserver.android.coresdk.util.SCSConfiguration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The app's start, as on a phone: the manifest's Application (RaltalorApplication, which builds
 * the dependency graph), then the launcher activity, against the backend and ad server stand-ins.
 * Run alone (README, "Start the app") it prints the screen reached and saves it as target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {
    companion object {
        private lateinit var backend: BackendServer
        private lateinit var ads: AdServer

        @BeforeClass
        @JvmStatic
        fun startServers() {
            backend = BackendServer.start(0)
            ads = AdServer.start(0)
            System.setProperty(NetworkModule.BASE_URL_PROPERTY, backend.url())
            System.setProperty(SCSConfiguration.BASE_URL_SETTING, ads.url())
            System.setProperty("http.agent", "Raltalor") // set by the platform on a phone
        }

        @AfterClass
        @JvmStatic
        fun stopServers() {
            backend.stop()
            ads.stop()
        }
    }

    private fun save(activity: Activity) {
        Screens.save(activity, "start")
        println("Screen reached: ${activity.javaClass.name} (saved target/start.png)")
    }

    @Test
    fun withoutASessionTheLauncherOpensTheSignIn() {
        assertTrue(RuntimeEnvironment.getApplication() is RaltalorApplication)
        val access = Screens.launch(AccessActivity::class.java)
        // the launcher routes once the version check and the session lookup have answered
        Screens.idleUntil("the launcher's routing") { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        val screen = Screens.reached(access)
        save(screen)
        assertEquals(LoginActivity::class.java, screen.javaClass)
    }
}
