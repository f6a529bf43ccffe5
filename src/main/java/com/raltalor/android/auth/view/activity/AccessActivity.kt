/*
 * Acts as the launch screen that decides where the app goes next, driven by two observable streams
 * on the injected view model. Values on result either show an update dialog or store the user id
 * on the application and open the launch intent's deep link, resolving dynamic links through
 * Firebase first, or fall back to the main screen. A Refresh on events routes to the login screen
 * instead, keeping any deep link on the application object rather than opening it. Each navigation
 * helper finishes this activity after starting its target, and the update dialogs open the store,
 * continue through the view model, or end the process.
 */
package com.raltalor.android.auth.view.activity

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.BadParcelableException
import android.os.Bundle
import android.util.Log
import com.raltalor.android.RaltalorApplication
import com.raltalor.android.R
import com.raltalor.android.auth.viewmodel.AppVersionViewModel
import com.raltalor.android.auth.presentation.navigator.AccessNavigator
import com.raltalor.android.auth.params.ForceUpdateNavigation
import com.raltalor.android.auth.params.OpenDeepLinkNavigation
import com.raltalor.android.auth.params.RecommendedUpdateNavigation
import com.raltalor.android.common.presentation.Navigator
import com.raltalor.android.common.presentation.Refresh
import com.raltalor.android.common.presentation.observer.EventObserver
import com.raltalor.android.common.view.activity.MainActivity
import com.raltalor.android.common.view.base.BaseActivity
import com.raltalor.android.common.view.extensions.NoOpIntentInitOne
import com.raltalor.android.common.view.extensions.animateOnFinish
import com.raltalor.android.common.view.extensions.animateOnStart
import com.raltalor.android.common.view.extensions.getDeepLinkUri
import com.raltalor.android.common.view.extensions.isDynamicLinkUrl
import com.raltalor.android.common.view.extensions.afOpenApp
import com.raltalor.android.common.view.extensions.parseDeepLink
import com.raltalor.android.common.view.extensions.showMDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.Theme
import dagger.android.AndroidInjection
import javax.inject.Inject

class AccessActivity : BaseActivity() {

    companion object LAUNCHER {
        fun start(activity: Activity) {
            // The init block is applied to the intent before launch, so any extras it adds reach
            // the new activity.
            val init: Intent.() -> Unit = NoOpIntentInitOne
            val intent = Intent(activity, AccessActivity::class.java)
            init(intent)
            // A negative request code means no result is delivered back, so this behaves like a
            // plain start.
            activity.startActivityForResult(intent, -1, null)
            activity.animateOnStart()
        }
    }

    private lateinit var urlMarketRaltalor: String

    @Inject lateinit var vm: AppVersionViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must run before the observers below read vm, or the lateinit property would
        // throw.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        FirebaseRemoteConfig.getInstance()
        FirebaseAnalytics.getInstance(this)

