package com.raltalor.android.injection

import adserver.AdServer
import android.app.Activity
import android.app.Service
import backend.BackendServer
import com.raltalor.android.RaltalorApplication
import com.raltalor.android.di2.NetworkModule
import com.smartadserver.android.coresdk.util.SCSConfiguration
import dagger.android.DispatchingAndroidInjector
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The Application's graph (AppComponentImpl): every activity and service its injector map names
 * gets its subcomponent, and through it its injected members and view models.
 */
@RunWith(RobolectricTestRunner::class)
class AppGraphTest {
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
            System.setProperty("http.agent", "Raltalor")
        }

        @AfterClass
        @JvmStatic
        fun stopServers() {
            backend.stop()
            ads.stop()
        }
    }

    @Test
    fun everyActivityAndServiceTheInjectorMapNamesIsInjected() {
        val app = RuntimeEnvironment.getApplication() as RaltalorApplication
        val factories = DispatchingAndroidInjector::class.java.getDeclaredField("injectorFactories")
            .apply { isAccessible = true }.get(app.androidInjector) as Map<*, *>
        val classes = factories.keys.map { Class.forName(it as String) }
        val failed = mutableListOf<String>()
        for (cls in classes) {
            runCatching {
                when {
                    Activity::class.java.isAssignableFrom(cls) ->
                        app.androidInjector().inject(Robolectric.buildActivity(cls.asSubclass(Activity::class.java)).get())
                    Service::class.java.isAssignableFrom(cls) ->
                        Robolectric.buildService(cls.asSubclass(Service::class.java)).create()
                }
            }.onFailure { failed += "${cls.simpleName}: $it" }
        }
        assertEquals(emptyList<String>(), failed)
    }
}
