/*
 * Reads the class names out of the Application's DispatchingAndroidInjector by reflection and
 * builds each named activity and service under Robolectric. It collects every failure instead of
 * stopping at the first: either a thrown error or an @Inject field left null. Both servers start
 * once for the whole class, and their URLs go into system properties before the test touches the
 * graph.
 */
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
import javax.inject.Inject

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
        // The private injectorFactories map is keyed by class-name strings, which Class.forName
        // turns back into classes. A key that does not load makes the test throw here, outside the
        // per-class runCatching.
        val factories = DispatchingAndroidInjector::class.java.getDeclaredField("injectorFactories")
            .apply { isAccessible = true }.get(app.androidInjector) as Map<*, *>
        val classes = factories.keys.map { Class.forName(it as String) }
        val failed = mutableListOf<String>()
        for (cls in classes) {
            // Superclasses are walked too, up to Object, so @Inject fields declared in a base
            // class are also checked.
            runCatching {
                val instance: Any = when {
                    Activity::class.java.isAssignableFrom(cls) ->
                        Robolectric.buildActivity(cls.asSubclass(Activity::class.java)).get().also { app.androidInjector().inject(it) }
                    Service::class.java.isAssignableFrom(cls) ->
                        Robolectric.buildService(cls.asSubclass(Service::class.java)).create().get()
                    else -> return@runCatching // fragments: injected when their screens attach them
                }
                // each injected field is filled (a members injector that sets nothing leaves it null)
                generateSequence<Class<*>>(cls) { it.superclass }.flatMap { it.declaredFields.asSequence() }
                    .filter { it.isAnnotationPresent(Inject::class.java) && it.apply { isAccessible = true }.get(instance) == null }
                    .forEach { failed += "${cls.simpleName}.${it.name} not injected" }
            }.onFailure { failed += "${cls.simpleName}: $it" }
        }
        assertEquals(emptyList<String>(), failed)
    }
}
