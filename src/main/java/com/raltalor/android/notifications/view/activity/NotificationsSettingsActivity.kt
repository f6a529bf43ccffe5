/*
 * Shows a screen of notification toggles, keeps them in step with the view model and reports
 * switch changes back to it. The view model pushes two streams: settings, which fill and enable
 * the switches, and update results, which only surface errors. Switch events flow the other way
 * through Rx subscriptions made on each start. Network changes either disable the switches or ask
 * the view model to reload, and the device's messaging token is sent once per creation.
 */
package com.raltalor.android.notifications.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import com.raltalor.android.R
import com.raltalor.android.binding.ActivityNotificationsSettingsBinding
import com.raltalor.android.common.presentation.Idle
import com.raltalor.android.common.presentation.Response
import com.raltalor.android.common.presentation.ValueState
import com.raltalor.android.common.presentation.WrappedState
import com.raltalor.android.common.presentation.observer.EventObserver
import com.raltalor.android.competitions.di.getDeviceInfo
import com.raltalor.android.common.view.base.BaseActivity
import com.raltalor.android.common.view.extensions.animateOnFinish
import com.raltalor.android.common.view.extensions.animateOnStart
import com.raltalor.android.common.view.extensions.buildProgressDialog
import com.raltalor.android.common.view.extensions.logClick
import com.raltalor.android.common.view.extensions.logScreenView
import com.raltalor.android.notifications.ui.NotificationsSettingsViewModel
import com.raltalor.android.settings.presentation.model.NotificationsSettingsPresentation
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.firebase.messaging.FirebaseMessaging
import com.afollestad.materialdialogs.MaterialDialog
import com.jakewharton.rxbinding3.widget.checkedChanges
import dagger.android.AndroidInjection
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode

class NotificationsSettingsActivity : BaseActivity() {

    @Inject
    lateinit var vm: NotificationsSettingsViewModel
    /**
     * Built on first access, which happens in onCreate on the main thread, so no locking is used.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityNotificationsSettingsBinding.inflate(layoutInflater)
    }
    private var progressDialog: MaterialDialog? = null


    override fun onBackPressed() {
        super.onBackPressed()
        animateOnFinish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so vm is set before anything below reads it.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setObserveNetwork(true)

        // Both observers are tied to this activity's lifecycle, so callbacks stop once it is
        // destroyed.
        vm.settingsState.observe(this, EventObserver(::handleNotificationsSettingsState))
        vm.updateState.observe(this, EventObserver(::handleNotificationsUpdateState))

        // Asynchronous; the view model only receives the token when the request finishes
        // successfully.
        registerFcmToken()

        setupToolbar(binding.toolbar.toolbar)
        setupNavigation(resources.getString(R.string.notifications))
        progressDialog = buildProgressDialog(null, R.string.please_wait)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            onBackPressed()
            true
        }
        else -> false
    }

    override fun onResume() {
        super.onResume()
        analytics.logScreenView(SCREEN)
    }

    /**
     * New subscriptions are made on every start and registered with addStopDisposable; they are
     * set up before super.onStart.
     */
    override fun onStart() {
        // Only user-made toggles (pressed switches) are sent to the view model
        addStopDisposable(binding.enableEmailNews.checkedChanges().subscribe {
            // bindSwitch sets isChecked from code, which also emits here, so isPressed is what
            // keeps a server refresh from being echoed back as a user change.
            if (binding.enableEmailNews.isPressed) {
                vm.setInAppEnabled(it)
                // Analytics is logged only when a switch is turned on, never when it is turned
                // off.
                if (it) trackToggleItem("email_news")
            }
        })
        addStopDisposable(binding.enableEmailOffers.checkedChanges().subscribe {
            if (binding.enableEmailOffers.isPressed) {
                vm.setMarketingEnabled(it)
                if (it) trackToggleItem("email_offers")
            }
        })
        addStopDisposable(binding.enablePushNews.checkedChanges().subscribe {
            if (binding.enablePushNews.isPressed) {
                vm.setVibrationEnabled(it)
                if (it) trackToggleItem("push_news")
            }
        })
        addStopDisposable(binding.enablePushOffers.checkedChanges().subscribe {
            if (binding.enablePushOffers.isPressed) {
                vm.setBadgeEnabled(it)
                if (it) trackToggleItem("push_offers")
            }
        })
        addStopDisposable(binding.enablePushPayedTips.checkedChanges().subscribe {
            if (binding.enablePushPayedTips.isPressed) {
                vm.setPromoEnabled(it)
                if (it) trackToggleItem("push_payed_tips")
            }
        })
        addStopDisposable(binding.enablePushComments.checkedChanges().subscribe {
            if (binding.enablePushComments.isPressed) {
                vm.setSmsEnabled(it)
                if (it) trackToggleItem("push_comments")
            }
        })
        addStopDisposable(binding.enablePushSales.checkedChanges().subscribe {
            if (binding.enablePushSales.isPressed) {
                vm.setEmailEnabled(it)
                if (it) trackToggleItem("push_sales")
            }
        })
        addStopDisposable(binding.enablePushChannels.checkedChanges().subscribe {
            if (binding.enablePushChannels.isPressed) {
                vm.setPushEnabled(it)
                if (it) trackToggleItem("push_channel")
            }
        })
        addStopDisposable(binding.enablePushMentions.checkedChanges().subscribe {
            if (binding.enablePushMentions.isPressed) {
                vm.setSoundEnabled(it)
                if (it) trackToggleItem("push_mentions")
            }
        })

        super.onStart()
    }

