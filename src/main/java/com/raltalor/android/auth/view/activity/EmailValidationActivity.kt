/*
 * Shows the result of checking an email-validation token passed in by launch. onCreate sends the
 * token to the injected ForgotPasswordViewModel through onEmailChanged and observes its
 * emailValidationState. handleResponse routes each emitted ViewAction to one of three view setups,
 * which switch between the loading spinner and the validationResponse widget. Back and the toolbar
 * home button share one exit path that finishes the screen, and it opens AccessActivity first when
 * this is the last activity in the task.
 */
package com.raltalor.android.auth.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.lifecycle.Observer
import com.raltalor.android.R
import com.raltalor.android.auth.viewmodel.ForgotPasswordViewModel
import com.raltalor.android.binding.EmailValidationActivityBinding
import com.raltalor.android.common.presentation.Dismiss
import com.raltalor.android.common.presentation.Idle
import com.raltalor.android.common.presentation.ValueState
import com.raltalor.android.common.presentation.ViewAction
import com.raltalor.android.common.presentation.ViewState
import com.raltalor.android.common.presentation.WrappedState
import com.raltalor.android.common.view.base.BaseActivity
import com.raltalor.android.common.view.extensions.animateOnFinish
import com.raltalor.android.common.view.extensions.animateOnStart
import com.raltalor.android.common.view.extensions.buildProgressDialog
import com.raltalor.android.common.view.extensions.logScreenView
import com.raltalor.android.common.view.extensions.makeVisible
import com.afollestad.materialdialogs.MaterialDialog
import dagger.android.AndroidInjection
import javax.inject.Inject

class EmailValidationActivity : BaseActivity() {
    /**
     * Inflated on first access, which is the setContentView call in onCreate; no locking is used,
     * so it must only be read on the main thread.
     */
    private val binding: EmailValidationActivityBinding by lazy(LazyThreadSafetyMode.NONE) {
        EmailValidationActivityBinding.inflate(layoutInflater)
    }

    private var progressDialog: MaterialDialog? = null

    @Inject
    lateinit var vm: ForgotPasswordViewModel

    /**
     * Idle keeps the spinner up, and any ValueState shows the widget as type 14 with a back
     * action. A WrappedState shows a failure message chosen from its cause.
     */
    private fun handleResponse(response: ViewAction) {
        when (response) {
            Idle -> showContent()
            is ValueState<*> -> showErrorState()
            is WrappedState -> showEmailValidationFailure(response.cause)
        }
    }

    private fun showEmailValidationFailure(responseError: ViewState?) = binding.run {
        makeVisible(loadingProgress, false)

        validationResponse.apply {
            // widget type for a failed email validation
            setType(15)
            // Only a Dismiss cause gets the invalid-token text; any other cause, or a null one,
            // falls back to the generic failure title.
            setEmailValidationFailMessage(responseError?.let {
                if (it is Dismiss) {
                    resources.getString(R.string.msg_error_invalid_token)
                } else {
                    resources.getString(R.string.email_validation_fail_title)
                }
            } ?: resources.getString(R.string.email_validation_fail_title))
            makeVisible(this, true)
        }
    }

    /**
     * Does the reverse of the two result views, so a new Idle after a result puts the screen back
     * into loading.
     */
    private fun showContent() = binding.run {
        makeVisible(validationResponse, false)
        makeVisible(loadingProgress, true)
    }

    private fun showErrorState() = binding.run {
        makeVisible(loadingProgress, false)

        validationResponse.apply {
            setType(14)
            // The widget's action leaves the screen the same way the back button does.
            setActionListener {
                onBackPressed()
            }
            makeVisible(this, true)
        }
    }

    override fun onNetworkStateChanged(
        available: Boolean,
        previousNetworkAvailable: Boolean
    ) {
        // The previous availability is ignored, and only the current state is forwarded.
        handleNetworkChange(available, false)
    }

    override fun onBackPressed() {
        // When this is the only activity in the task, AccessActivity is started so that leaving
        // does not close the app. finish runs in both branches.
        if (!isTaskRoot) {
            super.onBackPressed()
        } else {
            AccessActivity.LAUNCHER.start(this)
        }
        finish()
        animateOnFinish(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // dagger.android injection has to happen before super.onCreate, so vm is set before
        // anything uses it.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setObserveNetwork(true)
        vm.emailValidationState.observe(this, Observer { response ->
            if (response != null) {
                handleResponse(response)
            }
        })
        setupToolbar(binding.toolbar.toolbar)
        setupNavigation(resources.getString(R.string.email_validation))
        progressDialog = buildProgressDialog(this, null, R.string.please_wait)
        // Runs only on first creation, so after recreation the token is not sent again. A missing
        // token ends the screen right away.
        if (savedInstanceState == null) {
            val token = intent.getStringExtra(KEY_TOKEN)
            if (token != null) {
                vm.onEmailChanged(token)
            } else {
                finish()
                animateOnFinish(this)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                this.onBackPressed()
                true
            }
            else -> false
        }
    }

    override fun onResume() {
        super.onResume()
        analytics.logScreenView("email_validation")
    }

    companion object {
        private const val KEY_TOKEN = "token"

        fun launch(activity: Activity, token: String) {
            val intent = Intent(activity, EmailValidationActivity::class.java)
            intent.putExtra(KEY_TOKEN, token)
            // A negative request code makes this act like startActivity, so no result comes back.
            activity.startActivityForResult(intent, -1, null)
            animateOnStart(activity)
        }
    }

}
