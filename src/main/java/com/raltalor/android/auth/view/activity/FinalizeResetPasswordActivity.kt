/*
 * Lets the user set a new password for the reset token passed in by launch. onCreate observes
 * three ResetPasswordViewModel streams: passwordValidation sets the field's error state,
 * passwordValid enables or disables the submit button, and progress drives the dialog and
 * navigation. onStart feeds each text change to validatePassword. On a click it sends the stored
 * token and the current password to resetPassword. An Idle progress value shows the dialog, a
 * ValueState hides it and opens MainActivity, and a WrappedState hides it and opens LoginActivity.
 */
package com.raltalor.android.auth.view.activity

import com.jakewharton.rxbinding3.view.clicks
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.lifecycle.Observer
import com.raltalor.android.R
import com.raltalor.android.auth.viewmodel.ResetPasswordViewModel
import com.raltalor.android.binding.FinalizeResetPasswordBinding
import com.raltalor.android.common.presentation.Idle
import com.raltalor.android.common.presentation.ValueState
import com.raltalor.android.common.presentation.ViewAction
import com.raltalor.android.common.presentation.ViewState
import com.raltalor.android.common.presentation.WrappedState
import com.raltalor.android.common.view.activity.MainActivity
import com.raltalor.android.common.view.base.BaseActivity
import com.raltalor.android.common.view.extensions.animateOnFinish
import com.raltalor.android.common.view.extensions.animateOnStart
import com.raltalor.android.common.view.extensions.buildProgressDialog
import com.raltalor.android.common.view.extensions.hideDialog
import com.raltalor.android.common.view.extensions.hideKeyboard
import com.raltalor.android.common.view.extensions.logScreenView
import com.raltalor.android.common.view.extensions.onTextChange
import com.raltalor.android.common.view.extensions.showMDialog
import com.raltalor.android.common.view.extensions.throttleClicks
import com.raltalor.android.length.Empty
import com.raltalor.android.length.Range
import com.raltalor.android.length.None
import com.raltalor.android.length.ValidationError
import com.raltalor.android.length.ValidationFail
import com.raltalor.android.length.ValidationResult
import com.afollestad.materialdialogs.MaterialDialog
import dagger.android.AndroidInjection
import javax.inject.Inject

class FinalizeResetPasswordActivity : BaseActivity() {

    private val binding: FinalizeResetPasswordBinding by lazy(LazyThreadSafetyMode.NONE) {
        FinalizeResetPasswordBinding.inflate(layoutInflater)
    }

    @Inject
    lateinit var vm: ResetPasswordViewModel

    private var progressDialog: MaterialDialog? = null

    /**
     * Set once in onCreate from the intent. It stays null when the extra is absent, in which case
     * the screen is already finishing.
     */
    private var token: String? = null

    /**
     * Runs for Idle. It only dismisses any snackbar and shows the progress dialog; navigation
     * comes later, on a ValueState.
     */
    private fun onResetSuccess() {
        dismissSnackBar()
        showMDialog(this, progressDialog)
    }

    private fun onNavigateRequested() {
        dismissAndNavigateToMain()
    }

    /**
     * The dialog is hidden before MainActivity starts, and this activity itself is not finished
     * here.
     */
    private fun dismissAndNavigateToMain() {
        progressDialog?.hideDialog()
        MainActivity.LAUNCHER.launchMainActivity(this)
    }

    private fun setSubmitEnabled(enable: Boolean) {
        binding.buttonSet.isEnabled = enable
    }

    /**
     * Empty and None both leave the field with no error; only ValidationFail sets one.
     */
    private fun handleValidation(validation: ValidationResult) {
        when (validation) {
            is Empty -> clearPasswordError()
            is ValidationFail -> showValidationError(validation.validationError)
            None -> onValidPassword()
        }
    }

