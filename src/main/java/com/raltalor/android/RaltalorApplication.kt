/*
 * Application class whose onCreate sets up the third-party SDKs one after another: crash
 * reporting, dependency injection, Fresco, Twitter, the media cache, Firebase with remote config,
 * AppsFlyer, two ad SDKs and finally analytics. Secrets for AppsFlyer, Twitter and the web client
 * id come from native functions as Base64 text, decoded to UTF-8 strings. System memory pressure
 * reaches Fresco through trimRegistry. Setting userId pushes the id to analytics, the customer-id
 * extension and Crashlytics.
 */
package com.raltalor.android

import android.app.Application
import android.net.Uri
import android.util.Base64
import android.util.Log
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.raltalor.android.common.view.customviews.CustomViewsInitializer
import com.raltalor.android.common.view.extensions.setCustomerId
import com.raltalor.android.injection.AppComponentImpl
import com.raltalor.android.competitions.di.isGoogleApiAvailable
import com.raltalor.android.competitions.di.isHuaweiApiAvailable
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.common.memory.MemoryTrimType
import com.facebook.imagepipeline.backends.okhttp3.OkHttpImagePipelineConfigFactory
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.smartadserver.android.library.util.SASConfiguration
import com.twitter.sdk.android.core.Twitter
import com.twitter.sdk.android.core.TwitterAuthConfig
import com.twitter.sdk.android.core.TwitterConfig
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import okhttp3.OkHttpClient
import ad.library.AdConfiguration
import support.media.cache.setup.MediaCache
import support.play.services.security.provider.GoogleSecurityProviderInstaller
import kotlin.concurrent.thread

class RaltalorApplication : Application(), HasAndroidInjector, AppsFlyerConversionListener {
    companion object {
        /**
         * Minimum interval between remote-config fetches, in seconds; 3600 is one hour, so a fetch
         * within an hour of the last one is served from the cached values.
         */
        private const val FETCH_RATE = 3600L
        internal const val TAG = "RaltalorApplication"
    }

    private val trimRegistry = MemoryTrimRegistry()
    private var remoteConfig: FirebaseRemoteConfig? = null

    /**
     * Assigned at the end of onCreate. Reading it, or analytics, before then throws, because it is
     * lateinit.
     */
    lateinit var newAnalytics: FirebaseAnalytics
    val analytics get() = newAnalytics
    var deepLinkUri: Uri? = null

    /**
     * This class never assigns it, so androidInjector() throws if it is called before the field
     * has been set.
     */
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    /** Written on sign-up and deep-link launch; setting it hands the id on through setUserId. */
    @get:JvmName("currentUserId")
    var userId: Int = 0
        /**
         * JvmName renames the accessors because a plain setter would have the JVM signature
         * setUserId(int), which would clash with the setUserId(Int) method below. Setting this
         * before onCreate throws, since setUserId reads newAnalytics.
         */
        @JvmName("assignUserId") set(value) {
            field = value
            setUserId(value)
        }

    init {
        // Runs at construction, before onCreate, so the external key functions are linked before
        // any init step calls them; a missing library throws UnsatisfiedLinkError here.
        System.loadLibrary("keys")
    }

    override fun onCreate() {
        super.onCreate()

        // The security provider is installed on its own thread so onCreate does not wait for it;
        // any exception there is dropped and startup goes on.
        thread(start = true) {
            try {
                GoogleSecurityProviderInstaller.install(this)
            } catch (ignored: Exception) {
            }
        }

        // These steps run in order on the main thread. newAnalytics is only assigned after all of
        // them, so none of these steps may set userId or read analytics.
        CustomViewsInitializer.init(this)
        initCrashlytics()
        initAdSdk()
        initFacebook()
        initTwitter()
        initImageCache()
        initFirebase()
        initAppsFlyer()
        initSmartAd()
        initAdvertising()
        newAnalytics = FirebaseAnalytics.getInstance(this).apply {
            setAnalyticsCollectionEnabled(true)
        }
    }

    private external fun getNativeKeyTK(): String
    private external fun getNativeKeyTS(): String
    private external fun getNativeKeyAF(): String

    private fun initAppsFlyer() {
        AppsFlyerLib.getInstance().run {
            // Decodes the native key from Base64 to a UTF-8 string and registers this application
            // as the conversion listener.
            init(String(Base64.decode(getNativeKeyAF(), Base64.DEFAULT), Charsets.UTF_8),
                    this@RaltalorApplication, applicationContext)
            // At most one branch runs. If isGoogleApiAvailable is true, only the Android ID is
            // collected. OAID collection and the out-of-store setting apply only when it is false
            // and isHuaweiApiAvailable is true. With neither, no identifier setting is made.
            when {
                this@RaltalorApplication.isGoogleApiAvailable() -> setCollectAndroidID(true)
                this@RaltalorApplication.isHuaweiApiAvailable() -> {
                    setCollectOaid(true)
                    setOutOfStore("Huawei")
                }
            }
            // Called after the collection settings so they are already in place when tracking
            // starts.
            start(this@RaltalorApplication)
        }
    }

    private fun initCrashlytics() {
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
    }

