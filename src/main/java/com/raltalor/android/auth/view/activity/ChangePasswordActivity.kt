/*
 * Runs the change-password screen: each edit to the three password fields is sent to the view
 * model, and the view model's result streams, observed from onCreate, drive inline field errors,
 * the submit button's enabled state, the description text and the outcome of the change and
 * reset-email requests. Both requests share one progress dialog, shown on Idle and hidden on any
 * later response, with outcomes reported by snackbar or dialog. Injection must run before
 * super.onCreate so vm is set before any observer is registered, while text and click
 * subscriptions are made in onStart.
 */
package com.raltalor.android.auth.view.activity

import com.jakewharton.rxbinding3.view.clicks
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import com.raltalor.android.R
import com.raltalor.android.auth.viewmodel.ChangePasswordViewModel
import com.raltalor.android.binding.ChangePasswordBinding
import com.raltalor.android.common.presentation.Response
import com.raltalor.android.common.presentation.ViewState
import com.raltalor.android.common.presentation.ValueState
import com.raltalor.android.common.presentation.WrappedState
import com.raltalor.android.common.presentation.Clear
import com.raltalor.android.common.presentation.Idle
import com.raltalor.android.common.presentation.observer.EventObserver
import com.raltalor.android.common.view.base.BaseActivity
import com.raltalor.android.common.view.extensions.animateOnFinish
import com.raltalor.android.common.view.extensions.animateOnStart
import com.raltalor.android.common.view.extensions.buildProgressDialog
import com.raltalor.android.common.view.extensions.hideDialog
import com.raltalor.android.common.view.extensions.hideKeyboard
import com.raltalor.android.common.view.extensions.showMDialog
import com.raltalor.android.common.view.extensions.onTextChange
import com.raltalor.android.common.view.extensions.throttleClicks
import com.raltalor.android.common.view.extensions.logClick
import com.raltalor.android.common.view.extensions.logScreenView
import com.raltalor.android.competitions.di.obfuscateEmail
import com.raltalor.android.length.Any
import com.raltalor.android.length.Empty
import com.raltalor.android.length.None
import com.raltalor.android.length.Legacy
import com.raltalor.android.length.Required
import com.raltalor.android.length.ValidationError
import com.raltalor.android.length.ValidationFail
import com.raltalor.android.length.ValidationResult
import com.afollestad.materialdialogs.MaterialDialog
import dagger.android.AndroidInjection

class ChangePasswordActivity : BaseActivity() {

  /**
   * Built once at the end of onCreate and shared by both request flows; the ?. calls tolerate it
   * being null before then.
   */
  private var loadingDialog: MaterialDialog? = null
  /**
   * NONE skips synchronization, which holds while binding is only touched on the main thread; the
   * first access in onCreate inflates the layout that setContentView shows.
   */
  private val binding by lazy(LazyThreadSafetyMode.NONE) {
    ChangePasswordBinding.inflate(layoutInflater)
  }

  /**
   * Set by AndroidInjection.inject in onCreate; reading it before that throws
   * UninitializedPropertyAccessException.
   */
  lateinit var vm: ChangePasswordViewModel

  private fun showChangePasswordSuccess() {
    loadingDialog?.hideDialog()
    // All three fields are emptied before the success snackbar so no password stays on screen.
    clearPasswordFields()
    binding.rootLayout.showSnackBar(R.string.msg_successful_change_password) {
    }
  }

  private fun clearPasswordFields() = with(binding) {
    inputEditTextPassword.text?.clear()
    inputEditTextNewPassword.text?.clear()
    inputEditTextRepeatPassword.text?.clear()
  }

  /**
   * A WrappedState ends the loading state and shows a generic error; every other response except
   * Idle ends the loading state and opens the email-sent dialog; accepting it clears the password fields.
   */
  private fun handleRequestResetPasswordState(response: Response) {
    when (response) {
      Idle -> {
        dismissSnackBar()
        showMDialog(loadingDialog)
      }
      is WrappedState -> {
        loadingDialog?.hideDialog()
        binding.rootLayout.showSnackBar(R.string.msg_error_generic) {
        }
      }
      else -> {
        loadingDialog?.hideDialog()
        showMDialog(MaterialDialog.Builder(this)
            .title(R.string.msg_title_recover_password)
            .content(R.string.msg_content_successful_send_email_restore_password)
            .positiveText(R.string.accept)
            .onPositive { _, _ -> clearPasswordFields() }
            .build())
      }
    }
  }

