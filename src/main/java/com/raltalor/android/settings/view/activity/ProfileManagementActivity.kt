/*
 * Lets the user set ten profile visibility toggles. The toggles are filled from the view model's
 * load stream and forwarded to view-model setters as they change. onCreate injects the view model,
 * observes loadState and updateState, then wires the toggle listeners. Two flags copied from the
 * loaded settings, statsEnabled and channelEnabled, gate which toggles may be checked or enabled.
 * Idle and a lost connection disable every toggle, and a reconnect reloads the settings.
 */
package com.raltalor.android.settings.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import com.google.android.material.snackbar.Snackbar
import com.raltalor.android.R
import com.raltalor.android.binding.ActivityProfileManagementBinding
import com.raltalor.android.common.presentation.Idle
import com.raltalor.android.common.presentation.Response
import com.raltalor.android.common.presentation.ValueState
import com.raltalor.android.common.presentation.WrappedState
import com.raltalor.android.common.presentation.observer.EventObserver
import com.raltalor.android.common.view.base.BaseActivity
import com.raltalor.android.common.view.extensions.animateOnFinish
import com.raltalor.android.common.view.extensions.animateOnStart
import com.raltalor.android.common.view.extensions.logClick
import com.raltalor.android.common.view.extensions.logScreenView
import com.raltalor.android.settings.presentation.model.ProfileSettingsPresentation
import com.raltalor.android.settings.viewmodel.ProfileSettingsViewModel
import dagger.android.AndroidInjection
import javax.inject.Inject

