/*
 * Runs the login screen: it forwards clicks and text edits to an injected LoginViewModel and turns
 * the view model's LiveData streams back into dialogs, field errors, snackbars and navigation.
 * onCreate injects, inflates the layout, builds one shared progress dialog and registers every
 * observer; onStart binds the click and text-change streams and hands each subscription to
 * addToStopDisposable, so they are created again on every start. Login and password-reset requests
 * both show the shared dialog on Idle and hide it when a result arrives. Clicks, screen views,
 * sign-in, form errors and server errors are sent to analytics.
 */
package com.raltalor.android.auth.view.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.view.View
import androidx.lifecycle.Observer
import com.afollestad.materialdialogs.MaterialDialog
import com.raltalor.android.RaltalorApplication
import com.raltalor.android.R
import com.raltalor.android.auth.viewmodel.LoginViewModel
import com.raltalor.android.auth.presentation.navigator.LoginRaltalorNavigator
import com.raltalor.android.auth.presentation.navigator.RecoverPasswordEvent
import com.raltalor.android.common.view.extensions.AnalyticsEvents
import com.raltalor.android.common.presentation.Clear
import com.raltalor.android.common.presentation.Close
import com.raltalor.android.common.presentation.ErrorAction
import com.raltalor.android.common.presentation.Idle
import com.raltalor.android.common.presentation.Navigator
import com.raltalor.android.common.presentation.Response
import com.raltalor.android.common.presentation.ValueState
import com.raltalor.android.common.presentation.WrappedState
import com.raltalor.android.common.presentation.EventObserver
import com.raltalor.android.length.Hidden
import com.raltalor.android.length.Range as LengthWithValues
import com.raltalor.android.length.Required
import com.raltalor.android.length.ValidationFail
import com.raltalor.android.length.ValidationResult
import com.raltalor.android.competitions.di.LanguageHelper
import com.raltalor.android.competitions.di.UrlBuilder
import com.raltalor.android.common.view.activity.MainActivity
import com.raltalor.android.common.view.base.BaseActivity
import com.raltalor.android.common.view.customviews.LinkSpan
import com.raltalor.android.common.view.extensions.animateOnFinish
import com.raltalor.android.common.view.extensions.animateOnStart
import com.raltalor.android.common.view.extensions.buildProgressDialog
import com.raltalor.android.common.view.extensions.resolveColor as getColor
import com.raltalor.android.common.view.extensions.hideDialog
import com.raltalor.android.common.view.extensions.logClick
import com.raltalor.android.common.view.extensions.logErrorForm
import com.raltalor.android.common.view.extensions.logScreenView
import com.raltalor.android.common.view.extensions.logServerError
import com.raltalor.android.common.view.extensions.logSignIn
import com.raltalor.android.common.view.extensions.onTextChange
import com.raltalor.android.common.view.extensions.openUrl
import com.raltalor.android.common.view.extensions.showMDialog
import com.raltalor.android.common.view.extensions.throttleClicks
import com.raltalor.android.binding.LoginRaltalorBinding
import com.jakewharton.rxbinding3.view.clicks
import dagger.android.AndroidInjection
import javax.inject.Inject

class LoginRaltalorActivity : BaseActivity() {

    /**
     * Inflated on first access, which is setContentView in onCreate; NONE mode uses no locking, so
     * it relies on being read from a single thread.
     */
    private val binding: LoginRaltalorBinding by lazy(LazyThreadSafetyMode.NONE) { LoginRaltalorBinding.inflate(layoutInflater) }

    /**
     * Built once in onCreate and reused by both the login and the password-reset flows.
     */
    private var loadingDialog: MaterialDialog? = null