  /**
   * A null cause only hides the dialog with no message; Clear also empties the fields and shows
   * the invalid-password message; any other cause shows the generic error.
   */
  private fun showChangePasswordError(responseError: ViewState?) {
    loadingDialog?.hideDialog()
    responseError?.also {
      when (it) {
        is Clear -> {
          clearPasswordFields()
          binding.rootLayout.showSnackBar(R.string.msg_error_invalid_password) {
          }
        }

        else -> {
          binding.rootLayout.showSnackBar(R.string.msg_error_generic) {
          }
        }
      }
    }
  }

  /**
   * The when is a statement with no else, so a response that is neither Idle, WrappedState nor
   * ValueState is ignored and the loading dialog stays as it was, unlike the reset handler, where
   * every other response counts as success.
   */
  private fun handleChangePasswordState(response: Response) {
    when (response) {
      Idle -> {
        dismissSnackBar()
        showMDialog(loadingDialog)
      }
      is WrappedState -> showChangePasswordError(response.cause)
      is ValueState<*> -> showChangePasswordSuccess()
    }
  }

  private fun showPasswordMismatchError(errorType: ValidationError?) = with(binding.inputLayoutRepeatPassword) {
    // Only the Any error type sets a message; any other type leaves the layout unchanged,
    // including an error already shown.
    if (errorType == Any) {
      isErrorEnabled = true
      error = resources.getString(R.string.msg_error_password_no_match)
    }
  }

  private fun clearConfirmPasswordError() = with(binding.inputLayoutRepeatPassword) {
    error = null
    isErrorEnabled = false
  }

  /**
   * Empty and None both clear the error; a failure defers to showPasswordMismatchError, and any
   * other result type is ignored.
   */
  private fun handleConfirmPasswordValidation(validation: ValidationResult) {
    when (validation) {
      Empty -> clearConfirmPasswordError()
      is ValidationFail -> showPasswordMismatchError(validation.validationError)
      None -> clearConfirmPasswordError()
    }
  }

  private fun showPasswordLengthError(errorType: ValidationError?) = with(binding.inputLayoutNewPassword) {
    if (errorType == Legacy) {
      isErrorEnabled = true
      // Format arguments go min then max, so the message is filled with 8 and 65.
      error = resources.getString(R.string.msg_error_password_length,
          ChangePasswordActivity.PASSWORD_MIN_LENGTH, ChangePasswordActivity.PASSWORD_MAX_LENGTH)
    }
  }

  private fun clearNewPasswordError() = with(binding.inputLayoutNewPassword) {
    error = null
    isErrorEnabled = false
  }

  private fun handleNewPasswordValidation(validation: ValidationResult) {
    when (validation) {
      Empty -> clearNewPasswordError()
      is ValidationFail -> showPasswordLengthError(validation.validationError)
      None -> clearNewPasswordError()
    }
  }

  private fun showDescription(email: String) = with(binding) {
    if (email.isNotEmpty()) {
      changePasswordWarningEmail.text = resources.getString(
          R.string.change_password_description_with_email, email.obfuscateEmail())
    } else {
      changePasswordWarningEmail.text = resources.getString(R.string.change_password_description_without_email)
    }
  }

  private fun setSubmitEnabled(enable: Boolean) {
    binding.buttonChangePassword.isEnabled = enable
  }

  private fun showPasswordRequiredError(errorType: ValidationError?) = with(binding.inputLayoutPassword) {
    if (errorType == Required) {
      isErrorEnabled = true
      error = resources.getString(R.string.msg_error_password_required)
    }
  }

  private fun clearCurrentPasswordError() = with(binding.inputLayoutPassword) {
    error = null
    isErrorEnabled = false
  }

  private fun handleCurrentPasswordValidation(validation: ValidationResult) {
    when (validation) {
      Empty -> clearCurrentPasswordError()
      is ValidationFail -> showPasswordRequiredError(validation.validationError)
      None -> clearCurrentPasswordError()
    }
  }

  /**
   * Only isAvailable is forwarded; previousAvailable is dropped and false is always passed as the
   * second argument.
   */
  override fun onNetworkStateChanged(isAvailable: Boolean, previousAvailable: Boolean) {
    handleNetworkChange(isAvailable, false)
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    // Returns true only for the toolbar home item, routing it through onBackPressed; false lets
    // other items go to other handlers.
    return when (item.itemId) {
      android.R.id.home -> {
        onBackPressed()
        true
      }
      else -> {
        false
      }
    }
  }