    private fun handleResponse(response: ViewAction) {
        when (response) {
            is Idle -> onResetSuccess()
            is ValueState<*> -> onNavigateRequested()
            is WrappedState -> onResetFailure(response.cause)
        }
    }

    /**
     * Only Range gets an inline message on the field. Any other error shows a generic snackbar,
     * and the field is left with errors enabled but no text.
     */
    private fun showValidationError(validationError: ValidationError) = binding.run {
        inputLayoutPassword.apply {
            isErrorEnabled = true
            // The qualifier picks the activity's resources, because inside apply a bare resources
            // would resolve to the input layout's own. For a Range whose min is 8 and max is 32,
            // the message is formatted with 8 and then 32.
            when (validationError) {
                is Range -> error =
                        this@FinalizeResetPasswordActivity.resources.getString(R.string.msg_error_password_length, validationError.min,
                                validationError.max)
                else -> container.showSnackBar(R.string.msg_error_generic, f = {})

            }
        }
    }

    private fun clearPasswordError() = binding.run {
        inputLayoutPassword.apply {
            // Both the text and the flag are reset, so the field returns to its state before any
            // error was shown.
            error = null
            isErrorEnabled = false
        }
    }

    private fun onValidPassword() {
        clearPasswordError()
    }

    private fun onResetFailure(responseError: ViewState?) {
        // Any failure hides the dialog and opens LoginActivity with true as the second argument.
        progressDialog?.hideDialog()
        LoginActivity.LAUNCHER.start(this, true)
    }

    override fun onNetworkStateChanged(
            available: Boolean,
            previousNetworkAvailable: Boolean
    ) {
        handleNetworkChange(available, false)
    }

    override fun onBackPressed() {
        // At the task root, MainActivity is started instead of leaving the app. finish runs in
        // both cases.
        if (!isTaskRoot) {
            super.onBackPressed()
        } else {
            MainActivity.LAUNCHER.launchMainActivity(this)
        }
        finish()
        animateOnFinish(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setObserveNetwork(true)

        binding.baseToolbar.apply {
            setupToolbar(toolbar)
            setupNavigation(resources.getString(R.string.finalize_password_restore))
        }
        progressDialog = buildProgressDialog(this, null, R.string.please_wait)

        // Observed with this activity as owner, so values arrive only while it is started. Null
        // values are skipped.
        vm.progress.observe(this, Observer { response ->
            if (response != null) {
                handleResponse(response)
            }
        })
        vm.passwordValid.observe(this, Observer { valid ->
            if (valid != null) {
                setSubmitEnabled(valid)
            }
        })
        vm.passwordValidation.observe(this, Observer { validation ->
            if (validation != null) {
                handleValidation(validation)
            }
        })

        // Without a token no reset can be sent, so the screen closes immediately.
        if (intent.hasExtra(TOKEN)) {
            token = intent?.getStringExtra(TOKEN)
        } else {
            finish()
            animateOnFinish(this)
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
        analytics.logScreenView("finish_reset_pass")
    }

    override fun onStart() {
        super.onStart()
        // These subscriptions are made anew on every onStart and handed to addStopDisposable,
        // rather than being made once in onCreate.
        addStopDisposable(binding.inputEditTextPassword.onTextChange { vm.validatePassword(it) })
        // The password is read when the click happens. With a null token, a click only hides the
        // keyboard.
        addStopDisposable(binding.buttonSet.clicks().throttleClicks().subscribe {
            hideKeyboard()
            token?.let { _token ->
                vm.resetPassword(_token,
                        binding.inputEditTextPassword.text.toString())
            }
        })
    }

    companion object {
        private const val TOKEN = "token"

        fun launch(activity: Activity, token: String) {
            val intent = Intent(activity, FinalizeResetPasswordActivity::class.java)
            intent.putExtra(TOKEN, token)
            // Request code -1 means no result is delivered, just as with startActivity.
            activity.startActivityForResult(intent, -1, null)
            animateOnStart(activity)
        }
    }

}