    private fun initAdSdk() {
        AppComponentImpl.newComponentBuilder()
                .create(this, this)
                .inject(this)
    }

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    private fun initFirebase() {
        try {
            // Initialises the default Firebase app only if none exists, which avoids a
            // duplicate-app error. Any exception here, including one from remote-config setup, is
            // logged and startup continues.
            if (FirebaseApp.getApps(this).isEmpty())
                FirebaseApp.initializeApp(this)
            initRemoteConfig()
        } catch (e: Exception) {
            Log.e(TAG, e.message.toString())
        }
    }

    private fun initRemoteConfig() {
        remoteConfig = FirebaseRemoteConfig.getInstance().apply {
            setConfigSettingsAsync(FirebaseRemoteConfigSettings.Builder().apply {
                setMinimumFetchIntervalInSeconds(FETCH_RATE)
            }.build())
            // The XML defaults serve as values until fetched ones are activated.
            setDefaultsAsync(R.xml.remote_config_defaults)
            // The fetch result only goes to RemoteConfigFetchListener, which logs it.
            fetchAndActivate().addOnCompleteListener(RemoteConfigFetchListener)
        }
    }

    private fun initFacebook() {
        // Builds an OkHttp-backed Fresco pipeline with downsampling. Passing trimRegistry here is
        // what lets onTrimMemory reach Fresco's caches.
        Fresco.initialize(applicationContext, OkHttpImagePipelineConfigFactory.newBuilder(this, OkHttpClient.Builder().build())
                .setDownsampleEnabled(true)
                .setMemoryTrimmableRegistry(trimRegistry)
                .setMemoryChunkType(1)
                .setImageTranscoderType(1)
                .experiment()
                .setNativeCodeDisabled(true)
                .build())
    }

    private fun initImageCache() {
        val cachePath = "exampleapp/"
        MediaCache.with(this).run {
            setPrefix("")
            setDirectory(cachePath)
        }
    }

    private fun initSmartAd() {
        // Both ad SDKs get the same numeric id and have logging turned off.
        SASConfiguration.getSharedInstance().run {
            q(false)
            configure(this@RaltalorApplication, 3935)
            setLoggingEnabled(false)
        }
    }

    private fun initAdvertising() {
        AdConfiguration.getInstance().run {
            initialize(this@RaltalorApplication, 3935)
            setLoggingEnabled(false)
        }
    }

    private fun initTwitter() {
        // The key and the secret are decoded the same way as the AppsFlyer key.
        TwitterAuthConfig(String(Base64.decode(getNativeKeyTK(), Base64.DEFAULT), Charsets.UTF_8),
                String(Base64.decode(getNativeKeyTS(), Base64.DEFAULT), Charsets.UTF_8)).run {
            Twitter.initialize(TwitterConfig.Builder(this@RaltalorApplication)
                    .twitterAuthConfig(this)
                    .build())
        }
    }

    private external fun getNativeKeyGWC(): String

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // Running levels (moderate, low, critical) map to OnCloseToDalvikHeapLimit, UI_HIDDEN maps
        // to OnAppBackgrounded, and the background levels map to
        // OnSystemLowMemoryWhileAppInBackground. Any other level trims nothing. For example,
        // TRIM_MEMORY_UI_HIDDEN triggers an OnAppBackgrounded trim on every registered cache.
        when (level) {
            TRIM_MEMORY_RUNNING_MODERATE,
            TRIM_MEMORY_RUNNING_LOW,
            TRIM_MEMORY_RUNNING_CRITICAL ->
                trimRegistry.notifyTrim(MemoryTrimType.OnCloseToDalvikHeapLimit)
            TRIM_MEMORY_UI_HIDDEN ->
                trimRegistry.notifyTrim(MemoryTrimType.OnAppBackgrounded)
            TRIM_MEMORY_BACKGROUND,
            TRIM_MEMORY_MODERATE,
            TRIM_MEMORY_COMPLETE ->
                trimRegistry.notifyTrim(MemoryTrimType.OnSystemLowMemoryWhileAppInBackground)
        }
    }

    /**
     * The value is decoded anew from the native string on every call; it is not stored.
     */
    fun getWebClientId() = String(Base64.decode(getNativeKeyGWC(), Base64.DEFAULT), Charsets.UTF_8)

    override fun onConversionDataSuccess(conversionData: Map<String, Any>) {}

    override fun onConversionDataFail(errorMessage: String) {}

    override fun onAppOpenAttribution(attributionData: Map<String, String>) {
    }

    override fun onAttributionFailure(errorMessage: String?) {
    }

    /**
     * The id goes to Firebase Analytics and Crashlytics as a decimal string (42 becomes "42") and
     * to setCustomerId as an Int. Inside with, the String overload of setUserId on
     * FirebaseAnalytics is the one resolved. This method needs newAnalytics to be set.
     */
    fun setUserId(userId: Int) {
        with(newAnalytics) {
            setUserId(userId.toString())
        }

        setCustomerId(userId)

        FirebaseCrashlytics.getInstance()
                .setUserId(userId.toString())
    }

    /**
     * Each flag is stored as the string "true" or "false" under its own user-property name.
     */
    fun setUserStatus(userVerified: Boolean, documentValidated: Boolean,
                      premiumServices: Boolean) {
        with(newAnalytics) {
            setUserProperty("verified", userVerified.toString())
            setUserProperty("validated", documentValidated.toString())
            setUserProperty("premium_services", premiumServices.toString())
        }
    }
}
