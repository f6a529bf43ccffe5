/*
 * Shows one switch for hiding comments. The switch is filled from the view model's settings
 * stream, and only user taps are sent back. onCreate injects the view model and routes its
 * settings and update streams through EventObserver to two handlers. Idle and a lost connection
 * disable the switch, loaded settings re-enable it, and a reconnect asks the view model to
 * refresh.
 */
package com.raltalor.android.settings.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxbinding3.widget.checkedChanges
import com.raltalor.android.R
import com.raltalor.android.binding.ActivityCommentsManagementBinding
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
import com.raltalor.android.settings.presentation.model.CommentsSettingsPresentation
import com.raltalor.android.settings.viewmodel.CommentsSettingsViewModel
import dagger.android.AndroidInjection
import javax.inject.Inject

class CommentsManagementActivity : BaseActivity() {

    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityCommentsManagementBinding.inflate(layoutInflater) }

    @Inject
    lateinit var vm: CommentsSettingsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before super.onCreate and the observe calls, because reading the
        // lateinit vm before it is set would throw.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setObserveNetwork(true)
        vm.settingsResult.observe(this@CommentsManagementActivity, EventObserver(this::handleCommentsSettingsState))
        vm.updateResult.observe(this@CommentsManagementActivity, EventObserver(this::handleCommentsUpdateState))
        setupToolbar(binding.baseToolbar.toolbar)
        setupNavigation(getString(R.string.comments))
    }

    /**
     * The toolbar home arrow reuses onBackPressed so it gets the same finish animation; other
     * items return false and are left to the system.
     */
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

    /**
     * Only failures matter here: a WrappedState shows the generic long snackbar, and every other
     * response is ignored.
     */
    private fun handleCommentsUpdateState(response: Response) = when (response) {
        is WrappedState -> showSnackBar(binding.container, R.string.msg_error_generic, Snackbar.LENGTH_LONG, { })
        else -> Unit
    }

    /**
     * Idle disables the switch until data arrives. The cast throws if a ValueState holds anything
     * but a CommentsSettingsPresentation.
     */
    private fun handleCommentsSettingsState(response: Response) = when (response) {
        Idle -> setToggleEnabled(false)
        is ValueState<*> -> showSettings(response.value as CommentsSettingsPresentation)
        is WrappedState -> showSnackBar(binding.container, R.string.msg_error_generic, Snackbar.LENGTH_LONG, { })
        else -> Unit
    }

    private fun showSettings(commentsSettings: CommentsSettingsPresentation) {
        // Re-enables the switch that Idle or a lost connection disabled. Setting isChecked here
        // emits through checkedChanges, but isPressed is false, so nothing is sent back.
        binding.hideComments.isEnabled = true
        binding.hideComments.isChecked = commentsSettings.disableComments
    }

    private fun setToggleEnabled(enable: Boolean) {
        binding.hideComments.isEnabled = enable
    }

    /**
     * Refreshes only on a change from offline to online. Going offline disables the switch, and
     * staying online does nothing.
     */
    override fun onNetworkStateChanged(isNetworkAvailable: Boolean, wasConnected: Boolean) {
        handleNetworkChange(isNetworkAvailable, false)
        Log.d("CommentsMgtActivity", isNetworkAvailable.toString())
        when {
            !wasConnected && isNetworkAvailable -> vm.refresh()
            !isNetworkAvailable -> setToggleEnabled(false)
        }
    }

    override fun onResume() {
        super.onResume()
        analytics.logScreenView("comments_visibility")
    }

    override fun onStart() {
        // Both on and off reach setDisableComments, but only turning hiding on is logged to
        // analytics.
        addStopDisposable(binding.hideComments.checkedChanges().subscribe {
            // Only user-initiated changes are sent, not the initial value or programmatic updates
            if (binding.hideComments.isPressed) {
                vm.setDisableComments(it)
                if (it) analytics.logClick("comments_visibility", "comments")
            }
        })
        super.onStart()
    }

    companion object LAUNCHER {
        fun start(activity: Activity) {
            val intent = Intent(activity, CommentsManagementActivity::class.java)
            // A negative request code means no result is delivered back to the calling activity.
            activity.startActivityForResult(intent, -1, null)
            activity.animateOnStart()
        }
    }
}