  override fun onBackPressed() {
    // Both hardware back and the toolbar home item pass through here, so every such exit runs
    // animateOnFinish.
    super.onBackPressed()
    animateOnFinish()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // Must precede super.onCreate and all vm access below, since vm is lateinit.
    AndroidInjection.inject(this)
    super.onCreate(savedInstanceState)
    setContentView(binding.root)
    setObserveNetwork(true)
    // Each field observer skips null values, so a null emission leaves the related view as it was.
    vm.emailResult.observe(this) { email ->
      if (email != null) {
        showDescription(email)
      }
    }
    vm.canChangePasswordResult.observe(this) { canChangePassword ->
      if (canChangePassword != null) {
        setSubmitEnabled(canChangePassword)
      }
    }
    vm.currentPasswordResult.observe(this) { currentPasswordValidation ->
      if (currentPasswordValidation != null) {
        handleCurrentPasswordValidation(currentPasswordValidation)
      }
    }
    vm.newPasswordResult.observe(this) { newPasswordValidation ->
      if (newPasswordValidation != null) {
        handleNewPasswordValidation(newPasswordValidation)
      }
    }
    vm.repeatPasswordResult.observe(this) { repeatPasswordValidation ->
      if (repeatPasswordValidation != null) {
        handleConfirmPasswordValidation(repeatPasswordValidation)
      }
    }
    // The two request streams use EventObserver, unlike the field streams above, and feed the
    // handlers that show and hide loadingDialog.
    vm.changePasswordResult.observe(this, EventObserver { handleChangePasswordState(it) })
    vm.requestResetResult.observe(this, EventObserver { handleRequestResetPasswordState(it) })
    setupToolbar(binding.baseToolbar.toolbar)
    setupNavigation(resources.getString(R.string.password))
    loadingDialog = buildProgressDialog(null, R.string.please_wait)
  }

  /**
   * Subscriptions are created in onStart, so each start makes a fresh set; each is handed to
   * addToStopDisposable.
   */
  override fun onStart() = with(binding) {
    super.onStart()
    inputEditTextPassword.onTextChange {
      vm.validateCurrentPassword(it.toString())
    }.addToStopDisposable()
    inputEditTextNewPassword.onTextChange {
      // The repeat field's text is sent as well, so the pair is re-checked when the first field
      // changes, not only when the repeat field does.
      vm.validateNewPassword(it.toString(), inputEditTextRepeatPassword.text.toString())
    }.addToStopDisposable()
    inputEditTextRepeatPassword.onTextChange {
      // Both values are read from the views rather than from the emitted text, so the new password
      // is always the one currently shown.
      vm.validateRepeatPassword(inputEditTextNewPassword.text.toString(), inputEditTextRepeatPassword.text.toString())
    }.addToStopDisposable()
    // Click events of the button, throttled
    buttonChangePassword.clicks()
        .throttleClicks()
        .subscribe {
          // The keyboard is hidden before the request; only the current and new passwords are
          // sent, the repeat field being checked only through validateRepeatPassword.
          hideKeyboard()
          vm.changePassword(inputEditTextPassword.text.toString(), inputEditTextNewPassword.text.toString())
          analytics.logClick("change_password", "change_password")
        }.addToStopDisposable()
    buttonSendEmail.clicks()
        .throttleClicks()
        .subscribe {
          // No field text is sent; the outcome returns through requestResetResult to
          // handleRequestResetPasswordState.
          vm.sendResetPasswordEmail()
          analytics.logClick("change_password", "send_email")
        }.addToStopDisposable()
  }

  override fun onResume() {
    super.onResume()
    analytics.logScreenView("change_password")
  }

  companion object {

    /**
     * Used only as the two format arguments of the new-password length message.
     */
    private const val PASSWORD_MIN_LENGTH = 8
    private const val PASSWORD_MAX_LENGTH = 65

    fun start(activity: Activity) {
      val intent = Intent(activity, ChangePasswordActivity::class.java)
      // Android delivers no onActivityResult for a negative request code, so -1 launches the
      // screen without expecting a result; animateOnStart then runs on the calling activity.
      activity.startActivityForResult(intent, -1, null)
      activity.animateOnStart()
    }
  }
}
