/*
 * Base for the app's activities: it applies the device locale, exposes analytics, manages one
 * snackbar, and ties RxJava subscriptions to either onStop or onDestroy. When observeNetwork is
 * true by onStart, it watches connectivity until onStop. Each change goes to the subclass's
 * onNetworkStateChanged together with the last state recorded by handleNetworkChange. It also
 * overrides startActivity, splitting view intents between deep-link handling in this app and a
 * chooser of other apps that leaves out the app's own packages.
 */
package com.raltalor.android.common.view.base

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.raltalor.android.RaltalorApplication
import com.raltalor.android.R
import com.raltalor.android.common.view.extensions.getTintedDrawable
import com.raltalor.android.common.view.extensions.isDeepLink
import com.raltalor.android.common.view.extensions.resolveDeepLink
import com.raltalor.android.competitions.di.LanguageHelper
import com.raltalor.android.competitions.di.getUri
import com.facebook.drawee.backends.pipeline.Fresco
import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

abstract class BaseActivity : AppCompatActivity() {

    /**
     * The JVM setter is renamed so it does not clash with the explicit setObserveNetwork method
     * below; the flag is only read in onStart, so a later change takes effect at the next start.
     */
    @set:JvmName("observeNetworkOnStart")
    protected var observeNetwork = false
    private var networkDisposable: Disposable? = null
    private var snackbar: Snackbar? = null
    private var unavailableNetworkView: View? = null
    private val stopDisposables = CompositeDisposable()
    private val destroyDisposables = CompositeDisposable()
    /**
     * Starts true so the first report of an available network shows no toast.
     */
    private var previousNetworkAvailable = true

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LanguageHelper.applyDeviceLocale(base))
    }

    val analytics: FirebaseAnalytics
        get() = (applicationContext as RaltalorApplication).analytics
    val firebaseAnalytics get() = analytics

    protected fun dismissSnackBar() {
        val currentSnackBar = snackbar
        if (currentSnackBar != null && currentSnackBar.isShown) {
            currentSnackBar.dismiss()
        }
    }

    protected fun setupNavigation(title: String? = null) {
        supportActionBar?.apply {
            setTitle(title)
            setHomeAsUpIndicator(getTintedDrawable(R.drawable.arrow_left, this@BaseActivity, R.color.colorBasicBlue))
            setDisplayHomeAsUpEnabled(true)
        }
    }

    protected fun setupToolbar(toolbar: Toolbar) {
        setSupportActionBar(toolbar)
    }
    protected fun setToolbar(toolbar: Toolbar) = setupToolbar(toolbar)

    protected fun setObserveNetwork(observe: Boolean) {
        observeNetwork = observe
    }

    fun View.showSnackBar(@StringRes msg: Int, duration: Int = 0, f: (Snackbar) -> Unit) {
        // The block runs on the new Snackbar before show, so it can add actions or styling; the
        // default duration 0 is Snackbar.LENGTH_LONG.
        snackbar = Snackbar.make(this, msg, duration).apply { f(this) }
        snackbar?.show()
    }
    @JvmName("showSnackBarOn")
    fun showSnackBar(view: View, @StringRes message: Int, duration: Int = 0, block: (Snackbar) -> Unit) = view.showSnackBar(message, duration, block)

    protected fun handleNetworkChange(isAvailable: Boolean, showInToast: Boolean) {
        val noConnectionView = unavailableNetworkView
        when {
            showInToast || noConnectionView == null -> {
                // Toasts only on a loss or a recovery: previous true and now true shows nothing,
                // previous false and now true shows the available message, and any unavailable
                // report shows the unavailable message.
                if (!isAvailable || !previousNetworkAvailable) {
                    val message = if (!isAvailable)
                        resources.getString(R.string.network_connection_unavailable)
                    else
                        resources.getString(R.string.network_connection_available)
                    Toast.makeText(this, message, Toast.LENGTH_LONG).show()
                }
            }
            else -> noConnectionView.visibility = if (!isAvailable) View.VISIBLE else View.GONE
        }
        // Recorded on every call, so the next onNetworkStateChanged receives this value as its
        // previous state.
        previousNetworkAvailable = isAvailable
    }

    /**
     * This and the two add helpers below all go to destroyDisposables, cleared only in onDestroy;
     * use the stop variants for work that must end in onStop.
     */
    protected fun Disposable.track() {
        destroyDisposables.add(this)
    }

    protected fun addDisposable(disposable: Disposable) = disposable.track()
    protected fun addDestroyDisposable(disposable: Disposable) = disposable.track()

    override fun onDestroy() {
        // clear disposes every tracked subscription but keeps the container usable.
        destroyDisposables.clear()
        Fresco.getImagePipeline().clearMemoryCaches()
        super.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        Fresco.getImagePipeline().clearMemoryCaches()
    }

    override fun onStart() {
        super.onStart()
        if (observeNetwork) {
            if (unavailableNetworkView == null)
                // Looked up once and kept; a layout without this id leaves it null, which makes
                // handleNetworkChange fall back to toasts.
                unavailableNetworkView = findViewById(R.id.unavailableNetwork)
            networkDisposable = ReactiveNetwork.observeNetworkConnectivity(applicationContext)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { onNetworkStateChanged(it.available(), previousNetworkAvailable) }
        }
    }

    override fun onStop() {
        // Subscriptions added through trackView, addStopDisposable or addToStopDisposable end
        // here, together with the network subscription.
        stopDisposables.clear()
        networkDisposable?.run {
            if (!isDisposed)
                dispose()
        }
        super.onStop()
    }

    protected fun Disposable.trackView() {
        stopDisposables.add(this)
    }

    protected fun addStopDisposable(disposable: Disposable) {
        stopDisposables.add(disposable)
    }

    protected fun Disposable.addToStopDisposable() {
        stopDisposables.add(this)
    }

    override fun startActivity(intent: Intent) {
        when {
            // A view intent with data is routed by its URI; one without data goes straight to
            // launchExternalApp.
            intent.action == Intent.ACTION_VIEW -> {
                val uri = intent.dataString
                when {
                    uri != null -> {
                        // Any of these markers sends the URI to other apps instead of resolving it
                        // here.
                        if (uri.startsWith("out://") || uri.contains("deep-link") || uri.contains("app.example/u/") || uri.contains("app.example/s/")) {
                            // Opened in another app, without the out:// prefix
                            val trimmedUri = uri.removePrefix("out://")
                            launchExternalApp(Intent(Intent.ACTION_VIEW, Uri.parse(trimmedUri)))
                        } else {
                            handleDeepLink(uri, intent)
                        }
                    }
                    else -> launchExternalApp(intent)
                }
            }
            // Chooser intents and the rx result holder activity pass through unchanged; every
            // other intent is only offered to other apps.
            intent.action == Intent.ACTION_CHOOSER -> {
                super.startActivity(intent)
            }
            intent.component?.className == "rx_activity_result2.HolderActivity" -> {
                super.startActivity(intent)
            }
            else -> launchExternalApp(intent)
        }
    }

    private fun handleDeepLink(uri: String, intent: Intent) {
        val parsedUri = uri.getUri()
        when {
            // Dynamic links are first resolved through Firebase; a missing link or a failed lookup
            // falls back to offering the original intent to other apps.
            parsedUri.isDeepLink() -> {
                Firebase.dynamicLinks
                        .getDynamicLink(intent)
                        .addOnSuccessListener { pendingDynamicLinkData ->
                            when (val link: Uri? = pendingDynamicLinkData?.link) {
                                null -> launchExternalApp(intent)
                                else -> link.resolveDeepLink(this) { launchExternalApp(it) }
                            }
                        }
                        .addOnFailureListener {
                            launchExternalApp(intent)
                        }
            }
            else -> parsedUri.resolveDeepLink(this) { launchExternalApp(it) }
        }
    }

    abstract fun onNetworkStateChanged(isAvailable: Boolean, previousNetworkAvailable: Boolean)

    private fun launchExternalApp(originIntent: Intent) {
        val targetedShareIntents = ArrayList<Intent>()

        // Each targeted intent carries only the original's action and data, one per distinct
        // package. For example, three matches from two packages, one of them the app itself, give
        // a single chooser entry. If nothing remains, no activity is started.
        val resolveInfos = packageManager.queryIntentActivities(originIntent, 0)
        val filteredInfos = resolveInfos.distinctBy { it.activityInfo.packageName }
        for (resolveInfo in filteredInfos) {
            val packageName = resolveInfo.activityInfo.packageName
            if (!allowedPackages.contains(packageName)) {
                targetedShareIntents.add(Intent(originIntent.action, originIntent.data).apply {
                    setPackage(packageName)
                })
            }
        }

        if (targetedShareIntents.isNotEmpty()) {
            // The first intent becomes the chooser's main target and the rest are passed as
            // initial intents.
            val chooserIntent = Intent.createChooser(targetedShareIntents.removeAt(0), "Open with")
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toTypedArray())
            super.startActivity(chooserIntent)
        }
    }

    companion object {
        // The app's own packages, left out of the chooser
        private val allowedPackages: Set<String> = setOf("com.raltalor.android.debug", "com.raltalor.android")
    }
}
