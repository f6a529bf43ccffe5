/*
 * Drives a login screen: onEmailChanged and onPasswordChanged validate input while it is typed,
 * and onLoginClick validates both stored values again with error events on, then launches the
 * credential login only if both pass. Validation writes results straight into LiveData and into
 * two Boolean flags. The login and password-reset requests run in viewModelScope and post loading,
 * then success or error states. Each request has its own inner CoroutineExceptionHandler, which
 * turns a thrown exception into a server error report plus an error ViewAction. loginInfo is
 * shared state: the change handlers fill it, and login and reset-password navigation read it.
 */
package com.raltalor.android.auth.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.raltalor.android.auth.mapper2.mapToLoginParams
import com.raltalor.android.auth.params.AuthEvent
import com.raltalor.android.auth.viewmodel.params.NavigateToResetPassword
import com.raltalor.android.auth.presentation.model.LoginInfoPresentation
import com.raltalor.android.auth.usecase.CredentialLoginUseCase
import com.raltalor.android.auth.usecase.PasswordResetUseCase
import com.raltalor.android.common.presentation.BaseViewModel
import com.raltalor.android.common.presentation.Clear
import com.raltalor.android.common.presentation.Close
import com.raltalor.android.common.presentation.Submit
import com.raltalor.android.common.presentation.ViewAction
import com.raltalor.android.common.presentation.extensions.handleExceptions
import com.raltalor.android.common.presentation.extensions.postError
import com.raltalor.android.common.presentation.extensions.postEvent
import com.raltalor.android.common.presentation.extensions.postEventError
import com.raltalor.android.common.presentation.extensions.postEventLoading
import com.raltalor.android.common.presentation.extensions.postEventSuccess
import com.raltalor.android.common.presentation.extensions.postLoading
import com.raltalor.android.common.presentation.extensions.postNavigation
import com.raltalor.android.common.presentation.extensions.postSuccess
import com.raltalor.android.common.presentation.extensions.validatePassword as validatePasswordRule
import com.raltalor.android.common.presentation.extensions.validateUsernameOrEmail
import com.raltalor.android.common.presentation.model.ErrorBody
import com.raltalor.android.common.presentation.observer.Event
import com.raltalor.android.length.Empty
import com.raltalor.android.length.None
import com.raltalor.android.length.Required
import com.raltalor.android.length.ValidationFail
import com.raltalor.android.length.ValidationResult
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class LoginViewModel(
    private val makeLoginUseCase: CredentialLoginUseCase,
    private val requestResetPasswordUseCase: PasswordResetUseCase
) : BaseViewModel() {
    /**
     * Only the validate methods set this flag, and onLoginClick reads it. Each validation resets
     * it to false first, so it is true only when the latest result equals None.
     */
    private var usernameValid: Boolean = false
    private var passwordValid: Boolean = false
    private val loginStateData = MutableLiveData<Event<AuthEvent>>()
    private val usernameValidationData = MutableLiveData<ValidationResult>()
    private val passwordValidationData = MutableLiveData<ValidationResult>()
    private val loginResultData = MutableLiveData<Event<ViewAction>>()
    private val resetPasswordResultData = MutableLiveData<ViewAction>()
    /**
     * Holds the last typed username and password, including values that failed validation.
     * onLoginClick validates from here again, and login maps it to the use case parameters.
     */
    private var loginInfo = LoginInfoPresentation()

    /**
     * Both fields start in the Empty state, so observers have a value before any typing.
     */
    init {
        usernameValidationData.value = Empty
        passwordValidationData.value = Empty
    }

    val loginState: LiveData<Event<AuthEvent>>
        get() = loginStateData
    val passwordValidation: LiveData<ValidationResult>
        get() = passwordValidationData
    val resetPasswordResult: LiveData<ViewAction>
        get() = resetPasswordResultData
    val usernameValidation: LiveData<ValidationResult>
        get() = usernameValidationData

    val loginResult: LiveData<Event<ViewAction>>
        get() = loginResultData

    /**
     * Both validations run before the check, so a click with two bad fields reports errors on both
     * instead of stopping at the first.
     */
    fun onLoginClick() {
        validateUsername(loginInfo.username, isTyping = false, sendErrorEvent = true)
        validatePassword(loginInfo.password, isTyping = false, sendErrorEvent = true)
        if (passwordValid && usernameValid) {
            login()
        }
    }

    fun requestPasswordReset(email: String) {
        sendResetPasswordRequest(email)
    }

    fun onEmailChanged(email: CharSequence) {
        validateUsername(email.toString(), isTyping = true, sendErrorEvent = false)
    }

    fun onPasswordChanged(password: CharSequence) {
        validatePassword(password.toString(), isTyping = true, sendErrorEvent = false)
    }

    fun navigateToResetPassword() {
        // Passes the last typed username, even if it failed validation.
        loginStateData.postEvent(NavigateToResetPassword(loginInfo.username))
    }

    /**
     * Uses setValue, so it must run on the main thread, unlike the post calls inside the
     * coroutines. onLoginClick can pass a null password from loginInfo. In that case the rule is
     * not called, and the result is ValidationFail(Required) with the caller's sendErrorEvent
     * flag.
     */
    private fun validatePassword(password: String?, isTyping: Boolean, sendErrorEvent: Boolean) {
        passwordValid = false
        loginInfo.password = password
        val result =
            password?.validatePasswordRule(isTyping, sendErrorEvent)
            ?: ValidationFail(Required, sendErrorEvent)
        passwordValidationData.value = result
        passwordValid = result == None
    }

    /**
     * Mirrors validatePassword for the username field but uses the username-or-email rule. The
     * value is stored in loginInfo even when it fails.
     */
    private fun validateUsername(username: String?, isTyping: Boolean, sendErrorEvent: Boolean) {
        usernameValid = false
        loginInfo.username = username
        val result =
            username?.validateUsernameOrEmail(
                isTyping,
                sendErrorEvent
            ) ?: ValidationFail(Required, sendErrorEvent)
        usernameValidationData.value = result
        usernameValid = result == None
    }

    private fun login() {
        // If execute throws, the remaining posts are skipped and LoginErrorHandler reports the
        // failure. On success, the result is posted before the Close navigation.
        viewModelScope.launch(LoginErrorHandler()) {
            loginResultData.postEventLoading(isOneTime = true)
            val result = makeLoginUseCase.execute(loginInfo.mapToLoginParams())
            loginResultData.postEventSuccess(result)
            mutableEvents.postNavigation(Close)
        }
    }

    private fun sendResetPasswordRequest(email: String) {
        // Same pattern as login: if execute throws, the success post is skipped and
        // RequestResetErrorHandler posts the error instead.
        viewModelScope.launch(RequestResetErrorHandler()) {
            resetPasswordResultData.postLoading()
            requestResetPasswordUseCase.execute(email)
            resetPasswordResultData.postSuccess(null)
        }
    }

    /**
     * It is installed under the CoroutineExceptionHandler key, so uncaught exceptions from the
     * coroutine launched in viewModelScope come here. Because it is an inner class, it can reach
     * the LiveData fields and sendServerError.
     */
    private inner class LoginErrorHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            val errors = exception.handleExceptions()
            // server error code 6003 is reported on its own and answered with Clear
            val emailNotValidatedError = errors.find { it.code == 6003 }
            if (emailNotValidatedError != null) {
                sendServerError(emailNotValidatedError)
                loginResultData.postEventError(Clear)
            } else {
                // When no errors were parsed, a placeholder ErrorBody(-1, "") is sent so the error
                // report still happens, followed by Submit.
                sendServerError(errors.firstOrNull() ?: ErrorBody(-1, ""))
                loginResultData.postEventError(Submit)
            }
        }
    }

    /**
     * Reports only the first parsed error, or the same -1 placeholder. It posts Submit with
     * postError rather than an event call, since resetPasswordResultData holds plain ViewAction
     * values.
     */
    private inner class RequestResetErrorHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            val errors = exception.handleExceptions()
            sendServerError(errors.firstOrNull() ?: ErrorBody(-1, ""))
            resetPasswordResultData.postError(Submit)
        }
    }
}