    /**
     * Example: offline to online reloads settings, online to offline disables every switch, and
     * online to online does nothing beyond handleNetworkChange.
     */
    override fun onNetworkStateChanged(
        isNetworkAvailable: Boolean,
        wasNetworkAvailable: Boolean
    ) {
        handleNetworkChange(isNetworkAvailable, false)
        if (!wasNetworkAvailable && isNetworkAvailable) {
            vm.refreshSettings()
        } else if (!isNetworkAvailable) {
            // Switches stay disabled until fresh settings arrive, since only bindSwitch turns them
            // back on.
            setToggleSwitchesEnabled(false)
        }
    }

    /**
     * Idle disables the switches, a value fills them, and an error shows a generic snackbar while
     * leaving the switches as they are; any other response is ignored.
     */
    private fun handleNotificationsSettingsState(response: Response) {
        when {
            response == Idle -> setToggleSwitchesEnabled(false)
            // The value is cast unchecked and must be a NotificationsSettingsPresentation.
            response is ValueState<*> -> bindSettings(response.value as NotificationsSettingsPresentation)
            response is WrappedState -> binding.rootContainer.showSnackBar(
                R.string.msg_error_generic
            ) {}
        }
    }

    /**
     * Each field of the presentation drives the switch written beside it, in a fixed one-to-one
     * pairing.
     */
    private fun bindSettings(presentation: NotificationsSettingsPresentation) {
        with(presentation) {
            bindSwitch(binding.enableEmailNews, newsEmails)
            bindSwitch(binding.enableEmailOffers, offerEmails)
            bindSwitch(binding.enablePushNews, newsPush)
            bindSwitch(binding.enablePushOffers, offerPush)
            bindSwitch(binding.enablePushPayedTips, payedTipsPush)
            bindSwitch(binding.enablePushComments, commentsPush)
            bindSwitch(binding.enablePushSales, salesPush)
            bindSwitch(binding.enablePushChannels, streamMessagePush)
            bindSwitch(binding.enablePushMentions, mentionPush)
        }
    }

    private fun bindSwitch(switchView: SwitchMaterial, enabled: Boolean) {
        with(switchView) {
            // Enabling here is what restores switches disabled by Idle or by a lost connection.
            isEnabled = true
            isChecked = enabled
        }
    }

    /**
     * Successful updates need no UI change because the switch already shows the user's choice;
     * only a failure is reported.
     */
    private fun handleNotificationsUpdateState(response: Response) {
        if (response is WrappedState) {
            binding.rootContainer.showSnackBar(
                R.string.msg_error_generic
            ) {}
        }
    }

    /**
     * Applies the same enabled flag to all nine switches that bindSettings fills.
     */
    private fun setToggleSwitchesEnabled(enable: Boolean) {
        binding.enableEmailNews.isEnabled = enable
        binding.enableEmailOffers.isEnabled = enable
        binding.enablePushNews.isEnabled = enable
        binding.enablePushOffers.isEnabled = enable
        binding.enablePushPayedTips.isEnabled = enable
        binding.enablePushComments.isEnabled = enable
        binding.enablePushSales.isEnabled = enable
        binding.enablePushChannels.isEnabled = enable
        binding.enablePushMentions.isEnabled = enable
    }

    private fun registerFcmToken() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val token = task.result
                // The token itself is kept out of the log.
                Log.d(TAG, "Refreshed token")
                // getDeviceInfo is sent together with the token.
                vm.registerFirebaseToken(token, getDeviceInfo())
            }
        }
    }

    /**
     * Every toggle click is logged under the same screen name used for the screen view.
     */
    private fun trackToggleItem(toggle: String) {
        analytics.logClick(SCREEN, toggle)
    }

    companion object Companion {
        private const val TAG = "NotifSetActivity"
        private const val SCREEN = "settings_notif"

        /**
         * Launches this screen from the given activity and plays the start transition; the
         * matching finish transition runs in onBackPressed.
         */
        fun start(activity: Activity) {
            val init: Intent.() -> Unit = {}
            val starter =
                Intent(activity, NotificationsSettingsActivity::class.java)
            starter.init()
            // A negative request code means Android delivers no result back to the caller, so this
            // acts like a plain launch.
            activity.startActivityForResult(starter, -1, null)
            activity.animateOnStart()
        }
    }
}