class ProfileManagementActivity : BaseActivity() {
    /**
     * Copied from hasStats on each load. While it is false, six of the stats sub-toggles stay
     * unchecked and disabled, whatever the loaded values say.
     */
    private var statsEnabled: Boolean = false
    /**
     * Copied from hasChannel, and it decides whether channelPrivate is enabled when settings load.
     */
    private var channelEnabled: Boolean = false

    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityProfileManagementBinding.inflate(layoutInflater) }

    @Inject
    lateinit var vm: ProfileSettingsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setObserveNetwork(true)
        vm.loadState.observe(this@ProfileManagementActivity, EventObserver(this::handleProfileSettingsState))
        vm.updateState.observe(this@ProfileManagementActivity, EventObserver(this::handleProfileUpdateState))
        setupToolbar(binding.baseToolbar.toolbar)
        setupNavigation(getString(R.string.profile))
        binding.bindToggleListeners()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            onBackPressed()
            true
        }
        else -> false
    }

    override fun onBackPressed() {
        super.onBackPressed()
        this.animateOnFinish()
    }

    private fun handleProfileUpdateState(response: Response) = when (response) {
        is WrappedState -> showSnackBar(binding.container, R.string.msg_error_generic, Snackbar.LENGTH_LONG, { })
        else -> Unit
    }

    /**
     * Idle disables all ten toggles until settings arrive. The cast throws if a ValueState holds
     * anything but a ProfileSettingsPresentation, and a WrappedState shows the generic error.
     */
    private fun handleProfileSettingsState(response: Response) = when (response) {
        Idle -> setAllTogglesEnabled(false)
        is ValueState<*> -> showSettings(response.value as ProfileSettingsPresentation)
        is WrappedState -> showSnackBar(binding.container, R.string.msg_error_generic, Snackbar.LENGTH_LONG, { })
        else -> Unit
    }

    /**
     * Each toggle forwards its new state to one view-model setter and logs analytics only when
     * switched on. The pairing is set by the calls, not by matching names; for example,
     * showFollowers goes to setNotificationsEnabled and showStatsYield to setAutoLogout.
     */
    private fun ActivityProfileManagementBinding.bindToggleListeners() {
        showFollowers.setCheckedChangeListener {
            vm.setNotificationsEnabled(it)
            if (it) trackToggle("show_followers")
        }
        channelPrivate.setCheckedChangeListener {
            vm.setMuted(it)
            if (it) trackToggle("channel_private")
        }
        // Besides saving, showStats re-gates the sub-toggles at once. Turning it off disables all
        // seven, and turning it on enables showStatsTipsHistory and, only if statsEnabled, the
        // other six.
        showStats.setCheckedChangeListener {
            vm.setPushEnabled(it)
            setStatsTogglesEnabled(it)
            if (it) trackToggle("show_stats")
        }
        showStatsBySport.setCheckedChangeListener {
            vm.setSmsEnabled(it)
            if (it) trackToggle("show_sport_stats")
        }
        showStatsFreeTips.setCheckedChangeListener {
            vm.setMarketingEnabled(it)
            if (it) trackToggle("show_free_stats")
        }
        showStatsPremiumTips.setCheckedChangeListener {
            vm.setSoundEnabled(it)
            if (it) trackToggle("show_premium_stats")
        }
        showStatsTipsHistory.setCheckedChangeListener {
            vm.setVibrationEnabled(it)
            if (it) trackToggle("show_tips_history")
        }
        showStatsProfitChart.setCheckedChangeListener {
            vm.setFavoritesOnly(it)
            if (it) trackToggle("show_profit_chart")
        }
        showStatsYield.setCheckedChangeListener {
            vm.setAutoLogout(it)
            if (it) trackToggle("show_yield")
        }
        showStatsProfit.setCheckedChangeListener {
            vm.setShowTutorial(it)
            if (it) trackToggle("show_profit")
        }
    }

    private fun trackToggle(name: String) {
        analytics.logClick("profile_settings", name)
    }

    /**
     * statsEnabled is assigned first because the checked values and setStatsTogglesEnabled below
     * read it. Example: with hasStats false and showStats true, showStats is checked,
     * showStatsTipsHistory is enabled, and the other six stats toggles are unchecked and disabled.
     */
    private fun showSettings(profileSettings: ProfileSettingsPresentation) = binding.run {
        statsEnabled = profileSettings.hasStats
        channelEnabled = profileSettings.hasChannel
        showFollowers.enable = true
        showFollowers.checked = profileSettings.showFollowers
        showStats.enable = true
        showStats.checked = profileSettings.showStats
        // channelPrivate is editable only when a channel exists, and it is checked when the stream
        // is not public.
        channelPrivate.enable = channelEnabled
        channelPrivate.checked = !profileSettings.publicStream
        // Unlike the other stats toggles, the tips history value is not gated by statsEnabled.
        showStatsTipsHistory.checked = profileSettings.showTipsHistory
        showStatsBySport.checked = statsEnabled && profileSettings.showStatsBySport
        showStatsFreeTips.checked = statsEnabled && profileSettings.showFreeTipsStats
        showStatsPremiumTips.checked = statsEnabled && profileSettings.showPayedTipsStats
        showStatsProfitChart.checked = statsEnabled && profileSettings.showProfitChart
        showStatsYield.checked = statsEnabled && profileSettings.showYield
        showStatsProfit.checked = statsEnabled && profileSettings.showProfit
        setStatsTogglesEnabled(profileSettings.showStats)
    }

    /**
     * Called only with false, for Idle and going offline. Toggles come back on only through
     * showSettings, with its per-flag gating.
     */
    private fun setAllTogglesEnabled(enable: Boolean) = binding.run {
        channelPrivate.enable = enable
        showFollowers.enable = enable
        showStats.enable = enable
        showStatsBySport.enable = enable
        showStatsFreeTips.enable = enable
        showStatsPremiumTips.enable = enable
        showStatsTipsHistory.enable = enable
        showStatsProfitChart.enable = enable
        showStatsYield.enable = enable
        showStatsProfit.enable = enable
    }

    /**
     * Tips history follows only the parent switch, while the other six need both the parent switch
     * and statsEnabled.
     */
    private fun setStatsTogglesEnabled(enable: Boolean) = binding.run {
        showStatsTipsHistory.enable = enable
        showStatsBySport.enable = enable && statsEnabled
        showStatsFreeTips.enable = enable && statsEnabled
        showStatsPremiumTips.enable = enable && statsEnabled
        showStatsProfitChart.enable = enable && statsEnabled
        showStatsYield.enable = enable && statsEnabled
        showStatsProfit.enable = enable && statsEnabled
    }

    /**
     * Reloads only on a change from offline to online. Going offline disables every toggle, and
     * staying online changes nothing.
     */
    override fun onNetworkStateChanged(isNetworkAvailable: Boolean, wasConnected: Boolean) {
        handleNetworkChange(isNetworkAvailable, false)
        Log.d("ProfileMgtActivity", isNetworkAvailable.toString())
        when {
            !wasConnected && isNetworkAvailable -> vm.loadProfileSettings()
            !isNetworkAvailable -> setAllTogglesEnabled(false)
        }
    }

    override fun onResume() {
        super.onResume()
        analytics.logScreenView("profile_settings")
    }

    companion object LAUNCHER {
        /**
         * launch only delegates to start.
         */
        fun launch(activity: Activity) = start(activity)
        fun start(activity: Activity) {
            val intent = Intent(activity, ProfileManagementActivity::class.java)
            // A negative request code means no result is delivered back to the calling activity.
            activity.startActivityForResult(intent, -1, null)
            activity.animateOnStart()
            activity.animateOnStart()
        }
    }
}