    /**
     * Assigned by AndroidInjection.inject in onCreate, so it must not be read before that call.
     */
    @Inject
    lateinit var vm: LoginViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes first so vm exists before super.onCreate runs and before the observers
        // below read it.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setObserveNetwork(true)
        loadingDialog = buildProgressDialog(null, R.string.please_wait)
        vm.loginResult.observe(this, EventObserver(::handleLoginState))
        // The validation and reset streams use plain Observers that drop null values; as LiveData,
        // they hand their latest value to this activity again whenever it becomes active.
        vm.resetPasswordResult.observe(this, Observer { it?.let { handleRecoverPasswordState(it) } })
        vm.usernameValidation.observe(this, Observer { it?.let { handleEmailValidation(it) } })
        vm.passwordValidation.observe(this, Observer { it?.let { handlePasswordValidation(it) } })
        vm.loginState.observe(this, EventObserver(::handleLoginNavigation))
        vm.events.observe(this, EventObserver(::handleNavigation))
        vm.errors.observe(this, EventObserver(::handleAnalyticsEvents))
        setupRegisterLink()
    }

    private fun setupRegisterLink() {
        try {
            val startText = resources.getString(R.string.not_have_account_question)
            val endText = resources.getString(R.string.create_account)

            val registerLink = binding.goToRegisterText
            // The link covers only endText: with startText of length 10 and endText of length 6,
            // the space sits at index 10 and both spans cover [11, 17).
            val message = SpannableString("$startText $endText")

            val linkTextColor = R.color.colorBasicGreen.getColor(this)

            // The LinkSpan opens registration; the bold StyleSpan below covers the same range so
            // the link also stands out by weight.
            message.setSpan(
                object : LinkSpan() {
                    override fun onClick(widget: View) {
                        RegisterActivity.launch(this@LoginRaltalorActivity)
                    }
                },
                startText.length + 1,
                startText.length + endText.length + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            message.setSpan(
                StyleSpan(Typeface.BOLD),
                startText.length + 1,
                startText.length + endText.length + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // LinkMovementMethod is what lets taps reach the clickable span; without it the text
            // would be styled but inert.
            registerLink.setLinkTextColor(linkTextColor)
            registerLink.setLinksClickable(true)
            registerLink.movementMethod = LinkMovementMethod.getInstance()
            // If anything above throws, the catch leaves the view showing its layout text.
            registerLink.text = message
        } catch (e: Exception) {
            // Do nothing
        }
    }

    override fun onNetworkStateChanged(networkAvailable: Boolean, previousNetworkAvailable: Boolean) {
        // The previous state is ignored and the second argument is always true.
        handleNetworkChange(networkAvailable, true)
    }

    override fun onBackPressed() {
        // super.onBackPressed runs first, then the click is logged and the exit animation, paired
        // with animateOnStart in start, is applied.
        super.onBackPressed()
        analytics.logClick("login_raltalor", "back")
        animateOnFinish()
    }

    override fun onStart() {
        super.onStart()

        // The on-screen back button goes through onBackPressed, so it logs and animates exactly
        // like the system back action.
        binding.loginRaltalorBackButton.clicks().throttleClicks().subscribe {
            onBackPressed()
        }.addToStopDisposable()

        binding.buttonLogin.clicks().throttleClicks().subscribe {
            analytics.logClick("login_raltalor", "login")
            // Only a trigger: the field values reach the view model through onEmailChanged and
            // onPasswordChanged wired below.
            vm.onLoginClick()
        }.addToStopDisposable()

        binding.recoverPassword.clicks().throttleClicks().subscribe {
            analytics.logClick("login_raltalor", "reset_password")
            vm.navigateToResetPassword()
        }.addToStopDisposable()

        // With no edit text nothing is wired and nothing is handed to addToStopDisposable.
        binding.inputUserName.editTextInput?.onTextChange { vm.onEmailChanged(it) }?.addToStopDisposable()
        binding.inputPassword.editTextInput?.onTextChange { vm.onPasswordChanged(it) }?.addToStopDisposable()

        binding.navBottomWhite.adviseResponsibleGameImage.clicks().throttleClicks().subscribe {
            analytics.logClick("login_raltalor", "responsible_game")
            val language = LanguageHelper.getLanguage(this)
            // Only "es" is passed through; every other language falls back to the "en" page.
            val url = if (language == "es") {
                UrlBuilder.getResponsibleGamingUrl(language)
            } else {
                UrlBuilder.getResponsibleGamingUrl("en")
            }
            url.openUrl(this)
        }.addToStopDisposable()

        binding.navBottomWhite.advicePlayWellImage.clicks().throttleClicks().subscribe {
            analytics.logClick("login_raltalor", "play_well")
            val url = UrlBuilder.getJugarBienUrl()
            url.openUrl(this)
        }.addToStopDisposable()
        binding.navBottomWhite.advice18PlusImage.clicks().throttleClicks().subscribe {
            analytics.logClick("login_raltalor", "advice_18")
            val language = LanguageHelper.getLanguage(this)
            // Unlike the responsible-gaming link, the language is passed here without any
            // fallback.
            val url = UrlBuilder.getRequirementsUrl(language)
            url.openUrl(this)
        }.addToStopDisposable()
    }

    override fun onResume() {
        super.onResume()
        analytics.logScreenView("login_raltalor")
    }

    /**
     * Success does not navigate here; the view model's Close event on events does that through
     * handleNavigation.
     */
    private fun handleLoginState(response: Response) {
        when (response) {
            Idle -> {
                dismissSnackBar()
                showMDialog(loadingDialog)
            }
            is ValueState<*> -> {
                // The value is used as the user id: it is stored on the application, logged as a
                // sign-in, and then the dialog is hidden.
                val id = response.value as Int
                (applicationContext as RaltalorApplication).setUserId(id)
                analytics.logSignIn("raltalor", id)
                loadingDialog?.hideDialog()
            }
            is WrappedState -> {
                loadingDialog?.hideDialog()
                // A null cause only hides the dialog; a Clear cause shows the invalid-credentials
                // dialog and any other cause shows a generic snackbar.
                val cause = response.cause
                if (cause != null) {
                    when (cause) {
                        is Clear -> {
                            val builder = MaterialDialog.Builder(this)
                            builder.title(R.string.login)
                            builder.content(R.string.msg_error_invalid_credentials)
                            builder.positiveText(R.string.accept)
                            showMDialog(builder.build())
                        }
                        else -> binding.scrollContainer.showSnackBar(R.string.msg_error_generic) { }
                    }
                }
            }
        }
    }

    /**
     * Every non-Idle response is treated as a sent reset email and shows the confirmation dialog.
     */
    private fun handleRecoverPasswordState(response: Response) {
        when (response) {
            Idle -> {
                dismissSnackBar()
                showMDialog(loadingDialog)
            }
            else -> {
                loadingDialog?.hideDialog()
                showMDialog(
                    MaterialDialog.Builder(this)
                        .title(R.string.msg_title_recover_password)
                        .content(R.string.msg_content_successful_send_email_restore_password)
                        .positiveText(R.string.accept)
                        .onPositive { _, _ ->
                            with(binding.inputPassword) {
                                editTextInput?.text?.clear()
                                setError(false)
                            }
                            with(binding.inputUserName) {
                                editTextInput?.text?.clear()
                                editTextInput?.requestFocus()
                                setError(false)
                            }
                        }
                        .build()
                )
            }
        }
    }

    private fun handlePasswordValidation(validation: ValidationResult) {
        if (validation is ValidationFail) {
            // A Range error shows its min and max in the message, Required shows the
            // required-field text, and anything else the generic text.
            binding.inputPassword.setError(true, when (validation.validationError) {
                is LengthWithValues -> {
                    resources.getString(R.string.msg_error_password_length, (validation.validationError as LengthWithValues).min, (validation.validationError as LengthWithValues).max)
                }
                Required -> resources.getString(R.string.msg_error_required_field)
                else -> resources.getString(R.string.msg_error_generic)
            })
            // The error is always shown, but analytics is only logged when the view model sets
            // sendErrorEvent.
            if (validation.sendErrorEvent) analytics.logErrorForm("login_raltalor", "password")
        } else binding.inputPassword.setError(false)
    }

    private fun handleEmailValidation(validation: ValidationResult) {
        if (validation is ValidationFail) {
            binding.inputUserName.setError(true, when (validation.validationError) {
                is LengthWithValues -> {
                    // Only the max bound goes into the email length message; Hidden maps to the
                    // invalid-email text.
                    resources.getString(R.string.msg_error_email_length, (validation.validationError as LengthWithValues).max)
                }
                Required -> resources.getString(R.string.msg_error_required_field)
                Hidden -> resources.getString(R.string.msg_error_email_invalid)
                else -> resources.getString(R.string.msg_error_generic)
            })
            if (validation.sendErrorEvent) analytics.logErrorForm("login_raltalor", "email")
        } else binding.inputUserName.setError(false)
    }

    private fun handleLoginNavigation(navigator: LoginRaltalorNavigator) {
        when (navigator) {
            is RecoverPasswordEvent -> {
                // Asks for the email to send the reset link to, prefilled with navigator.email or
                // empty when it is null.
                val builder = MaterialDialog.Builder(this)
                    .title(R.string.msg_title_recover_password)
                    .content(R.string.msg_content_recover_password)
                    .negativeText(R.string.cancel)
                    .positiveText(R.string.accept)
                    .inputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
                val emailText = resources.getString(R.string.email)
                // Passing false for allowEmptyInput keeps the positive button disabled while the
                // field is empty; the entered text goes to requestPasswordReset, whose result
                // returns through resetPasswordResult.
                val input = builder.input(emailText, navigator.email ?: "", false) { _, seq ->
                    vm.requestPasswordReset(seq.toString())
                }
                showMDialog(input.build())
            }
        }
    }

    companion object {

        fun start(activity: Activity) {
            val intent = Intent(activity, LoginRaltalorActivity::class.java)
            // A negative request code means Android delivers no result back, so this behaves like
            // a plain startActivity.
            activity.startActivityForResult(intent, -1, null)
            activity.animateOnStart()
        }
    }

    private fun handleNavigation(navigator: Navigator) {
        when (navigator) {
            Close -> {
                // Close opens the main screen and finishes this one, so back does not return to
                // login; other navigators are ignored.
                MainActivity.launchMainActivity(this)
                finish()
            }
        }
    }

    private fun handleAnalyticsEvents(event: AnalyticsEvents) {
        when (event) {
            is ErrorAction -> {
                // Only ErrorAction events are logged, with their code and error name; other events
                // are ignored.
                analytics.logServerError("login_raltalor", event.code, event.errorName)
            }
        }
    }
}
