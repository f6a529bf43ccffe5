/*
 * Shows the settings screen, where the username and odds format come from the injected view model
 * through LiveData and every other row opens another screen or a web page. The odds format takes a
 * round trip: tapping its row calls vm.refreshOddsFormat(), the view model sends an
 * OddsFormatAction event, handleNavigation turns it into a single-choice dialog, and picking a
 * different entry calls vm.changeOddsFormat. Whenever the odds-format LiveData emits,
 * handleOddsFormat rewrites the row text. Injection has to run before super.onCreate and before
 * any use of vm, and the click subscriptions are set up in onStart and handed to addDisposable.
 */
package com.raltalor.android.settings.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContract
import com.afollestad.materialdialogs.MaterialDialog
import com.raltalor.android.R
import com.raltalor.android.auth.view.activity.ChangePasswordActivity
import com.raltalor.android.binding.ActivitySettingsBinding
import com.raltalor.android.bookies.view.activity.BooksUserActivity
import com.raltalor.android.common.presentation.Navigator
import com.raltalor.android.common.presentation.OddsFormatAction
import com.raltalor.android.common.presentation.model.OddsFormatPresentation
import com.raltalor.android.common.presentation.observer.EventObserver
import com.raltalor.android.competitions.di.LanguageHelper
import com.raltalor.android.competitions.di.UrlBuilder
import com.raltalor.android.competitions.di.getStringOddsFormat
import com.raltalor.android.common.view.activity.WebViewActivity
import com.raltalor.android.common.view.base.BaseActivity
import com.raltalor.android.common.view.extensions.animateOnFinish
import com.raltalor.android.common.view.extensions.buildProgressDialog
import com.raltalor.android.common.view.extensions.logScreenView
import com.raltalor.android.common.view.extensions.showMDialog
import com.raltalor.android.common.view.extensions.throttleClicks
import com.raltalor.android.notifications.view.activity.NotificationsSettingsActivity
import com.raltalor.android.settings.viewmodel.OddsFormatViewModel
import com.raltalor.android.user.view.activity.UpdateProfileActivity
import com.jakewharton.rxbinding3.view.clicks
import dagger.android.AndroidInjection
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode.NONE

class SettingsActivity : BaseActivity() {
    /**
     * NONE mode skips locking; the binding is first read by setContentView in onCreate, on the
     * main thread.
     */
    private val binding by lazy(NONE) {
        ActivitySettingsBinding.inflate(layoutInflater)
    }

    /**
     * Filled by AndroidInjection.inject in onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var vm: OddsFormatViewModel

    private var progressDialog: MaterialDialog? = null

    /**
     * Lets callers launch this screen with no input; parseResult reads neither the result code nor
     * the intent.
     */
    class SettingsResultContract : ActivityResultContract<Unit, Unit>() {
        override fun createIntent(context: Context, input: Unit): Intent {
            return Intent(context, SettingsActivity::class.java)
        }

        override fun parseResult(resultCode: Int, intent: Intent?) {
        }
    }

    override fun onNetworkStateChanged(available: Boolean, previousNetworkAvailable: Boolean) {
        // Network changes go to the base class handler with false as the second argument.
        handleNetworkChange(available, false)
    }

    companion object {}

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after super.onBackPressed, so the exit animation follows the finish that the back
        // press starts.
        animateOnFinish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so that vm is set before anything in the lifecycle
        // reads it.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setObserveNetwork(true)
        // A null username leaves the row unchanged; a value such as user1 is shown as @user1.
        vm.getUsernameLiveData().observe(this) { username ->
            username?.also { binding.settingsUsername.text = "@$username" }
        }

        vm.getOddsFormatLiveData().observe(this, ::handleOddsFormat)

        // View-model events go to handleNavigation, which acts only on OddsFormatAction.
        vm.events.observe(this, EventObserver(::handleNavigation))

        setToolbar(binding.settingsToolbar.toolbar)
        setupNavigation(resources.getString(R.string.settings))