        // Play Store URI for this app's own package, opened by openMarketOrShowError.
        urlMarketRaltalor = "market://details?id=${applicationContext.packageName}"
        // Both observers are bound to this activity's lifecycle, so no callbacks arrive after it
        // is destroyed.
        vm.result.observe(this, EventObserver(::handleAccessNavigation))
        vm.events.observe(this, EventObserver(::handleNavigation))
        afOpenApp()
    }

    private fun handleAccessNavigation(navigator: AccessNavigator) {
        when (navigator) {
            // A forced update shows a dialog with no way to skip it.
            ForceUpdateNavigation ->  { showUpdateDialog(true) }

            RecommendedUpdateNavigation -> showUpdateDialog(false)

            is OpenDeepLinkNavigation -> {
                (applicationContext as RaltalorApplication).userId = navigator.userId
                // Reading a parcelable from the intent can throw BadParcelableException; the main
                // screen is then used as a safe default.
                try {
                    val deepLink = getDeepLinkUri(intent)
                    if (deepLink != null) {
                        if (deepLink.isDynamicLinkUrl()) {
                            // false selects the branch that opens the resolved link, or the main
                            // screen if none.
                            resolveDynamicLink(false)
                        } else {
                            handleDeepLink(deepLink)
                        }
                    } else {
                        navigateToMain()
                    }
                } catch (ex: BadParcelableException) {
                    navigateToMain()
                }
            }
        }
    }

    private fun handleNavigation(navigator: Navigator) {
        when(navigator){
            is Refresh -> {
                // Unlike the result branch, this read has no BadParcelableException guard.
                val deepLink = getDeepLinkUri(intent)
                if (deepLink != null) {
                    if (deepLink.isDynamicLinkUrl()) {
                        resolveDynamicLink(true)
                    } else {
                        // The link is kept on the application rather than opened, because this
                        // path must go through login first.
                        storePendingDeepLink(deepLink)
                        navigateToLogin()
                    }
                } else {
                    navigateToLogin()
                }
            }
        }
    }

    /**
     * isPlayer true always ends on the login screen, storing any resolved link; false opens the
     * link or falls back to the main screen. Failure takes the same destination without a link.
     */
    private fun resolveDynamicLink(isPlayer: Boolean) {
        // Passing this activity to the Task listeners detaches them when the activity stops, so
        // late results do not navigate from a dead screen.
        Firebase.dynamicLinks.getDynamicLink(intent)
                .addOnSuccessListener(this) { pendingDynamicLinkData: PendingDynamicLinkData? ->
                    val deepLink = pendingDynamicLinkData?.link
                    Log.d("AccessActivity", "$deepLink")
                    if (isPlayer) {
                        if (deepLink != null) {
                            storePendingDeepLink(deepLink)
                        }
                        navigateToLogin()
                    } else {
                        if (deepLink != null) {
                            handleDeepLink(deepLink)
                        } else {
                            navigateToMain()
                        }
                    }
                }
                .addOnFailureListener(this) {
                    if (isPlayer) {
                        navigateToLogin()
                    } else {
                        navigateToMain()
                    }
                }
    }

    private fun storePendingDeepLink(deepLink: Uri) {
        (applicationContext as RaltalorApplication).deepLinkUri = deepLink
    }

    private fun handleDeepLink(deepLink: Uri) {
        // finish runs after parsing so this screen leaves the back stack once the link's target is
        // started.
        deepLink.parseDeepLink(this)
        finish()
    }

    private fun navigateToMain() {
        MainActivity.launchMainActivity(this)
        finish()
    }

    private fun navigateToLogin() {
        LoginActivity.start(this, false)
        finish()
    }

    private fun exitApp() {
        this.finish()
        // Ends the whole process after finishing, not just this activity.
        System.exit(0)
    }


    /**
     * Network changes are ignored on this screen.
     */
    override fun onNetworkStateChanged(available: Boolean, previousNetworkAvailable: Boolean) {}

    private fun showUpdateDialog(forceUpdate: Boolean) {
        val dialogBuilder = MaterialDialog.Builder(this)
        dialogBuilder.theme(Theme.LIGHT)
        dialogBuilder.title(R.string.app_update)
        // For example, forceUpdate true shows the mandatory text and only the update button.
        dialogBuilder.content(if (forceUpdate) R.string.mandatory_update else R.string.recommended_update)
        dialogBuilder.positiveText(R.string.update)
        // Only a recommended update gets a "not now" button, which lets the view model continue.
        if (!forceUpdate) {
            dialogBuilder.negativeText(R.string.not_now)
            dialogBuilder.onNegative(MaterialDialog.SingleButtonCallback { _, _ -> vm.proceedToUserId() })
        }
        // Back and outside touches are blocked so the user must pick a button.
        dialogBuilder.cancelable(false)
        dialogBuilder.canceledOnTouchOutside(false)
        dialogBuilder.onPositive(MaterialDialog.SingleButtonCallback { _, _ ->
            openMarketOrShowError(forceUpdate)
        })

        showMDialog(this, dialogBuilder.build())
    }

    private fun openMarketOrShowError(forceUpdate: Boolean) {
        // ACTION_VIEW on a market URI needs a store app to handle it; without one startActivity
        // throws ActivityNotFoundException.
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(urlMarketRaltalor)
        try {
            startActivity(intent)
            // This screen finishes once the store opens, so returning does not show the dialog
            // again.
            finish()
            animateOnFinish()
        } catch (exception: ActivityNotFoundException) {
            // No app store available to open the update link
            val dialogBuilder = MaterialDialog.Builder(this)
            dialogBuilder.theme(Theme.LIGHT)
            dialogBuilder.title(R.string.google_play_not_available_title)
            dialogBuilder.content(R.string.app_update_no_market_app)
            dialogBuilder.canceledOnTouchOutside(false)
            dialogBuilder.cancelable(false)
            dialogBuilder.positiveText(R.string.accept)
            dialogBuilder.onPositive(MaterialDialog.SingleButtonCallback { _, _ ->
                if (forceUpdate) {
                    exitApp()
                } else {
                    vm.proceedToUserId()
                }
            })

            showMDialog(this, dialogBuilder.build())
        }
    }
}