        progressDialog = buildProgressDialog(this, null, R.string.please_wait)
        // App name and version name are joined with one space.
        binding.appInfo.text = "${resources.getString(R.string.app_name)} ${resources.getString(R.string.app_version_name)}"

    }

    private fun handleOddsFormat(currentFormat: OddsFormatPresentation) =
            binding.settingsOddsDisplayChoice.setText(currentFormat.getStringOddsFormat(this))


    private fun handleNavigation(navigator: Navigator) {
        // Any Navigator other than OddsFormatAction is ignored.
        when (navigator) {
            is OddsFormatAction -> {
                showOddsFormatDialog(navigator.format)
            }
        }
    }

    private fun showOddsFormatDialog(currentFormat: OddsFormatPresentation) {
        val options = OddsFormatPresentation.values()
        // The preselected row is the current format's position in enum declaration order, the same
        // order used to build the dialog items.
        val initialSelection = options.indexOf(currentFormat)

        val dialog = MaterialDialog.Builder(this)
                .title(R.string.odds_display)
                .items(options.map { it.getStringOddsFormat(this) })
                .itemsCallbackSingleChoice(initialSelection, object : MaterialDialog.ListCallbackSingleChoice {
                    override fun onSelection(materialDialog: MaterialDialog, view: View?, which: Int, text: CharSequence?): Boolean {
                        // which indexes options directly because the items were mapped from the
                        // same array in the same order. For example, with the current format at
                        // index 0, tapping index 2 calls changeOddsFormat(options[2]), while
                        // tapping index 0 again does nothing.
                        options[which].takeIf { it != currentFormat }
                                ?.also { vm.changeOddsFormat(it) }
                        // Returning true accepts the tapped choice.
                        return true
                    }

                }).build()

        showMDialog(dialog)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // The toolbar home button goes through onBackPressed, so it gets the same exit
                // animation.
                onBackPressed()
                true
            }
            else -> false
        }
    }

    override fun onResume() {
        super.onResume()
        firebaseAnalytics.logScreenView("settings")
    }

    override fun onStart() {
        with(binding) {
            // Subscriptions are created before super.onStart, and each is handed to the base class
            // through addDisposable.
            addDisposable(settingsEditProfile.clicks().throttleClicks().subscribe {
                UpdateProfileActivity.start(this@SettingsActivity)
            })

            addDisposable(settingsChangePassword.clicks().throttleClicks().subscribe {
                ChangePasswordActivity.start(this@SettingsActivity)
            })

            addDisposable(settingsManageComments.clicks().throttleClicks().subscribe {
                CommentsManagementActivity.start(this@SettingsActivity)
            })

            addDisposable(settingsManageProfile.clicks().throttleClicks().subscribe {
                ProfileManagementActivity.start(this@SettingsActivity)
            })

            addDisposable(settingsBooksUser.clicks().throttleClicks().subscribe {
                BooksUserActivity.launch(this@SettingsActivity)
            })

            addDisposable(settingsNotifications.clicks().throttleClicks().subscribe {
                NotificationsSettingsActivity.start(this@SettingsActivity)
            })

            addDisposable(settingsOddsDisplay.clicks().throttleClicks().subscribe {
                // This row does not open the dialog itself; the dialog appears only once the view
                // model answers with an OddsFormatAction event.
                vm.refreshOddsFormat()
            })

            addDisposable(settingsPrivacyPolicy.clicks().throttleClicks().subscribe {
                // Privacy and terms URLs are built from both country and language, while the
                // regulation URL uses the language alone.
                WebViewActivity.openUrl(this@SettingsActivity,
                        UrlBuilder.getPrivacyUrl(
                                LanguageHelper.getCountry(this@SettingsActivity),
                                LanguageHelper.getLanguage(this@SettingsActivity)
                        ),
                        resources.getString(R.string.privacy_policy)
                )

            })

            addDisposable(settingsTermsOfUse.clicks().throttleClicks().subscribe {
                WebViewActivity.openUrl(this@SettingsActivity,
                        UrlBuilder.getTermsUrl(
                                LanguageHelper.getCountry(this@SettingsActivity),
                                LanguageHelper.getLanguage(this@SettingsActivity)
                        ),
                        resources.getString(R.string.terms_of_use)
                )
            })

            addDisposable(settingsRegulation.clicks().throttleClicks().subscribe {
                WebViewActivity.openUrl(
                        this@SettingsActivity,
                        UrlBuilder.getRegulationsUrl(LanguageHelper.getLanguage(this@SettingsActivity)),
                        resources.getString(R.string.regulation)
                )
            })
        }
        super.onStart()
    }
}
